/*
 * Shows an activity's detail as a stack of images in a WebView and, for types 1 and 2, a button
 * that opens a QR code dialog. initAllMembersView requests the data by b_id. successObj stores the
 * data, builds the HTML and decides whether the button shows. clickListener builds the dialog on
 * first use and fills it according to the stored type.
 */
package com.zj.sister.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityImageBinding;
import com.zj.sister.databinding.UiDialogQrcodeBinding;
import com.zj.sister.network.Const;
import com.zj.sister.presenter.JoinPresenter;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.widget.dialog.DialogManager;
import com.zj.sister.widget.dialog.DialogView;

import java.text.MessageFormat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * xx活动详情（图片代替网页）
 */

public class ImageActivity extends BaseActivity<JoinPresenter, JSONObject> {


    private UiActivityImageBinding binding;

    private JSONObject jsonData;
    //二维码弹窗
    private DialogView dialogView;
    private UiDialogQrcodeBinding qrcodeBinding;
    /**
     * Caches the customer service QR image URL after the first fetch; empty means it has not been
     * fetched yet.
     */
    private String img_src = "";

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.theme_color);
        binding = UiActivityImageBinding.inflate(this.getLayoutInflater());
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);

        Glide.with(this).asGif().load(R.raw.xia).into(binding.ivNext);

        setOnClickListenerView(binding.tvAction);

        return binding;
    }

    @Override
    protected void initAllMembersView() {
        String bId = ToolsUtils.optString(getIntent(), "b_id");
        presenter.getArticleImage(bId);

    }

    @Override
    protected void clickListener(View v) {
        // The dialog and its binding are created once and reused on later taps.
        if (qrcodeBinding == null) {
            qrcodeBinding = UiDialogQrcodeBinding.inflate(this.getLayoutInflater());
            dialogView = DialogManager.getInstance().initView(this, qrcodeBinding.getRoot());
        }
        // jsonData comes from successObj, which is the only shown code that makes tvAction
        // visible.
        int type = jsonData.optInt("type");


        if (type == 1) {
            qrcodeBinding.tvTitle.setText("截图保存，使用微信扫一扫联系招商人员");
            GlideUtil.loadImg(this, Const.getUrl("/app_img/join/wx.png"), qrcodeBinding.ivPic);
            qrcodeBinding.tvSub.setVisibility(View.GONE);
            qrcodeBinding.tvAction.setOnClickListener(v12 -> dialogView.dismiss());

            DialogManager.getInstance().show(dialogView);
        } else if (type == 2) {
            qrcodeBinding.tvTitle.setText("截图保存，使用微信扫一扫联系客服人员");

            if (StringUtil.isEmpty(img_src)) {
                //接口
                presenter.getBannerList(6, -1, list -> {
                    if (!list.isEmpty()) {
                        img_src = Const.getUrl(((JSONObject) list.get(0)).optString("img_src"));
                        // The load is posted rather than run inline in the callback.
                        postDelayed(() -> GlideUtil.loadImg(this, img_src, qrcodeBinding.ivPic));
                    }
                });
            } else {
                GlideUtil.loadImg(this, img_src, qrcodeBinding.ivPic);
            }

            qrcodeBinding.tvSub.setText("或点击拨打 155 5555 0100");
            qrcodeBinding.tvSub.setVisibility(View.VISIBLE);
            qrcodeBinding.tvSub.setOnClickListener(v1 -> callPhone());
            qrcodeBinding.tvAction.setOnClickListener(v12 -> dialogView.dismiss());
            // The dialog is shown right away, even while the QR image is still being fetched.
            DialogManager.getInstance().show(dialogView);
        }

    }

    private void callPhone() {
        //打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:15555550100");
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void successObj(JSONObject json) {
        jsonData = json;
        StringBuilder html = new StringBuilder("<html><head></head><body style='margin:0;padding:0'>");

        binding.toolbar.tvHead.setText(json.optString("name"));

        JSONArray imgList = json.optJSONArray("img_list");

        for (int i = 0; imgList != null && i < imgList.length(); i++) {
            // Each URL goes through Const.getUrl and is set as an unquoted src; width:100% makes
            // each image fill the page width.
            html.append(MessageFormat.format("<img style='width:100%;' src={0}>", Const.getUrl(imgList.optString(i))));
        }
        html.append("</body></html>");

        // An empty base URL is passed, so the images rely on the absolute URLs built above.
        binding.webView.loadDataWithBaseURL("", html.toString(), "text/html", "UTF-8", null);

        //控制显示
        int type = json.optInt("type");
        // For any other type, the button is left as the layout has it.
        if (type == 1) {
            binding.tvAction.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            binding.tvAction.setText("我要投诉");
            binding.tvAction.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public JoinPresenter createPresenter() {
        return new JoinPresenter();
    }
}
