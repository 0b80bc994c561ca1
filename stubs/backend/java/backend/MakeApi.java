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
 * Backend stand-in (booking part): /api/make.Slot (service types, shops, free artists/dates/slots),
 * /api/make.Verify (slot check, skus, group-buy command, pay check) and /api/make.Make (voucher
 * code, order creation, booking, clean-up). A slot is taken by an order in status 2, 7 or 8 of the
 * same artist, date and "HHmm" start; today's past slots and an artist's rest days are not free.
 * WeChat Pay is not here: the app's pay-result check (verifyPayStatus, or submitMake on an order
 * that got pay data) counts as the payment notice.
 */
final class MakeApi {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private MakeApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("/api/make.Slot/getCityHaveItem", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject t : db().all("sku_types")) {
                if ((r.i("itemType") <= 0 || t.optInt("item_type") == r.i("itemType"))
                        && SystemApi.areaOffers(r.i("area_id"), t.optInt("id"))) a.put(ShopApi.skuTypeOut(t));
            }
            return ok(a);
        });
        m.put("/api/make.Slot/getShopList", MakeApi::getShopList);
        m.put("/api/make.Slot/getCanMakeData", MakeApi::getCanMakeData);
        m.put("/api/make.Verify/verifyMakeSlot", MakeApi::verifyMakeSlot);
        m.put("/api/make.Verify/getItemHaveSkuList", r -> {
            JSONObject shop = ShopApi.shop(r);
            return ok(skus(shop, r.needInt("sku_type_id")));
        });
        m.put("/api/make.Verify/getSkuCommand", r -> {
            JSONObject shop = ShopApi.shop(r);
            JSONObject t = db().get("sku_types", r.needInt("sku_type_id"), "服务项目不存在");
            String c = db().cfg().optString("sku_command").replace("{shop}", shop.optString("name"))
                    .replace("{type}", t.optString("type_name"));
            return ok(o("group_buying_command", c));
        });
        m.put("/api/make.Verify/verifyPayStatus", r -> {
            JSONObject ord = OrderApi.order(r);
            if (!paid(ord)) throw fail(400, "订单未支付");
            return ok(new JSONObject(), "支付成功");
        });
        m.put("/api/make.Make/checkCode", r -> {
            JSONObject v = voucher(r.need("code"));
            JSONObject sku = db().get("skus", v.optInt("sku_id"), "券码对应的服务项目不存在");
            JSONObject out = skuOut(sku);
            set(out, "sku_type_info", ShopApi.skuTypeOut(db().byId("sku_types", sku.optInt("sku_type_id"))));
            return ok(out);
        });
        m.put("/api/make.Make/makeDataVerify", MakeApi::makeDataVerify);
        m.put("/api/make.Make/submitMake", MakeApi::submitMake);
        m.put("/api/make.Make/cleanOrderMakeData", r -> {
            JSONObject ord = OrderApi.order(r);
            if (ord.optInt("status") != 0) throw fail(400, "订单已支付");
            release(ord);
            return ok(new JSONObject());
        });
    }

    // ---------------------------------------------------------------- availability

    static List<LocalDate> days() {
        List<LocalDate> l = new ArrayList<>();
        for (int i = 0; i < db().cfg().optInt("make_days", 7); i++) l.add(Store.today().plusDays(i));
        return l;
    }

    /** Whether the artist can take date (yyyyMMdd) at slot (HHmm); the given order is left out. */
    static boolean free(JSONObject staff, String date, String slot, int exceptOrder) {
        if (staff.optInt("is_suspend") == 1) return false;
        LocalDate d = Store.date(date);
        if (d == null) return false;
        long offset = ChronoUnit.DAYS.between(Store.today(), d);
        if (offset < 0 || ints(staff.optJSONArray("rest_days")).contains((int) offset)) return false;
        if (offset == 0 && slot.compareTo(Store.now("HHmm")) <= 0) return false;
        for (JSONObject ord : db().where("orders", "make_staff_id", staff.optInt("id"))) {
            int st = ord.optInt("status");
            if ((st == 2 || st == 7 || st == 8) && ord.optInt("id") != exceptOrder
                    && date.equals(ord.optString("make_date")) && slot.equals(ord.optString("make_start_point"))) return false;
        }
        return true;
    }

    /** Free for any of the artists, dates and slots given (an empty filter means all). */
    private static boolean any(List<JSONObject> staff, List<String> dates, List<String> slots) {
        for (JSONObject s : staff) {
            for (String d : dates) {
                for (String t : slots) {
                    if (free(s, d, t, 0)) return true;
                }
            }
        }
        return false;
    }

    private static List<String> one(String v, List<String> all) {
        return v.isEmpty() || "0".equals(v) ? all : List.of(v);
    }

    private static Object getCanMakeData(Req r) {
        JSONObject shop = ShopApi.shop(r);
        JSONObject type = db().get("sku_types", r.needInt("sku_type_id"), "服务项目不存在");
        int slotType = r.i("make_type") > 0 ? r.i("make_type") : type.optInt("slot_type");
        List<JSONObject> staff = ShopApi.artists(shop.optInt("id"), type.optInt("id"));
        List<LocalDate> days = days();
        List<String> allDays = new ArrayList<>();
        for (LocalDate d : days) allDays.add(Store.ymd(d));
        List<String> allSlots = strs(db().cfg().optJSONObject("slots").optJSONArray(String.valueOf(slotType)));
        List<String> dates = one(r.str("make_date"), allDays);
        List<String> times = one(r.str("make_slot"), allSlots);
        JSONObject chosen = r.i("staff_id") > 0 ? db().byId("staff", r.i("staff_id")) : null;
        List<JSONObject> who = chosen == null ? staff : List.of(chosen);

        JSONArray staffList = new JSONArray(), staffIds = new JSONArray();
        for (JSONObject s : staff) {
            staffList.put(o("id", s.optInt("id"), "name", s.optString("name"), "thumb_avatar", s.optString("thumb_avatar"),
                    "staff_grade", Math.min(5, s.optInt("staff_grade")), "score", s.optDouble("score"),
                    "is_suspend", s.optInt("is_suspend")));
            if (any(List.of(s), dates, times)) staffIds.put(s.optInt("id"));
        }
        JSONArray dateList = new JSONArray(), dateArr = new JSONArray();
        for (int i = 0; i < days.size(); i++) {
            LocalDate d = days.get(i);
            String md = i == 0 ? "今天" : i == 1 ? "明天" : String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth());
            int date = Integer.parseInt(allDays.get(i));
            dateList.put(o("date", date, "md", md, "week", WEEK[d.getDayOfWeek().getValue() - 1]));
            if (any(who, List.of(allDays.get(i)), times)) dateArr.put(date);
        }
        JSONArray slotArr = new JSONArray();
        for (String t : allSlots) {
            if (any(who, dates, List.of(t))) slotArr.put(t);
        }
        return ok(o("staff", o("staff_list", staffList, "staffIdArr", staffIds),
                "date", o("date_list", dateList, "dateArr", dateArr),
                "slot", o("slot_list", arr(allSlots), "slotArr", slotArr)));
    }

    private static Object getShopList(Req r) {
        int type = r.i("sku_type_id");
        JSONObject sku = r.i("sku_id") > 0 ? db().byId("skus", r.i("sku_id")) : null;
        JSONObject u = db().user(r);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject s : db().where("shops", "area_id", r.i("area_id"))) {
            if (type > 0 && !ints(s.optJSONArray("sku_type_ids")).contains(type)) continue;
            if (sku != null && !shopHas(sku, s)) continue;
            boolean coupon = false;
            for (JSONObject uc : u == null ? List.<JSONObject>of() : db().where("user_coupons", "user_id", u.optInt("id"))) {
                coupon |= UserApi.usable(uc, s, sku == null ? -1 : sku.optDouble("sku_price"));
            }
            JSONObject out = ShopApi.shopRow(r, s);
            set(out, "can_coupon", coupon);
            l.add(out);
        }
        return ok(ShopApi.nearestFirst(l));
    }

    static boolean shopHas(JSONObject sku, JSONObject shop) {
        JSONArray ids = sku.optJSONArray("shop_ids");
        return ids == null || ids.length() == 0 || ints(ids).contains(shop.optInt("id"));
    }

    static JSONObject skuOut(JSONObject sku) {
        return pick(sku, "id", "sku_name", "sku_price", "vip_type", "sku_type_id");
    }

    /** The regular (non-VIP) skus of a type that the shop sells. */
    static JSONArray skus(JSONObject shop, int typeId) {
        JSONArray a = new JSONArray();
        for (JSONObject sku : db().where("skus", "sku_type_id", typeId)) {
            if (sku.optInt("vip_type") == 0 && shopHas(sku, shop)) a.put(skuOut(sku));
        }
        return a;
    }

    /** Checks shop, artist, service type, date and slot of a booking; answers the artist. */
    private static JSONObject checkSlot(Req r, JSONObject shop, int typeId, int exceptOrder) {
        JSONObject staff = ShopApi.artist(r);
        if (staff.optInt("shop_id") != shop.optInt("id") || !ints(staff.optJSONArray("sku_type_ids")).contains(typeId)) {
            throw fail(400, "该美甲师不提供此项服务");
        }
        String date = r.need("make_date"), slot = r.need("make_slot");
        if (!free(staff, date, slot, exceptOrder)) throw fail(400, "该时段已被预约，请重新选择时间");
        return staff;
    }

    private static Object verifyMakeSlot(Req r) {
        JSONObject shop = ShopApi.shop(r);
        int typeId = r.needInt("make_type");
        JSONObject ord = r.i("order_id") > 0 ? OrderApi.order(r) : null;
        checkSlot(r, shop, typeId, ord == null ? 0 : ord.optInt("id"));
        if (ord != null) return ok(new JSONArray().put(skuOut(db().byId("skus", ord.optInt("sku_id")))));
        return ok(skus(shop, typeId));
    }

    // ---------------------------------------------------------------- orders and payment

    /** Whether the order is paid; pay data handed out earlier counts as paid now (the pay notice). */
    static boolean paid(JSONObject ord) {
        int st = ord.optInt("status");
        if (!ord.optString("prepay_id").isEmpty()) {
            if (st == 0) {
                set(ord, "status", 1);
                st = 1;
            } else {
                // A re-pay instead of an unusable voucher code.
                set(ord, "code_invalid", 0);
                set(ord, "pay_type", 1);
            }
            set(ord, "prepay_id", "");
        }
        return st != 0 && st != 5 && st != 6;
    }

    /** WeChat app-pay data for the order (the app hands it to the WeChat SDK). */
    static JSONObject payData(JSONObject ord) {
        String prepay = "wx" + Store.newToken().substring(0, 26);
        set(ord, "prepay_id", prepay);
        return o("order_id", ord.optInt("id"), "appId", "wx0000000000000000", "partnerId", "1900000109",
                "prepayId", prepay, "packageValue", "Sign=WXPay", "nonceStr", Store.newToken().substring(0, 16),
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Store.newToken().toUpperCase());
    }

    static String money(double d) {
        return String.format("%.2f", Math.max(0, d));
    }

    /** A new order of the user for the sku, booked as the request asks. */
    private static JSONObject newOrder(Req r, JSONObject u, JSONObject sku, int status, int payType, double pay) {
        String num = "ZJ" + Store.now("yyyyMMddHHmmss") + (100 + Store.RND.nextInt(900));
        JSONObject ord = db().add("orders", o("order_num", num, "user_id", u.optInt("id"), "sku_id", sku.optInt("id"),
                "status", status, "pay_type", payType, "pay_money", money(pay), "total", sku.optString("sku_price"),
                "coupon_money", "0.00", "coupon_id", 0, "diy_img", new JSONArray(), "create_time", Store.now("yyyy-MM-dd HH:mm:ss"),
                "from_order_id", 0, "vip_type", sku.optInt("vip_type"), "shou_refund", 0, "is_list_complaint", 0,
                "other_order_num", "", "other_code_id", "", "other_code_num", "", "prepay_id", ""));
        setMake(ord, r);
        return ord;
    }

    /** Books the order on the request's shop, artist, date and slot; an empty Req clears the booking. */
    static void setMake(JSONObject ord, Req r) {
        set(ord, "make_shop_id", r.i("shop_id"));
        set(ord, "make_staff_id", r.i("staff_id"));
        set(ord, "make_date", r.str("make_date"));
        set(ord, "make_start_point", r.str("make_slot"));
    }

    /** Drops an unpaid order's booking, pay data, coupon and voucher. */
    static void release(JSONObject ord) {
        setMake(ord, new Req(""));
        set(ord, "prepay_id", "");
        JSONObject uc = db().byId("user_coupons", ord.optInt("coupon_id"));
        if (uc != null) {
            set(uc, "status", 1);
            set(ord, "coupon_money", "0.00");
            set(ord, "pay_money", ord.optString("total"));
        }
        set(ord, "coupon_id", 0);
        JSONObject v = db().find("vouchers", "code", ord.optString("other_code_num"));
        if (v != null && !ord.optString("other_code_num").isEmpty()) set(v, "used", 0);
    }

    /**
     * 200: order made (is_pay 1 = nothing to pay; else WeChat pay data; tg_msg for a voucher that
     * needs a top-up); 202: unknown or used voucher code; 203: the code is for another (VIP) sku,
     * data = that sku {vip_type, id, sku_type_id}. With order_id it books that paid order instead.
     */
    private static Object makeDataVerify(Req r) {
        JSONObject u = db().needUser(r);
        JSONObject shop = ShopApi.shop(r);
        JSONObject old = r.i("order_id") > 0 ? OrderApi.order(r) : null;
        checkSlot(r, shop, r.needInt("sku_type_id"), old == null ? 0 : old.optInt("id"));
        if (old != null) {
            if (old.optInt("status") != 1 && old.optInt("status") != 2) throw fail(400, "当前订单状态不可预约");
            setMake(old, r);
            return made(old, 0, null);
        }
        JSONObject sku = db().get("skus", r.needInt("sku_id"), "服务项目不存在");
        return r.has("code") ? byVoucher(r, u, sku) : byCoupon(r, u, shop, sku);
    }

    /** The answer for a made order: is_pay 1 when nothing is left to pay, else its pay data (is_pay 0, tg_msg). */
    private static JSONObject made(JSONObject ord, double pay, String tgMsg) {
        if (pay <= 0) return ok(o("order_id", ord.optInt("id"), "is_pay", 1));
        JSONObject data = payData(ord);
        set(data, "is_pay", 0);
        if (tgMsg != null) set(data, "tg_msg", tgMsg);
        return ok(data);
    }

    /** The unused voucher of the code, or a 400 failure. */
    static JSONObject voucher(String code) {
        JSONObject v = db().find("vouchers", "code", code);
        if (v == null || v.optInt("used") == 1) throw fail(400, "券码无效或已被使用");
        return v;
    }

    /** An order paid by a group-buy voucher code, with the top-up it may need. */
    private static JSONObject byVoucher(Req r, JSONObject u, JSONObject sku) {
        JSONObject v = db().find("vouchers", "code", r.str("code"));
        if (v == null || v.optInt("used") == 1) return raw(202, "券码无效或已被使用，请更换券码或使用微信支付", null);
        if (v.optInt("sku_id") != sku.optInt("id")) {
            JSONObject vs = db().get("skus", v.optInt("sku_id"), "券码对应的服务项目不存在");
            return raw(203, "该券码为「" + vs.optString("sku_name") + "」专享券码，确定后将为您切换到该项目",
                    o("vip_type", vs.optInt("vip_type"), "id", vs.optInt("id"), "sku_type_id", vs.optInt("sku_type_id")));
        }
        double diff = v.optDouble("diff", 0);
        JSONObject ord = newOrder(r, u, sku, diff > 0 ? 0 : 1, v.optInt("pay_type", 2), diff);
        set(ord, "other_code_num", v.optString("code"));
        set(ord, "other_order_num", v.optString("other_order_num"));
        set(v, "used", 1);
        return made(ord, diff, "该券码需补差价" + money(diff) + "元，是否去支付？");
    }

    /** An order paid by WeChat, less the chosen coupon (capped for type 3). */
    private static JSONObject byCoupon(Req r, JSONObject u, JSONObject shop, JSONObject sku) {
        double price = sku.optDouble("sku_price"), pay = price;
        JSONObject uc = null;
        if (r.i("coupon_id") > 0) {
            uc = db().byId("user_coupons", r.i("coupon_id"));
            if (uc == null || uc.optInt("user_id") != u.optInt("id") || !UserApi.usable(uc, shop, price)) {
                throw fail(400, "该优惠券不可用");
            }
            JSONObject c = db().byId("coupons", uc.optInt("coupon_id"));
            pay = price - c.optDouble("money");
            if (c.optInt("type") == 3 && c.optDouble("capping_money") > 0) pay = Math.min(pay, c.optDouble("capping_money"));
            pay = Math.max(0, pay);
        }
        JSONObject ord = newOrder(r, u, sku, pay <= 0 ? 1 : 0, pay <= 0 ? 4 : 1, pay);
        if (uc != null) {
            set(uc, "status", 2);
            set(ord, "coupon_id", uc.optInt("id"));
            set(ord, "coupon_money", money(price - pay));
        }
        return made(ord, pay, null);
    }

    /** Confirms a paid order: with a booking it becomes 2 (已预约), else stays 1 (待使用). */
    private static Object submitMake(Req r) {
        JSONObject ord = OrderApi.order(r);
        if (!paid(ord)) return raw(400, "订单未支付", null);
        if (ord.optInt("status") == 1 && ord.optInt("make_staff_id") > 0 && !ord.optString("make_date").isEmpty()) {
            JSONObject staff = db().byId("staff", ord.optInt("make_staff_id"));
            if (staff == null || !free(staff, ord.optString("make_date"), ord.optString("make_start_point"), ord.optInt("id"))) {
                return raw(400, "该时段已被预约，请重新选择时间", null);
            }
            set(ord, "status", 2);
            return raw(200, "预约成功", new JSONObject());
        }
        return raw(200, "支付成功", new JSONObject());
    }
}
