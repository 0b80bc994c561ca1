package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

/**
 * Backend stand-in (system part): /api/system.Image (banners, DIY image upload), /api/system.Area,
 * /api/system.Article, /api/system.System, /api/statistics.Statistics and the bare /api that the
 * complaint screen posts to.
 */
final class SystemApi {
    private SystemApi() {
    }

    static void register(Map<String, Api> m) {
        // The complaint screen's image grid: one empty entry keeps its "add" tile.
        m.put("/api", r -> ok(new JSONArray().put("")));
        m.put("/api/system.Image/getBannerList", SystemApi::getBannerList);
        m.put("/api/system.Image/uploadDiyImg", r -> {
            db().needUser(r);
            return ok(upload(r, "diy"), "上传成功");
        });
        m.put("/api/system.Area/getOpenAreaList", SystemApi::getOpenAreaList);
        m.put("/api/system.Area/getOpenCityList", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject c : db().where("areas", "is_open", 1)) a.put(o("id", c.optInt("id"), "name", c.optString("city")));
            return ok(a);
        });
        m.put("/api/system.Article/getArticleList", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject a : db().where("articles", "cate_id", r.i("cate_id"))) {
                if (!r.has("app_type") || a.optInt("app_type") == 0 || a.optInt("app_type") == r.i("app_type")) {
                    l.add(pick(a, "id", "title"));
                }
            }
            return ok(page(r, l));
        });
        m.put("/api/system.Article/getArticleDetail", r ->
                ok(pick(db().get("articles", r.needInt("id"), "文章不存在"), "id", "title", "detail")));
        m.put("/api/system.Article/getArticleImageDetail", r ->
                ok(pick(db().get("image_articles", r.i("id"), "内容不存在"), "name", "type", "img_list")));
        m.put("/api/system.Article/getRollNotice", r -> ok(db().cfg().optJSONArray("roll_notice")));
        m.put("/api/system.System/getSystemNotice", r -> ok(db().cfg().optJSONObject("system_notice")));
        m.put("/api/system.System/getOfficialMobile", r -> ok(db().cfg().optString("official_mobile")));
        m.put("/api/system.System/getStartOrderComment", r -> ok(db().cfg().optJSONObject("start_order_comment")));
        m.put("/api/system.System/getJoinImgList", r -> ok(o("list", db().cfg().optJSONArray("join_img_list"))));
        m.put("/api/system.System/get_join_qr_code", r -> {
            JSONObject a = db().byId("areas", r.i("area_id"));
            // No recruiter in the area: no "url", the app tells to call the office.
            return ok(a == null || a.optString("join_qr").isEmpty() ? new JSONObject() : o("url", a.optString("join_qr")));
        });
        m.put("/api/system.System/getMakeStyleImgList", SystemApi::getMakeStyleImgList);
        m.put("/api/statistics.Statistics/getMakeNumber", r -> {
            long n = db().cfg().optLong("make_number");
            for (JSONObject ord : db().all("orders")) {
                if (ord.optInt("status") == 3 || ord.optInt("status") == 4) n++;
            }
            return ok(n);
        });
    }

    /** Stores the file part's name and answers its path in imgSrc. */
    static JSONObject upload(Req r, String dir) {
        if (r.files.isEmpty()) throw fail(400, "请选择要上传的图片");
        String filename = r.files.get(0);
        String name = filename.replaceAll("[^A-Za-z0-9._-]", "_");
        JSONObject up = db().add("uploads", o("name", filename));
        String path = "/upload/" + dir + "/" + up.optInt("id") + "_" + (name.isEmpty() ? "img.png" : name);
        set(up, "path", path);
        return o("imgSrc", path);
    }

    /** By type; area_id keeps banners of that area and of all areas (0); number caps the count. */
    private static Object getBannerList(Req r) {
        int type = r.needInt("type");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject b : db().where("banners", "type", type)) {
            if (r.has("area_id") && b.optInt("area_id") != 0 && b.optInt("area_id") != r.i("area_id")) continue;
            l.add(pick(b, "img_src", "img_name", "binding_url", "url_type"));
        }
        if (r.has("page")) return ok(page(r, l));
        int n = r.i("number", l.size());
        return ok(arr(l.subList(0, Math.min(n, l.size()))));
    }

    /** Whether an open shop of the area offers the sku type (0 = any). */
    static boolean areaOffers(int areaId, int skuTypeId) {
        for (JSONObject s : db().where("shops", "area_id", areaId)) {
            if (skuTypeId <= 0 || ints(s.optJSONArray("sku_type_ids")).contains(skuTypeId)) return true;
        }
        return false;
    }

    /** type 2: open cities grouped by province; type 1: the hot ones, flat. */
    private static Object getOpenAreaList(Req r) {
        int sku = r.i("sku_type_id");
        Map<String, JSONArray> byProvince = new LinkedHashMap<>();
        JSONArray hot = new JSONArray();
        for (JSONObject a : db().where("areas", "is_open", 1)) {
            if (!areaOffers(a.optInt("id"), sku)) continue;
            JSONObject item = o("id", a.optInt("id"), "name", a.optString("city"));
            byProvince.computeIfAbsent(a.optString("province"), k -> new JSONArray()).put(item);
            if (a.optInt("is_hot") == 1) hot.put(item);
        }
        return ok(r.i("type") == 1 ? hot : groups(byProvince));
    }

    /** The style images as {img}; the top ones on the first page only. */
    private static Object getMakeStyleImgList(Req r) {
        JSONObject s = db().cfg().optJSONObject("make_style");
        List<JSONObject> imgs = new ArrayList<>(), top = new ArrayList<>();
        for (String img : strs(s.optJSONArray("img_list"))) imgs.add(o("img", img));
        if (r.i("page", 1) == 1) {
            for (String img : strs(s.optJSONArray("top_img_list"))) top.add(o("img", img));
        }
        return ok(o("top_img_list", arr(top), "img_list", page(r, imgs)));
    }
}
