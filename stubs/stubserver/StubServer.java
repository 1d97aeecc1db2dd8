// Stand-in for the app's server (not reachable here): a small working HTTP server on loopback.
// State lives in memory, seeded from the JSON files in seed/ on the class path; every reply has
// the app's shape {"code":100,"msg":..,"data":..}. Each area of the API registers its routes in
// its own *Routes class. Run: java stubserver.StubServer [port]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    /** One request: its form fields (and uploaded files), answered with a reply. */
    public interface Route {
        Reply handle(Map<String, String> params, Map<String, byte[]> files);
    }

    /** A reply in the app's shape. */
    public static class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    public static Reply ok(Object data) {
        return new Reply(100, "操作成功", data);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(100, msg, data);
    }

    public static Reply fail(String msg) {
        return new Reply(101, msg, null);
    }

    /** A plain HTML page (code 0) of the title and text, in place of the app's shape. */
    public static Reply page(String title, String text) {
        return new Reply(0, "text/html; charset=utf-8", "<html><body><h1>" + title + "</h1><p>" + text + "</p></body></html>");
    }

    static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The whole state: one object per seed file, named after it. */
    public final JsonObject state = new JsonObject();
    /** Every request received, path and fields, newest last (tests read it). */
    public final java.util.List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();

    public StubServer(int port) throws IOException {
        for (String name : new String[]{"driver", "orders", "messages", "circle", "auting"}) {
            try (InputStream in = StubServer.class.getResourceAsStream("seed/" + name + ".json")) {
                state.add(name, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
            }
        }
        route("/common/upload", (p, f) -> {
            byte[] bytes = f.get("file");
            if (bytes == null || bytes.length == 0) return fail("请选择文件");
            String name = "f" + (uploads.size() + 1) + ".jpg";
            uploads.put(name, bytes);
            return ok(baseUrl() + "/files/" + name);
        });
        DriverRoutes.register(this);
        OrderRoutes.register(this);
        CircleRoutes.register(this);
        ChatRoutes.register(this);
        ChatPtRoutes.register(this);
        AutingRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public JsonObject area(String name) {
        return state.getAsJsonObject(name);
    }

    /** The driver whose token came with the request, or null. */
    public JsonObject driver(Map<String, String> params) {
        for (JsonElement d : area("driver").getAsJsonArray("drivers")) {
            if (d.getAsJsonObject().get("token").getAsString().equals(params.get("token"))) return d.getAsJsonObject();
        }
        return null;
    }

    /** The page of list that page/pagesize ask for (page 1 and 10 when absent). */
    public static JsonArray page(JsonArray list, Map<String, String> params) {
        int page = Math.max(1, parse(params.get("page"), 1));
        int size = Math.max(1, parse(params.get("pagesize"), 10));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) out.add(list.get(i));
        return out;
    }

    public static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        int status = 200;
        if (path.startsWith("/files/") && uploads.containsKey(path.substring(7))) {
            out = uploads.get(path.substring(7));
        } else {
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) form(query, params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), params, files);
            } else {
                form(new String(body, StandardCharsets.UTF_8), params);
            }
            String api = path.replaceFirst("^/index\\.php/(driver|user)_api", "");
            log.add(api + " " + params);
            Route route = routes.get(api);
            Reply reply;
            if (route == null) {
                status = 404;
                reply = new Reply(404, "没有这个接口", null);
            } else {
                reply = route.handle(params, files);
            }
            JsonObject json = new JsonObject();
            json.addProperty("code", reply.code);
            json.addProperty("msg", reply.msg);
            json.add("data", GSON.toJsonTree(reply.data));
            out = (reply.code == 0 ? reply.data.toString() : json.toString()).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply.code == 0 ? reply.msg : "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void form(String body, Map<String, String> params) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body into fields and files (latin-1 keeps the bytes as they are). */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) files.put(name.group(1), bytes);
            else params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("server stand-in listening on " + server.baseUrl());
    }
}
