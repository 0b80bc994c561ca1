/*
 * Runs a written-exam screen whose layout also holds the question views, bound a second time from
 * the same root. Each time the fragment is shown, it asks the presenter whether study has ended
 * and then loads one question into both bindings. The dialog callbacks either open the study video
 * or switch the host to another tab.
 */
package com.zj.sister.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.activity.StudentActivity;
import com.zj.sister.activity.StudyVideoActivity;
import com.zj.sister.base.BaseFragment;
import com.zj.sister.databinding.UiFragmentExamBinding;
import com.zj.sister.databinding.UiViewQuestionBinding;
import com.zj.sister.presenter.ExamPresenter;

import org.json.JSONObject;

public class ExamFragment extends BaseFragment<ExamPresenter, JSONObject> {

    private UiFragmentExamBinding binding;
    private UiViewQuestionBinding questionBinding;

    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup container) {
        binding = UiFragmentExamBinding.inflate(inflater, container, false);
        // bind receives the exam layout's root, so the question views are expected to live inside
        // that layout.
        questionBinding = UiViewQuestionBinding.bind(binding.getRoot());
        binding.tvHead.setText("笔试答题");
        return binding;
    }

    @Override
    public ExamPresenter createPresenter() {
        return new ExamPresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            presenter.isStudyEnd();
            presenter.getOneQuestion(binding, questionBinding);
        }
    }

    @Override
    public void onDialogConfirm(int requestCode) {
        // Only a non-negative requestCode opens StudyVideoActivity.
        if (requestCode >= 0) startActivityForAnim(StudyVideoActivity.class);
    }

    @Override
    public void onDialogCancel(int requestCode) {
        FragmentActivity activity = getActivity();
        // The host must be a StudentActivity, or the cast throws. A detached fragment has no
        // activity, so nothing happens.
        if (null != activity) ((StudentActivity) activity).switchTab(1);
    }
}
