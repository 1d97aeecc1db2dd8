// Part of the server stand-in (see StubServer): the driver's own data.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class DriverRoutes {
    /** The fields /driver/updateDriverInfo may set, named by its "type". */
    private static final List<String> FIELDS = Arrays.asList("name", "home", "headimg",
            "cs_headimg", "cs_name", "cs_tag", "cs_goods", "cs_home", "life_headimg", "life_name", "life_home");

    static void register(StubServer s) {
        s.route("/driver/getDriverInfo", (p, f) -> {
            JsonObject driver = s.driver(p);
            return driver == null ? StubServer.fail("请先登录") : StubServer.ok(driver);
        });
        s.route("/driver/updateDriverInfo", (p, f) -> {
            JsonObject driver = s.driver(p);
            if (driver == null) return StubServer.fail("请先登录");
            if (!FIELDS.contains(p.get("type"))) return StubServer.fail("无法修改该项");
            if (StubServer.empty(p.get("param"))) return StubServer.fail("请输入");
            driver.addProperty(p.get("type"), p.get("param").trim());
            return StubServer.ok("修改成功", null);
        });
        s.route("/driver/updateDriverSex", (p, f) -> {
            JsonObject driver = s.driver(p);
            if (driver == null) return StubServer.fail("请先登录");
            if (!"0".equals(p.get("sex")) && !"1".equals(p.get("sex"))) return StubServer.fail("请选择性别");
            driver.addProperty("sex", "0".equals(p.get("sex")) ? "男" : "女");
            return StubServer.ok("修改成功", null);
        });
        s.route("/driver/life_certification", (p, f) -> {
            JsonObject driver = s.driver(p);
            if (driver == null) return StubServer.fail("请先登录");
            if (StubServer.empty(p.get("certification"))) return StubServer.fail("请输入类型");
            driver.addProperty("life_type", p.get("certification").trim());
            return StubServer.ok("修改成功", null);
        });
    }
}
