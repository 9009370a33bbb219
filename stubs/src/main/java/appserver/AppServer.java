// Stands in for the app's own HTTP server (which cannot be had here): answers every request of BaseQuestStart and
// IMUserInfoProvider on 127.0.0.1 from the state it keeps, loaded from seed.json at start.
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class AppServer {

    /** One request path's work: returns the reply's data (null for none), or throws Refused. */
    interface Api {
        Object call(Req r);
    }

    /** Ends a request with status 0 and the given message. */
    static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    /** Refuses the request (status 0) with the message when the condition holds. */
    static void refuseIf(boolean condition, String why) {
        if (condition) {
            throw new Refused(why);
        }
    }

    /** A file part of a multipart body. */
    static class Upload {
        String name;
        String type;
        byte[] bytes;
    }

    /** A parsed request: its parameters, files, the logged-in user (or null) and the reply's message. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        JsonObject user;
        String msg = "操作成功";

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String key, String why) {
            refuseIf(s(key).isEmpty() || "null".equals(s(key)), why);
            return s(key);
        }

        /** Ends the request successfully with the message and no data. */
        Object ok(String message) {
            msg = message;
            return null;
        }

        String uid() {
            return Store.s(user, "id");
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String API = "/Api/V1/";

    final Store st;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, Boolean> needLogin = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();

    private AppServer(int port, Store st) throws IOException {
        this.st = st;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        AccountApi.register(this);
        KnowledgeApi.register(this);
        ForumApi.register(this);
        MineApi.register(this);
    }

    public static AppServer start(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = AppServer.class.getResourceAsStream("/appserver/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        AppServer server = new AppServer(port, new Store(seed));
        server.http.start();
        System.out.println("[appserver] listening on http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.getInteger("server.port", 18080));
    }

    /** Registers an API path such as "Login/login"; login = a missing or unknown user_key answers status 2. */
    void on(String path, boolean login, Api api) {
        routes.put(API + path, api);
        needLogin.put(API + path, login);
    }

    /** Keeps an uploaded file and returns the path it is served at. */
    String save(Upload u) {
        String ext = u.name != null && u.name.contains(".") ? u.name.substring(u.name.lastIndexOf('.')) : ".jpg";
        String name;
        synchronized (uploads) {
            name = "u" + (uploads.size() + 1) + "_" + System.currentTimeMillis() + ext;
            uploads.put(name, u);
        }
        return "/uploads/" + name;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                serveUpload(ex, path.substring(9));
            } else if (path.startsWith("/page/") || path.startsWith(API + "Help/content/id/")) {
                // the user agreement (id 22) and privacy policy (id 21) pages are docs "content<id>"
                String name = path.startsWith("/page/") ? path.substring(6)
                        : "doc/content" + path.substring(API.length() + 16);
                String html;
                synchronized (st) {
                    html = st.page(name);
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                serveApi(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path) throws IOException {
        Api api = routes.get(path);
        if (api == null) {
            send(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req r = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), r);
        if ("POST".equals(ex.getRequestMethod())) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), r);
            }
        }
        JsonObject reply;
        synchronized (st) {
            r.user = st.userByKey(r.s("user_key"));
            if (needLogin.get(path) && r.user == null) {
                reply = Store.obj("status", 2, "msg", "登录已失效，请重新登录", "data", null);
            } else {
                try {
                    Object data = api.call(r);
                    String base = "http://" + ex.getRequestHeaders().getFirst("Host");
                    reply = Store.obj("status", 1, "msg", r.msg, "data", absolute(Store.el(data), base));
                } catch (Refused e) {
                    reply = Store.obj("status", 0, "msg", e.getMessage(), "data", null);
                }
            }
        }
        System.out.println("[appserver] " + ex.getRequestMethod() + " " + path + " " + r.p.keySet() + " -> "
                + reply.get("status") + " " + reply.get("msg"));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** Makes every served path in the data ("/uploads/...", "/page/...") a full URL on this server. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            return v.startsWith("/uploads/") || v.startsWith("/page/") ? new JsonPrimitive(base + v) : e;
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, absolute(a.get(i), base));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(absolute(en.getValue(), base));
            }
        }
        return e;
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        Upload u;
        synchronized (uploads) {
            u = uploads.get(name);
        }
        if (u != null) {
            send(ex, 200, u.type, u.bytes);
            return;
        }
        // seeded pictures: a plain tile in a colour of the name
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.95f));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        // one request a connection: no client holds a kept-alive connection to a server that has stopped
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String text, Req r) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            r.p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(body, sep, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int from = headEnd + 4;
            int to = next - 2; // CRLF before the next boundary
            String name = headerValue(head, "name");
            String fileName = headerValue(head, "filename");
            if (fileName != null) {
                Upload u = new Upload();
                u.name = fileName;
                u.bytes = java.util.Arrays.copyOfRange(body, from, Math.max(from, to));
                String low = head.toLowerCase();
                int ct = low.indexOf("content-type:");
                u.type = ct < 0 ? "application/octet-stream" : head.substring(ct + 13).split("\r\n")[0].trim();
                r.files.put(name, u);
            } else if (name != null) {
                r.p.put(name, new String(body, from, Math.max(0, to - from), StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String headerValue(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
