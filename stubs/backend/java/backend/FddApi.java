package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

/**
 * Backend stand-in (e-contract part): /work/Fdd (verification, contracts, templates, signing task
 * creation, shop picker) and the Fadada web pages under /index/app/fdd_* that the app opens. A
 * contract is task_created while a corp signer has not verified, fill_progress while a "fill"
 * signer has not filled, sign_progress while a signer has not signed, then task_finished; the
 * signer's page (getSignUrl) does the next step of that signer.
 */
final class FddApi {
    private static final Map<String, String> STATUS = Map.of("task_created", "待认证", "fill_progress", "填写中",
            "sign_progress", "签署中", "task_finished", "已完成");

    private FddApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("/work/Fdd/checkSign", r -> db().needStaff(r).optInt("fdd_verified") == 1
                ? raw(200, "已认证", new JSONObject()) : raw(501, "请先完成实名认证", null));
        m.put("/work/Fdd/autoContract", r -> {
            JSONObject s = db().needStaff(r);
            UserApi.mobile(r);
            set(s, "fdd_verified", 1);
            set(s, "fdd_mobile", r.str("mobile"));
            return raw(200, "认证成功", new JSONObject());
        });
        m.put("/work/Fdd/contractList", FddApi::contractList);
        m.put("/work/Fdd/getPreviewUrl", r -> {
            db().needStaff(r);
            JSONObject c = db().get("contracts", r.needInt("id"), "合同不存在");
            return ok(r.base() + "/index/app/fdd_preview?cid=" + c.optInt("id"));
        });
        m.put("/work/Fdd/getSignUrl", r -> {
            JSONObject s = db().needStaff(r);
            JSONObject a = actor(r.needInt("id"));
            if (a == null || a.optInt("staff_id") != s.optInt("id")) throw fail(400, "合同不存在");
            return ok(r.base() + "/index/app/fdd_sign?id=" + a.optInt("id"));
        });
        m.put("/work/Fdd/templateList", FddApi::templateList);
        m.put("/work/Fdd/getSnapPreviewUrl", r -> {
            db().needStaff(r);
            return ok(r.base() + "/index/app/fdd_template?id=" + db().get("fdd_templates", r.needInt("id"), "模板不存在").optInt("id"));
        });
        m.put("/work/Fdd/createContract", FddApi::createContract);
        m.put("/work/Fdd/getShopList2", r -> {
            db().needStaff(r);
            Map<String, JSONArray> byCity = new LinkedHashMap<>();
            for (JSONObject shop : db().all("shops")) {
                JSONObject a = db().byId("areas", shop.optInt("area_id"));
                byCity.computeIfAbsent(a == null ? "其他" : a.optString("city"), k -> new JSONArray())
                        .put(o("id", shop.optInt("id"), "name", shop.optString("name")));
            }
            return ok(groups(byCity));
        });
        m.put("/index/app/fdd_task_detail", r -> {
            JSONObject c = db().find("contracts", "fdd_id", r.str("signTaskId"));
            return c == null ? html("签署任务不存在", "") : contractPage("任务详情", c, "");
        });
        m.put("/index/app/fdd_preview", r -> {
            JSONObject c = db().byId("contracts", r.i("cid"));
            return c == null ? html("合同不存在", "") : contractPage("签署任务预览", c, "");
        });
        m.put("/index/app/fdd_sign", FddApi::signPage);
        m.put("/index/app/fdd_template", r -> {
            JSONObject t = db().byId("fdd_templates", r.i("id"));
            if (t == null) return html("模板不存在", "");
            StringBuilder b = new StringBuilder("<p>文档：</p><ul>");
            for (String n : strs(t.optJSONArray("doc_names"))) b.append("<li>").append(n).append("</li>");
            return html("文档详情", "<p>" + t.optString("name") + "</p>" + b + "</ul>");
        });
        m.put("/index/app/fdd_auth", r -> {
            JSONObject shop = db().byId("shops", r.i("shop_id"));
            if (shop == null) return html("门店不存在", "");
            if (r.i("done") == 1) set(shop, "fdd_open_id", "corp_" + shop.optInt("id"));
            return shop.optString("fdd_open_id").isEmpty()
                    ? html("开通电子签", "<p>" + shop.optString("name") + "授权使用合同模板。</p><p><a href='/index/app/fdd_auth?shop_id="
                    + shop.optInt("id") + "&done=1'>确认授权</a></p>")
                    : html("开通电子签", "<p>" + shop.optString("name") + "已完成授权，请返回App。</p>");
        });
    }

    static JSONObject actor(int id) {
        for (JSONObject c : db().all("contracts")) {
            for (JSONObject a : list(c.optJSONArray("actors"))) {
                if (a.optInt("id") == id) return a;
            }
        }
        return null;
    }

    static JSONObject contractOf(JSONObject actor) {
        for (JSONObject c : db().all("contracts")) {
            if (list(c.optJSONArray("actors")).contains(actor)) return c;
        }
        return null;
    }

    static boolean can(JSONObject a, String perm) {
        JSONArray p = a.optJSONArray("permissions");
        for (int i = 0; p != null && i < p.length(); i++) {
            if (perm.equals(p.optString(i))) return true;
        }
        return false;
    }

    static String status(JSONObject c) {
        List<JSONObject> actors = list(c.optJSONArray("actors"));
        for (JSONObject a : actors) {
            if ("corp".equals(a.optString("actorType")) && a.optInt("authed") == 0) return "task_created";
        }
        for (JSONObject a : actors) {
            if (can(a, "fill") && a.optInt("filled") == 0) return "fill_progress";
        }
        for (JSONObject a : actors) {
            if (can(a, "sign") && a.optInt("signed") == 0) return "sign_progress";
        }
        return "task_finished";
    }

    /** The order number whose turn it is to sign (signed count + 1), or the actor's own when unordered. */
    static int turn(JSONObject c, JSONObject a) {
        if (!c.optBoolean("sign_in_order")) return a.optInt("orderNo");
        int signed = 0;
        for (JSONObject x : list(c.optJSONArray("actors"))) signed += x.optInt("signed");
        return signed + 1;
    }

    private static JSONArray actorRows(JSONObject c) {
        JSONArray out = new JSONArray();
        for (JSONObject a : list(c.optJSONArray("actors"))) {
            JSONArray st = new JSONArray();
            if ("corp".equals(a.optString("actorType"))) st.put(a.optInt("authed") == 1 ? "已认证" : "待认证");
            if (can(a, "fill")) st.put(a.optInt("filled") == 1 ? "已填写" : "待填写");
            if (can(a, "sign")) st.put(a.optInt("signed") == 1 ? "已签署" : "待签署");
            out.put(o("actorName", a.optString("actorName"), "status", st));
        }
        return out;
    }

    private static Object contractList(Req r) {
        JSONObject s = db().needStaff(r);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : db().all("contracts")) {
            for (JSONObject a : list(c.optJSONArray("actors"))) {
                if (a.optInt("staff_id") != s.optInt("id")) continue;
                String st = status(c);
                l.add(o("id", a.optInt("id"), "cid", c.optInt("id"), "fdd_id", c.optString("fdd_id"),
                        "name", c.optString("name"), "statusName", STATUS.get(st), "initiator", c.optString("initiator"),
                        "actors", actorRows(c), "contract_status", st, "actor_type", a.optString("actorType"),
                        "fill_status", can(a, "fill") && a.optInt("filled") == 0 ? "wait_fill" : "filled",
                        "sign_status", can(a, "sign") && a.optInt("signed") == 0 ? "wait_sign" : "signed",
                        "sign_order", a.optInt("orderNo"), "already_sign", turn(c, a)));
                break;
            }
        }
        l.sort((a, b) -> b.optInt("cid") - a.optInt("cid"));
        return ok(page(r, l));
    }

    /** A Fadada page (titled as Fadada titles it) about the contract. */
    private static Resp contractPage(String title, JSONObject c, String extra) {
        StringBuilder b = new StringBuilder("<p>" + c.optString("name") + "</p><p>签约门店：" + c.optString("initiator") + "</p><p>状态："
                + STATUS.get(status(c)) + "</p><ul>");
        for (JSONObject a : list(actorRows(c))) {
            b.append("<li>").append(a.optString("actorName")).append("：").append(String.join("、", strs(a.optJSONArray("status")))).append("</li>");
        }
        return html(title, b + "</ul>" + extra);
    }

    /** The signer's page: with done=1 it verifies, fills or signs for that signer, in that order. */
    private static Object signPage(Req r) {
        JSONObject a = actor(r.i("id"));
        JSONObject c = a == null ? null : contractOf(a);
        if (c == null) return html("合同不存在", "");
        String step = "corp".equals(a.optString("actorType")) && a.optInt("authed") == 0 ? "authed"
                : can(a, "fill") && a.optInt("filled") == 0 ? "filled"
                : can(a, "sign") && a.optInt("signed") == 0 ? "signed" : "";
        if (step.equals("signed") && !status(c).equals("sign_progress")) step = "wait";
        if (step.equals("signed") && turn(c, a) != a.optInt("orderNo")) step = "wait";
        if (r.i("done") == 1 && !step.isEmpty() && !step.equals("wait")) {
            set(a, step, 1);
            return contractPage(step.equals("filled") ? "填写完成" : step.equals("signed") ? "签署完成" : "文档详情", c, "<p>操作成功，请返回App。</p>");
        }
        Map<String, String> label = Map.of("authed", "完成企业认证", "filled", "确认填写", "signed", "确认签署");
        Map<String, String> title = Map.of("authed", "开通电子签", "filled", "文档填写", "signed", "文档签署");
        String action = step.isEmpty() ? "<p>您已完成全部操作。</p>" : step.equals("wait") ? "<p>请等待其他参与方操作。</p>"
                : "<p><a href='/index/app/fdd_sign?id=" + a.optInt("id") + "&done=1'>" + label.get(step) + "</a></p>";
        return contractPage(title.getOrDefault(step, "文档详情"), c, action);
    }

    private static Object templateList(Req r) {
        JSONObject s = db().needStaff(r);
        JSONObject shop = db().byId("shops", s.optInt("shop_id"));
        String openId = shop == null ? "" : shop.optString("fdd_open_id");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject t : db().all("fdd_templates")) {
            l.add(o("id", t.optInt("id"), "name", t.optString("name"), "create_date", t.optString("create_date"),
                    "openId", openId, "authUrl", shop == null || !openId.isEmpty() ? "" : r.base() + "/index/app/fdd_auth?shop_id=" + shop.optInt("id"),
                    "errorMsg", shop == null ? "当前账号未绑定门店，无法使用模板" : ""));
        }
        return ok(page(r, l));
    }

    /** {id} loads the template as a signing task; with actors it starts the task. */
    private static Object createContract(Req r) {
        JSONObject s = db().needStaff(r);
        JSONObject t = db().get("fdd_templates", r.needInt("id"), "模板不存在");
        JSONObject shop = db().byId("shops", s.optInt("shop_id"));
        String initiator = shop == null ? s.optString("name") : shop.optString("name");
        if (!r.json.has("actors")) {
            JSONObject owner = shop == null ? null : StaffApi.owner(shop.optInt("id"));
            LocalDate d = Store.today();
            JSONArray docs = new JSONArray(), actors = new JSONArray();
            for (String n : strs(t.optJSONArray("doc_names"))) docs.put(o("docName", n));
            for (JSONObject a : list(t.optJSONArray("actors"))) {
                JSONObject row = o("actorInfo", pick(a, "actorId", "actorType", "permissions"),
                        "signConfigInfo", o("orderNo", a.optInt("orderNo") - 1));
                if (a.optBoolean("initiator") && shop != null) {
                    set(row, "actorBase", o("name", shop.optString("name"), "mobile", owner == null ? "" : owner.optString("mobile"),
                            "staff_id", owner == null ? 0 : owner.optInt("id"), "id", shop.optInt("id"), "type", 1));
                }
                actors.put(row);
            }
            return ok(o("id", t.optInt("id"), "initiatorName", initiator, "signTemplateName", t.optString("name"),
                    "startDate", t.optBoolean("need_date") ? d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth() : "",
                    "docs", docs, "signInOrder", t.optBoolean("sign_in_order"), "actors", actors));
        }
        String subject = r.need("signTaskSubject");
        if (t.optBoolean("need_date") && !r.has("startDate")) throw fail(400, "请选择合同开始日期");
        List<JSONObject> sent = list(r.json.optJSONArray("actors"));
        if (sent.size() != t.optJSONArray("actors").length()) throw fail(400, "请设置全部参与方");
        for (JSONObject a : sent) {
            if (db().byId("staff", a.optInt("staff_id")) == null) throw fail(400, "参与方「" + a.optString("actorName") + "」不存在");
        }
        int next = 0;
        for (JSONObject x : db().all("contracts")) {
            for (JSONObject a : list(x.optJSONArray("actors"))) next = Math.max(next, a.optInt("id"));
        }
        JSONArray actors = new JSONArray();
        for (JSONObject a : sent) {
            JSONObject ta = null;
            for (JSONObject x : list(t.optJSONArray("actors"))) {
                if (x.optString("actorId").equals(a.optString("actorId"))) ta = x;
            }
            JSONObject actorShop = db().byId("shops", a.optInt("shop_id"));
            boolean corp = "corp".equals(a.optString("actorType"));
            actors.put(o("id", ++next, "staff_id", a.optInt("staff_id"), "actorName", a.optString("actorName"),
                    "actorType", a.optString("actorType"), "permissions", ta == null ? new JSONArray().put("sign") : ta.optJSONArray("permissions"),
                    "orderNo", ta == null ? 1 : ta.optInt("orderNo"),
                    "authed", !corp || (actorShop != null && !actorShop.optString("fdd_open_id").isEmpty()) ? 1 : 0,
                    "filled", 0, "signed", 0));
        }
        db().add("contracts", o("fdd_id", "ST" + System.currentTimeMillis(), "name", subject, "initiator", initiator,
                "start_date", r.str("startDate"), "sign_in_order", t.optBoolean("sign_in_order"), "actors", actors));
        return ok(new JSONObject(), "发起成功");
    }
}
