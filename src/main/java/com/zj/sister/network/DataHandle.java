package com.zj.sister.network;

import com.zj.sister.base.BasePresenter;
import com.zj.sister.base.BaseView;
import com.zj.sister.utils.StringUtil;

import org.json.JSONObject;

/**
 * 请求回调：驱动 presenter 所属界面的加载框。没有 presenter（或其界面）时不显示任何东西。
 * Subclasses use outer names like view or adapter unqualified, so the field stays private and no
 * other method names are declared here.
 */
public class DataHandle {
    private final BasePresenter<?> mPresenter;

    public <P extends BasePresenter<?>> DataHandle(P presenter) {
        mPresenter = presenter;
    }

    /**
     * 显示加载框（计入界面的请求队列）
     */
    public void showDialog() {
        BaseView<?> baseView = mPresenter == null ? null : mPresenter.getView();
        if (baseView != null) baseView.showDialog();
    }

    /**
     * 关闭加载框；show 为 true 且 msg 不为空时通过界面提示 msg
     */
    public void clearDialog(String msg, boolean show) {
        BaseView<?> baseView = mPresenter == null ? null : mPresenter.getView();
        if (baseView == null) return;
        baseView.dismissDialog();
        if (show && !StringUtil.isEmpty(msg)) baseView.showToast(msg, 2000);
    }

    /**
     * 默认失败处理：关闭加载框并提示错误信息
     */
    public void onFailure(Exception error) {
        clearDialog(error.getMessage(), true);
    }

    /**
     * Receives the whole answer, whatever its code. By default it only closes the loading dialog.
     */
    public void onSuccessJson(JSONObject whole) {
        clearDialog(whole.optString("msg"), false);
    }
}
