/*
 * Backs a study task screen where each call posts through WorkRequest: getStyleTaskDetail loads a
 * task and dismisses dialogs before handing it to successObj, submitStyleImage sends an image
 * reference and then reloads through getStyleTaskDetail, and submitComment posts a rating and
 * closes the screen.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.BasePresenter;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;

import org.json.JSONObject;

public class StudyDetailPresenter extends BasePresenter<JSONObject> {
    public void getStyleTaskDetail(int task_id) {
        RequestParams p = new RequestParams();
        // task_id is sent as a string here and in submitStyleImage but as an int in submitComment.
        p.put("task_id", String.valueOf(task_id));
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                view.dismissAllDialog();
                view.successObj(data);
            }
        }, WorkRequest.createPostRequest("/Study/getStyleTaskDetail", p));
    }

    public void submitStyleImage(int task_id, String submit_img) {
        RequestParams p = new RequestParams();
        p.put("task_id", String.valueOf(task_id));
        p.put("submit_img", submit_img);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                // Reloading after success shows the task with the submitted image through the same
                // successObj path.
                getStyleTaskDetail(task_id);
            }
        }, WorkRequest.createPostRequest("/Study/submitStyleImage", p));
    }

    public void submitComment(int task_id, int comment_score, String currLabelIds, String comment_detail) {
        RequestParams p = new RequestParams();
        p.put("task_id", task_id);
        p.put("comment_score", comment_score);
        p.put("currLabelIds", currLabelIds);
        p.put("comment_detail", comment_detail);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                view.showToast("点评成功", 0L);
                // The activity is finished 1500 ms after the success toast is requested rather
                // than at once.
                view.postDelayed(() -> view.finishActivity(), 1500);
            }
        }, WorkRequest.createPostRequest("/Study/submitComment", p));
    }
}
