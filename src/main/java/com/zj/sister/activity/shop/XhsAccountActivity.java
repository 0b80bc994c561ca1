/*
 * Binds an account name to a task. The typed name and three ids taken from the launching intent go
 * to the presenter. Empty input is refused on the spot with a toast and a shake, and no request is
 * sent. On success the server message is shown, RESULT_OK is set and the screen closes.
 */
package com.zj.sister.activity.shop;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityXhsAccountBinding;
import com.zj.sister.presenter.shop.XhsTaskPresenter;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;

import org.json.JSONObject;

/**
 * 绑定小红书账号。成功后返回 RESULT_OK，DayTaskActivity 随之刷新任务列表。
 */
public class XhsAccountActivity extends BaseActivity<XhsTaskPresenter, JSONObject> {
    private UiActivityXhsAccountBinding binding;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        binding = UiActivityXhsAccountBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("绑定小红书账号");
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);
        setOnClickListenerView(binding.tvAction);
        return binding;
    }

    @Override
    public XhsTaskPresenter createPresenter() {
        // No list is loaded here, so the username param stays empty.
        return new XhsTaskPresenter("");
    }

    @Override
    protected void clickListener(View v) {
        if (v.getId() == R.id.tv_action) {
            // The keyboard is hidden on every tap, before the input is checked, so the toast and
            // the shake are not covered.
            hideSoftMethod(v);
            String account = binding.etAccount.getString();
            if (StringUtil.isEmpty(account)) {
                toast("请输入小红书号");
                binding.etAccount.setShakeAnimation();
            } else {
                // shop_id, task_id and identity_type come from the extras DayTaskActivity puts.
                presenter.bindXhsAccount(account,
                        ToolsUtils.optInt(getIntent(), "shop_id"),
                        ToolsUtils.optInt(getIntent(), "task_id"),
                        ToolsUtils.optInt(getIntent(), "identity_type"));
            }
        }
    }

    @Override
    public void success(int what, String msg) {
        toast(msg);
        // The result is set before finishing so the caller's result callback gets RESULT_OK. The
        // what code is ignored, so any successful reply closes the screen.
        setResult(RESULT_OK);
        finishActivity();
    }
}
