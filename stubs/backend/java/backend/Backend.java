package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Backend stand-in (server part): the app's own backend as a small JDK HTTP server. It holds the
 * routing table, request parsing (form, multipart, JSON), the {code,msg,data} envelope helpers and
 * the start/stop/reset API for tests. User API under /api, staff API under /work, site-root pages
 * and Douyin/Xhs callbacks under /, resources under /res.
 */
public final class Backend {

    /** One endpoint: returns a JSONObject envelope or a {@link Resp}. */
    interface Api {
        Object handle(Req r) throws Exception;
    }

    /** A business failure: answered as {code,msg,data:{}} with HTTP 200. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A non-envelope answer (web page, image, file) or an HTTP error. */
    static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** One parsed request: params from query, form, multipart fields and top-level JSON keys. */
    static final class Req {
        final String path;
        final Map<String, String> p = new HashMap<>();
        /** The file names of the multipart file parts. */
        final List<String> files = new ArrayList<>();
        JSONObject json = new JSONObject();
        String token = "", userid = "", host = "localhost";

        Req(String path) {
            this.path = path;
        }

        String str(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !str(k).isEmpty();
        }

        /** A required param; missing → 400 with a message the app shows. */
        String need(String k) {
            if (!has(k)) throw fail(400, "缺少参数" + k);
            return str(k);
        }

        int i(String k) {
            return i(k, 0);
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int needInt(String k) {
            need(k);
            return i(k);
        }

        /** The numbers of a comma-separated param; other parts are skipped. */
        JSONArray ids(String k) {
            JSONArray a = new JSONArray();
            for (String s : str(k).split(",")) {
                try {
                    a.put(Integer.parseInt(s.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
            return a;
        }

        /** Base URL of this server as the app reached it, e.g. http://localhost:8686. */
        String base() {
            return "http://" + host;
        }

        /** The URL of a resource path on this server. */
        String res(String path) {
            return base() + "/res" + path;
        }
    }

    static final Map<String, Api> ROUTES = new HashMap<>();

    static {
        UserApi.register(ROUTES);
        SystemApi.register(ROUTES);
        ShopApi.register(ROUTES);
        MakeApi.register(ROUTES);
        OrderApi.register(ROUTES);
        CircleApi.register(ROUTES);
        StaffApi.register(ROUTES);
        StudyApi.register(ROUTES);
        TaskApi.register(ROUTES);
        FddApi.register(ROUTES);
    }

    private static HttpServer server;
    private static volatile Store store;

    private Backend() {
    }

    /** Starts the server (0 = a free port) and returns its port. A running server is reused. */
    public static synchronized int start(int port) throws IOException {
        if (store == null) reset();
        if (server != null) return server.getAddress().getPort();
        server = HttpServer.create(new InetSocketAddress(port), 0);
        // One thread: requests change the in-memory data one at a time.
        server.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", Backend::serve);
        server.start();
        return server.getAddress().getPort();
    }

    /** Reloads the seed: every test starts from the same data. */
    public static synchronized void reset() {
        store = Store.load();
    }

    /** The data the stand-in holds now. */
    public static Store store() {
        if (store == null) reset();
        return store;
    }

    /** The last SMS code sent to this mobile (6 digits), or null. */
    public static String lastSms(String mobile) {
        return store().lastSms(mobile);
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("Backend stand-in at http://localhost:" + port);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- serving

    private static void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = parse(ex);
            Api api = ROUTES.get(r.path);
            if (api == null) api = SiteApi.fallback(r.path);
            if (api == null) {
                out = httpFail(404, "接口不存在");
            } else {
                try {
                    out = api.handle(r);
                } catch (Fail f) {
                    out = raw(f.code, f.getMessage(), new JSONObject());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = new Resp(500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Resp resp = out instanceof Resp ? (Resp) out
                : new Resp(200, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(resp.body);
        }
    }

    private static Req parse(HttpExchange ex) throws Exception {
        Req r = new Req(ex.getRequestURI().getPath());
        String token = ex.getRequestHeaders().getFirst("token");
        String userid = ex.getRequestHeaders().getFirst("userid");
        String host = ex.getRequestHeaders().getFirst("Host");
        if (token != null) r.token = token.trim();
        if (userid != null) r.userid = userid.trim();
        if (host != null) r.host = host;
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String type = ct.toLowerCase();
        if (body.length == 0) return r;
        if (type.contains("multipart/") && type.contains("boundary=")) {
            multipart(r, body, ct.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim());
        } else if (type.contains("json")) {
            r.json = new JSONObject(new String(body, StandardCharsets.UTF_8));
            for (String k : keys(r.json)) {
                Object v = r.json.opt(k);
                if (!(v instanceof JSONObject) && !(v instanceof JSONArray)) r.p.put(k, String.valueOf(v));
            }
        } else {
            form(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            r.p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become params; of file parts the file name is kept. */
    private static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(headers, "name");
            String filename = attr(headers, "filename");
            if (filename != null) {
                r.files.add(new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else if (name != null) {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- helpers for the API classes

    static Store db() {
        return store();
    }

    static JSONObject ok(Object data) {
        return raw(200, "success", data);
    }

    static JSONObject ok(Object data, String msg) {
        return raw(200, msg, data);
    }

    /** The envelope with any code; RAW handles in the app read non-200 codes themselves. */
    static JSONObject raw(int code, String msg, Object data) {
        return o("code", code, "msg", msg, "data", data == null ? new JSONObject() : data);
    }

    static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    /** An HTTP error whose body is the envelope with the same code. */
    static Resp httpFail(int status, String msg) {
        return new Resp(status, "application/json;charset=utf-8",
                raw(status, msg, null).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A JSONObject from key/value pairs; null values are left out. */
    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            try {
                if (kv[i + 1] != null) o.put((String) kv[i], kv[i + 1]);
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return o;
    }

    static JSONArray arr(Collection<?> c) {
        return new JSONArray(c);
    }

    static List<String> keys(JSONObject o) {
        List<String> l = new ArrayList<>();
        o.keys().forEachRemaining(l::add);
        return l;
    }

    /** The given keys of src (when present) in a new object. */
    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject();
        for (String k : keys) {
            if (src.has(k)) set(o, k, src.opt(k));
        }
        return o;
    }

    static void set(JSONObject o, String k, Object v) {
        try {
            o.put(k, v);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            if (a.optJSONObject(i) != null) l.add(a.optJSONObject(i));
        }
        return l;
    }

    static List<Integer> ints(JSONArray a) {
        List<Integer> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.optInt(i));
        return l;
    }

    static List<String> strs(JSONArray a) {
        List<String> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.optString(i));
        return l;
    }

    /** Sorts l by an int key, highest first, and returns it. */
    static List<JSONObject> desc(List<JSONObject> l, String key) {
        l.sort((a, b) -> b.optInt(key) - a.optInt(key));
        return l;
    }

    /** Named groups as [{name, list}], in the map's order. */
    static JSONArray groups(Map<String, JSONArray> m) {
        JSONArray out = new JSONArray();
        m.forEach((name, list) -> out.put(o("name", name, "list", list)));
        return out;
    }

    /** One page of l by the params page (from 1) and size. */
    static JSONArray page(Req r, List<?> l, int defSize) {
        int size = Math.max(1, r.i("size", defSize));
        int page = Math.max(1, r.i("page", 1));
        long from = (long) (page - 1) * size;
        JSONArray a = new JSONArray();
        for (long i = from; i < l.size() && i < from + size; i++) a.put(l.get((int) i));
        return a;
    }

    static JSONArray page(Req r, List<?> l) {
        return page(r, l, 10);
    }

    static Resp html(String title, String body) {
        String s = "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' "
                + "content='width=device-width,initial-scale=1'><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new Resp(200, "text/html;charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }
}
