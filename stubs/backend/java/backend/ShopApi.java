package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

/**
 * Backend stand-in (shop part): /api/shop.Shop (map list, guide videos, shop detail, counts,
 * services) and /api/shop.Staff (artist card, homepage, services, WeChat QR).
 */
final class ShopApi {
    private ShopApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("/api/shop.Shop/getShopMapList", ShopApi::getShopMapList);
        m.put("/api/shop.Shop/getShopMapVideo", r -> {
            JSONArray a = new JSONArray();
            for (String v : strs(shop(r).optJSONArray("videos"))) a.put(r.res(v));
            return ok(a);
        });
        // No "staffCount"/"makeCount" here: the screens tell the answers apart by keys.
        m.put("/api/shop.Shop/getShopDetail", r -> ok(pick(shop(r), "name", "introduce", "prompt", "address", "logo")));
        m.put("/api/shop.Shop/getShopData", r -> {
            JSONObject s = shop(r);
            int[] c = comments("shop_id", s.optInt("id"));
            return ok(o("staffCount", artists(s.optInt("id"), 0).size(), "makeCount", makeCount("make_shop_id", s.optInt("id")),
                    "comment_goods_num", c[0], "comment_middle_bad_num", c[1] + c[2], "response_rate", s.optString("response_rate")));
        });
        m.put("/api/shop.Shop/getShopServiceList", r -> ok(skuTypes(shop(r).optJSONArray("sku_type_ids"))));
        m.put("/api/shop.Staff/getStaffQrcode", r -> {
            JSONObject s = artist(r);
            return ok(o("is_qr_code", s.optInt("is_qr_code"), "qr_code", s.optString("qr_code"),
                    "pre_sales_summary", s.optString("pre_sales_summary")));
        });
        m.put("/api/shop.Staff/getStaffCard", r -> ok(o("cardSummary", artist(r).optString("card_summary"))));
        m.put("/api/shop.Staff/getStaffHomepageData", r -> {
            JSONObject s = artist(r);
            int[] c = comments("staff_id", s.optInt("id"));
            return ok(o("makeCount", makeCount("make_staff_id", s.optInt("id")), "comment_goods_num", c[0],
                    "comment_middle_num", c[1], "comment_bad_num", c[2], "response_rate", s.optString("response_rate", "100%"),
                    "skilled_projects", s.optString("skilled_projects"),
                    "staff", pick(s, "shop_id", "alias", "thumb_avatar")));
        });
        m.put("/api/shop.Staff/getStaffServiceList", r -> ok(skuTypes(artist(r).optJSONArray("sku_type_ids"))));
    }

    static JSONObject shop(Req r) {
        return db().get("shops", r.needInt("shop_id"), "门店不存在");
    }

    static JSONObject artist(Req r) {
        return db().get("staff", r.needInt("staff_id"), "美甲师不存在");
    }

    /** The artists of a shop that do the sku type (0 = any). */
    static List<JSONObject> artists(int shopId, int skuTypeId) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject s : db().where("staff", "shop_id", shopId)) {
            if (s.optInt("is_artist") > 0 && (skuTypeId <= 0 || ints(s.optJSONArray("sku_type_ids")).contains(skuTypeId))) l.add(s);
        }
        return l;
    }

    static JSONObject skuTypeOut(JSONObject t) {
        return pick(t, "id", "type_name", "slot_type", "item_type");
    }

    static JSONArray skuTypes(JSONArray ids) {
        JSONArray a = new JSONArray();
        for (int id : ints(ids)) {
            JSONObject t = db().byId("sku_types", id);
            if (t != null) a.put(skuTypeOut(t));
        }
        return a;
    }

    /** Reviews as {good (star ≥10), middle (5–9), bad (<5)}. */
    static int[] comments(String key, int id) {
        int[] c = new int[3];
        for (JSONObject w : db().where("circles", key, id)) {
            if (w.optInt("order_id") == 0) continue;
            int star = w.optInt("star");
            c[star >= 10 ? 0 : star >= 5 ? 1 : 2]++;
        }
        return c;
    }

    /** Served and booked orders. */
    static int makeCount(String key, int id) {
        int n = 0;
        for (JSONObject ord : db().where("orders", key, id)) {
            if (ord.optInt("status") >= 2 && ord.optInt("status") <= 8 && ord.optInt("status") != 5 && ord.optInt("status") != 6) n++;
        }
        return n;
    }

    /** A shop list row with its distance in km (2 decimals) from the sent location, 0 without one. */
    static JSONObject shopRow(Req r, JSONObject s) {
        double d;
        try {
            d = UserApi.km(Double.parseDouble(r.str("latitude")), Double.parseDouble(r.str("longitude")),
                    s.optDouble("latitude"), s.optDouble("longitude"));
        } catch (NumberFormatException e) {
            d = 0;
        }
        JSONObject out = pick(s, "id", "name", "address", "service_score", "latitude", "longitude");
        set(out, "distance", Math.round(d * 100) / 100.0);
        return out;
    }

    /** Sorts shop rows nearest first and returns them. */
    static JSONArray nearestFirst(List<JSONObject> rows) {
        rows.sort((a, b) -> Double.compare(a.optDouble("distance"), b.optDouble("distance")));
        return arr(rows);
    }

    /** Shops of the area (0 = all) matching keyword, nearest first, with their markers. */
    private static Object getShopMapList(Req r) {
        int area = r.i("area_id");
        String kw = r.str("keyword");
        List<JSONObject> shops = new ArrayList<>();
        for (JSONObject s : db().all("shops")) {
            if (area > 0 && s.optInt("area_id") != area) continue;
            if (!kw.isEmpty() && !s.optString("name").contains(kw) && !s.optString("address").contains(kw)) continue;
            shops.add(shopRow(r, s));
        }
        JSONArray list = nearestFirst(shops);
        JSONArray markers = new JSONArray();
        for (JSONObject s : shops) markers.put(pick(s, "id", "latitude", "longitude", "name"));
        return ok(o("markers", markers, "shop_list", list));
    }
}
