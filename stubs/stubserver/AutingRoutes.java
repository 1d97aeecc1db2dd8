// Part of the server stand-in (see StubServer): the driver's certification (its kind decides the
// required fields), the area lists and the four qualification images.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class AutingRoutes {
    /** Required fields of every kind, then of kind "1" driver, "2" shop, "3" life. */
    private static final String[] REQUIRED = {"name idcard id_img0 id_img1 district alipay",
            "driver_img0 driver_img1 car_name business_card car_img0 car_img1 face_img",
            "store_name jingying_range address", "introduction"};

    static void register(StubServer s) {
        s.route("/driver/getAutingInfo", (p, f) -> {
            JsonObject info = mine(s, p, "info").getAsJsonObject().deepCopy();
            for (String level : new String[]{"province", "city", "district"}) {
                JsonObject area = area(s, info.has(level) ? info.get(level).getAsString() : null);
                if (area != null) info.add(level + "_name", area.get("name"));
            }
            return StubServer.ok(info);
        });
        s.route("/driver/auting", (p, f) -> {
            JsonObject info = mine(s, p, "info").getAsJsonObject();
            String required = REQUIRED[0] + " " + REQUIRED[info.get("type").getAsInt()];
            for (String field : required.split(" ")) {
                if (StubServer.empty(p.get(field))) return StubServer.fail("缺少" + field);
            }
            if (area(s, p.get("district")) == null) return StubServer.fail("请选择所在地区");
            p.remove("token");
            p.forEach(info::addProperty);
            return StubServer.ok("提交成功，请等待审核", null);
        });
        s.route("/driver/getArea", (p, f) -> {
            JsonArray list = new JsonArray();
            for (JsonElement a : s.area("auting").getAsJsonArray("areas")) {
                if (a.getAsJsonObject().get("pid").getAsString().equals(p.get("pid"))) list.add(a);
            }
            return StubServer.ok(list);
        });
        s.route("/driver/getZizhi", (p, f) -> StubServer.ok(mine(s, p, "zizhi")));
        s.route("/driver/setZizhi", (p, f) -> {
            JsonArray zizhi = mine(s, p, "zizhi").getAsJsonArray();
            int index = StubServer.parse(p.get("index"), -1);
            if (index < 0 || index >= zizhi.size()) return StubServer.fail("没有这项资质");
            zizhi.set(index, new JsonPrimitive(p.get("img")));
            return StubServer.ok("上传成功", null);
        });
    }

    /** The signed-in driver's entry of the seed's key ("info" or "zizhi"). */
    private static JsonElement mine(StubServer s, Map<String, String> p, String key) {
        return s.area("auting").getAsJsonObject(key).get(s.driver(p).get("uuid").getAsString());
    }

    private static JsonObject area(StubServer s, String id) {
        for (JsonElement a : s.area("auting").getAsJsonArray("areas")) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) return a.getAsJsonObject();
        }
        return null;
    }
}
