// Part of the server stand-in (see StubServer): the circle (posts, likes, comments, deleting,
// sharing an order) and the scenic spots (list, detail, likes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CircleRoutes {
    static void register(StubServer s) {
        for (String list : new String[]{"circle", "scenic"}) {
            s.route("/find/lcounty_" + list, (p, f) -> {
                JsonObject driver = s.driver(p);
                JsonArray out = new JsonArray();
                for (JsonElement e : s.area("circle").getAsJsonArray(list)) {
                    JsonObject item = e.getAsJsonObject();
                    if (!"2".equals(p.get("type")) || item.get("uid").getAsString().equals(uid(driver))) out.add(view(item, driver));
                }
                return StubServer.ok(StubServer.page(out, p));
            });
            // likes or unlikes for the driver; likes holds {uid, name}
            s.route("/find/dcounty_" + list, (p, f) -> {
                JsonObject driver = s.driver(p);
                JsonObject item = find(s, list, p.get("id"));
                if (item == null) return StubServer.fail("内容不存在");
                JsonArray likes = item.getAsJsonArray("likes");
                for (JsonElement e : likes) {
                    if (e.getAsJsonObject().get("uid").getAsString().equals(uid(driver))) {
                        likes.remove(e);
                        return StubServer.ok("取消点赞成功", null);
                    }
                }
                JsonObject like = new JsonObject();
                like.addProperty("uid", uid(driver));
                like.add("name", driver.get("name"));
                likes.add(like);
                return StubServer.ok("点赞成功", null);
            });
        }
        s.route("/find/del_county_circle", (p, f) -> {
            JsonObject post = find(s, "circle", p.get("id"));
            if (post == null) return StubServer.fail("动态不存在");
            s.area("circle").getAsJsonArray("circle").remove(post);
            return StubServer.ok("删除成功", null);
        });
        s.route("/find/pcounty_circle", (p, f) -> {
            JsonObject driver = s.driver(p);
            JsonObject post = find(s, "circle", p.get("id"));
            if (post == null) return StubServer.fail("动态不存在");
            if (StubServer.empty(p.get("content"))) return StubServer.fail("请输入评论内容");
            JsonObject comment = new JsonObject();
            comment.add("name", driver.get("name"));
            comment.addProperty("uid", uid(driver));
            comment.addProperty("user", p.get("buser"));
            comment.addProperty("content", p.get("content"));
            post.getAsJsonArray("comment").add(comment);
            return StubServer.ok("评论成功", null);
        });
        // the order is the one the chat shows; a post without one is plain text
        s.route("/order/coil", (p, f) -> {
            JsonObject driver = s.driver(p);
            JsonObject o = ChatRoutes.find(s.area("orders").getAsJsonArray("orders"), p.get("order_id"));
            if (o == null && !StubServer.empty(p.get("order_id"))) return StubServer.fail("订单不存在");
            JsonArray posts = s.area("circle").getAsJsonArray("circle");
            JsonObject post = new JsonObject();
            post.addProperty("id", posts.get(0).getAsJsonObject().get("id").getAsInt() + 1 + "");
            post.addProperty("uid", uid(driver));
            post.add("name", driver.get("name"));
            post.add("headimg", driver.get("headimg"));
            post.addProperty("content", p.get("content"));
            if (o != null) post.addProperty("order", "拼车：" + o.get("place_address").getAsString() + "-" + o.get("target_address").getAsString()
                    + " " + o.get("schedule_time").getAsString() + " " + o.get("order_price").getAsString() + "元/人");
            post.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            post.add("likes", new JsonArray());
            post.add("comment", new JsonArray());
            JsonArray newestFirst = new JsonArray();
            newestFirst.add(post);
            newestFirst.addAll(posts);
            s.area("circle").add("circle", newestFirst);
            return StubServer.ok("分享成功", null);
        });
        s.route("/find/detail", (p, f) -> {
            JsonObject spot = find(s, "scenic", p.get("table_id"));
            return spot == null ? StubServer.fail("内容不存在") : StubServer.ok(view(spot, s.driver(p)));
        });
    }

    /** Drivers are known to the circle by their uuid. */
    private static String uid(JsonObject driver) {
        return driver.get("uuid").getAsString();
    }

    private static JsonObject find(StubServer s, String list, String id) {
        for (JsonElement e : s.area("circle").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** An entry as the driver sees it: like count, own like state, the likers' names. */
    private static JsonObject view(JsonObject item, JsonObject driver) {
        JsonObject out = item.deepCopy();
        JsonArray likes = out.remove("likes").getAsJsonArray();
        out.add("like", likes);
        out.addProperty("like_num", likes.size());
        out.addProperty("ulike", likes.toString().contains("\"" + uid(driver) + "\"") ? 1 : 0);
        return out;
    }
}
