/*
 * Shows the brand cooperation page, with a banner of images loaded by the presenter and a button
 * that applies to join. The QR dialog is built once in initAllMembersView. success receives an
 * image path, loads it into the dialog and shows the dialog.
 */
package com.zj.sister.activity;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityJoinBinding;
import com.zj.sister.databinding.UiDialogQrcodeBinding;
import com.zj.sister.network.Const;
import com.zj.sister.presenter.JoinPresenter;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.widget.dialog.DialogManager;
import com.zj.sister.widget.dialog.DialogView;

import org.json.JSONObject;

/**
 * 品牌合作
 */

public class JoinActivity extends BaseActivity<JoinPresenter, JSONObject> {


    private UiActivityJoinBinding binding;

    private UiDialogQrcodeBinding qrcodeBinding;
    private DialogView dialogView;


    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.theme_color);
        binding = UiActivityJoinBinding.inflate(this.getLayoutInflater());

        binding.toolbar.tvHead.setText("品牌合作");

        Glide.with(this).asGif().load(R.raw.xia).into(binding.ivNext);

        setOnClickListenerView(binding.tvAction);

        return binding;
    }


    @Override
    protected void initAllMembersView() {
        // Ties the banner to this activity's lifecycle before the presenter fills it.
        binding.banner.addBannerLifecycleObserver(this);
        presenter.getJoinImgList(binding.banner);

        qrcodeBinding = UiDialogQrcodeBinding.inflate(this.getLayoutInflater());
        dialogView = DialogManager.getInstance().initView(this, qrcodeBinding.getRoot());

        // The close button only dismisses the dialog, so the same view is reused on later
        // applications.
        qrcodeBinding.tvAction.setOnClickListener(v -> dialogView.dismiss());
    }

    @Override
    protected void clickListener(View v) {
        presenter.applyJoin();
    }

    @Override
    public void success(String url) {
        // The path is resolved to a full URL with Const.getUrl; the dialog opens while the image
        // may still be loading.
        GlideUtil.loadImg(this, Const.getUrl(url), qrcodeBinding.ivPic);
        DialogManager.getInstance().show(dialogView);
    }

    @Override
    public JoinPresenter createPresenter() {
        return new JoinPresenter();
    }
}
