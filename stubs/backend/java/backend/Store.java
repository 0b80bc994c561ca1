package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.fail;
import static backend.Backend.keys;
import static backend.Backend.list;
import static backend.Backend.set;

/**
 * Backend stand-in (data part): the seed (backend/seed.json) in memory, one JSON array per table,
 * every row keyed by "id". Lookups, SMS codes, tokens and the signed-in user/staff of a request.
 * Seed strings like "@-2" are dates relative to today: "@-2" = yyyyMMdd, "@-2-" = yyyy-MM-dd,
 * "@-2 10:30" = yyyy-MM-dd HH:mm, "@-2s" = epoch seconds (now - 2 days), "@0m" = yyyy-MM.
 */
public final class Store {
    private static final Pattern WHEN = Pattern.compile("@([+-]?\\d+)(s|-|m| \\d\\d:\\d\\d)?");
    static final SecureRandom RND = new SecureRandom();

    private final JSONObject root;
    private final Map<String, String> sms = new HashMap<>();
    private final Set<String> usedSms = new HashSet<>();

    private Store(JSONObject root) {
        this.root = root;
    }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("backend/seed.json not on the class path");
            JSONObject root = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            resolve(root);
            return new Store(root);
        } catch (Exception e) {
            throw new IllegalStateException("seed: " + e, e);
        }
    }

    private static void resolve(Object node) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (String k : keys(o)) {
                Object v = o.opt(k);
                if (v instanceof String) set(o, k, when((String) v));
                else resolve(v);
            }
        } else if (node instanceof JSONArray) {
            JSONArray a = (JSONArray) node;
            for (int i = 0; i < a.length(); i++) {
                Object v = a.opt(i);
                if (v instanceof String) setAt(a, i, when((String) v));
                else resolve(v);
            }
        }
    }

    private static void setAt(JSONArray a, int i, Object v) {
        try {
            a.put(i, v);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object when(String v) {
        Matcher m = WHEN.matcher(v);
        if (!m.matches()) return v;
        int n = Integer.parseInt(m.group(1));
        String f = m.group(2) == null ? "" : m.group(2);
        LocalDate d = today().plusDays(n);
        switch (f) {
            case "s":
                return System.currentTimeMillis() / 1000 + n * 86400L;
            case "-":
                return d.toString();
            case "m":
                return d.toString().substring(0, 7);
            case "":
                return ymd(d);
            default:
                return d + f;
        }
    }

    // ---------------------------------------------------------------- tables

    /** The rows of a table (live objects: changing them changes the store). */
    public List<JSONObject> all(String table) {
        return list(root.optJSONArray(table));
    }

    public JSONObject byId(String table, int id) {
        for (JSONObject o : all(table)) {
            if (o.optInt("id") == id) return o;
        }
        return null;
    }

    /** The row or a 400 failure with msg. */
    JSONObject get(String table, int id, String msg) {
        JSONObject o = byId(table, id);
        if (o == null) throw fail(400, msg);
        return o;
    }

    /** The first row whose key has this value (compared as text), or null. */
    public JSONObject find(String table, String key, Object value) {
        for (JSONObject o : all(table)) {
            if (o.has(key) && o.optString(key).equals(String.valueOf(value))) return o;
        }
        return null;
    }

    public List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : all(table)) {
            if (o.optString(key).equals(String.valueOf(value))) l.add(o);
        }
        return l;
    }

    /** Adds a row to a seed table with the id max id + 1. */
    JSONObject add(String table, JSONObject row) {
        int max = 0;
        for (JSONObject o : all(table)) max = Math.max(max, o.optInt("id"));
        set(row, "id", max + 1);
        root.optJSONArray(table).put(row);
        return row;
    }

    void remove(String table, JSONObject row) {
        JSONArray a = root.optJSONArray(table);
        for (int i = 0; a != null && i < a.length(); i++) {
            if (a.opt(i) == row) {
                a.remove(i);
                return;
            }
        }
    }

    /** Settings and single objects of the seed ("config"). */
    public JSONObject cfg() {
        return root.optJSONObject("config");
    }

    // ---------------------------------------------------------------- SMS and identity

    /** Makes a 6-digit code for the mobile and "sends" it: the stand-in's log is the phone. */
    String sendSms(String mobile) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        sms.put(mobile, code);
        usedSms.remove(mobile);
        System.out.println("[backend] SMS to " + mobile + ": 【指尖姐姐】验证码" + code + "，5分钟内有效，请勿泄露。");
        return code;
    }

    /** Checks an unused code; a wrong code answers 400. */
    void checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(sms.get(mobile)) || usedSms.contains(mobile)) {
            throw fail(400, "验证码错误或已失效");
        }
    }

    void useSms(String mobile) {
        usedSms.add(mobile);
    }

    public String lastSms(String mobile) {
        return sms.get(mobile);
    }

    static String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) sb.append(Integer.toHexString(RND.nextInt(16)));
        return sb.toString();
    }

    /** The user of the request's token header, or null. */
    JSONObject user(Backend.Req r) {
        return r.token.isEmpty() ? null : find("users", "token", r.token);
    }

    JSONObject needUser(Backend.Req r) {
        JSONObject u = user(r);
        if (u == null) throw fail(401, "请先登录");
        return u;
    }

    /** The staff member of the request's userid header, or null. */
    JSONObject staff(Backend.Req r) {
        return r.userid.isEmpty() ? null : find("staff", "userid", r.userid);
    }

    JSONObject needStaff(Backend.Req r) {
        JSONObject s = staff(r);
        if (s == null) throw fail(401, "请先登录");
        return s;
    }

    // ---------------------------------------------------------------- dates

    static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    static String ymd(LocalDate d) {
        return d.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    /** A yyyyMMdd (or yyyy-MM-dd) text as a date, or null. */
    static LocalDate date(String s) {
        try {
            s = s.replace("-", "");
            return s.length() >= 8 ? LocalDate.parse(s.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
