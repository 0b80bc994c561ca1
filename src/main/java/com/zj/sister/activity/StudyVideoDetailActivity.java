/*
 * Shows one study video with a refreshable list, a form for a progress note and quiz questions
 * tied to playback time. createPresenter reads video_id from the intent, and every presenter call
 * uses it. addNews keeps the question with the lowest end_secs in stop_question. onProgress shows
 * that question in a bottom popup once playback reaches end_secs. An answer or a posted note ends
 * in success, which clears the question and fetches questions again so the next one can take over.
 */
package com.zj.sister.activity;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.VideoLogAdapter;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.databinding.UiActivityStudyVideoDetailBinding;
import com.zj.sister.databinding.UiPopupQuestionBinding;
import com.zj.sister.presenter.StudyVideoDetailPresenter;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.picker.BottomPopup;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudyVideoDetailActivity extends SmartRefreshActivity<StudyVideoDetailPresenter, VideoLogAdapter, JSONObject> {
    private UiActivityStudyVideoDetailBinding binding;
    private UiPopupQuestionBinding popupBinding;
    private BottomPopup<View> popup;
    private JSONObject stop_question;
    private JSONObject builtQuestion;
    private boolean isPlay = false;
    private boolean isPause = false;
    private int video_id = 0;

    @Override
    protected ViewBinding provideContentView() {
        binding = UiActivityStudyVideoDetailBinding.inflate(getLayoutInflater());
        // The popup layout is inflated once here so onProgress can fill it and reuse it for every
        // question.
        popupBinding = UiPopupQuestionBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("进店学习");
        return binding;
    }

    @Override
    protected VideoLogAdapter provideAdapter() {
        return new VideoLogAdapter(this);
    }

    @Override
    public StudyVideoDetailPresenter createPresenter() {
        // video_id is read here because the presenter constructor needs it, and the presenter
        // already exists when initAllMembersView uses video_id.
        video_id = ToolsUtils.optInt(getIntent(), "video_id");
        return new StudyVideoDetailPresenter(video_id);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        setOnClickListenerView(binding.tvSub);
        presenter.getVideoDetail(video_id, binding);
        //获取题目
        presenter.getVideoQuestion(video_id);
    }

    /**
     * currentPosition is in milliseconds and end_secs in seconds. At 12500 ms with end_secs 15, 12
     * < 15 and nothing happens; from 15000 ms on the popup shows. If the question is the one
     * already built, the popup only reopens; a new question first rebuilds the title and options.
     */
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        System.out.println("progress=" + progress + "，secProgress=" + secProgress
                + "，currentPosition=" + currentPosition + "，duration=" + duration);
        // The answer options are rebuilt when the question changes. removeAllViews keeps options
        // from piling up across questions.
        if (stop_question != null) {
            if (currentPosition / 1000 < stop_question.optInt("end_secs")) return;
            if (stop_question == builtQuestion && popup != null) {
                popup.show();
                return;
            }
            builtQuestion = stop_question;
            popupBinding.icQuestion.tvTitle.setText(MessageFormat.format("题目：{0}", stop_question.optString("name")));
            popupBinding.icQuestion.rgTab.removeAllViews();
            JSONArray array = stop_question.optJSONArray("child");
            // Each option's view id is its JSON id, so getCheckedRadioButtonId in clickListener
            // gives the chosen answer's id.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject labelObj = array.optJSONObject(i);
                AppCompatRadioButton rb = new AppCompatRadioButton(getContext());
                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = ToolsUtils.dp2px(this, 12);
                rb.setLayoutParams(params);
                rb.setText(labelObj.optString("name"));
                rb.setId(labelObj.optInt("id"));
                popupBinding.icQuestion.rgTab.addView(rb);
            }
            setOnClickListenerView(popupBinding.tvUp, popupBinding.tvBtn);
            // The popup is created once and reused; its content is the shared popupBinding root.
            if (popup == null) {
                popup = new BottomPopup<View>(this, false) {
                    @Override
                    protected View makeContentView() {
                        return popupBinding.getRoot();
                    }
                };
            }
            popup.show();
        }
    }

    @Override
    public void addNews(List<JSONObject> listData) {
        // 保留 end_secs 最小的题目
        for (JSONObject object : listData) {
            // Keeps the lowest end_secs. For a page of 30, 10 and 20 starting from null, 30 is
            // taken, 10 replaces it and 20 is skipped. A question already held is replaced only by
            // a lower value; on a tie the earlier one stays.
            if (stop_question != null) {
                int end_secs = stop_question.optInt("end_secs");
                if (end_secs <= object.optInt("end_secs")) continue;
            }
            stop_question = object;
        }
    }

    @Override
    protected void clickListener(View view) {
        final int id = view.getId();
        if (id == R.id.tv_sub) {
            if (StringUtil.isEmpty(binding.etStr.getText().toString().trim())) {
                toast("请输入进度说明");
            } else {
                DialogModal.showModal(this, "确认提交进度说明文本吗？").setDialogCode(1).show();
            }
        } else if (id == R.id.tv_up) {
            popup.dismiss();
            stop_question.optInt("action_secs");
        } else if (id == R.id.tv_btn) {
            int checkedRadioButtonId = popupBinding.icQuestion.rgTab.getCheckedRadioButtonId();
            if (checkedRadioButtonId < 0) {
                toast("请选择答案");
            } else {
                // Sends the question together with the chosen option's id.
                presenter.answer(video_id, stop_question, checkedRadioButtonId);
            }
        }
    }

    @Override
    public void onDialogConfirm(int dialogCode) {
        if (dialogCode == 1) {
            showDialog();
            presenter.subVideoLog(video_id, binding.etStr.getText().toString().trim());
        }
    }

    @Override
    public void success(int tag) {
        dismissAllDialog();
        popup.dismiss();
        // Clearing stop_question before refetching lets addNews choose the next question afresh
        // instead of comparing against the one just answered.
        stop_question = null;
        showToast("成功",1500L);
        presenter.getVideoQuestion(video_id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isPause is true between onPause and onResume.
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
