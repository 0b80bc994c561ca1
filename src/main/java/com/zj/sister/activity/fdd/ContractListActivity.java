/*
 * Shows a refreshable contract list backed by ContractAdapter and reloads it each time the screen
 * resumes. The getSignData call at start may produce a successObj reply with code 501. That reply
 * opens a non-cancelable dialog pre-filled with the user's mobile. Submitting a valid number and
 * confirming it calls autoContract. success with type 3 closes that dialog and reloads the list,
 * and any other type opens its path in FddWebViewActivity. Row taps ask the presenter for preview
 * or sign URLs, or build a detail link directly.
 */
package com.zj.sister.activity.fdd;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.fdd.ContractAdapter;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.databinding.UiDialogMobileBinding;
import com.zj.sister.databinding.UiLayoutRecyclerWhiteBinding;
import com.zj.sister.network.Const;
import com.zj.sister.presenter.fdd.ContractPresenter;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.utils.WorkUtil;
import com.zj.sister.widget.DialogModal;

import java.text.MessageFormat;

import org.json.JSONObject;

/**
 * 在线签约
 */
public class ContractListActivity extends SmartRefreshActivity<ContractPresenter, ContractAdapter, JSONObject> {

    /**
     * The dialog layout is inflated once here. The dialog itself is created on the first 501 reply
     * and reused after that.
     */
    private UiDialogMobileBinding mobileBinding;
    private Dialog mobileDialog;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.getSignData();
    }

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        UiLayoutRecyclerWhiteBinding binding = UiLayoutRecyclerWhiteBinding.inflate(getLayoutInflater());
        mobileBinding = UiDialogMobileBinding.inflate(getLayoutInflater());

        binding.toolbar.tvHead.setText("在线签约");
        // The template entry is shown only to shop owners or trainers.
        if (WorkUtil.isShopOwner() || WorkUtil.isTrainer()) {
            binding.toolbar.tvEdit.setText("模版");
            binding.toolbar.tvEdit.setVisibility(View.VISIBLE);
        }
        setOnClickListenerView(binding.toolbar.tvEdit);
        return binding;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one and each return from the web view, so
        // signatures made there show up in the list.
        requestDataRefresh();
    }

    @Override
    protected void clickListener(View v) {
        int id = v.getId();

        if (id == R.id.tv_edit) {
            startActivityForAnim(TemplateListActivity.class);

        } else if (id == R.id.cancel_btn) {
            // The cancel and submit buttons get their listeners only when the dialog is shown, so
            // these branches follow a 501 reply.
            mobileDialog.dismiss();

        } else if (id == R.id.submit_btn) {
            // Once a number has been confirmed, further taps on submit do nothing, which prevents
            // a second autoContract call.
            if (already_click) return;

            hideSoftMethod(mobileBinding.submitBtn);
            String mobile = mobileBinding.etUsername.getString().trim();
            // An invalid number only shows a toast, and the dialog stays open for correction.
            if (!TextUtil.isMobile(mobile)) {
                toast("手机号格式不对");
            } else {
                DialogModal.showModal(this, MessageFormat.format("确认{0}正在本人使用？", mobile)).setPositiveClickListener(((positionView) -> {
                    already_click = true;
                    this.presenter.autoContract(mobile);
                })).show();
            }
        }
    }

    @Override
    public void onItemClick(View item, int position, JSONObject bean) {
        int id = item.getId();

        if (id == R.id.ll_content) {
            // optInt with default 0 means a row without a cid requests a preview for id 0.
            presenter.previewUrl(bean.optInt("cid", 0));

        } else if (id == R.id.tv_detail) {
            // The detail link is the workApi path with the row's fdd_id appended. It goes through
            // success with type 1 so that it opens in the same web view as the presenter's URLs.
            String link = Const.workApi("index/app/fdd_task_detail?signTaskId=", true);
            link = link + bean.optString("fdd_id");
            success(1,  link);

        } else if (id == R.id.tv_action) { // 点击签署按钮
            presenter.signUrl(bean.optInt("id", 0));
        }
    }

    private boolean already_click = false;

    @Override
    public void success(int type, String path) {
        // Only type 3 is treated as something other than a URL.
        if (type == 3) {
            mobileDialog.dismiss();
            requestDataRefresh();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", path);
            startActivityForAnim(FddWebViewActivity.class, bundle);
        }
    }

    @Override
    public void successObj(JSONObject result) {
        // Only replies with code 501 are handled here. Every other reply is ignored.
        if (result.optInt("code") == 501) {
            if (mobileDialog == null) {
                mobileDialog = new Dialog(this, R.style.DialogTheme);
                mobileDialog.setContentView(mobileBinding.getRoot());
                mobileDialog.setCancelable(false);
                if (mobileDialog.getWindow() != null) {
                    WindowManager.LayoutParams lp = mobileDialog.getWindow().getAttributes();
                    mobileDialog.getWindow().setAttributes(lp);
                }
            }
            // The field is filled with the user's own mobile each time the dialog opens, replacing
            // anything typed before.
            mobileBinding.etUsername.setText(WorkUtil.getMobile()); //使用用户手机号
            mobileDialog.show();
            setOnClickListenerView(mobileBinding.cancelBtn, mobileBinding.submitBtn);
        }
    }

    @Override
    public ContractPresenter createPresenter() {
        return new ContractPresenter();
    }

    @Override
    protected ContractAdapter provideAdapter() {
        return new ContractAdapter(getContext());
    }
}
