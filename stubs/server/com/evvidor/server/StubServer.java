// Stands in for the app's REST backend (network/EvvidorService.java) and the Google Maps web API
// (network/GoogleService.kt, served under /maps/api/...), which can't be had here. One JDK HttpServer on 127.0.0.1 with
// in-memory state (Store); this class holds the HTTP plumbing: routing, request parsing, cookies, sessions, replies.
package com.evvidor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private int port;
    final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;

    /** A server on a free port of 127.0.0.1. */
    public StubServer() {
        this(0);
    }

    public StubServer(int port) {
        this.port = port;
        this.store = new Store(Store.loadSeed());
        AccountApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
    }

    public synchronized StubServer start() throws IOException {
        if (http != null) {
            return this;
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        port = http.getAddress().getPort(); // a restart after stop() comes back at the same address
        store.baseUrl = baseUrl();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** "http://127.0.0.1:PORT", no trailing slash. */
    public synchronized String baseUrl() {
        if (http == null) {
            throw new IllegalStateException("server not started");
        }
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The confirmation token sent (printed) at sign-up, as the e-mailed confirmation link carries it; null if none. */
    public String confirmationToken(String email) {
        synchronized (store) {
            Store.User u = store.userByEmail(email);
            return u == null ? null : u.resetToken;
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println(server.baseUrl());
    }

    // ---- routing ----

    interface Handler {
        /** Returns a JsonElement (sent as JSON), a String (sent as XML) or a byte[] (sent as image/jpeg). */
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] path;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String path, boolean needsUser, Handler handler) {
            this.method = method;
            this.path = path.substring(1).split("/", -1);
            this.needsUser = needsUser;
            this.handler = handler;
        }

        /** Matches the decoded path segments; "{}" takes any one segment into r.params. */
        boolean matches(Req r) {
            if (!method.equals(r.method) || path.length != r.segments.size()) {
                return false;
            }
            List<String> params = new ArrayList<>();
            for (int i = 0; i < path.length; i++) {
                if (path[i].equals("{}")) {
                    params.add(r.segments.get(i));
                } else if (!path[i].equals(r.segments.get(i))) {
                    return false;
                }
            }
            r.params = params;
            return true;
        }
    }

    /** Registers a handler; paths start with "/", "{}" is a path parameter. needsUser answers 401 without a signed-in session. */
    void route(String method, String path, boolean needsUser, Handler handler) {
        routes.add(new Route(method, path, needsUser, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            int status = 200;
            Object out;
            synchronized (store) {
                r.session = store.session(r.cookies.get("session_id"));
                if (!r.session.id.equals(r.cookies.get("session_id"))) {
                    // Every response without a matching session_id cookie gets a fresh one,
                    // whatever the path, so /maps/api replies carry Set-Cookie here too, which
                    // Google's stateless Maps web API does not send.
                    r.setCookie("session_id", r.session.id);
                }
                try {
                    Route route = routes.stream().filter(x -> x.matches(r)).findFirst().orElse(null);
                    if (route == null) {
                        throw new ApiError(404, obj("errors", obj("code", "not_found", "base", "No such endpoint: " + r.method + " " + r.path)));
                    }
                    if (route.needsUser && r.session.user == null) {
                        throw new ApiError(401, obj("errors", obj("code", "unauthorized", "base", "Please sign in")));
                    }
                    out = route.handler.handle(r);
                } catch (ApiError e) {
                    status = e.status;
                    out = e.body;
                }
            }
            for (String c : r.setCookies) {
                ex.getResponseHeaders().add("Set-Cookie", c);
            }
            byte[] bytes;
            if (out instanceof byte[]) {
                bytes = (byte[]) out;
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            } else if (out instanceof String) {
                bytes = ((String) out).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            } else {
                bytes = GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] bytes = GSON.toJson(obj("errors", obj("code", "server_error", "base", String.valueOf(e)))).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(500, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    // ---- requests ----

    /** One request: decoded path segments, query, form or JSON body, cookies, the session and the cookies to set. */
    static final class Req {
        final String method;
        final String path;
        final List<String> segments = new ArrayList<>();
        final Map<String, String> query;
        final Map<String, String> form;
        final JsonObject json;
        final Map<String, String> cookies = new HashMap<>();
        final String contentType;
        final byte[] body;
        List<String> params = new ArrayList<>();
        Store.Session session;
        final List<String> setCookies = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String rawPath = ex.getRequestURI().getRawPath();
            path = rawPath;
            for (String s : rawPath.substring(1).split("/", -1)) {
                segments.add(decode(s.replace("+", "%2B")));
            }
            query = parsePairs(ex.getRequestURI().getRawQuery());
            String cookieHeader = ex.getRequestHeaders().getFirst("Cookie");
            if (cookieHeader != null) {
                for (String c : cookieHeader.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0) {
                        cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                    }
                }
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            body = readAll(ex.getRequestBody());
            String text = new String(body, StandardCharsets.UTF_8);
            form = contentType.startsWith("application/x-www-form-urlencoded") ? parsePairs(text) : new HashMap<>();
            JsonObject parsed = null;
            if (contentType.startsWith("application/json") && !text.trim().isEmpty()) {
                try {
                    JsonElement e = new JsonParser().parse(text);
                    parsed = e.isJsonObject() ? e.getAsJsonObject() : null;
                } catch (RuntimeException e) {
                    parsed = null; // a malformed body reads as an empty one
                }
            }
            json = parsed == null ? new JsonObject() : parsed;
        }

        String p(int i) {
            return params.get(i);
        }

        String q(String key) {
            return query.get(key);
        }

        String f(String key) {
            return form.get(key);
        }

        /** A form field that must be there and not blank, else 422 with that code. */
        String need(String key, String code, String text) {
            String v = form.get(key);
            if (v == null || v.trim().isEmpty()) {
                throw fail(code, text);
            }
            return v.trim();
        }

        Store.User user() {
            return session.user;
        }

        void setCookie(String name, String value) {
            setCookies.add(name + "=" + value + "; Path=/");
        }

        /** The parts of a multipart/form-data body by their name, each as raw bytes. */
        Map<String, byte[]> multipart() {
            Map<String, byte[]> parts = new HashMap<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) {
                return parts;
            }
            String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                String part = new String(body, start, next - start, StandardCharsets.ISO_8859_1);
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd > 0) {
                    String head = part.substring(0, headEnd);
                    int n = head.indexOf("name=\"");
                    if (n >= 0) {
                        String name = head.substring(n + 6, head.indexOf('"', n + 6));
                        int from = start + headEnd + 4;
                        int to = next - 2; // CRLF before the delimiter
                        parts.put(name, Arrays.copyOfRange(body, from, Math.max(from, to)));
                    }
                }
                pos = next;
            }
            return parts;
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    static Map<String, String> parsePairs(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(decode(pair), "");
            } else {
                map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- replies ----

    /** An error reply: status + JSON body. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonElement body;

        ApiError(int status, JsonElement body) {
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    /** The generic error the app reads (api.md §3): 422 {"errors":{"code":..,"base":..}}. */
    static ApiError fail(String code, String text) {
        return new ApiError(422, obj("errors", obj("code", code, "base", text)));
    }

    /** A JSON object from key/value pairs; null values are left out (the app's pojos keep their defaults). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], json(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) {
            a.add(json(o));
        }
        return a;
    }

    static JsonElement json(Object v) {
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            return arr((Collection<?>) v);
        } else if (v instanceof Map) {
            JsonObject o = new JsonObject();
            ((Map<?, ?>) v).forEach((k, x) -> o.add(String.valueOf(k), json(x)));
            return o;
        }
        throw new IllegalArgumentException("not JSON: " + v);
    }

    /** A string member of a JSON object, or null when absent or null. */
    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A member object, or an empty object when absent. */
    static JsonObject sub(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }
}
