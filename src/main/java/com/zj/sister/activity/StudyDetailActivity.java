/*
 * Shows one style task: a banner of style images, the style's name and summary, and a part of the
 * screen chosen by the task's status and the user's role. initAllMembersView reads task_id from
 * the intent and asks the presenter for the detail, which comes back in successObj. On status 0 a
 * non-trainer picks one image through PictureSelector and confirms in a dialog; the image is then
 * uploaded and submitted for the task. On status 1 a trainer or shop owner picks a rating and
 * labels and writes a comment, which clickListener checks before a confirm dialog sends it. Status
 * 2 shows the finished review.
 */
package com.zj.sister.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityStudyDetailBinding;
import com.zj.sister.network.Const;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.presenter.StudyDetailPresenter;
import com.zj.sister.utils.DateUtil;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.WorkUtil;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.picselector.GlideEngine;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudyDetailActivity extends BaseActivity<StudyDetailPresenter, JSONObject> {
    UiActivityStudyDetailBinding binding;
    /**
     * Holds the picker's result. path comes from its first entry and stays empty until an image is
     * picked, which is what the btn_2 check tests.
     */
    private List<LocalMedia> selectList = Collections.emptyList();
    private String path = "";
    private int task_id = 0;
    /**
     * Label ids collected in clickListener once bt_submit passes its checks; onDialogConfirm joins
     * them later, so the list must be filled before dialog code 2 is confirmed.
     */
    private ArrayList<String> checked = new ArrayList<>();

    @Override
    protected ViewBinding provideContentView() {
        binding = UiActivityStudyDetailBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("打板任务或考核");
        return binding;
    }

    @Override
    public StudyDetailPresenter createPresenter() {
        return new StudyDetailPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // task_id is reused by every later presenter call: fetching the detail here, submitting
        // the image and submitting the comment.
        task_id = ToolsUtils.optInt(getIntent(), "task_id");
        presenter.getStyleTaskDetail(task_id);
    }

    @Override
    public void successObj(JSONObject object) {
        JSONObject styleDetail = object.optJSONObject("styleDetail");
        if (styleDetail == null) return;

        final List<String> imageList = new ArrayList<>();
        // img_list is an object whose values are image addresses; banner order follows the
        // iteration order of keys().
        JSONObject imgList = styleDetail.optJSONObject("img_list");
        if (imgList != null) {
            Iterator<String> iterator = imgList.keys();
            while (iterator.hasNext()) {
                imageList.add(imgList.optString(iterator.next()));
            }
        }
        DateUtil.getImageDimensions(imageList, new ObjectDataHandle<BitmapFactory.Options>() {
            @Override
            public void onSuccess(BitmapFactory.Options obj) {
                ViewGroup.LayoutParams layoutParams = binding.cbBanner.getLayoutParams();
                layoutParams.width = ToolsUtils.M_SCREEN_WIDTH;
                // The banner takes the full screen width and keeps the image's aspect ratio. For a
                // screen 1080 wide and an image 750 by 500, height is ceil(1080 * 500 / 750) =
                // 720. The float division keeps the fraction so ceil can round it up.
                layoutParams.height = (int) Math.ceil((float) (ToolsUtils.M_SCREEN_WIDTH * obj.outHeight) / obj.outWidth);
                binding.cbBanner.setLayoutParams(layoutParams);
                ToolsUtils.initBannerSetting(binding.cbBanner, imageList);
            }
        });

        binding.content.itemTitle.setText(styleDetail.optString("img_name"));
        String summary = styleDetail.optString("summary");
        // An empty summary hides the line instead of showing the label with nothing after it.
        if (StringUtil.isEmpty(summary)) {
            binding.content.itemContent.setVisibility(View.GONE);
        } else {
            binding.content.itemContent.setText(MessageFormat.format("简介：{0}", summary));
        }

        JSONObject taskDetail = object.optJSONObject("taskDetail");
        if (taskDetail != null) {
            showTaskDetail(taskDetail, styleDetail);
        }
    }

    private void showTaskDetail(JSONObject object, JSONObject styleDetail) {
        // Status 0 can only show the upload part. Any other value shows the submitted image in
        // part B; 1 adds the review form for trainers and shop owners, and 2 adds the review
        // result.
        final int status = object.optInt("status");
        if (status == 0) {
            // partA is made visible, and the upload views get click handling, only when the user
            // is not a trainer.
            if (!WorkUtil.isTrainer()) {
                binding.partA.setVisibility(View.VISIBLE);
                setOnClickListenerView(binding.tvUp, binding.ivUp, binding.btn2);
            }
        } else {
            binding.partA.setVisibility(View.GONE);
            binding.partB.setVisibility(View.VISIBLE);
            // Anyone who is neither trainer nor shop owner sees the heading for their own work;
            // the others see the heading for a student's work.
            String tvStr = !WorkUtil.isTrainer() && !WorkUtil.isShopOwner() ? "我的作品" : "学员作品";
            binding.tvAction.setText(tvStr);
            String submit_img = Const.getUrl(object.optString("submit_img"));
            GlideUtil.loadImg(getContext(), submit_img, binding.ivNext);
            if (status == 1) {
                if (WorkUtil.isTrainer() || WorkUtil.isShopOwner()) {
                    binding.partC.setVisibility(View.VISIBLE);
                    JSONArray array = styleDetail.optJSONArray("label_list");
                    // Each label becomes a checkbox whose view id is the label's id from
                    // label_list, so bt_submit reads the chosen ids straight from the views. The
                    // transparent button drawable removes the default check mark, leaving the
                    // background resource to show the checked state.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject labelObj = array.optJSONObject(i);
                        AppCompatCheckBox rb = new AppCompatCheckBox(getContext());
                        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.topMargin = ToolsUtils.dp2px(this, 12);
                        params.rightMargin = ToolsUtils.dp2px(this, 20);
                        rb.setLayoutParams(params);
                        rb.setText(MessageFormat.format("{0}待提高", labelObj.optString("name")));
                        rb.setPaddingRelative(25, 10, 25, 10);
                        rb.setId(labelObj.optInt("id"));
                        rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        rb.setTextColor(ContextCompat.getColorStateList(this,R.color.check_text_tomato));
                        rb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                        rb.setBackgroundResource(R.drawable.check_ell_ee_gray_tomato);
                        binding.frgTab.addView(rb);
                    }
                    // Changing the rating unchecks every label so picks made under another rating
                    // don't carry over. rb_tab1 hides the labels because no label is asked for
                    // with that rating.
                    binding.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
                        int child_count = binding.frgTab.getChildCount();
                        for (int i = 0; i < child_count; i++) {
                            AppCompatCheckBox r = (AppCompatCheckBox) binding.frgTab.getChildAt(i);
                            r.setChecked(false);
                        }
                        if (R.id.rb_tab1 == checkedId) {
                            binding.frgTab.setVisibility(View.GONE);
                        } else {
                            binding.frgTab.setVisibility(View.GONE);
                            binding.frgTab.setVisibility(View.VISIBLE);
                        }
                    });
                    setOnClickListenerView(binding.btSubmit);
                }
            } else if (status == 2) {
                binding.partD.setVisibility(View.VISIBLE);
                int comment_score = object.optInt("comment_score");
                // comment_score indexes both arrays, so scores 1 to 3 each pick an icon and a
                // text; for example, 2 gives tab_answer_check2 and "  仍需努力".
                int[] drawables = {0, R.drawable.tab_answer_check1, R.drawable.tab_answer_check2, R.drawable.tab_answer_check3};
                String[] texts = {"", "  好评通过", "  仍需努力", "  未能通过"};
                int drawableStart = drawables[comment_score];
                Drawable drawable = ContextCompat.getDrawable(this, drawableStart);
                String resultText = texts[comment_score];
                binding.rbTab.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                binding.rbTab.setText(resultText);
                binding.rbTab.setChecked(true);
                // Scores 2 and 3 also list the labels to improve; score 1 hides that line.
                if (comment_score > 1) {
                    binding.tvFirst.setText(MessageFormat.format("有待提高：{0}", object.optString("label_names")));
                } else {
                    binding.tvFirst.setVisibility(View.GONE);
                }
                binding.tvMsg.setText(MessageFormat.format("点评内容：{0}", object.optString("comment_detail")));
            }
        }
    }

    @Override
    protected void clickListener(View view) {
        final int id = view.getId();
        // Tapping either the placeholder text or the shown image opens the picker, so an image
        // already picked can be replaced.
        if (id == R.id.tv_up || id == R.id.iv_up) {
            // 选一张作品图，结果回到 onActivityResult（PictureConfig.CHOOSE_REQUEST）
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(1).forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (id == R.id.btn_2) {
            // Submitting is blocked until onActivityResult has set path.
            if (StringUtil.isEmpty(path)) {
                DialogModal.showWarn(this, "请上传作品图").show();
            } else {
                // Dialog code 1 makes onDialogConfirm upload the picked file.
                DialogModal.showModal(this, "一旦提交不可修改，确认提交打板任务作品吗？")
                        .setDialogCode(1).show();
            }
        } else if (id == R.id.bt_submit) {
            // RadioGroup reports -1 when nothing is checked, so any negative id means no rating is
            // picked yet.
            int checkedRadioButtonId = binding.rgTab.getCheckedRadioButtonId();
            if (checkedRadioButtonId < 0) {
                toast("请选择评价状态");
                return;
            }
            // The checks run in order (rating, labels, comment) and stop with a toast at the first
            // one missing. checked is rebuilt on every attempt so an earlier attempt leaves
            // nothing behind.
            checked.clear();
            // Labels are required for every rating except rb_tab1. With rb_tab1, checked stays
            // empty and an empty string is sent.
            if (R.id.rb_tab1 != checkedRadioButtonId) {
                int child_count = binding.frgTab.getChildCount();
                for (int i = 0; i < child_count; i++) {
                    AppCompatCheckBox r = (AppCompatCheckBox) binding.frgTab.getChildAt(i);
                    if (r.isChecked()) checked.add(String.valueOf(r.getId()));
                }
                if (checked.isEmpty()) {
                    toast("请选择评价标签");
                    return;
                }
            }
            if (StringUtil.isEmpty(binding.etStr.getText().toString().trim())) {
                toast("请输入评语");
                return;
            }
            // Dialog code 2 makes onDialogConfirm read the rating again and send it with checked
            // and the comment text.
            DialogModal.showModal(this, "确定提交点评吗？").setDialogCode(2).show();
        }
    }

    @Override
    public void onDialogConfirm(int code) {
        // Code 1 uploads the image first. uploadFileCallback() then submits the returned string as
        // the task image.
        if (code == 1) {
            // The progress dialog covers both the upload and the submission that follows in
            // uploadFileCallback.
            showDialog();
            presenter.uploadFile(path, "/Files/uploadStudyStyleImg");
        } else if (code == 2) {
            // The checked rating becomes a status number: rb_tab1 gives 1, rb_tab2 gives 2, and
            // any other checked button gives 3. Labels are joined with commas, so ids 3 and 7 go
            // out as "3,7".
            int status;
            int checkedRadioButtonId = binding.rgTab.getCheckedRadioButtonId();
            if (R.id.rb_tab1 == checkedRadioButtonId) {
                status = 1;
            } else if (R.id.rb_tab2 == checkedRadioButtonId) {
                status = 2;
            } else {
                status = 3;
            }
            String msg = binding.etStr.getText().toString().trim();
            presenter.submitComment(task_id, status, String.join(",", checked), msg);
        }
    }

    @Override
    public void uploadFileCallback(String string, String tag) {
        // The uploaded image's path is submitted as this task's image.
        presenter.submitStyleImage(task_id, string);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled pick or another request code changes nothing, so any earlier path is kept.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainSelectorList(data);
            if (!selectList.isEmpty()) {
                // Only the first item is used, matching setMaxSelectNum(1). The placeholder text
                // is hidden and the picked image is shown in its place.
                path = selectList.get(0).getRealPath();
                binding.tvUp.setVisibility(View.GONE);
                binding.ivUp.setVisibility(View.VISIBLE);
                Glide.with(this).load(path).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivUp);
            }
        }
    }
}
