// Stand-in for the app's own server, which is not available: a small working replacement built on
// the JDK's HTTP server and Gson. State is seeded from data/seed.json and changed by requests.
package com.by.yuquan.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.List;
import java.util.Map;

/**
 * Answers the app's calls under /api/ with {"code", "msg", "data"}; code 0 is success.
 * Start it on its own with {@code main [port]}, or in-process with {@link #start(int)} (0 picks a
 * free port).
 */
public class StubServer {
    /** One service call: reads the request's form fields, returns the data, a byte[] image, or an {@link Answer}. */
    public interface Handler {
        Object handle(Map<String, String> form) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** The server's whole state; handlers read and change it under its lock. */
    public final JsonObject db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        // images under data/img, e.g. /img/shop.png
        route("/img/", form -> {
            try (InputStream in = StubServer.class.getResourceAsStream(form.get("_path"))) {
                return in == null ? error(404, "no such image") : readAll(in);
            }
        });
        UserApi.register(this);
        // settings
        SettingApi.register(this);

        // orders
        OrderApi.register(this);

        // collection
        CollectionApi.register(this);

        // fans
        FansApi.register(this);

        // earnings and withdrawal
        EarningsApi.register(this);

        // goods detail
        GoodsApi.register(this);

        // share
        ShareApi.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.url());
    }

    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Serves path (e.g. "/api/user/info") with the handler, in place of any earlier one; a path
     * ending in "/" serves every file name below it (the handler finds the path under "_path").
     */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A whole answer: a code other than 0 is a refusal the app shows, with its msg. */
    public static final class Answer {
        final JsonObject json = new JsonObject();

        Answer(int code, String msg, Object data) {
            json.addProperty("code", code);
            json.addProperty("msg", msg);
            if (data != null) {
                json.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            }
        }
    }

    public static Answer ok(String msg, Object data) {
        return new Answer(0, msg, data);
    }

    public static Answer error(int code, String msg) {
        return new Answer(code, msg, null);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
        String path = exchange.getRequestURI().getPath();
        form.put("_path", path);
        Handler handler = routes.get(path);
        if (handler == null && path.lastIndexOf('/') > 0) {
            handler = routes.get(path.substring(0, path.lastIndexOf('/') + 1));
        }
        Object result;
        int status = 200;
        try {
            if (handler == null) {
                status = 404;
                result = error(404, "no such call");
            } else {
                synchronized (db) {
                    result = handler.handle(form);
                }
            }
        } catch (Exception e) {
            status = 500;
            result = error(500, String.valueOf(e));
        }
        byte[] body;
        if (result instanceof byte[]) {
            body = (byte[]) result;
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            Answer answer = result instanceof Answer ? (Answer) result : ok("success", result == null ? new JsonObject() : result);
            body = GSON.toJson(answer.json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String encoded, Map<String, String> form) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Shared helpers for handlers. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The form's page (from 1) of a list, ten to a page. */
    public static <T> List<T> page(List<T> all, Map<String, String> form) {
        String p = form.get("page");
        int from = Math.min(((p == null || p.isEmpty() ? 1 : Math.max(1, Integer.parseInt(p))) - 1) * 10, all.size());
        return all.subList(from, Math.min(from + 10, all.size()));
    }

    /** The goods of the "goods" table with that id, or null. */
    public JsonObject goods(String id) {
        for (JsonElement goods : db.getAsJsonArray("goods")) {
            if (str(goods.getAsJsonObject(), "id").equals(id)) {
                return goods.getAsJsonObject();
            }
        }
        return null;
    }
}
