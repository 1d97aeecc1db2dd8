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
        JsonObject chat = s.area("chat");
        JsonObject orders = chat.getAsJsonObject("orders");
        JsonObject talks = chat.getAsJsonObject("talks");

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
        s.route("/chat/goodsType", (p, f) -> StubServer.ok(chat.get("goods_types")));
        s.route("/chat/sendOrder", of(orders, (o, p) -> {
            if (StubServer.empty(p.get("goods"))) return StubServer.fail("请选择货物类型");
            if (StubServer.empty(p.get("price"))) return StubServer.fail("请输入价格");
            String bill = String.format("{\"T\":1,\"H\":1,\"M\":%s,\"P\":{\"PRICE\":%s}}",
                    StubServer.GSON.toJson(p.get("goods")), StubServer.GSON.toJson(p.get("price")));
            return StubServer.ok(add(o, talks.getAsJsonArray(p.get("order_id")), 28, bill));
        }));
        s.route("/chat/finishOrder", of(orders, (o, p) -> {
            if (StubServer.empty(p.get("latitude")) || StubServer.empty(p.get("longitude")) || StubServer.empty(p.get("address"))) {
                return StubServer.fail("定位失败");
            }
            if (o.get("state").getAsInt() == 2) return StubServer.fail("订单已完成");
            o.addProperty("state", 2);
            return StubServer.ok("订单已完成", null);
        }));
        s.route("/chat/removeCarpool", of(orders, (o, p) -> {
            orders.remove(p.get("order_id"));
            return StubServer.ok("移除成功", null);
        }));
    }

    /** A route about the order (or errand) of all that order_id names; an unknown one fails. */
    static StubServer.Route of(JsonObject all, BiFunction<JsonObject, Map<String, String>, StubServer.Reply> route) {
        return (p, f) -> {
            JsonObject o = all.getAsJsonObject(p.get("order_id"));
            return o == null ? StubServer.fail("订单不存在") : route.apply(o, p);
        };
    }

    static StubServer.Route history(JsonObject all, JsonObject talks) {
        return of(all, (o, p) -> {
            JsonArray out = new JsonArray();
            for (JsonElement talk : talks.getAsJsonArray(p.get("order_id"))) out.add(record(o, talk.getAsJsonObject()));
            return StubServer.ok(out);
        });
    }

    /** The driver's message of the type and content joins the history. */
    static StubServer.Route send(JsonObject all, JsonObject talks) {
        return of(all, (o, p) -> StubServer.empty(p.get("content")) ? StubServer.fail("消息不能为空")
                : StubServer.ok(add(o, talks.getAsJsonArray(p.get("order_id")), StubServer.parse(p.get("type"), 5), p.get("content"))));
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
