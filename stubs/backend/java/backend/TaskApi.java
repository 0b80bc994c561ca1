package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

/**
 * Backend stand-in (staff marketing tasks part): /work/User (daily tasks, Douyin authorisation and
 * code, Xiaohongshu account, Douyin video library) and the site-root /robots/App/callback,
 * /index/Douyin/auth (the authorise page), /index/Douyin/shop_share, /backstage/Xhs/*.
 * A task's account_status: 1 no account bound, 3 to publish, 2 done (moments tasks, type 4, are
 * always 2). Accounts of identity_type 1 belong to the staff member, of 2 to the shop.
 */
final class TaskApi {
    private TaskApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("/work/User/dailyTask", TaskApi::dailyTask);
        m.put("/work/User/dyAuth", r -> {
            JSONObject s = db().needStaff(r);
            db().get("daily_tasks", r.needInt("id"), "任务不存在");
            String url = r.base() + "/index/Douyin/auth?state=" + r.i("id") + "_" + s.optInt("id") + "_" + r.i("shop_id");
            return ok(o("msg", url, "step", "1、点击页面中的“授权”按钮\n2、使用抖音扫码并确认授权\n3、授权完成后返回任务列表"));
        });
        m.put("/work/User/getMyDouyinCode", r -> {
            JSONObject s = db().needStaff(r);
            JSONObject acc = account(s, r.i("shop_id"), 1, r.i("identity_type", 1));
            if (acc == null) throw fail(400, "请先绑定抖音账号");
            return ok(o("dy_schema", "snssdk1128://user/profile/" + acc.optString("username")));
        });
        m.put("/work/User/bindXhsAccount", r -> {
            JSONObject s = db().needStaff(r);
            bind(s, r.i("shop_id"), 3, r.i("identity_type", 1), r.need("xhs"));
            return ok(new JSONObject(), "绑定成功");
        });
        m.put("/work/User/get_video", TaskApi::getVideo);
        m.put("/work/User/save_video", r -> {
            JSONObject s = db().needStaff(r);
            JSONArray saved = db().get("dy_videos", r.needInt("id"), "视频不存在").optJSONArray("saved_staff_ids");
            if (!ints(saved).contains(s.optInt("id"))) saved.put(s.optInt("id"));
            return raw(200, "保存成功", new JSONObject());
        });
        m.put("/robots/App/callback", TaskApi::callback);
        m.put("/index/Douyin/auth", r -> html("抖音授权", "<p>指尖姐姐申请获取你的抖音公开信息（昵称、头像）。</p>"
                + "<p><a href='/robots/App/callback?code=auth" + Store.newToken().substring(0, 8) + "&state="
                + r.str("state") + "'>授权</a></p>"));
        m.put("/index/Douyin/shop_share", TaskApi::shopShare);
        m.put("/backstage/Xhs/xhsinfo", r -> {
            JSONObject acc = db().find("media_accounts", "username", r.need("username"));
            if (acc == null || acc.optInt("type") != 3) throw fail(400, "小红书账号不存在");
            JSONObject s = db().byId("staff", acc.optInt("staff_id"));
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject n : db().where("xhs_notes", "username", acc.optString("username"))) {
                l.add(pick(n, "id", "title", "content", "images_arr", "tags_arr", "release_start_time"));
            }
            return ok(o("staff_name", s == null ? "" : s.optString("name"), "list", page(r, l)));
        });
        m.put("/backstage/Xhs/syncNoteStatusById", r -> {
            JSONObject n = db().get("xhs_notes", r.needInt("note_id"), "笔记不存在");
            set(n, "status", 1);
            // the note's account owner has done the Xiaohongshu tasks
            JSONObject acc = db().find("media_accounts", "username", n.optString("username"));
            for (JSONObject t : acc == null ? List.<JSONObject>of() : db().where("daily_tasks", "type", 3)) {
                JSONArray done = t.optJSONArray("done_staff_ids");
                if (!ints(done).contains(acc.optInt("staff_id"))) done.put(acc.optInt("staff_id"));
            }
            return raw(200, "同步成功", new JSONObject());
        });
    }

    /** The staff member's (identity 1) or the shop's (identity 2) account on a platform (1 Douyin, 3 Xhs). */
    static JSONObject account(JSONObject s, int shopId, int platform, int identity) {
        for (JSONObject a : db().where("media_accounts", "type", platform)) {
            if (a.optInt("identity_type", 1) != identity) continue;
            if (identity == 2 ? a.optInt("shop_id") == shopId : a.optInt("staff_id") == s.optInt("id")) return a;
        }
        return null;
    }

    private static void bind(JSONObject s, int shopId, int platform, int identity, String username) {
        JSONObject a = account(s, shopId, platform, identity);
        if (a == null) a = db().add("media_accounts", o("staff_id", s.optInt("id"), "shop_id", shopId, "type", platform,
                "identity_type", identity));
        set(a, "username", username);
        set(a, "end_time", Store.today().plusDays(30).toString());
    }

    /** Tasks of the shop (and of all shops) for the tab (type = identity_type 1/2). */
    private static Object dailyTask(Req r) {
        JSONObject s = db().needStaff(r);
        int shopId = r.i("shop_id"), identity = r.i("type", 1);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject t : db().all("daily_tasks")) {
            if (t.optInt("shop_id") != 0 && t.optInt("shop_id") != shopId) continue;
            if (t.optInt("identity_type", 1) != identity) continue;
            JSONObject acc = t.optInt("type") == 4 ? null : account(s, shopId, t.optInt("type"), identity);
            int status = t.optInt("type") == 4 ? 2 : acc == null ? 1
                    : ints(t.optJSONArray("done_staff_ids")).contains(s.optInt("id")) ? 2 : 3;
            JSONObject out = pick(t, "id", "title", "description", "description2", "publish_time", "type", "identity_type");
            set(out, "account_status", status);
            set(out, "account_end_time", acc == null ? "" : acc.optString("end_time"));
            set(out, "username", acc == null ? "" : acc.optString("username"));
            l.add(out);
        }
        l.sort((a, b) -> b.optInt("id") - a.optInt("id"));
        return ok(page(r, l));
    }

    /**
     * Douyin authorisation result: binds a Douyin account. From the app (userid header) for the
     * list's tab (type = identity) and shop_id; from the authorise page by its state
     * "task_staff_shop".
     */
    private static Object callback(Req r) {
        String code = r.need("code");
        JSONObject s = db().staff(r);
        if (s != null) {
            // the list's shop_id is 0 until the shop detail has answered
            bind(s, r.i("shop_id") > 0 ? r.i("shop_id") : s.optInt("shop_id"), 1, r.i("type", 1), "dy_" + code);
            return ok(new JSONObject(), "授权成功");
        }
        if (!r.str("state").matches("\\d+_\\d+_\\d+")) throw fail(400, "授权参数有误");
        String[] st = r.str("state").split("_");
        JSONObject task = db().byId("daily_tasks", Integer.parseInt(st[0]));
        s = db().byId("staff", Integer.parseInt(st[1]));
        if (task == null || s == null) throw fail(400, "授权参数有误");
        bind(s, Integer.parseInt(st[2]), 1, task.optInt("identity_type", 1), "dy_" + code);
        return html("授权成功", "<p>抖音账号已绑定，请返回App。</p>");
    }

    /** The next video of the shop's library: type 1 previous, 2 next, else the current one; {} past either end. */
    private static Object getVideo(Req r) {
        JSONObject s = db().needStaff(r);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject v : db().all("dy_videos")) {
            if (v.optInt("shop_id") == 0 || v.optInt("shop_id") == s.optInt("shop_id")) l.add(v);
        }
        int i = Math.min(s.optInt("dy_cursor"), l.size() - 1);
        if (r.i("type") == 1) i--;
        if (r.i("type") == 2) i++;
        // no video that way: an empty object, and the cursor stays
        if (i < 0 || i >= l.size()) return ok(new JSONObject());
        set(s, "dy_cursor", i);
        return ok(pick(l.get(i), "id", "content", "cover"));
    }

    /** A video to publish on Douyin: of the shop publish_short_video, or of the shop of the staff member `account`. */
    private static Object shopShare(Req r) {
        JSONObject s = r.has("account") ? db().byId("staff", r.i("account")) : null;
        int shopId = r.has("publish_short_video") ? r.i("publish_short_video") : s == null ? 0 : s.optInt("shop_id");
        for (JSONObject v : db().all("dy_videos")) {
            if (v.optInt("shop_id") == 0 || v.optInt("shop_id") == shopId) {
                return raw(200, "success", o("video_path", r.res(v.optString("video_path")), "title", v.optString("title"),
                        "poi_id", v.optString("poi_id"), "hashtag_list", v.optJSONArray("hashtag_list"),
                        "share_id", "share_" + v.optInt("id")));
            }
        }
        return raw(400, "暂无可发布的视频", null);
    }
}
