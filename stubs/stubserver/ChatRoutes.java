// Part of the server stand-in (see StubServer): the order chat: the carpool order, its chat
// history (messages with a JSON content per type), messages and bills sent, the red packet, the
// goods types, finishing and removing the order. The errand chat (ChatPtRoutes) shares its helpers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.BiFunction;

final class ChatRoutes {
    static void register(StubServer s) {
        JsonObject area = s.area("orders");
        JsonArray orders = area.getAsJsonArray("orders");
        JsonObject talks = area.getAsJsonObject("talks");
        // What the seed leaves out of an order is the chat's default; a place's name is its address.
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            area.getAsJsonObject("chat").entrySet().forEach(d -> { if (!o.has(d.getKey())) o.add(d.getKey(), d.getValue().deepCopy()); });
            o.add("place_name", o.get("place_address"));
            o.add("target_name", o.get("target_address"));
        }

        s.route("/chat/orderDetail", of(orders, (o, p) -> StubServer.ok(o)));
        s.route("/chat/history", history(orders, talks));
        s.route("/chat/send", send(orders, talks));
        s.route("/chat/redPacket", of(orders, (o, p) -> StubServer.ok(o.get("red_packet"))));
        s.route("/chat/openRedPacket", of(orders, (o, p) -> {
            JsonObject packet = o.getAsJsonObject("red_packet");
            if (!packet.get("id").getAsString().equals(p.get("id"))) return StubServer.fail("红包不存在");
            if (packet.get("status").getAsInt() == 1) return StubServer.fail("红包已领取");
            packet.addProperty("status", 1);
            return StubServer.ok(o.get("driver_name").getAsString() + "领取了" + packet.get("nickname").getAsString() + "的红包", null);
        }));
        s.route("/chat/goodsType", (p, f) -> StubServer.ok(area.get("goods_types")));
        s.route("/chat/sendOrder", of(orders, (o, p) -> {
            if (StubServer.empty(p.get("goods"))) return StubServer.fail("请选择货物类型");
            if (StubServer.empty(p.get("price"))) return StubServer.fail("请输入价格");
            String bill = String.format("{\"T\":1,\"H\":1,\"M\":%s,\"P\":{\"PRICE\":%s}}",
                    StubServer.GSON.toJson(p.get("goods")), StubServer.GSON.toJson(p.get("price")));
            return StubServer.ok(add(o, talks(talks, p), 28, bill));
        }));
        s.route("/chat/finishOrder", of(orders, (o, p) -> {
            if (StubServer.empty(p.get("latitude")) || StubServer.empty(p.get("longitude")) || StubServer.empty(p.get("address"))) {
                return StubServer.fail("定位失败");
            }
            if (o.get("state").getAsInt() == 2) return StubServer.fail("订单已完成");
            for (String key : new String[]{"latitude", "longitude", "address"}) o.addProperty(key, p.get(key));
            o.addProperty("state", 2);
            o.addProperty("status_text", "已完成");
            // it moves to its list's finished tab: a shop or meal order's, or the driver's 已完成 (type "2")
            String type = o.get("type").getAsString();
            o.addProperty(type.equals("5") ? "shop_type" : type.equals("4") ? "errand_type" : "type", type.matches("[45]") ? "1" : "2");
            return StubServer.ok("订单已完成", null);
        }));
        s.route("/chat/removeCarpool", of(orders, (o, p) -> {
            orders.remove(o);
            return StubServer.ok("移除成功", null);
        }));
    }

    /** The order (or errand) of all whose order_id is id, or null. */
    static JsonObject find(JsonArray all, String id) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("order_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A route about the order (or errand) of all that order_id names; an unknown one fails. */
    static StubServer.Route of(JsonArray all, BiFunction<JsonObject, Map<String, String>, StubServer.Reply> route) {
        return (p, f) -> {
            JsonObject o = find(all, p.get("order_id"));
            return o == null ? StubServer.fail("订单不存在") : route.apply(o, p);
        };
    }

    /** The order's chat history, empty until a message is sent. */
    private static JsonArray talks(JsonObject talks, Map<String, String> p) {
        if (!talks.has(p.get("order_id"))) talks.add(p.get("order_id"), new JsonArray());
        return talks.getAsJsonArray(p.get("order_id"));
    }

    static StubServer.Route history(JsonArray all, JsonObject talks) {
        return of(all, (o, p) -> {
            JsonArray out = new JsonArray();
            for (JsonElement talk : talks(talks, p)) out.add(record(o, talk.getAsJsonObject()));
            return StubServer.ok(out);
        });
    }

    /** The driver's message of the type and content joins the history. */
    static StubServer.Route send(JsonArray all, JsonObject talks) {
        return of(all, (o, p) -> StubServer.empty(p.get("content")) ? StubServer.fail("消息不能为空")
                : StubServer.ok(add(o, talks(talks, p), StubServer.parse(p.get("type"), 5), p.get("content"))));
    }

    private static JsonObject add(JsonObject o, JsonArray talks, int type, String content) {
        JsonObject talk = new JsonObject();
        talk.addProperty("type", type);
        talk.addProperty("direction", 2);
        talk.addProperty("content", content);
        talk.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        talks.add(talk);
        return record(o, talk);
    }

    /** A stored message as the history gives it: with the order's user and the heads. */
    private static JsonObject record(JsonObject o, JsonObject talk) {
        JsonObject out = talk.deepCopy();
        out.add("user_uuid", o.get("user_uuid"));
        out.add("user_id", o.get("user_id"));
        out.add("user", new JsonObject());
        out.add("driver", new JsonObject());
        return out;
    }
}
