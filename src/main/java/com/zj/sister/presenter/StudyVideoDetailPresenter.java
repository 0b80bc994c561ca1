/*
 * Drives the study video detail screen. The list part pages through the video log for the id given
 * to the constructor, while the other methods fetch the detail, load questions, submit answers and
 * record log entries. Answers and playback end both lead to subVideoLog. Its success sets the
 * view's request queue to -1, refreshes the log list and closes dialogs, so a new log line appears
 * after each event. answer sets the queue to 0 before it posts, and subVideoLog later sets it
 * back.
 */
package com.zj.sister.presenter;

import android.view.View;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.databinding.UiActivityStudyVideoDetailBinding;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.DataHandle;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;
import com.zj.sister.utils.WorkUtil;
import com.zj.sister.widget.DialogModal;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONObject;

public class StudyVideoDetailPresenter extends ListPresenter<JSONObject> {

    /**
     * The id is put into the list params from getParams, so the log list requests built from them
     * carry it.
     */
    public StudyVideoDetailPresenter(int id) {
        getParams().put("id", id);
        setWorkUrl("/studyVideo/videoLog");
    }



    public void getVideoDetail(int id, UiActivityStudyVideoDetailBinding binding) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                // The patrol row is shown only when status is 1 and the lecturer is the current
                // staff member or the user is a manager; otherwise its visibility is left
                // untouched. For example, status 1, lecturer_id 7, staff id 9 and no manager role
                // changes nothing.
                if (object.optInt("status") == 1 && (object.optInt("lecturer_id") == WorkUtil.getStaffId() || WorkUtil.isManage())) {
                    binding.llPatrol.setVisibility(View.VISIBLE);
                }
            }
        }, WorkRequest.createPostRequest("/studyVideo/videoDetail", params));
    }

    public void getVideoQuestion(int id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(null) {
            @Override
            public void onSuccess(ArrayList<JSONObject> sourceList) {
                view.addNews(sourceList);
            }
        }, WorkRequest.createPostRequest("/studyVideo/questionList", params));
    }


    public void answer(int videoId, JSONObject question, int questionOptionId) {
        view.setRequestQueue(0);
        RequestParams params = new RequestParams();
        params.put("id", videoId);
        params.put("question_id", question.optInt("id"));
        params.put("question_option_id", questionOptionId);
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject object) {
                String name = question.optString("name");
                // A correct answer is logged with content type 1 and the question name, and
                // success(0) is reported at once, without waiting for the log request.
                subVideoLog(videoId, MessageFormat.format("题目：{0}，回答正确~", name), 1);
                view.success(0);
            }

            @Override
            public void onFailure(Exception error) {
                // A wrong answer is still logged. The dialogs close here right away, and the error
                // message from the failed request is shown as a toast.
                String name = question.optString("name");
                subVideoLog(videoId, MessageFormat.format("题目：{0}，回答错误~", name), 1);
                view.dismissAllDialog();
                view.toast(error.getMessage());
            }
        }, WorkRequest.createPostRequest("/studyVideo/answer", params));
    }

    public void subVideoLog(int id, String content, int... contentType) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("text", content);
        // contentType is optional varargs. Only its first value is sent, and content_type is left
        // out when no value is given.
        if (contentType.length > 0)
            params.put("content_type", contentType[0]);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                view.setRequestQueue(-1);
                view.requestDataRefresh();
                view.dismissAllDialog();
            }
        }, WorkRequest.createPostRequest("/studyVideo/subVideoLog", params));
    }

    public void videoPlayEnd(int id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                subVideoLog(id, "看完了当前视频~", 1);
                // An is_end of 1 shows the warning that all videos are watched. Any other value,
                // including a missing field that optInt reads as 0, shows the warning that this
                // video has finished.
                if (object.optInt("is_end") == 1) {
                    DialogModal.showWarn(view, "视频已全部观看完毕").show();
                } else {
                    DialogModal.showWarn(view, "视频已播放完毕").show();
                }
            }
        }, WorkRequest.createPostRequest("/studyVideo/subVideoLog", params));
    }

}
