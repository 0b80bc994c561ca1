/*
 * A settings screen shown as a non-refreshing list in which each row is three strings: label,
 * value and an action tag. requestDataRefresh builds the rows, and onItemClick dispatches on the
 * tag to copy the terminal ID, unbind WeChat, check for updates, open the privacy article or
 * delete the account. Destructive actions and logout first ask for confirmation in a DialogModal
 * and then call the presenter. Every call to success(int) logs the user out and finishes the
 * screen, whatever type it is given.
 */
package com.zj.sister.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jpush.android.api.JPushInterface;

import com.zj.sister.R;
import com.zj.sister.adapter.SettingAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.RecycleViewActivity;
import com.zj.sister.databinding.UiActivitySettingBinding;
import com.zj.sister.presenter.SettingPresenter;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.DialogModal;

import java.util.Arrays;
import java.util.List;

public class SettingActivity extends RecycleViewActivity<SettingPresenter, SettingAdapter, List<String>> {
    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        UiActivitySettingBinding binding = UiActivitySettingBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("设置");
        // Pull-to-refresh is off, but over-scroll dragging stays on for the bounce effect.
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);
        setOnClickListenerView(binding.tvLogout);
        return binding;
    }

    @Override
    public void requestDataRefresh() {
        // The row set depends on whether a stored "unionid" is non-empty. If it is, the terminal
        // ID row gets the "jG_ID" tag, which makes it copyable, and a WeChat unbind row is added.
        // If not, the terminal ID row has an empty tag and no WeChat row appears.
        addNews(!StringUtil.isEmpty(UserUtil.optString("unionid"))
                ? Arrays.asList(Arrays.asList("昵称", UserUtil.getNick(), ""),
                Arrays.asList("手机号码", UserUtil.getMobile(), ""),
                Arrays.asList("终端ID", JPushInterface.getRegistrationID(this), "jG_ID"),
                Arrays.asList("微信", "解绑", "WECHAT"),
                Arrays.asList("隐私政策", "", "YS_ZC"),
                Arrays.asList("版本号", ToolsUtils.getAppVersionName(this), "APK"),
                Arrays.asList("注销账号", "", "ZX_ZH"))
                : Arrays.asList(Arrays.asList("昵称", UserUtil.getNick(), ""),
                Arrays.asList("手机号码", UserUtil.getMobile(), ""),
                Arrays.asList("终端ID", JPushInterface.getRegistrationID(this), ""),
                Arrays.asList("隐私政策", "", "YS_ZC"),
                Arrays.asList("版本号", ToolsUtils.getAppVersionName(this), "APK"),
                Arrays.asList("注销账号", "", "ZX_ZH")));
    }

    @Override
    public void success(int type) {
        // The type argument is ignored, so every success callback logs out and closes this screen.
        UserUtil.loginOut(this);
        finish();
    }

    @Override
    public void onItemClick(View view, int pos, List<String> data) {
        // Index 2 is the action tag; rows with an empty tag match no branch and do nothing on
        // click.
        if ("jG_ID".equals(data.get(2))) {
            ToolsUtils.copy(this, data.get(1));
            showToast("复制成功", 1500);
        } else if ("WECHAT".equals(data.get(2))) {
            DialogModal.showModal(this, "确定解绑微信吗？").setPositiveClickListener(v -> {
                    // Once the unbind is confirmed, the list is replaced locally before the
                    // presenter call, dropping both the WeChat and the terminal ID rows.
                    addNews(Arrays.asList(Arrays.asList("昵称", UserUtil.getNick(), ""),
                            Arrays.asList("手机号码", UserUtil.getMobile(), ""),
                            Arrays.asList("隐私政策", "", "YS_ZC"),
                            Arrays.asList("版本号", ToolsUtils.getAppVersionName(this), "APK"),
                            Arrays.asList("注销账号", "", "ZX_ZH"))
                             );
                    presenter.wechatDelBind();
            }).show();
        } else if ("APK".equals(data.get(2))) {
            presenter.checkUpdate(true);
        } else if ("YS_ZC".equals(data.get(2))) {
            Bundle bundle = new Bundle();
            // The privacy policy is shown as article 16 in the detail screen.
            bundle.putInt("article_id", 16);
            startActivityForAnim(ArticleDetailActivity.class, bundle);
        } else if ("ZX_ZH".equals(data.get(2))) {
            DialogModal.showModal(this,
                    "尊敬的用户，您正在申请注销账号，一旦确认，所有数据将被清空，不可恢复，所有权益也会丢失，请谨慎操作。请确保已备份重要信息。删除后如需再次注册，请联系管理员。")
                    .setTitle("【注销账号确认】")
                    .setNegative("保留账号").setPositive("确认注销")
                    .setPositiveClickListener(v -> presenter.destroyAccount()).show();
        }
    }

    @Override
    protected void clickListener(View view) {
        // Logout reuses success(0), so it follows the same loginOut-then-finish path as a
        // presenter result.
        DialogModal.showModal(this,"是否确定退出登录？").setPositiveClickListener(v -> success(0)).show();
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new DividerItemDecoration(this, RecyclerView.VERTICAL, "#F5F5F5");
    }

    @Override
    protected SettingAdapter provideAdapter() {
        return new SettingAdapter(this.getContext());
    }
}
