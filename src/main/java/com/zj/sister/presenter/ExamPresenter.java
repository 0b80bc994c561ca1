/*
 * Drives an exam screen through two WorkRequest calls. isStudyEnd only reacts to failure, showing
 * a modal that asks for the study videos to be finished. getOneQuestion renders the returned
 * question title and rebuilds the option list as radio buttons or check boxes, depending on the
 * question type. A 204 failure code hides the question and the submit button and shows the server
 * message instead. Other failures go through clearDialog.
 */
package com.zj.sister.presenter;

import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zj.sister.base.BasePresenter;
import com.zj.sister.databinding.UiFragmentExamBinding;
import com.zj.sister.databinding.UiViewQuestionBinding;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.DataHandle;
import com.zj.sister.network.OkHttpException;
import com.zj.sister.network.WorkRequest;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.widget.DialogModal;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamPresenter extends BasePresenter<JSONObject> {

    public void isStudyEnd() {
        // Only onFailure is overridden, so success is left to DataHandle's default handling.
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onFailure(Exception e) {
                view.dismissAllDialog();
                DialogModal.showModal(view, "需要看完所有进店学习视频~").setTitle("进店学习视频").show();
            }
        }, WorkRequest.createPostRequest("/Studyvideo/isStudyEnd", null));
    }

    public void getOneQuestion(UiFragmentExamBinding binding, UiViewQuestionBinding questionBinding) {
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject data) {
                JSONObject jsdata = data.optJSONObject("data");
                if (jsdata != null) {
                    JSONArray questions = jsdata.optJSONArray("questions");
                    boolean isSingle = false;
                    // Each question overwrites the title, so only the last one shows. isSingle
                    // keeps the last one's type: type 1 gives "单选题", anything else gives "多选题".
                    for (int i = 0; questions != null && i < questions.length(); i++) {
                        JSONObject jo = questions.optJSONObject(i);
                        isSingle = jo.optInt("type") == 1;
                        String title = "<b>题目：</b>" + jo.optString("title") + "（" + (isSingle ? "单选题" : "多选题") + "）";
                        TextUtil.setHtml(questionBinding.tvTitle, Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
                    }

                    JSONArray options = jsdata.optJSONArray("options");
                    // The options are rebuilt on every call, so the old ones are removed first.
                    questionBinding.rgTab.removeAllViews();
                    // isSingle must be computed before this loop, since it chooses between radio
                    // buttons and check boxes for every option.
                    for (int i = 0; options != null && i < options.length(); i++) {
                        JSONObject jo = options.optJSONObject(i);
                        CompoundButton rb;
                        if (isSingle) {
                            rb = new AppCompatRadioButton(view.getContext());
                        } else {
                            rb = new AppCompatCheckBox(view.getContext());
                        }
                        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                        // Each option gets a 12 dp top margin, converted to pixels for the current
                        // context.
                        params.topMargin = ToolsUtils.dp2px(view.getContext(), 12);
                        rb.setLayoutParams(params);
                        rb.setText(jo.optString("option"));
                        // The view id is the option's server id, so a checked view maps straight
                        // back to its option. is_checked restores a previous selection.
                        rb.setId(jo.optInt("id"));
                        rb.setChecked(jo.optBoolean("is_checked"));
                        questionBinding.rgTab.addView(rb);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.dismissAllDialog();
                // Code 204 is treated as "no question available": the question and submit views
                // are hidden, and the exception message appears in tvEmpty.
                if (e instanceof OkHttpException && ((OkHttpException) e).getCode() == 204) {
                    questionBinding.tvTitle.setVisibility(View.GONE);
                    questionBinding.rgTab.setVisibility(View.GONE);
                    binding.btSubmit.setVisibility(View.GONE);
                    binding.tvEmpty.setText(e.getMessage());
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    clearDialog(e.getMessage(), true);
                }
            }
        }, WorkRequest.createPostRequest("/Questions/getOneQuestion", null));
    }
}
