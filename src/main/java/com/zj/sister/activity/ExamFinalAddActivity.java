/*
 * Shows the exam final add layout backed by an ExaminePresenter; successObj passes results
 * straight to the base class and adds no handling of its own.
 */
package com.zj.sister.activity;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityExamFinalAddBinding;
import com.zj.sister.presenter.ExaminePresenter;

import org.json.JSONObject;

public class ExamFinalAddActivity extends BaseActivity<ExaminePresenter, JSONObject> {

    @Override
    protected ViewBinding provideContentView() {
        return UiActivityExamFinalAddBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public ExaminePresenter createPresenter() {
        return new ExaminePresenter();
    }

    @Override
    public void successObj(JSONObject json) {
        super.successObj(json);
    }
}
