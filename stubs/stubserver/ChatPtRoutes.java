// Part of the server stand-in (see StubServer): the errand chat (the errand with its driver card,
// its chat history, sending a message), on ChatRoutes' helpers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ChatPtRoutes {
    static void register(StubServer s) {
        JsonArray errands = s.area("orders").getAsJsonArray("errands");
        JsonObject talks = s.area("orders").getAsJsonObject("talks");
        s.route("/porder/order_detail", ChatRoutes.of(errands, (o, p) -> StubServer.ok(o)));
        s.route("/porder/talk_history", ChatRoutes.history(errands, talks));
        s.route("/porder/send_talk", ChatRoutes.send(errands, talks));
    }
}
