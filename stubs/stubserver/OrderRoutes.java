// Part of the server stand-in (see StubServer): the order lists, the messages, the wallet and
// the guide pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class OrderRoutes {
    static void register(StubServer s) {
        // Driver orders by state (type "0".."3"), shop orders (type "5", by shop_type), meal orders (type "4", by errand_type).
        s.route("/order/get_order_list", (p, f) -> {
            JsonArray list = where(s.area("orders").getAsJsonArray("orders"), "type", p.get("type"));
            for (String tab : new String[]{"shop_type", "errand_type"}) {
                if (p.containsKey(tab)) list = where(list, tab, p.get(tab));
            }
            return StubServer.ok(StubServer.page(list, p));
        });
        s.route("/porder/get_order_list", (p, f) ->
                StubServer.ok(StubServer.page(where(s.area("orders").getAsJsonArray("errands"), "status", p.get("type")), p)));
        // A category's messages grouped by day; a page holds pagesize groups.
        s.route("/iteration/message_list", (p, f) -> {
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonElement e : where(messages(s), "category", p.get("type"))) {
                days.computeIfAbsent(e.getAsJsonObject().get("create_time1").getAsString(), k -> new JsonArray()).add(e);
            }
            JsonArray groups = new JsonArray();
            days.values().forEach(list -> groups.add(StubServer.GSON.toJsonTree(Map.of("list", list))));
            return StubServer.ok(StubServer.page(groups, p));
        });
        StubServer.Route read = (p, f) -> {
            JsonArray found = where(messages(s), "id", p.get("message_id"));
            found.forEach(e -> e.getAsJsonObject().addProperty("is_read", "1"));
            return found.size() == 0 ? StubServer.fail("消息不存在") : StubServer.ok(null);
        };
        s.route("/iteration/message_read", read);
        s.route("/iteration/read_message", read);
        s.route("/iteration/unread", (p, f) -> StubServer.ok(Map.of("system", unread(s, "1"), "chat", unread(s, "4"))));
        // The information page a system message without a link opens: its title and text.
        s.route("/login/information", (p, f) -> {
            JsonArray found = where(messages(s), "id", p.get("id"));
            if (found.size() == 0) return StubServer.page("消息不存在", "");
            JsonObject message = found.get(0).getAsJsonObject();
            return StubServer.page(message.get("title").getAsString(), message.get("brief").getAsString());
        });
        s.route("/wallet/balance", (p, f) -> {
            JsonObject driver = s.driver(p);
            if (driver == null) return StubServer.fail("请先登录");
            JsonElement money = s.area("orders").getAsJsonObject("wallets").get(driver.get("uuid").getAsString());
            return StubServer.ok(Map.of("money", money == null ? "0.00" : money.getAsString()));
        });
        s.route("/article/content", (p, f) -> {
            JsonArray found = where(where(s.area("messages").getAsJsonArray("pages"), "table", p.get("table")), "id", p.get("id"));
            return found.size() == 0 ? StubServer.fail("内容不存在") : StubServer.ok(found.get(0));
        });
    }

    private static JsonArray messages(StubServer s) {
        return s.area("messages").getAsJsonArray("messages");
    }

    private static int unread(StubServer s, String category) {
        return where(where(messages(s), "category", category), "is_read", "0").size();
    }

    /** The items of list whose field key equals value (the same objects, so changes are kept). */
    private static JsonArray where(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) out.add(e);
        }
        return out;
    }
}
