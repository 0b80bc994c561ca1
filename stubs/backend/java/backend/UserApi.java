/*
 * Registers handlers for user-facing paths in the route map it is given, each reading a request
 * and answering from the tables reached through db(). Sign-in routes (SMS code, saved token,
 * WeChat code, phone binding) find or create a users row, then login gives it a new token and,
 * when it has no area yet, sets the nearest open area from the sent coordinates. City routes pick
 * the open area with the smallest great-circle distance via km. Coupon routes judge each user
 * coupon through couponStatus, which treats an unused coupon whose end date has passed as expired,
 * and through usable, which adds the start date, price threshold and range checks. The credit gate
 * uses the credit score to cap how many of the user's orders may be in status 2 or 8 at once.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

/**
 * Backend stand-in (user API part): /api/user.App (login, SMS, WeChat, version, news, city),
 * /api/user.User (profile, coupons, complaints list), /api/user.Coupon and /api/user.Credit.
 */
final class UserApi {
    private UserApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("/api/user.App/fastLogin", UserApi::fastLogin);
        m.put("/api/user.App/sendVerityCode", UserApi::sendVerityCode);
        m.put("/api/user.App/smsLogin", UserApi::smsLogin);
        m.put("/api/user.App/bindPhone", UserApi::bindPhone);
        m.put("/api/user.App/appLogin", UserApi::appLogin);
        m.put("/api/user.App/checkBind", r -> ok(o("unionid", db().needUser(r).optString("unionid"))));
        m.put("/api/user.App/delBind", r -> {
            db().needUser(r).remove("unionid");
            return ok(new JSONArray(), "解绑成功");
        });
        m.put("/api/user.App/destroyAccount", r -> {
            db().remove("users", db().needUser(r));
            return ok(new JSONArray(), "注销成功");
        });
        m.put("/api/user.App/checkVersionUpdate", UserApi::checkVersionUpdate);
        m.put("/api/user.App/newsList", UserApi::newsList);
        m.put("/api/user.App/getDefaultInCity", r -> ok(cityOut(nearest(r))));
        m.put("/api/user.User/getUserInCity", r -> {
            JSONObject u = db().needUser(r);
            JSONObject a = nearest(r);
            set(u, "area_id", a.optInt("id"));
            set(u, "latitude", r.str("latitude"));
            set(u, "longitude", r.str("longitude"));
            return ok(cityOut(a));
        });
        m.put("/api/user.User/getUserInfo", r -> {
            int n = 0;
            for (JSONObject uc : db().where("user_coupons", "user_id", db().needUser(r).optInt("id"))) {
                if (couponStatus(uc) == 1) n++;
            }
            return ok(o("coupon_count", n));
        });
        m.put("/api/user.User/getUserCouponList", UserApi::getUserCouponList);
        m.put("/api/user.User/getCanUseCouponList", UserApi::getCanUseCouponList);
        m.put("/api/user.Coupon/check_coupon_list", UserApi::checkCouponList);
        m.put("/api/user.Coupon/receive_coupon", UserApi::receiveCoupon);
        m.put("/api/user.Credit/checkingIsMake", UserApi::checkingIsMake);
        m.put("/api/user.Credit/getCreditLog", r ->
                ok(page(r, desc(db().where("credit_logs", "user_id", db().needUser(r).optInt("id")), "id"))));
        m.put("/api/user.Credit/getAnswerList", r -> {
            db().needUser(r);
            return ok(page(r, db().all("credit_questions")));
        });
    }

    // ---------------------------------------------------------------- login

    static JSONObject userOut(JSONObject u) {
        JSONObject a = db().byId("areas", u.optInt("area_id"));
        return o("user_id", u.optInt("id"), "nickname", u.optString("nickname"), "mobile", u.optString("mobile"),
                "headimg", u.optString("headimg"), "token", u.optString("token"), "area_id", u.optInt("area_id"),
                "city", a == null ? "" : a.optString("city"), "latitude", u.optString("latitude"),
                "longitude", u.optString("longitude"), "credit_score", u.optInt("credit_score"));
    }

    static String mobile(Req r) {
        String m = r.need("mobile");
        if (!m.matches("1\\d{10}")) throw fail(400, "手机号格式不对");
        return m;
    }

    /** A new session: a fresh token, and the area from the sent location when the user has none. */
    private static JSONObject login(JSONObject u, Req r) {
        set(u, "token", Store.newToken());
        if (r.has("latitude") && r.has("longitude") && u.optInt("area_id") == 0) {
            set(u, "area_id", nearest(r).optInt("id"));
            set(u, "latitude", r.str("latitude"));
            set(u, "longitude", r.str("longitude"));
        }
        return userOut(u);
    }

    private static JSONObject newUser(String mobile, String unionid) {
        return db().add("users", o("nickname", "", "mobile", mobile, "headimg", "", "token", "",
                "unionid", unionid, "area_id", 0, "latitude", "", "longitude", "", "credit_score", 100));
    }

    private static Object fastLogin(Req r) {
        JSONObject u = db().find("users", "mobile", r.str("mobile"));
        if (u == null || !r.has("app_token") || !r.str("app_token").equals(u.optString("token"))) {
            throw fail(401, "登录已失效，请重新登录");
        }
        return ok(userOut(u));
    }

    private static Object sendVerityCode(Req r) {
        db().sendSms(mobile(r));
        return ok(new JSONObject(), "发送成功");
    }

    private static Object smsLogin(Req r) {
        String mobile = mobile(r);
        db().checkSms(mobile, r.str("code"));
        JSONObject u = db().find("users", "mobile", mobile);
        if (u == null) u = newUser(mobile, "");
        db().useSms(mobile);
        return ok(login(u, r), "登录成功");
    }

    /** 200 bound and signed in; 101 the mobile has another WeChat; 104 this WeChat has a mobile. */
    private static Object bindPhone(Req r) {
        String unionid = r.need("unionid");
        String mobile = mobile(r);
        db().checkSms(mobile, r.str("code"));
        JSONObject byUnion = db().find("users", "unionid", unionid);
        if (byUnion != null) return raw(104, "该微信已绑定手机号" + byUnion.optString("mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"), null);
        JSONObject u = db().find("users", "mobile", mobile);
        if (u != null && !u.optString("unionid").isEmpty()) {
            return raw(101, "该手机号已绑定其他微信，是否直接使用手机号登录？", null);
        }
        if (u == null) u = newUser(mobile, unionid);
        else set(u, "unionid", unionid);
        db().useSms(mobile);
        return raw(200, "绑定成功", login(u, r));
    }

    /** The WeChat code stands for a unionid (seed config.wechat); unknown codes are new WeChat users. */
    private static Object appLogin(Req r) {
        String code = r.need("code");
        String unionid = db().cfg().optJSONObject("wechat").optString(code, "wx_" + code);
        JSONObject u = db().find("users", "unionid", unionid);
        if (u == null) return ok(o("user_id", 0, "unionid", unionid));
        return ok(login(u, r), "登录成功");
    }

    /** {} when the sent versionCode is current; else the newer version (flags as 1/0). */
    private static Object checkVersionUpdate(Req r) {
        JSONObject v = db().cfg().optJSONObject("version");
        if (r.i("version") >= v.optInt("version_code")) return ok(new JSONObject());
        return ok(o("downloadUrl", r.res("/apk/sister-" + v.optString("version_name") + ".apk"),
                "versionName", v.optString("version_name"), "versionCode", v.optInt("version_code"),
                "description", v.optString("description"), "onlyFirst", v.optBoolean("only_first") ? 1 : 0,
                "market", v.optBoolean("market") ? 1 : 0));
    }

    /** News for everyone (user_id 0) and for the signed-in user, newest first. */
    private static Object newsList(Req r) {
        JSONObject u = db().user(r);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject n : db().all("news")) {
            int to = n.optInt("user_id");
            if (to == 0 || (u != null && to == u.optInt("id"))) {
                l.add(pick(n, "sendno", "title", "content", "path", "param"));
            }
        }
        l.sort((a, b) -> Long.compare(b.optLong("sendno"), a.optLong("sendno")));
        return ok(page(r, l));
    }

    // ---------------------------------------------------------------- city

    /** The open area nearest to latitude/longitude. */
    static JSONObject nearest(Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.need("latitude"));
            lng = Double.parseDouble(r.need("longitude"));
        } catch (NumberFormatException e) {
            throw fail(400, "定位信息有误");
        }
        JSONObject best = null;
        double bd = Double.MAX_VALUE;
        for (JSONObject a : db().where("areas", "is_open", 1)) {
            double d = km(lat, lng, a.optDouble("latitude"), a.optDouble("longitude"));
            if (d < bd) {
                bd = d;
                best = a;
            }
        }
        if (best == null) throw fail(400, "暂无开放城市");
        return best;
    }

    static JSONObject cityOut(JSONObject a) {
        return o("area_id", a.optInt("id"), "city", a.optString("city"), "latitude", a.optString("latitude"),
                "longitude", a.optString("longitude"));
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180;
        double h = Math.pow(Math.sin((lat2 - lat1) * p / 2), 2)
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.pow(Math.sin((lng2 - lng1) * p / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    // ---------------------------------------------------------------- coupons

    /** 1 unused, 2 used, 3 expired. */
    static int couponStatus(JSONObject uc) {
        if (uc.optInt("status") != 1) return uc.optInt("status");
        JSONObject c = db().byId("coupons", uc.optInt("coupon_id"));
        LocalDate end = c == null ? null : Store.date(c.optString("endtime"));
        return end != null && end.isBefore(Store.today()) ? 3 : 1;
    }

    /** An unused, started coupon that fits the shop (range 1 all, 2 area, 3 shop) and the price. */
    static boolean usable(JSONObject uc, JSONObject shop, double price) {
        JSONObject c = db().byId("coupons", uc.optInt("coupon_id"));
        if (c == null || couponStatus(uc) != 1) return false;
        LocalDate start = Store.date(c.optString("starttime"));
        if (start != null && start.isAfter(Store.today())) return false;
        if (price >= 0 && c.optDouble("term") > price) return false;
        switch (c.optInt("range")) {
            case 2:
                return shop == null || c.optInt("area_id") == shop.optInt("area_id");
            case 3:
                return shop == null || ints(c.optJSONArray("shop_ids")).contains(shop.optInt("id"));
            default:
                return true;
        }
    }

    static String couponTitle(JSONObject c) {
        String t = c.optDouble("term") > 0 ? "满" + num(c.optDouble("term")) + "减" + num(c.optDouble("money"))
                : "无门槛减" + num(c.optDouble("money"));
        return c.optString("name") + "（" + t + "）";
    }

    static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static Object getUserCouponList(Req r) {
        JSONObject u = db().needUser(r);
        if (r.has("from_type")) return ok(page(r, OrderApi.complaints(u, r.str("status"))));
        int status = r.i("status", 1);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject uc : db().where("user_coupons", "user_id", u.optInt("id"))) {
            JSONObject c = db().byId("coupons", uc.optInt("coupon_id"));
            if (c == null || couponStatus(uc) != status) continue;
            JSONObject out = pick(c, "name", "term", "money", "type", "range", "capping_money", "starttime",
                    "endtime", "cou_remarks", "use_remark");
            set(out, "receivetime", uc.optString("receivetime"));
            LocalDate end = Store.date(c.optString("endtime"));
            long days = end == null ? 0 : ChronoUnit.DAYS.between(Store.today(), end);
            set(out, "enddays", days <= 0 ? "今天到期" : days + "天后到期");
            l.add(out);
        }
        return ok(page(r, l));
    }

    private static Object getCanUseCouponList(Req r) {
        JSONObject u = db().needUser(r);
        JSONObject shop = db().get("shops", r.needInt("shop_id"), "门店不存在");
        JSONObject sku = db().get("skus", r.needInt("sku_id"), "服务项目不存在");
        JSONArray a = new JSONArray();
        for (JSONObject uc : db().where("user_coupons", "user_id", u.optInt("id"))) {
            if (usable(uc, shop, sku.optDouble("sku_price"))) {
                JSONObject c = db().byId("coupons", uc.optInt("coupon_id"));
                a.put(o("id", uc.optInt("id"), "name2", couponTitle(c)));
            }
        }
        return ok(a);
    }

    private static boolean hasCoupon(JSONObject u, int couponId) {
        for (JSONObject uc : db().where("user_coupons", "user_id", u.optInt("id"))) {
            if (uc.optInt("coupon_id") == couponId) return true;
        }
        return false;
    }

    /** The popups whose coupons the user has not all received yet. */
    private static Object checkCouponList(Req r) {
        JSONObject u = db().needUser(r);
        JSONArray a = new JSONArray();
        for (JSONObject p : db().all("coupon_popups")) {
            JSONArray list = new JSONArray();
            boolean all = true;
            for (int id : ints(p.optJSONArray("coupon_ids"))) {
                JSONObject c = db().byId("coupons", id);
                if (c == null) continue;
                all &= hasCoupon(u, id);
                list.put(pick(c, "name", "term", "money", "range", "remarks", "endtime"));
            }
            if (!all) a.put(o("status", 0, "image", p.optString("image"), "list", list, "coupon_ids", p.optJSONArray("coupon_ids")));
        }
        return ok(a);
    }

    private static Object receiveCoupon(Req r) {
        JSONObject u = db().needUser(r);
        int added = 0;
        for (String s : r.need("coupon_ids").split(",")) {
            int id;
            try {
                id = Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                throw fail(400, "优惠券不存在");
            }
            db().get("coupons", id, "优惠券不存在");
            if (hasCoupon(u, id)) continue;
            db().add("user_coupons", o("user_id", u.optInt("id"), "coupon_id", id, "status", 1,
                    "receivetime", Store.today().toString()));
            added++;
        }
        if (added == 0) return raw(400, "您已领取过该优惠券", null);
        return raw(200, "领取成功", new JSONObject());
    }

    /** Credit gate: below 60 no booking; 60-79 one, 80-99 two, 100-119 three, 120 five at once. */
    private static Object checkingIsMake(Req r) {
        JSONObject u = db().user(r);
        if (u == null) return ok(new JSONObject());
        int score = u.optInt("credit_score");
        if (score < 60) throw fail(400, "您的信誉分为" + score + "分，低于60分暂不可预约");
        int limit = score >= 120 ? 5 : score >= 100 ? 3 : score >= 80 ? 2 : 1;
        int active = 0;
        for (JSONObject ord : db().where("orders", "user_id", u.optInt("id"))) {
            int st = ord.optInt("status");
            if (st == 2 || st == 8) active++;
        }
        if (active >= limit) throw fail(400, "您当前信誉分" + score + "分，最多可同时预约" + limit + "次");
        return ok(new JSONObject());
    }
}
