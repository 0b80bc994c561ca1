package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

/**
 * Backend stand-in (study part): /work/Study (grades, courses, style tasks and reviews),
 * /work/Files upload, /work/Studyvideo/isStudyEnd and /work/studyVideo (in-store videos, quiz,
 * logs), /work/Questions (exam question, assessments) and /api/Studyvideo/getVideoList (sent
 * through the user API: the staff member is found by the userid header, else by the mobile of
 * the token's user).
 */
final class StudyApi {
    private StudyApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("/work/Study/getGradeList", r -> {
            db().needStaff(r);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject g : db().all("grades")) l.add(pick(g, "grade_name", "grade_summary"));
            return ok(page(r, l));
        });
        m.put("/work/Study/getCourseDetail", r -> ok(pick(db().get("courses", r.needInt("course_id"), "课程不存在"),
                "title", "summary", "detail")));
        m.put("/work/Study/getStudentGrade", r -> {
            JSONObject g = db().byId("grades", db().needStaff(r).optInt("grade_id"));
            return ok(o("grade_name", g == null ? "" : g.optString("grade_name")));
        });
        m.put("/work/Study/getCourseList", r -> {
            int grade = db().needStaff(r).optInt("grade_id");
            JSONArray a = new JSONArray();
            for (JSONObject c : db().all("courses")) {
                if (grade == 0 || c.optInt("grade_id") == grade) a.put(pick(c, "id", "cover", "title"));
            }
            return ok(a);
        });
        m.put("/work/Study/getStyleTaskList", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject t : desc(db().where("style_tasks", "staff_id", db().needStaff(r).optInt("id")), "id")) a.put(taskOut(t));
            return ok(a);
        });
        m.put("/work/Study/createStyleTask", StudyApi::createStyleTask);
        m.put("/work/Study/updateStyleType", r -> {
            JSONObject t = task(r);
            if (t.optInt("style_type") != 1) throw fail(400, "该任务不可转换");
            set(t, "style_type", 2);
            return ok(new JSONObject(), "转换成功");
        });
        m.put("/work/Study/getStyleTaskDetail", StudyApi::getStyleTaskDetail);
        m.put("/work/Study/submitStyleImage", r -> {
            JSONObject t = task(r);
            if (t.optInt("task_status") != 0) throw fail(400, "该任务已提交");
            set(t, "submit_img", r.need("submit_img"));
            set(t, "task_status", 1);
            return ok(new JSONObject(), "提交成功");
        });
        m.put("/work/Study/submitComment", StudyApi::submitComment);
        m.put("/work/Files/uploadStudyStyleImg", r -> {
            db().needStaff(r);
            return ok(SystemApi.upload(r, "study"), "上传成功");
        });
        m.put("/api/Studyvideo/getVideoList", r -> {
            List<Integer> watched = watched(videoStaff(r));
            boolean done = r.i("is_study", 1) == 2;
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject v : db().all("videos")) {
                if (watched.contains(v.optInt("id")) == done) l.add(pick(v, "id", "name"));
            }
            return ok(page(r, l));
        });
        // Only an HTTP failure makes the app ask to watch the videos first.
        m.put("/work/Studyvideo/isStudyEnd", r -> {
            List<Integer> watched = watched(db().needStaff(r));
            for (JSONObject v : db().all("videos")) {
                if (!watched.contains(v.optInt("id"))) return httpFail(403, "需要看完所有进店学习视频");
            }
            return ok(o("is_end", 1));
        });
        m.put("/work/studyVideo/videoLog", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject g : desc(db().where("video_logs", "video_id", video(r).optInt("id")), "id")) {
                JSONObject s = db().byId("staff", g.optInt("staff_id"));
                l.add(o("avatar", s == null ? "" : s.optString("thumb_avatar"), "adminName", s == null ? "" : s.optString("name"),
                        "create_at", g.optString("create_at"), "detail", g.optString("detail")));
            }
            return ok(page(r, l));
        });
        m.put("/work/studyVideo/videoDetail", r -> ok(pick(video(r), "status", "lecturer_id")));
        m.put("/work/studyVideo/questionList", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject q : list(video(r).optJSONArray("questions"))) {
                JSONArray child = new JSONArray();
                for (JSONObject c : list(q.optJSONArray("child"))) child.put(pick(c, "id", "name"));
                JSONObject out = pick(q, "id", "name", "end_secs", "action_secs");
                set(out, "child", child);
                a.put(out);
            }
            return ok(a);
        });
        m.put("/work/studyVideo/answer", r -> {
            JSONObject v = video(r);
            for (JSONObject q : list(v.optJSONArray("questions"))) {
                if (q.optInt("id") != r.i("question_id")) continue;
                for (JSONObject c : list(q.optJSONArray("child"))) {
                    if (c.optInt("id") == r.i("question_option_id")) {
                        return c.optInt("is_right") == 1 ? raw(200, "回答正确", new JSONObject()) : raw(400, "回答错误", null);
                    }
                }
                return raw(400, "请选择答案", null);
            }
            return raw(400, "题目不存在", null);
        });
        m.put("/work/studyVideo/subVideoLog", r -> {
            JSONObject s = db().needStaff(r);
            db().add("video_logs", o("video_id", video(r).optInt("id"), "staff_id", s.optInt("id"), "detail", r.need("text"),
                    "content_type", r.i("content_type"), "create_at", Store.now("yyyy-MM-dd HH:mm")));
            return ok(new JSONObject(), "提交成功");
        });
        m.put("/work/Questions/getOneQuestion", r -> {
            List<Integer> done = ints(db().needStaff(r).optJSONArray("answered_question_ids"));
            for (JSONObject q : db().all("questions")) {
                if (done.contains(q.optInt("id"))) continue;
                JSONArray opts = new JSONArray();
                for (JSONObject c : list(q.optJSONArray("options"))) {
                    opts.put(o("id", c.optInt("id"), "option", c.optString("option"), "is_checked", false));
                }
                return raw(200, "success", o("questions", new JSONArray().put(pick(q, "id", "type", "title")), "options", opts));
            }
            return raw(204, "题目已全部作答", null);
        });
        m.put("/work/Questions/examTypeList", r -> {
            JSONObject s = db().needStaff(r);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject e : db().all("exam_types")) {
                int status = 0;
                for (JSONObject res : list(e.optJSONArray("results"))) {
                    if (res.optInt("staff_id") == s.optInt("id")) status = res.optInt("status");
                }
                l.add(o("name", e.optString("name"), "status", status));
            }
            return ok(page(r, l));
        });
    }

    // ---------------------------------------------------------------- style tasks

    /** The task of param task_id: the student's own, or any for a reviewer. */
    private static JSONObject task(Req r) {
        JSONObject s = db().needStaff(r);
        JSONObject t = db().get("style_tasks", r.needInt("task_id"), "任务不存在");
        if (t.optInt("staff_id") != s.optInt("id") && !canReview(s)) throw fail(400, "任务不存在");
        return t;
    }

    static boolean canReview(JSONObject s) {
        return s.optInt("is_trainer") > 0 || s.optInt("is_chief_trainer") > 0 || s.optInt("is_shop_owner") > 0;
    }

    private static JSONObject taskOut(JSONObject t) {
        JSONObject st = db().byId("styles", t.optInt("style_id"));
        return o("task_id", t.optInt("id"), "cover", st == null ? "" : st.optString("cover"),
                "img_name", st == null ? "" : st.optString("img_name"), "type", t.optInt("type"),
                "task_status", t.optInt("task_status"), "style_type", t.optInt("style_type"));
    }

    /** One practice task a day, with the next style in turn. */
    private static Object createStyleTask(Req r) {
        JSONObject s = db().needStaff(r);
        List<JSONObject> mine = db().where("style_tasks", "staff_id", s.optInt("id"));
        String today = Store.ymd(Store.today());
        for (JSONObject t : mine) {
            if (today.equals(t.optString("create_date"))) throw fail(400, "今天已领取过任务，明天再来吧");
        }
        List<JSONObject> styles = db().all("styles");
        if (styles.isEmpty()) throw fail(400, "暂无可练习的款式");
        JSONObject st = styles.get(mine.size() % styles.size());
        JSONObject t = db().add("style_tasks", o("staff_id", s.optInt("id"), "style_id", st.optInt("id"), "type", 1,
                "task_status", 0, "style_type", 1, "submit_img", "", "comment_score", 0, "label_ids", new JSONArray(),
                "comment_detail", "", "create_date", today));
        return ok(new JSONArray().put(taskOut(t)), "领取成功");
    }

    private static String labelNames(JSONObject style, JSONArray ids) {
        List<String> names = new ArrayList<>();
        for (JSONObject l : list(style == null ? null : style.optJSONArray("label_list"))) {
            if (ints(ids).contains(l.optInt("id"))) names.add(l.optString("name"));
        }
        return String.join("、", names);
    }

    private static Object getStyleTaskDetail(Req r) {
        JSONObject t = task(r);
        JSONObject st = db().byId("styles", t.optInt("style_id"));
        JSONObject style = st == null ? new JSONObject() : pick(st, "img_list", "img_name", "summary", "label_list");
        return ok(o("styleDetail", style,
                "taskDetail", o("status", t.optInt("task_status"), "submit_img", t.optString("submit_img"),
                        "comment_score", t.optInt("comment_score"), "label_names", labelNames(st, t.optJSONArray("label_ids")),
                        "comment_detail", t.optString("comment_detail"))));
    }

    /** A trainer or shop owner grades a submitted task: 1 好评通过, 2 仍需努力, 3 未能通过. */
    private static Object submitComment(Req r) {
        JSONObject s = db().needStaff(r);
        if (!canReview(s)) throw fail(400, "您没有点评权限");
        JSONObject t = task(r);
        if (t.optInt("task_status") != 1) throw fail(400, "该任务不在待点评状态");
        int score = r.needInt("comment_score");
        if (score < 1 || score > 3) throw fail(400, "请选择点评结果");
        set(t, "comment_score", score);
        set(t, "label_ids", r.ids("currLabelIds"));
        set(t, "comment_detail", r.str("comment_detail"));
        set(t, "task_status", 2);
        return ok(new JSONObject(), "点评成功");
    }

    // ---------------------------------------------------------------- videos

    private static JSONObject video(Req r) {
        return db().get("videos", r.needInt("id"), "视频不存在");
    }

    static List<Integer> watched(JSONObject s) {
        return s == null ? new ArrayList<>() : ints(s.optJSONArray("watched_video_ids"));
    }

    private static JSONObject videoStaff(Req r) {
        JSONObject s = db().staff(r);
        JSONObject u = db().user(r);
        return s != null ? s : u == null ? null : db().find("staff", "mobile", u.optString("mobile"));
    }
}
