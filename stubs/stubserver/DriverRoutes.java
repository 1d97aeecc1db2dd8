// Part of the server stand-in (see StubServer): the driver's own data.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

final class DriverRoutes {
    static void register(StubServer s) {
        s.route("/driver/getDriverInfo", (p, f) -> s.driver(p) == null ? StubServer.fail("请先登录") : StubServer.ok(s.driver(p)));
        s.route("/driver/updateDriverInfo", (p, f) -> set(s, p, p.get("type"), p.get("param")));
        s.route("/driver/updateDriverSex", (p, f) -> set(s, p, "sex", "0".equals(p.get("sex")) ? "男" : "1".equals(p.get("sex")) ? "女" : null));
        s.route("/driver/life_certification", (p, f) -> set(s, p, "life_type", p.get("certification")));
    }

    /** Stores value as the signed-in driver's field; an empty field or value is refused. */
    private static StubServer.Reply set(StubServer s, Map<String, String> p, String field, String value) {
        JsonObject driver = s.driver(p);
        if (driver == null) return StubServer.fail("请先登录");
        if (StubServer.empty(field) || StubServer.empty(value)) return StubServer.fail("请输入");
        driver.addProperty(field, value.trim());
        return StubServer.ok("修改成功", null);
    }
}
