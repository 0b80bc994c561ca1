package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

/**
 * Backend stand-in (circle and activity part): /api/circle.Circle (works and reviews feed) and
 * /api/activity.Activity (list, detail, join, invite-code help, progress). An activity's status
 * follows its dates (0 未开始, 1 进行中, 2 已结束); a prize's get_num counts the helpers of the
 * user's invite code.
 */
final class CircleApi {
    private CircleApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("/api/circle.Circle/getCircleList", CircleApi::getCircleList);
        m.put("/api/activity.Activity/getActivityList", r -> {
            JSONObject u = db().user(r);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject a : db().where("activities", "type", r.i("type"))) {
                JSONObject out = pick(a, "id", "title", "title_img", "description", "start_date", "end_date");
                set(out, "status", status(a));
                JSONObject join = join(a, u);
                if (join != null) set(out, "join_status", 1);
                set(out, "prize", prizes(a, join));
                l.add(out);
            }
            return ok(page(r, l));
        });
        m.put("/api/activity.Activity/getActivityProgress", r -> {
            JSONObject u = db().needUser(r);
            JSONArray out = new JSONArray();
            for (JSONObject a : db().all("activities")) {
                JSONObject join = join(a, u);
                if (join == null) continue;
                int notReceive = 0;
                for (JSONObject p : list(prizes(a, join))) {
                    if (p.optInt("get_num") < p.optInt("can_num")) notReceive++;
                }
                out.put(o("not_receive", notReceive));
            }
            return ok(out);
        });
        m.put("/api/activity.Activity/getActivityDetail", r -> {
            JSONObject a = db().get("activities", r.needInt("id"), "活动不存在");
            JSONObject join = join(a, db().user(r));
            JSONObject out = pick(a, "id", "title", "poster_url");
            if (join != null) set(out, "join", pick(join, "round_str", "qr_code"));
            set(out, "prize", prizes(a, join));
            return ok(out);
        });
        m.put("/api/activity.Activity/joinActivity", r -> {
            JSONObject u = db().needUser(r);
            JSONObject a = db().get("activities", r.needInt("activity_id"), "活动不存在");
            if (status(a) == 0) throw fail(400, "活动未开始");
            if (status(a) == 2) throw fail(400, "活动已结束");
            if (join(a, u) != null) return ok(new JSONObject(), "您已参与该活动");
            String code = Store.newToken().substring(0, 6).toUpperCase();
            JSONObject join = o("user_id", u.optInt("id"), "round_str", code, "qr_code", "/img/qr/invite_" + code + ".png",
                    "helpers", new JSONArray());
            a.optJSONArray("joins").put(join);
            return ok(pick(join, "round_str", "qr_code"), "参与成功");
        });
        m.put("/api/activity.Activity/helpJoinActivity", r -> {
            JSONObject u = db().needUser(r);
            JSONObject a = db().get("activities", r.needInt("activity_id"), "活动不存在");
            if (status(a) != 1) return raw(400, "活动未在进行中", null);
            JSONObject target = null;
            for (JSONObject j : list(a.optJSONArray("joins"))) {
                if (j.optString("round_str").equalsIgnoreCase(r.str("str"))) target = j;
                if (ints(j.optJSONArray("helpers")).contains(u.optInt("id"))) return raw(200, "已助力", o("is_first", false));
            }
            if (target == null) return raw(400, "邀请码不存在", null);
            if (target.optInt("user_id") == u.optInt("id")) return raw(400, "不能为自己助力哦", null);
            target.optJSONArray("helpers").put(u.optInt("id"));
            return raw(200, "助力成功", o("is_first", true));
        });
    }

    static int status(JSONObject a) {
        LocalDate start = Store.date(a.optString("start_date")), end = Store.date(a.optString("end_date"));
        if (start != null && start.isAfter(Store.today())) return 0;
        return end != null && end.isBefore(Store.today()) ? 2 : 1;
    }

    static JSONObject join(JSONObject a, JSONObject u) {
        if (u == null) return null;
        for (JSONObject j : list(a.optJSONArray("joins"))) {
            if (j.optInt("user_id") == u.optInt("id")) return j;
        }
        return null;
    }

    static JSONArray prizes(JSONObject a, JSONObject join) {
        int got = join == null ? 0 : join.optJSONArray("helpers").length();
        JSONArray out = new JSONArray();
        for (JSONObject p : list(a.optJSONArray("prize"))) {
            out.put(o("prize_name", p.optString("prize_name"), "can_num", p.optInt("can_num"),
                    "get_num", Math.min(got, p.optInt("can_num"))));
        }
        return out;
    }

    /** Newest first, filtered by shop, artist and type; 5 a page unless size is sent. */
    private static Object getCircleList(Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : db().all("circles")) {
            if (r.i("shop_id") > 0 && c.optInt("shop_id") != r.i("shop_id")) continue;
            if (r.i("staff_id") > 0 && c.optInt("staff_id") != r.i("staff_id")) continue;
            if (r.i("type_id") > 0 && c.optInt("type_id") != r.i("type_id")) continue;
            JSONObject u = db().byId("users", c.optInt("user_id"));
            JSONObject shop = db().byId("shops", c.optInt("shop_id"));
            JSONObject staff = db().byId("staff", c.optInt("staff_id"));
            JSONObject out = pick(c, "id", "user_id", "create_time", "effect_img", "star", "comment");
            set(out, "headimg", u == null ? "" : u.optString("headimg"));
            set(out, "nickname", u == null || u.optString("nickname").isEmpty() ? "匿名用户" : u.optString("nickname"));
            set(out, "shop_name", shop == null ? "" : shop.optString("name"));
            set(out, "staff_name", staff == null ? "" : staff.optString("name"));
            l.add(out);
        }
        l.sort((a, b) -> {
            int c = b.optString("create_time").compareTo(a.optString("create_time"));
            return c != 0 ? c : b.optInt("id") - a.optInt("id");
        });
        return ok(page(r, l, 5));
    }
}
