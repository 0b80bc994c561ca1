/*
 * Loads the exam type list and single exam details through WorkRequest. A list failure is not
 * shown as a dialog message. It is reported to the view as success(-999, message), so the screen
 * can show its own empty or error state.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 考试
 */
public class ExaminePresenter extends ListPresenter<JSONObject> {

    @Override
    public void getList(RequestParams param) {
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                view.addNews(data);
            }

            @Override
            public void onFailure(Exception e) {
                // Dialogs are dismissed first, then -999 marks the call as failed to the view's
                // success handler.
                view.dismissAllDialog();
                view.success(-999,e.getMessage());
            }
        }, WorkRequest.createPostRequest("/Questions/examTypeList", param));
    }

    /**
     * Posts the exam id and returns the detail object through successObj.
     */
    public void examDetail(int id) {
        RequestParams param = new RequestParams();
        param.put("id", id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                view.successObj(data);
            }
        }, WorkRequest.createPostRequest("/Questions/examDetail", param));
    }
}
