// Part of the server stand-in (see StubServer): the order chat: the carpool order, its chat
// history (records with a JSON content per type), messages and bills sent, the red packet, the
// goods types, finishing and removing the order.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class ChatRoutes {
    static void register(StubServer s) {
        JsonObject chat = s.area("chat");
        JsonObject orders = chat.getAsJsonObject("orders");
        JsonObject history = chat.getAsJsonObject("history");
        JsonObject packets = chat.getAsJsonObject("red_packets");

        s.route("/chat/orderDetail", (p, f) -> {
            JsonObject order = order(orders, p);
            return order == null ? StubServer.fail("订单不存在") : StubServer.ok(order);
        });
        s.route("/chat/history", (p, f) -> {
            if (order(orders, p) == null) return StubServer.fail("订单不存在");
            return StubServer.ok(history.getAsJsonArray(p.get("order_id")));
        });
        s.route("/chat/send", (p, f) -> {
            JsonObject order = order(orders, p);
            if (order == null) return StubServer.fail("订单不存在");
            if (StubServer.empty(p.get("type")) || StubServer.empty(p.get("content"))) return StubServer.fail("消息不能为空");
            return StubServer.ok(add(s, chat, order, p, StubServer.parse(p.get("type"), 5), p.get("content")));
        });
        s.route("/chat/redPacket", (p, f) -> {
            if (order(orders, p) == null) return StubServer.fail("订单不存在");
            JsonElement packet = packets.get(p.get("order_id"));
            return packet == null ? StubServer.fail("该订单暂无红包") : StubServer.ok(packet);
        });
        s.route("/chat/openRedPacket", (p, f) -> {
            JsonObject order = order(orders, p);
            JsonObject packet = order == null ? null : packets.getAsJsonObject(p.get("order_id"));
            if (packet == null || !packet.get("id").getAsString().equals(p.get("id"))) return StubServer.fail("红包不存在");
            if (packet.get("status").getAsInt() == 1) return StubServer.fail("红包已领取");
            packet.addProperty("status", 1);
            return StubServer.ok(order.get("driver_name").getAsString() + "领取了" + packet.get("nickname").getAsString() + "的红包", null);
        });
        s.route("/chat/goodsType", (p, f) -> StubServer.ok(chat.getAsJsonArray("goods_types")));
        s.route("/chat/sendOrder", (p, f) -> {
            JsonObject order = order(orders, p);
            if (order == null) return StubServer.fail("订单不存在");
            if (StubServer.empty(p.get("goods"))) return StubServer.fail("请选择货物类型");
            if (StubServer.empty(p.get("price"))) return StubServer.fail("请输入价格");
            JsonObject price = new JsonObject();
            price.addProperty("PRICE", p.get("price"));
            JsonObject bill = new JsonObject();
            bill.addProperty("T", 1);
            bill.addProperty("H", 1);
            bill.addProperty("M", p.get("goods"));
            bill.add("P", price);
            return StubServer.ok(add(s, chat, order, p, 28, bill.toString()));
        });
        s.route("/chat/finishOrder", (p, f) -> {
            JsonObject order = order(orders, p);
            if (order == null) return StubServer.fail("订单不存在");
            if (StubServer.empty(p.get("latitude")) || StubServer.empty(p.get("longitude")) || StubServer.empty(p.get("address"))) {
                return StubServer.fail("定位失败");
            }
            if (order.get("state").getAsInt() == 2) return StubServer.fail("订单已完成");
            order.addProperty("state", 2);
            order.addProperty("finish_address", p.get("address"));
            return StubServer.ok("订单已完成", null);
        });
        s.route("/chat/removeCarpool", (p, f) -> {
            if (order(orders, p) == null) return StubServer.fail("订单不存在");
            orders.remove(p.get("order_id"));
            return StubServer.ok("移除成功", null);
        });
    }

    private static JsonObject order(JsonObject orders, Map<String, String> p) {
        String id = p.get("order_id");
        return id == null ? null : orders.getAsJsonObject(id);
    }

    /** Stores a message the driver sent into the order's history and returns its record. */
    private static JsonObject add(StubServer s, JsonObject chat, JsonObject order, Map<String, String> p, int type, String content) {
        int id = chat.get("next_id").getAsInt();
        chat.addProperty("next_id", id + 1);
        JsonObject driverHead = new JsonObject();
        JsonObject driver = s.driver(p);
        driverHead.addProperty("headimg", driver == null ? "" : driver.get("headimg").getAsString());
        JsonObject userHead = new JsonObject();
        userHead.add("headimg", order.get("user_headimg"));
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(id));
        record.addProperty("type", type);
        record.addProperty("direction", 2);
        record.add("user_uuid", order.get("user_uuid"));
        record.add("user_id", order.get("user_id"));
        record.addProperty("content", content);
        record.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        record.add("driver", driverHead);
        record.add("user", userHead);
        JsonArray list = chat.getAsJsonObject("history").getAsJsonArray(order.get("order_id").getAsString());
        list.add(record);
        return record;
    }
}
