// Part of the server stand-in (see StubServer): the errand chat (the errand with its driver card,
// its chat history, sending a message).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class ChatPtRoutes {
    static void register(StubServer s) {
        s.route("/porder/order_detail", (p, f) -> {
            JsonObject errand = errand(s, p);
            return errand == null ? StubServer.fail("订单不存在") : StubServer.ok(errand);
        });
        s.route("/porder/talk_history", (p, f) -> {
            JsonObject errand = errand(s, p);
            if (errand == null) return StubServer.fail("订单不存在");
            JsonArray out = new JsonArray();
            for (JsonElement talk : talks(s, errand)) out.add(record(errand, talk.getAsJsonObject()));
            return StubServer.ok(out);
        });
        s.route("/porder/send_talk", (p, f) -> {
            JsonObject errand = errand(s, p);
            if (errand == null) return StubServer.fail("订单不存在");
            if (StubServer.empty(p.get("type")) || StubServer.empty(p.get("content"))) return StubServer.fail("消息不能为空");
            JsonObject talk = new JsonObject();
            talk.addProperty("id", String.valueOf(nextId(s)));
            talk.addProperty("type", StubServer.parse(p.get("type"), 5));
            talk.addProperty("direction", 2);
            talk.addProperty("content", p.get("content"));
            talk.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            talks(s, errand).add(talk);
            return StubServer.ok(record(errand, talk));
        });
    }

    private static JsonObject errand(StubServer s, Map<String, String> p) {
        for (JsonElement e : s.area("errands").getAsJsonArray("errands")) {
            if (e.getAsJsonObject().get("order_id").getAsString().equals(p.get("order_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray talks(StubServer s, JsonObject errand) {
        return s.area("errands").getAsJsonObject("talks").getAsJsonArray(errand.get("order_id").getAsString());
    }

    private static int nextId(StubServer s) {
        int max = 0;
        for (Map.Entry<String, JsonElement> e : s.area("errands").getAsJsonObject("talks").entrySet()) {
            for (JsonElement t : e.getValue().getAsJsonArray()) max = Math.max(max, t.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static JsonObject head(JsonElement headimg) {
        JsonObject head = new JsonObject();
        head.add("headimg", headimg);
        return head;
    }

    /** A stored message as the history gives it: with the errand's user and driver. */
    private static JsonObject record(JsonObject errand, JsonObject talk) {
        JsonObject out = talk.deepCopy();
        out.add("user_uuid", errand.get("user_uuid"));
        out.add("user_id", errand.get("user_id"));
        out.add("user", head(errand.get("user_headimg")));
        out.add("driver", head(errand.get("headimg")));
        return out;
    }
}
