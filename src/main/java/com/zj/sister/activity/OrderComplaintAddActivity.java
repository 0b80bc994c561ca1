/*
 * Lets the user file a complaint against one order: the header is filled from intent extras, and
 * the complaint categories are fetched from the presenter. Tapping the category field opens an
 * OptionPicker over cateArr, and the picked index is kept in optionSelectedIndex. The image grid
 * shows selectList, plus a "" placeholder cell while fewer than maxSelectNum images are chosen.
 * Submitting checks that a category and some text are present, asks for confirmation, then uploads
 * selectList. uploadFileSuccess sends the category id, the text and the uploaded paths to
 * orderReback.
 */
package com.zj.sister.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zj.sister.R;
import com.zj.sister.adapter.SelectedImgAdapter;
import com.zj.sister.base.GridItemDecoration;
import com.zj.sister.base.RecycleViewActivity;
import com.zj.sister.databinding.UiActivityOrderComplaintAddBinding;
import com.zj.sister.network.Const;
import com.zj.sister.presenter.ComplaintPresenter;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.picker.OptionPicker;
import com.zj.sister.widget.picselector.GlideEngine;
import com.zj.sister.widget.picselector.PictureSelectorConfig;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单投诉添加页面
 */

public class OrderComplaintAddActivity extends RecycleViewActivity<ComplaintPresenter, SelectedImgAdapter, Object> implements OptionPicker.OnOptionPickListener {

    private UiActivityOrderComplaintAddBinding binding;

    private OptionPicker picker;
    /**
     * Stays null until successArr runs, and taps on tvCate are ignored until then.
     */
    private JSONArray cateArr;

    /**
     * Read from the "order_id" extra and sent with the complaint in uploadFileSuccess.
     */
    private int order_id;

    /**
     * 添加最多图片的数量
     */
    private final int maxSelectNum = 6;
    /**
     * Holds the picked images: onLaunch replaces it, a close tap removes from it, and it is what
     * gets previewed and uploaded.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();

    /**
     * -1 means no category is picked yet, and submit is refused while it is negative. Otherwise it
     * is an index into cateArr, so the picker's order must match cateArr's order.
     */
    private int optionSelectedIndex = -1;
    /**
     * Created with the activity object, so it exists before the screen starts; the picker's result
     * comes back through onLaunch.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForResult(PictureConfig.CHOOSE_REQUEST);

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        binding = UiActivityOrderComplaintAddBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("订单投诉");
        // Taps on these three views all arrive in clickListener and are told apart there by view
        // id.
        setOnClickListenerView(binding.tvCate, binding.tvCancel, binding.tvSubmit);
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        order_id = ToolsUtils.optInt(getIntent(), "order_id");
        String sku_cover = ToolsUtils.optString(getIntent(), "sku_cover");
        GlideUtil.loadImg(this, Const.getUrl(sku_cover), binding.ivIcon);
        String sku_name = ToolsUtils.optString(getIntent(), "sku_name");
        binding.tvTitle.setText(sku_name);
        String shop_name = ToolsUtils.optString(getIntent(), "shop_name");
        binding.tvShop.setText(MessageFormat.format("门店：{0}", shop_name));
        String staff_name = ToolsUtils.optString(getIntent(), "staff_name");
        binding.tvStaff.setText(MessageFormat.format("美甲师：{0}", staff_name));

        // This placeholder stays until onOptionPicked replaces it with the chosen name and a dark
        // text colour.
        binding.tvCate.setText("请选择投诉项目");

        // The response fills cateArr through successArr. The picker is built from cateArr on the
        // first tap of tvCate after it has arrived.
        presenter.getOrderRebackList();
    }

    @Override
    protected void clickListener(View view) {
        int id = view.getId();
        if (id == R.id.tv_cate) {
            if (cateArr == null) {
                return;
            }
            // The picker is built only once; later taps restore the last picked index before
            // showing it again.
            if (picker == null) {
                picker = new OptionPicker(this, cateArr, "title");
                picker.setOnOptionPickListener(this);
                picker.setOffset(2);
                picker.setTextSize(14);
                picker.setLineColor(ContextCompat.getColor(this, R.color.theme_color));
                picker.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
            } else {
                picker.setSelectedIndex(optionSelectedIndex);
            }
            picker.show();
        } else if (id == R.id.tv_cancel) {
            finishActivity();
        } else if (id == R.id.tv_submit) {
            String reason = binding.etInput.getText().toString();
            // Validation order: the category is checked first, then the text, and each failure
            // shows its own toast.
            if (optionSelectedIndex < 0) {
                toast("请选择投诉项目");
                return;
            }
            if (StringUtil.isEmpty(reason)) {
                toast("请填写投诉内容");
                return;
            }
            DialogModal.showModal(this, "确认提交该投诉吗？").setPositiveClickListener(v -> {
                showDialog();
                // The dialog is shown first so the user sees progress while the upload runs; the
                // complaint itself is only sent from uploadFileSuccess.
                uploadFile(selectList, "/system.Image/uploadDiyImg");
            }).show();
        }
    }

    @Override
    protected void uploadFileSuccess(List<String> list) {
        String reason = binding.etInput.getText().toString();
        // Reads the "id" of the picked category; optionSelectedIndex is non-negative here because
        // submit checked it.
        JSONObject object = cateArr.optJSONObject(optionSelectedIndex);
        presenter.orderReback(order_id, object.optInt("id"), reason, list);
    }

    @Override
    public void onItemClick(View view, int position, Object obj) {
        int id = view.getId();
        if (id == R.id.iv_pic) {
            // A LocalMedia cell is a chosen image and opens the preview at its position; the ""
            // placeholder cell opens the picker instead.
            if (obj instanceof LocalMedia) {  // 预览图片
                PictureSelector.create(this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isHidePreviewDownload(true)
                        .startActivityPreview(position, false, selectList);
            } else {  // 启动相册
                // Passes the current selection and the limit of 6, so the picker can start from
                // what is already chosen.
                PictureSelectorConfig.getInstance().create(launcher, this, selectList, maxSelectNum, false);
            }
        } else if (id == R.id.tv_close) {
            // Removes the image and rebuilds the grid. For example, with 6 images, removing one
            // leaves 5, so the placeholder returns and there are 6 cells.
            selectList.remove(position);
            List<Object> list = new ArrayList<>(selectList);
            if (list.size() < maxSelectNum) {
                list.add("");
            }
            adapter.addData(list, 1);
        }
    }

    @Override
    public void onOptionPicked(String name, int index) {
        optionSelectedIndex = index;
        binding.tvCate.setText(name);
        binding.tvCate.setTextColor(ContextCompat.getColor(this, R.color.theme_black));
    }

    @Override
    public void successArr(JSONArray arr) {
        cateArr = arr;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Four cells per row in the image grid.
        return new GridLayoutManager(getContext(), 4);
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new GridItemDecoration(10, 0);
    }

    @Override
    public ComplaintPresenter createPresenter() {
        return new ComplaintPresenter();
    }

    @Override
    protected SelectedImgAdapter provideAdapter() {
        return new SelectedImgAdapter(getContext());
    }

    @Override
    protected void onLaunch(int requestCode, Intent data) {
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Replaces the whole selection. For example, 3 picked images give 4 cells with the
            // placeholder, while 6 give exactly 6 cells and no add cell.
            selectList = PictureSelector.obtainSelectorList(data);
            List<Object> list = new ArrayList<>(selectList);
            if (selectList.size() < maxSelectNum) {
                list.add("");
            }
            adapter.addData(list, 1);
        }
    }

}
