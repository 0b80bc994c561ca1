/*
 * Sends POST requests for the study screens and puts each response into a passed-in widget, an
 * adapter or the presenter's view. Every method posts through CommonOkHttpClient.post with a
 * request from WorkRequest.createPostRequest, and the UI work happens only in the handler's
 * onSuccess. Style tasks form a chain: creating a task or converting its type ends with
 * getStyleTaskList(true), which closes open dialogs and then lists the tasks again.
 */
package com.zj.sister.presenter;

import android.widget.TextView;

import com.zj.sister.adapter.StudyAdapter;
import com.zj.sister.base.BasePresenter;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;
import com.zj.sister.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class StudyPresenter extends BasePresenter<JSONObject> {

    public void getStudentGrade(TextView title) {
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                TextUtil.setText(title, object.optString("grade_name"));
            }
        }, WorkRequest.createPostRequest("/Study/getStudentGrade", null));
    }

    public void getCourseList(StudyAdapter adapter) {
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> sourceList) {
                // An empty page sets footer status 2 on the adapter first; addData still runs
                // afterwards, with the empty list and the value 1.
                if (sourceList.isEmpty()) {
                    adapter.setFooterStatus(2);
                }
                adapter.addData(sourceList, 1);
            }
        }, WorkRequest.createPostRequest("/Study/getCourseList", null));
    }

    public void getStyleTaskList(boolean close) {
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> sourceList) {
                // close is true when this reload follows a create or a conversion, so those steps'
                // dialogs are dismissed before the rows are added; passing false leaves them open.
                if(close){
                    view.dismissAllDialog();
                }
                view.addNews(sourceList);
            }
        }, WorkRequest.createPostRequest("/Study/getStyleTaskList", null));
    }

    public void createStyleTask() {
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> sourceList) {
                // The returned list is not used; the whole task list is fetched again instead.
                getStyleTaskList(true);
            }
        }, WorkRequest.createPostRequest("/Study/createStyleTask", null));
    }

    public void updateStyleType(int id) {
        RequestParams params = new RequestParams();
        params.put("task_id", id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                view.showToast("转换成功", 0L);
                // Dismissing the dialogs and reloading the list happen 1500 ms after the toast is
                // shown, not at once.
                view.postDelayed(() -> {
                    view.dismissAllDialog();
                    getStyleTaskList(true);
                }, 1500L);
            }
        }, WorkRequest.createPostRequest("/Study/updateStyleType", params));
    }

}
