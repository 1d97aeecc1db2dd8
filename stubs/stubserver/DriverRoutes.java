// Part of the server stand-in (see StubServer): the driver's own data.
package stubserver;

import com.google.gson.JsonObject;

final class DriverRoutes {
    static void register(StubServer s) {
        s.route("/driver/getDriverInfo", (p, f) -> {
            JsonObject driver = s.driver(p);
            return driver == null ? StubServer.fail("请先登录") : StubServer.ok(driver);
        });
    }
}
