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
        s.route("/find/lcounty_circle", (p, f) -> {
            JsonObject driver = s.driver(p);
            if (driver == null) return StubServer.fail("请先登录");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.area("circle").getAsJsonArray("posts")) {
                JsonObject post = e.getAsJsonObject();
                if (!post.get("aid").getAsString().equals(p.get("aid"))) continue;
                if ("2".equals(p.get("type")) && !post.get("uid").getAsString().equals(uid(driver))) continue;
                list.add(reply(post, driver));
            }
            return StubServer.ok(StubServer.page(list, p));
        });
        s.route("/find/dcounty_circle", (p, f) -> {
            JsonObject driver = s.driver(p);
            if (driver == null) return StubServer.fail("请先登录");
            JsonObject post = find(s.area("circle").getAsJsonArray("posts"), p.get("id"));
            if (post == null) return StubServer.fail("动态不存在");
            return toggle(post.getAsJsonArray("likes"), driver);
        });
        s.route("/find/del_county_circle", (p, f) -> {
            JsonObject driver = s.driver(p);
            if (driver == null) return StubServer.fail("请先登录");
            JsonArray posts = s.area("circle").getAsJsonArray("posts");
            JsonObject post = find(posts, p.get("id"));
            if (post == null) return StubServer.fail("动态不存在");
            if (!post.get("uid").getAsString().equals(uid(driver))) return StubServer.fail("只能删除自己的动态");
            posts.remove(post);
            return StubServer.ok("删除成功", null);
        });
        s.route("/find/pcounty_circle", (p, f) -> {
            JsonObject driver = s.driver(p);
            if (driver == null) return StubServer.fail("请先登录");
            JsonObject post = find(s.area("circle").getAsJsonArray("posts"), p.get("id"));
            if (post == null) return StubServer.fail("动态不存在");
            if (StubServer.empty(p.get("content"))) return StubServer.fail("请输入评论内容");
            JsonObject comment = new JsonObject();
            comment.addProperty("name", driver.get("name").getAsString());
            comment.addProperty("uid", uid(driver));
            comment.addProperty("user", p.getOrDefault("buser", ""));
            comment.addProperty("content", p.get("content"));
            post.getAsJsonArray("comment").add(comment);
            return StubServer.ok("评论成功", null);
        });
        s.route("/order/coil", (p, f) -> {
            JsonObject driver = s.driver(p);
            if (driver == null) return StubServer.fail("请先登录");
            JsonElement order = s.area("circle").getAsJsonObject("orders").get(String.valueOf(p.get("order_id")));
            if (order == null) return StubServer.fail("订单不存在");
            JsonObject o = order.getAsJsonObject();
            JsonArray posts = s.area("circle").getAsJsonArray("posts");
            int id = 0;
            for (JsonElement e : posts) id = Math.max(id, StubServer.parse(e.getAsJsonObject().get("id").getAsString(), 0));
            JsonObject post = new JsonObject();
            post.addProperty("id", String.valueOf(id + 1));
            post.addProperty("aid", p.get("aid"));
            post.addProperty("uid", uid(driver));
            post.addProperty("name", driver.get("name").getAsString());
            post.addProperty("headimg", driver.get("headimg").getAsString());
            post.addProperty("content", p.getOrDefault("content", ""));
            post.addProperty("order", "拼车：" + o.get("place_address").getAsString() + "-" + o.get("target_address").getAsString()
                    + " " + o.get("schedule_time").getAsString() + " " + o.get("order_price").getAsString() + "元/人");
            post.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            post.add("likes", new JsonArray());
            post.add("comment", new JsonArray());
            JsonArray newestFirst = new JsonArray();
            newestFirst.add(post);
            newestFirst.addAll(posts);
            s.area("circle").add("posts", newestFirst);
            return StubServer.ok("分享成功", null);
        });
        s.route("/find/lcounty_scenic", (p, f) -> {
            JsonObject driver = s.driver(p);
            if (driver == null) return StubServer.fail("请先登录");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.area("circle").getAsJsonArray("scenic")) {
                JsonObject spot = e.getAsJsonObject();
                if (spot.get("aid").getAsString().equals(p.get("aid"))) list.add(scenic(spot, driver));
            }
            return StubServer.ok(StubServer.page(list, p));
        });
        s.route("/find/dcounty_scenic", (p, f) -> {
            JsonObject driver = s.driver(p);
            if (driver == null) return StubServer.fail("请先登录");
            JsonObject spot = find(s.area("circle").getAsJsonArray("scenic"), p.get("id"));
            if (spot == null) return StubServer.fail("景点不存在");
            return toggle(spot.getAsJsonArray("likes"), driver);
        });
        s.route("/find/detail", (p, f) -> {
            JsonObject driver = s.driver(p);
            if (driver == null) return StubServer.fail("请先登录");
            JsonObject spot = "2".equals(p.get("table")) ? find(s.area("circle").getAsJsonArray("scenic"), p.get("table_id")) : null;
            return spot == null ? StubServer.fail("内容不存在") : StubServer.ok(scenic(spot, driver));
        });
    }

    /** Drivers are known to the circle by their uuid. */
    private static String uid(JsonObject driver) {
        return driver.get("uuid").getAsString();
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Likes or unlikes for the driver; likes holds {uid, name}. */
    private static StubServer.Reply toggle(JsonArray likes, JsonObject driver) {
        for (JsonElement e : likes) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid(driver))) {
                likes.remove(e);
                return StubServer.ok("取消点赞成功", null);
            }
        }
        JsonObject like = new JsonObject();
        like.addProperty("uid", uid(driver));
        like.addProperty("name", driver.get("name").getAsString());
        likes.add(like);
        return StubServer.ok("点赞成功", null);
    }

    private static int liked(JsonArray likes, JsonObject driver) {
        for (JsonElement e : likes) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid(driver))) return 1;
        }
        return 0;
    }

    /** A post as the driver sees it: like count, own like state, the likers' names. */
    private static JsonObject reply(JsonObject post, JsonObject driver) {
        JsonObject out = post.deepCopy();
        JsonArray likes = out.remove("likes").getAsJsonArray();
        JsonArray names = new JsonArray();
        for (JsonElement e : likes) {
            JsonObject name = new JsonObject();
            name.add("name", e.getAsJsonObject().get("name"));
            names.add(name);
        }
        out.add("like", names);
        out.addProperty("like_num", likes.size());
        out.addProperty("ulike", liked(likes, driver));
        return out;
    }

    private static JsonObject scenic(JsonObject spot, JsonObject driver) {
        JsonObject out = spot.deepCopy();
        JsonArray likes = out.remove("likes").getAsJsonArray();
        out.addProperty("like_num", likes.size());
        out.addProperty("ulike", liked(likes, driver));
        return out;
    }
}
