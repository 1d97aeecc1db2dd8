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
        // Driver orders by state (type "0".."3"), shop orders (type "5", by shop_type), meal orders (type "6").
        s.route("/order/get_order_list", (p, f) -> {
            if (StubServer.empty(p.get("type"))) return StubServer.fail("参数错误");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.area("orders").getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("type").getAsString().equals(p.get("type"))) continue;
                if (p.containsKey("shop_type") && !o.get("shop_type").getAsString().equals(p.get("shop_type"))) continue;
                list.add(o);
            }
            return StubServer.ok(StubServer.page(list, p));
        });
        // Errand orders by status (type 0..3).
        s.route("/porder/get_order_list", (p, f) -> {
            if (StubServer.empty(p.get("type"))) return StubServer.fail("参数错误");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.area("orders").getAsJsonArray("errands")) {
                if (e.getAsJsonObject().get("status").getAsString().equals(p.get("type"))) list.add(e);
            }
            return StubServer.ok(StubServer.page(list, p));
        });
        // A category's messages grouped by day, newest first; a page holds pagesize groups.
        s.route("/iteration/message_list", (p, f) -> {
            if (StubServer.empty(p.get("type"))) return StubServer.fail("参数错误");
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonElement e : messages(s)) {
                JsonObject m = e.getAsJsonObject();
                if (!m.get("category").getAsString().equals(p.get("type"))) continue;
                days.computeIfAbsent(m.get("create_time1").getAsString(), k -> new JsonArray()).add(m);
            }
            JsonArray groups = new JsonArray();
            days.forEach((day, list) -> {
                JsonObject g = new JsonObject();
                g.addProperty("time", day);
                g.add("list", list);
                groups.add(g);
            });
            return StubServer.ok(StubServer.page(groups, p));
        });
        StubServer.Route read = (p, f) -> {
            JsonObject m = message(s, p.get("message_id"));
            if (m == null) return StubServer.fail("消息不存在");
            m.addProperty("is_read", "1");
            return StubServer.ok(null);
        };
        s.route("/iteration/message_read", read);
        s.route("/iteration/read_message", read);
        s.route("/iteration/unread", (p, f) -> {
            int system = 0, chat = 0;
            for (JsonElement e : messages(s)) {
                JsonObject m = e.getAsJsonObject();
                if ("1".equals(m.get("is_read").getAsString())) continue;
                if ("1".equals(m.get("category").getAsString())) system++;
                if ("4".equals(m.get("category").getAsString())) chat++;
            }
            Map<String, Integer> data = new LinkedHashMap<>();
            data.put("system", system);
            data.put("chat", chat);
            return StubServer.ok(data);
        });
        // The information page a system message without a link opens.
        s.route("/login/information", (p, f) -> {
            JsonObject m = message(s, p.get("id"));
            return m == null ? StubServer.fail("消息不存在") : StubServer.ok(m);
        });
        s.route("/wallet/balance", (p, f) -> {
            JsonObject driver = s.driver(p);
            if (driver == null) return StubServer.fail("请先登录");
            Map<String, String> data = new LinkedHashMap<>();
            JsonObject wallets = s.area("orders").getAsJsonObject("wallets");
            String uuid = driver.get("uuid").getAsString();
            data.put("money", wallets.has(uuid) ? wallets.get(uuid).getAsString() : "0.00");
            return StubServer.ok(data);
        });
        s.route("/article/content", (p, f) -> {
            for (JsonElement e : s.area("messages").getAsJsonArray("pages")) {
                JsonObject page = e.getAsJsonObject();
                if (page.get("table").getAsString().equals(p.get("table")) && page.get("id").getAsString().equals(p.get("id"))) {
                    return StubServer.ok(page);
                }
            }
            return StubServer.fail("内容不存在");
        });
    }

    private static JsonArray messages(StubServer s) {
        return s.area("messages").getAsJsonArray("messages");
    }

    private static JsonObject message(StubServer s, String id) {
        for (JsonElement e : messages(s)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
