/*
 * List presenter whose only setup is pointing its URL at the answer-list endpoint.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.ListPresenter;

import org.json.JSONObject;

public class QuestionPresenter extends ListPresenter<JSONObject> {
    public QuestionPresenter() {
        setUrl("/user.Credit/getAnswerList");
    }
}
