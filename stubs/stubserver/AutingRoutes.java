// Part of the server stand-in (see StubServer): the driver's certification (its kind decides the
// required fields), the area lists and the four qualification images.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class AutingRoutes {
    /** Required fields of every kind, then of kind "1" driver, "2" shop, "3" life; with the reply for each. */
    private static final String[][] COMMON = {{"name", "请输入姓名"}, {"idcard", "请输入身份证号"},
            {"id_img0", "请上传身份证正面"}, {"id_img1", "请上传身份证反面"}, {"district", "请选择所在地区"},
            {"alipay", "请绑定支付宝账号"}};
    private static final String[][][] KINDS = {
            {{"driver_img0", "请上传驾驶证正页"}, {"driver_img1", "请上传驾驶证副页"}, {"car_name", "请输入车型"},
                    {"business_card", "请输入营运证号"}, {"car_img0", "请上传车辆照片"}, {"car_img1", "请上传车辆照片"},
                    {"face_img", "请上传人脸照片"}},
            {{"store_name", "请输入店铺名称"}, {"jingying_range", "请输入经营范围"}, {"address", "请选择店铺位置"}},
            {{"introduction", "请输入个人简介"}}};
    private static final String[] FIELDS = {"name", "idcard", "province", "city", "district", "alipay", "car_name",
            "business_card", "store_name", "jingying_range", "address", "introduction", "id_img0",
            "id_img1", "driver_img0", "driver_img1", "car_img0", "car_img1", "taxi_img", "face_img"};

    static void register(StubServer s) {
        s.route("/driver/getAutingInfo", (p, f) -> {
            JsonObject info = info(s, p);
            if (info == null) return StubServer.fail("请先登录");
            JsonObject out = info.deepCopy();
            for (String level : new String[]{"province", "city", "district"}) {
                JsonObject area = area(s, info.has(level) ? info.get(level).getAsString() : null);
                if (area != null) out.add(level + "_name", area.get("name"));
            }
            return StubServer.ok(out);
        });
        s.route("/driver/auting", (p, f) -> {
            JsonObject info = info(s, p);
            if (info == null) return StubServer.fail("请先登录");
            String missing = missing(p, COMMON);
            int kind = StubServer.parse(info.get("type").getAsString(), 0);
            if (missing == null && kind >= 1 && kind <= KINDS.length) missing = missing(p, KINDS[kind - 1]);
            if (missing != null) return StubServer.fail(missing);
            if (area(s, p.get("district")) == null) return StubServer.fail("请选择所在地区");
            for (String field : FIELDS) info.addProperty(field, p.getOrDefault(field, ""));
            info.addProperty("status", "1");
            return StubServer.ok("提交成功，请等待审核", null);
        });
        s.route("/driver/getArea", (p, f) -> {
            JsonArray list = new JsonArray();
            for (JsonElement a : s.area("auting").getAsJsonArray("areas")) {
                if (a.getAsJsonObject().get("pid").getAsString().equals(p.get("pid"))) list.add(a);
            }
            return StubServer.ok(list);
        });
        s.route("/driver/getZizhi", (p, f) -> {
            JsonArray zizhi = zizhi(s, p);
            return zizhi == null ? StubServer.fail("请先登录") : StubServer.ok(zizhi);
        });
        s.route("/driver/setZizhi", (p, f) -> {
            JsonArray zizhi = zizhi(s, p);
            if (zizhi == null) return StubServer.fail("请先登录");
            int index = StubServer.parse(p.get("index"), -1);
            if (index < 0 || index >= zizhi.size()) return StubServer.fail("没有这项资质");
            if (StubServer.empty(p.get("img"))) return StubServer.fail("请上传图片");
            zizhi.set(index, new JsonPrimitive(p.get("img")));
            return StubServer.ok("上传成功", null);
        });
    }

    private static JsonObject info(StubServer s, Map<String, String> p) {
        JsonObject driver = s.driver(p);
        if (driver == null) return null;
        return s.area("auting").getAsJsonObject("info").getAsJsonObject(driver.get("uuid").getAsString());
    }

    private static JsonArray zizhi(StubServer s, Map<String, String> p) {
        JsonObject driver = s.driver(p);
        if (driver == null) return null;
        return s.area("auting").getAsJsonObject("zizhi").getAsJsonArray(driver.get("uuid").getAsString());
    }

    private static JsonObject area(StubServer s, String id) {
        for (JsonElement a : s.area("auting").getAsJsonArray("areas")) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) return a.getAsJsonObject();
        }
        return null;
    }

    private static String missing(Map<String, String> p, String[][] required) {
        for (String[] r : required) {
            if (StubServer.empty(p.get(r[0]))) return r[1];
        }
        return null;
    }
}
