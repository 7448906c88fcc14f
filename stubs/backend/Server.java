// Stand-in of the app's backend server: a small HTTP server on 127.0.0.1 (JDK HttpServer + Gson)
// that answers every BriteVoService endpoint from an in-memory Store seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start, stop, routing, JSON, the apikey check and BaseList paging. API calls arrive under
 * /api/v1/; /upload/practice/ is host-absolute; /media/ serves stored files; any other path is a
 * small HTML page whose title is the path. Strings in the store that start with "/" are host paths
 * and go out as absolute URLs on the host the request came to.
 */
public final class Server {

    /** Answers one API call; the result is sent as JSON (null sends {}). */
    public interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    /** A refusal: the app shows detail. */
    public static final class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String detail) {
            super(detail);
            this.status = status;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String API = "/api/v1/";

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(Pattern.quote(path).replace("{}", "\\E([^/]+)\\Q"));
            this.open = open;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private Server(int port) throws IOException {
        store = new Store();
        Accounts.register(this);
        Content.register(this);
        Practices.register(this);
        Events.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + server.url());
    }

    /** A route that needs the apikey header. path is relative to /api/v1/, "{}" is one segment. */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A route open to callers that are not logged in. */
    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    // ---------------------------------------------------------------- request

    /** One request as the handlers see it. */
    public static final class Req {
        private final Server server;
        public final String method;
        /** The API path after /api/v1/ (or the host path for host-absolute routes). */
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final List<String> args = new ArrayList<>();
        /** "http://host:port/" of this request. */
        public final String base;
        public JsonObject member;
        final byte[] body;
        final String contentType;
        private JsonObject json;

        Req(Server server, HttpExchange ex, String path, byte[] body) {
            this.server = server;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = path;
            this.body = body;
            this.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String host = ex.getRequestHeaders().getFirst("Host");
            this.base = "http://" + (host == null ? "127.0.0.1:" + server.port() : host) + "/";
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        public Store store() {
            return server.store;
        }

        public String arg(int i) {
            return args.get(i);
        }

        public String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        public int qInt(String name, int def) {
            String v = q(name);
            if (v == null) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数 " + name + " 格式错误");
            }
        }

        /** True/true/1 is true, False/false/0 is false, absent is null. */
        public Boolean qBool(String name) {
            String v = q(name);
            if (v == null) return null;
            return v.equalsIgnoreCase("true") || v.equals("1");
        }

        /** The JSON body (an object); host URLs of this server are turned back into host paths. */
        public JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.isEmpty()) {
                    json = new JsonObject();
                } else {
                    JsonElement e;
                    try {
                        e = JsonParser.parseString(text);
                    } catch (JsonSyntaxException ex) {
                        throw new Fail(400, "请求数据格式错误");
                    }
                    if (!e.isJsonObject()) throw new Fail(400, "请求数据格式错误");
                    json = relative(e, base).getAsJsonObject();
                }
            }
            return json;
        }

        /** The multipart/form-data parts by name. */
        public Map<String, Part> parts() {
            Map<String, Part> parts = new LinkedHashMap<>();
            if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return parts;
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!m.find()) return parts;
            byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                int next = indexOf(body, delimiter, headerEnd + 4);
                if (next < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int end = next - 2; // CRLF before the next delimiter
                byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                if (name.find()) {
                    parts.put(name.group(1), new Part(file.find() ? file.group(1) : null,
                            type.find() ? type.group(1) : null, content));
                }
                pos = next;
            }
            return parts;
        }

        /** The URL of this request's path with other query values (for meta.next). */
        String urlWith(Map<String, String> values) {
            StringBuilder sb = new StringBuilder(base).append(path.startsWith("/") ? path.substring(1) : API.substring(1) + path);
            char sep = '?';
            for (Map.Entry<String, String> e : values.entrySet()) {
                sb.append(sep).append(encode(e.getKey())).append('=').append(encode(e.getValue()));
                sep = '&';
            }
            return sb.toString();
        }
    }

    /** One part of a multipart body. */
    public static final class Part {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // ---------------------------------------------------------------- dispatch

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith(API)) {
                api(ex, path.substring(API.length()), body);
            } else if (path.equals("/upload/practice/") || path.equals("/upload/practice")) {
                api(ex, "/upload/practice/", body);
            } else if (path.startsWith("/media/")) {
                Store.Media media;
                synchronized (store) {
                    media = store.media(decode(path));
                }
                if (media == null) {
                    sendJson(ex, 404, error("文件不存在"));
                } else {
                    send(ex, 200, media.type, media.bytes);
                }
            } else {
                String title = escape(decode(path));
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><p>"
                        + escape(ex.getRequestURI().toString()) + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, error("服务器内部错误"));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] body) throws IOException {
        if (!path.endsWith("/")) path = path + "/";
        Req r = new Req(this, ex, path, body);
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int i = 1; i <= m.groupCount(); i++) r.args.add(decode(m.group(i)));
            JsonElement answer;
            int status = 200;
            synchronized (store) {
                try {
                    if (!route.open) {
                        r.member = store.memberByAuthorization(ex.getRequestHeaders().getFirst("Authorization"));
                        if (r.member == null) throw new Fail(401, "请先登录");
                    }
                    answer = route.handler.handle(r);
                    if (answer == null) answer = new JsonObject();
                    answer = absolute(answer, r.base);
                } catch (Fail f) {
                    status = f.status;
                    answer = error(f.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    status = 500;
                    answer = error("服务器内部错误");
                }
            }
            sendJson(ex, status, answer);
            return;
        }
        sendJson(ex, pathKnown ? 405 : 404, error(pathKnown ? "不支持的请求方法" : "接口不存在"));
    }

    // ---------------------------------------------------------------- helpers for handlers

    static JsonObject error(String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", detail);
        return o;
    }

    /** A BaseList page of items by the request's offset/limit (default limit 20). */
    static JsonObject page(Req r, List<JsonObject> items, Function<JsonObject, JsonObject> view) {
        int limit = Math.max(1, Math.min(1000, r.qInt("limit", 20)));
        int offset = Math.max(0, r.qInt("offset", 0));
        JsonArray objects = new JsonArray();
        for (int i = offset; i < Math.min(items.size(), offset + limit); i++) {
            objects.add(view == null ? items.get(i).deepCopy() : view.apply(items.get(i)));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("limit", limit);
        if (offset + limit < items.size()) {
            Map<String, String> values = new LinkedHashMap<>(r.query);
            values.put("limit", String.valueOf(limit));
            values.put("offset", String.valueOf(offset + limit));
            meta.addProperty("next", r.urlWith(values));
        } else {
            meta.add("next", JsonNull.INSTANCE);
        }
        meta.addProperty("offset", offset);
        meta.addProperty("total_count", items.size());
        JsonObject list = new JsonObject();
        list.add("meta", meta);
        list.add("objects", objects);
        return list;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String key, String def) {
        String s = str(o, key);
        return s == null ? def : s;
    }

    static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) return 0;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail(400, key + " 格式错误");
        }
    }

    static int num(JsonObject o, String key) {
        return (int) Math.round(dbl(o, key));
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Rounds to one decimal, as scores are shown. */
    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /** A copy in which host paths ("/x") become URLs on base and "$" keys (internal) are left out. */
    static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("$")) copy.add(en.getKey(), absolute(en.getValue(), base));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) copy.add(absolute(x, base));
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/") && !s.startsWith("//")) return new JsonPrimitive(base + s.substring(1));
        }
        return e;
    }

    /** A copy in which URLs on this server (any 127.0.0.1/localhost port or base) become host paths. */
    static JsonElement relative(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                copy.add(en.getKey(), relative(en.getValue(), base));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) copy.add(relative(x, base));
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(hostPath(e.getAsString(), base));
        }
        return e;
    }

    /** "http://<this host>/media/x.png" → "/media/x.png"; anything else unchanged. */
    static String hostPath(String s, String base) {
        if (s == null) return null;
        if (s.startsWith(base)) return "/" + s.substring(base.length());
        Matcher m = Pattern.compile("^https?://(127\\.0\\.0\\.1|localhost)(:\\d+)?(/.*)$").matcher(s);
        return m.matches() ? m.group(3) : s;
    }

    // ---------------------------------------------------------------- low level

    private static void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
