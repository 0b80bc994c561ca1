package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

/**
 * Backend stand-in (order part): /api/order.Order (list, counts, detail, refund, cancel, start,
 * voucher codes, re-pay, DIY images, complaints) and /api/order.comment (labels, review, delete).
 * Status: 0 待支付, 1 待使用, 2 已预约, 3 待评价, 4 已完结, 5 退款中, 6 已退款, 7 进行中, 8 已到店.
 */
final class OrderApi {
    private OrderApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("/api/order.Order/getOrderList", OrderApi::getOrderList);
        m.put("/api/order.Order/getOrderNumberData", r -> {
            JSONObject u = db().user(r);
            int[] n = new int[9];
            for (JSONObject ord : u == null ? List.<JSONObject>of() : db().where("orders", "user_id", u.optInt("id"))) {
                int st = ord.optInt("status");
                if (st >= 0 && st < n.length) n[st]++;
            }
            return ok(o("status_1", n[1], "status_2", n[2] + n[8], "status_7", n[7], "status_3", n[3], "status_4", n[4]));
        });
        m.put("/api/order.Order/getOrderDetail", OrderApi::getOrderDetail);
        m.put("/api/order.Order/getOrderRefund", r -> ok(arr(db().where("refunds", "order_id", order(r).optInt("id")))));
        m.put("/api/order.Order/orderRefund", OrderApi::orderRefund);
        m.put("/api/order.Order/cancelMake", OrderApi::cancelMake);
        m.put("/api/order.Order/startOrder", r -> {
            JSONObject ord = order(r);
            if (ord.optInt("status") != 8) return raw(400, "当前订单不可开始服务", null);
            if (ord.optInt("pay_type") == 3 && ord.optString("other_code_id").isEmpty()) return raw(202, "请先输入抖音券码", null);
            if (ord.optInt("code_invalid") == 1) return raw(400, "团购券码已失效，请更换券码或重新支付", null);
            set(ord, "status", 7);
            return raw(200, "开始成功", new JSONObject());
        });
        m.put("/api/order.Order/changeCode", r -> {
            takeCode(r);
            return raw(200, "券码验证成功", new JSONObject());
        });
        m.put("/api/order.Order/updateOrderCode", r -> {
            takeCode(r);
            return ok(new JSONObject(), "更换成功");
        });
        m.put("/api/order.Order/orderAgainPay", r -> {
            JSONObject ord = order(r);
            int st = ord.optInt("status");
            if (st != 0 && !(st == 8 && ord.optInt("code_invalid") == 1)) return raw(400, "该订单无需支付", null);
            return raw(200, "success", MakeApi.payData(ord));
        });
        m.put("/api/order.Order/orderUpdateDivImg", r -> {
            JSONObject ord = order(r);
            if (ord.optInt("status") != 2 && ord.optInt("status") != 8) return raw(400, "当前订单不可换款", null);
            JSONArray imgs = new JSONArray();
            for (String s : r.str("diy_img").split(",")) {
                if (!s.trim().isEmpty()) imgs.put(s.trim());
            }
            if (imgs.length() == 0 || imgs.length() > 3) return raw(400, "请上传1-3张款式图", null);
            set(ord, "diy_img", imgs);
            return raw(200, "换款成功", new JSONObject());
        });
        m.put("/api/order.Order/getOrderRebackOptionsList", r -> ok(arr(db().all("complaint_options"))));
        m.put("/api/order.Order/orderReback", OrderApi::orderReback);
        m.put("/api/order.comment/getCommentLabel", r -> {
            JSONArray good = new JSONArray(), bad = new JSONArray();
            for (JSONObject l : db().all("labels")) (l.optInt("good") == 1 ? good : bad).put(pick(l, "id", "label_name"));
            return ok(o("good_label", good, "bad_label", bad));
        });
        m.put("/api/order.comment/subOrderComment", OrderApi::subOrderComment);
        m.put("/api/order.comment/deleteComment", r -> {
            JSONObject ord = order(r);
            JSONObject c = db().find("circles", "order_id", ord.optInt("id"));
            if (c == null) return raw(400, "暂无评价", null);
            if (c.optInt("star") >= 10) return raw(400, "好评不支持删除", null);
            db().remove("circles", c);
            set(ord, "status", 3);
            return raw(200, "删除成功", new JSONObject());
        });
    }

    /** The signed-in user's order of param order_id. */
    static JSONObject order(Req r) {
        JSONObject u = db().needUser(r);
        JSONObject ord = db().get("orders", r.needInt("order_id"), "订单不存在");
        if (ord.optInt("user_id") != u.optInt("id")) throw fail(400, "订单不存在");
        return ord;
    }

    /** The tab filter: all, 12 (1/2/7/8), 3, 4, qt (0/5/6) or one status. */
    static boolean inGroup(int st, String group) {
        switch (group) {
            case "":
            case "all":
                return true;
            case "12":
                return st == 1 || st == 2 || st == 7 || st == 8;
            case "qt":
                return st == 0 || st == 5 || st == 6;
            default:
                return group.equals(String.valueOf(st));
        }
    }

    static JSONObject orderOut(JSONObject ord) {
        JSONObject sku = db().byId("skus", ord.optInt("sku_id"));
        JSONObject type = sku == null ? null : db().byId("sku_types", sku.optInt("sku_type_id"));
        JSONObject shop = db().byId("shops", ord.optInt("make_shop_id"));
        JSONObject staff = db().byId("staff", ord.optInt("make_staff_id"));
        JSONObject out = pick(ord, "id", "order_num", "sku_id", "status", "pay_money", "total", "coupon_money", "pay_type",
                "shou_refund", "is_list_complaint", "make_date", "make_start_point", "make_staff_id", "make_shop_id",
                "from_order_id", "vip_type", "create_time", "diy_img", "other_order_num", "other_code_id", "other_code_num");
        if (sku != null) {
            set(out, "sku_cover", sku.optString("sku_cover"));
            set(out, "sku_name", sku.optString("sku_name"));
            set(out, "sku_summary", sku.optString("sku_summary"));
        }
        if (type != null) {
            set(out, "sku_type_id", type.optInt("id"));
            set(out, "type_name", type.optString("type_name"));
            set(out, "slot_type", type.optInt("slot_type"));
            set(out, "make_slot_type", type.optInt("slot_type"));
        }
        set(out, "shop_name", shop == null ? "" : shop.optString("name"));
        set(out, "shop_area_id", shop == null ? 0 : shop.optInt("area_id"));
        set(out, "staff_name", staff == null ? "" : staff.optString("name"));
        set(out, "wx_display_after_sales_btn", 0);
        return out;
    }

    /** The user's orders of the tab, in the area (orders without a shop yet are always listed). */
    private static Object getOrderList(Req r) {
        JSONObject u = db().needUser(r);
        int area = r.i("area_id");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject ord : db().where("orders", "user_id", u.optInt("id"))) {
            if (!inGroup(ord.optInt("status"), r.str("status"))) continue;
            JSONObject out = orderOut(ord);
            if (area > 0 && out.optInt("shop_area_id") > 0 && out.optInt("shop_area_id") != area) continue;
            l.add(out);
        }
        return ok(page(r, desc(l, "id")));
    }

    /** The order with its sku, and its review (is_comment 1) or its booking. */
    private static Object getOrderDetail(Req r) {
        JSONObject ord = order(r);
        JSONObject sku = db().byId("skus", ord.optInt("sku_id"));
        JSONObject out = orderOut(ord);
        set(out, "sku", sku == null ? new JSONObject() : pick(sku, "sku_cover", "sku_name", "sku_summary", "sku_banner"));
        if (r.i("is_comment") != 1) {
            set(out, "make", pick(out, "shop_name", "staff_name"));
            return ok(out);
        }
        JSONObject c = db().find("circles", "order_id", ord.optInt("id"));
        JSONObject comment = new JSONObject();
        if (c != null) {
            JSONArray names = new JSONArray();
            for (int id : ints(c.optJSONArray("label_ids"))) {
                JSONObject l = db().byId("labels", id);
                if (l != null) names.put(l.optString("label_name"));
            }
            comment = o("star", c.optInt("star"), "label_names", names, "comment", c.optString("comment"));
        }
        set(out, "comment", comment);
        return ok(out);
    }

    /** Paid, unused orders only; group-buy orders are refunded on their platform (202 Douyin, 203 Meituan). */
    private static Object orderRefund(Req r) {
        JSONObject ord = order(r);
        if (ord.optInt("status") != 1) return raw(400, "当前订单状态不可申请退款", null);
        if (ord.optInt("pay_type") == 2) return raw(202, "请到抖音小程序申请退款", null);
        if (ord.optInt("pay_type") == 6) return raw(203, "请到美团团购申请退款", null);
        JSONObject u = db().needUser(r);
        set(ord, "status", 5);
        set(ord, "shou_refund", 1);
        db().add("refunds", o("order_id", ord.optInt("id"), "status", 1, "batch_id", "RF" + Store.now("yyyyMMddHHmmss"),
                "refund_type", r.has("refund_zfb_number") ? 2 : 1, "apply_unionid", u.optString("unionid"),
                "refund_other_order_num", "", "refund_true_name", r.str("refund_true_name"),
                "refund_zfb_number", r.str("refund_zfb_number"), "create_time", System.currentTimeMillis() / 1000,
                "refund_time", "", "refuse_refund_reason", "", "money", ord.optString("pay_money")));
        return raw(200, "退款申请已提交，预计1-3个工作日到账", new JSONObject());
    }

    /** Back to 待使用; within an hour of the start it costs 20 credit points (爽约). */
    private static Object cancelMake(Req r) {
        JSONObject ord = order(r);
        if (ord.optInt("status") != 2 && ord.optInt("status") != 8) throw fail(400, "当前订单不可取消预约");
        try {
            LocalDateTime start = LocalDateTime.parse(ord.optString("make_date") + ord.optString("make_start_point"),
                    DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
            if (start.isBefore(LocalDateTime.now().plusHours(1))) {
                JSONObject u = db().needUser(r);
                set(u, "credit_score", Math.max(0, u.optInt("credit_score") - 20));
                db().add("credit_logs", o("user_id", u.optInt("id"), "create_date", Store.ymd(Store.today()),
                        "source", 2, "type", 2, "score", 20));
            }
        } catch (Exception ignored) {
        }
        set(ord, "status", 1);
        MakeApi.setMake(ord, new Req(""));
        return ok(new JSONObject(), "取消成功");
    }

    /** Puts a valid, unused voucher code on the order. */
    private static void takeCode(Req r) {
        JSONObject ord = order(r);
        JSONObject v = MakeApi.voucher(r.need("code"));
        set(v, "used", 1);
        set(ord, ord.optInt("pay_type") == 3 ? "other_code_id" : "other_code_num", v.optString("code"));
        set(ord, "code_invalid", 0);
    }

    private static Object orderReback(Req r) {
        JSONObject ord = order(r);
        if ((ord.optInt("status") != 3 && ord.optInt("status") != 4) || ord.optInt("is_list_complaint") != 1) {
            throw fail(400, "该订单不可投诉");
        }
        db().get("complaint_options", r.needInt("option_type"), "请选择投诉类型");
        if (r.str("content").isEmpty()) throw fail(400, "请填写投诉内容");
        JSONArray images = r.json.optJSONArray("images");
        db().add("complaints", o("user_id", ord.optInt("user_id"), "order_id", ord.optInt("id"),
                "option_type", r.i("option_type"), "content", r.str("content"),
                "images", images == null ? new JSONArray() : images, "status", 1));
        return ok(new JSONObject(), "提交成功");
    }

    /** The user's complaints, newest first, as {title}, by their state (1 待处理, 2 处理中, 3 已处理, 4 已关闭) in the tab's groups. */
    static List<JSONObject> complaints(JSONObject u, String group) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : desc(db().where("complaints", "user_id", u.optInt("id")), "id")) {
            JSONObject ord = db().byId("orders", c.optInt("order_id"));
            if (ord == null || !inGroup(c.optInt("status", 1), group)) continue;
            JSONObject opt = db().byId("complaint_options", c.optInt("option_type"));
            l.add(o("title", "【" + (opt == null ? "其他" : opt.optString("title")) + "】" + c.optString("content")
                    + "（订单" + ord.optString("order_num") + "）"));
        }
        return l;
    }

    /** Rating 10 好 / 5 中 / 1 差 on a 待评价 order paid by WeChat/coupon/Kuaishou/Alipay (1,4,5,8). */
    private static Object subOrderComment(Req r) {
        JSONObject ord = order(r);
        int pt = ord.optInt("pay_type");
        if (ord.optInt("status") != 3 || (pt != 1 && pt != 4 && pt != 5 && pt != 8)) return raw(400, "该订单暂不可评价", null);
        int star = r.i("starData");
        if (star != 10 && star != 5 && star != 1) return raw(400, "请选择评价等级", null);
        JSONArray imgs = ord.optJSONArray("diy_img");
        if (imgs == null || imgs.length() == 0) {
            JSONObject sku = db().byId("skus", ord.optInt("sku_id"));
            imgs = new JSONArray().put(sku == null ? "" : sku.optString("sku_cover"));
        }
        db().add("circles", o("user_id", ord.optInt("user_id"), "order_id", ord.optInt("id"),
                "shop_id", ord.optInt("make_shop_id"), "staff_id", ord.optInt("make_staff_id"), "type_id", 1,
                "star", star, "comment", r.str("contentData"), "label_ids", r.ids("currLabelIds"), "effect_img", imgs,
                "create_time", Store.today().toString()));
        set(ord, "status", 4);
        return raw(200, "评价成功", new JSONObject());
    }
}
