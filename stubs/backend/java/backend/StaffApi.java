package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.*;

/**
 * Backend stand-in (staff part): /work/App (SMS and WeCom login, signer mobile checks),
 * /work/Staff/getStaffInfo (role flags), /work/Shop, /work/Notice and /work/Ranking (computed
 * from the served orders of the month: commission = 30% of the pay, repurchase = orders of
 * returning customers).
 */
final class StaffApi {
    static final String[] FLAGS = {"is_shop_owner", "is_staff", "is_shareholder", "is_student", "is_trainer",
            "is_chief_trainer", "is_leader", "is_lecturer", "is_region", "is_basics", "is_manage", "is_practice",
            "is_artist", "is_kefu", "task_status"};

    private StaffApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("/work/App/sendVerityCode", r -> {
            staffByMobile(UserApi.mobile(r));
            db().sendSms(r.str("mobile"));
            return ok(new JSONObject(), "发送成功");
        });
        m.put("/work/App/smsLogin", r -> {
            String mobile = UserApi.mobile(r);
            JSONObject s = staffByMobile(mobile);
            // type 2 only asks whether the mobile has a staff account.
            if (r.i("type") == 2) return ok(new JSONObject());
            db().checkSms(mobile, r.str("code"));
            db().useSms(mobile);
            return ok(o("userid", s.optString("userid")), "登录成功");
        });
        m.put("/work/App/qwLogin", r -> {
            JSONObject s = db().find("staff", "qw_code", r.need("code"));
            if (s == null) throw fail(400, "企业微信授权失败，请使用手机号登录");
            return ok(o("userid", s.optString("userid")), "登录成功");
        });
        m.put("/work/App/checkMobile", r -> {
            db().needStaff(r);
            JSONObject s = db().find("staff", "mobile", r.need("mobile"));
            if (s == null) return ok(o("staff_id", 0, "mobile", r.str("mobile")));
            return ok(o("staff_id", s.optInt("id"), "name", s.optString("name"), "mobile", s.optString("mobile"),
                    "id", s.optInt("shop_id"), "type", 0));
        });
        m.put("/work/App/checkShopMobile", r -> {
            db().needStaff(r);
            JSONObject owner = owner(ShopApi.shop(r).optInt("id"));
            return ok(o("mobile", owner == null ? "" : owner.optString("mobile")));
        });
        m.put("/work/Staff/getStaffInfo", r -> ok(o("userInfo", staffOut(db().needStaff(r)))));
        m.put("/work/Shop/getShopType", r -> {
            db().needStaff(r);
            return ok(ShopApi.shop(r).optInt("type", 1));
        });
        m.put("/work/Shop/getDefaultInShopDetail", r -> {
            JSONObject shop = db().byId("shops", db().needStaff(r).optInt("shop_id"));
            return ok(shop == null ? new JSONObject() : pick(shop, "id", "name", "address", "logo"));
        });
        m.put("/work/Notice/getNoticeList", r -> {
            JSONObject s = db().needStaff(r);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject n : db().all("notices")) {
                JSONObject out = pick(n, "title", "summary", "create_time");
                set(out, "is_confirm", ints(n.optJSONArray("confirmed")).contains(s.optInt("id")));
                l.add(out);
            }
            l.sort((a, b) -> b.optString("create_time").compareTo(a.optString("create_time")));
            return ok(page(r, l));
        });
        m.put("/work/Ranking/monthCommissionRanking", r -> ranking(r, 0));
        m.put("/work/Ranking/repurchaseRanking", r -> ranking(r, 1));
        m.put("/work/Ranking/repurchaseShopRanking", r -> ranking(r, 2));
    }

    static JSONObject staffByMobile(String mobile) {
        JSONObject s = db().find("staff", "mobile", mobile);
        if (s == null) throw fail(400, "该手机号未开通员工账号");
        return s;
    }

    /** The shop's owner, or null. */
    static JSONObject owner(int shopId) {
        for (JSONObject s : db().where("staff", "shop_id", shopId)) {
            if (s.optInt("is_shop_owner") > 0) return s;
        }
        return null;
    }

    static JSONObject staffOut(JSONObject s) {
        JSONObject out = pick(s, "userid", "id", "name", "alias", "mobile", "thumb_avatar");
        for (String f : FLAGS) set(out, f, s.optInt(f));
        set(out, "shop_id", s.optInt("shop_id"));
        return out;
    }

    /** kind 0 commission per artist, 1 returning-customer orders per artist, 2 the same per shop. */
    private static Object ranking(Req r, int kind) {
        JSONObject me = db().needStaff(r);
        String month = r.has("date") ? r.str("date") : Store.now("yyyy-MM");
        String ym = month.replace("-", "");
        Map<Integer, Long> score = new HashMap<>();
        Set<String> seen = new HashSet<>();
        List<JSONObject> served = new ArrayList<>();
        for (JSONObject ord : db().all("orders")) {
            int st = ord.optInt("status");
            if (st == 3 || st == 4 || st == 7) served.add(ord);
        }
        served.sort((a, b) -> (a.optString("make_date") + a.optInt("id")).compareTo(b.optString("make_date") + b.optInt("id")));
        for (JSONObject ord : served) {
            int key = ord.optInt(kind == 2 ? "make_shop_id" : "make_staff_id");
            boolean returning = !seen.add(ord.optInt("user_id") + "/" + key);
            if (!ord.optString("make_date").startsWith(ym)) continue;
            long add = kind == 0 ? Math.round(ord.optDouble("pay_money") * 0.3) : returning ? 1 : 0;
            if (add > 0) score.merge(key, add, Long::sum);
        }
        List<Map.Entry<Integer, Long>> top = new ArrayList<>(score.entrySet());
        top.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, Long> e : top.subList(0, Math.min(10, top.size()))) list.put(row(r, kind, e.getKey(), e.getValue()));
        JSONObject out = o("inDate", month, "ranking", list);
        if (kind == 0) set(out, "my", row(r, 0, me.optInt("id"), score.getOrDefault(me.optInt("id"), 0L)));
        return ok(out);
    }

    /** A ranking row: the artist (kind 0/1) or the shop (kind 2) of id, with its shop. */
    private static JSONObject row(Req r, int kind, int id, long value) {
        JSONObject staff = kind == 2 ? null : db().byId("staff", id);
        JSONObject shop = db().byId("shops", kind == 2 ? id : staff == null ? 0 : staff.optInt("shop_id"));
        if (shop == null) shop = new JSONObject();
        JSONObject who = kind == 2 ? shop : staff == null ? new JSONObject() : staff;
        String img = who.optString(kind == 2 ? "logo" : "thumb_avatar");
        return o("thumb_avatar", img.isEmpty() ? "" : r.res(img), "staff_name", who.optString("name"),
                "shop_name", shop.optString("name"), "commission", value);
    }
}
