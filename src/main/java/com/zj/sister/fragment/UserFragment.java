/*
 * Shows the signed-in user's profile page: counts, coupons, activities, order shortcuts and a
 * four-tile grid, with a separate work login dialog. Each time the fragment becomes visible,
 * onHiddenChanged either sends a signed-out user back to the home tab or asks the presenter to
 * fill the views. Taps reach onItemClick for grid tiles and clickListener for views and dialog
 * buttons, and most of them either start an activity or call the presenter. Presenter results come
 * back through the success overloads and handleResp, which switch on a numeric code. The countdown
 * timer and the login dialog share the flag and bindLogin fields.
 */
package com.zj.sister.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;
import com.zj.sister.R;
import com.zj.sister.activity.ActivityActivity;
import com.zj.sister.activity.ArticleActivity;
import com.zj.sister.activity.CouponListActivity;
import com.zj.sister.activity.CreditActivity;
import com.zj.sister.activity.MainActivity;
import com.zj.sister.activity.SettingActivity;
import com.zj.sister.activity.my.IndexActivity;
import com.zj.sister.adapter.UserGridAdapter;
import com.zj.sister.base.RecycleViewFragment;
import com.zj.sister.bean.PieceBean;
import com.zj.sister.databinding.UiDialogLoginBinding;
import com.zj.sister.databinding.UiFragmentUserBinding;
import com.zj.sister.presenter.UserPresenter;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.utils.WorkUtil;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.wxapi.WXApiRequestHandler;

import java.util.ArrayList;

/**
 * 个人页面
 */
public class UserFragment extends RecycleViewFragment<UserPresenter, UserGridAdapter, PieceBean>
        implements IWWAPIEventHandler {

    private UiFragmentUserBinding binding;

    private UiDialogLoginBinding bindLogin;

    private Dialog dialog;

    /**
     * True while a verification code may be requested; success(int) clears it and MyCount.onFinish
     * sets it again 60 seconds later.
     */
    private boolean flag = true;

    private MyCount timer;

    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = UiFragmentUserBinding.inflate(inflater, parent, false);

        // The dialog layout is inflated once here and reused as the content of the single dialog
        // that onItemClick creates lazily.
        bindLogin = UiDialogLoginBinding.inflate(inflater, parent, false);

        binding.toolbar.tvHead.setText("我的");
        binding.toolbar.ivBack.setVisibility(View.GONE);
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);

        setOnClickListenerView(binding.tvSub, binding.tvCopy, binding.rlCoupon, binding.llScore, binding.moreData, binding.llOrder1, binding.llOrder2, binding.llOrder3, binding.llOrder4, binding.llOrder5, binding.tvMore, binding.ivTransfer);

        return binding;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs only when the fragment is shown or hidden, not on first attach, so data is reloaded
        // on every return to this tab.
        if (!hidden) {
            if (!UserUtil.isLogin()) {
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    ((MainActivity) fragmentActivity).switchTab("HomeFragment", null);
                }
            } else {
                setStatusBar(R.color.white);
                presenter.initData(binding);
                presenter.getOrderNumberData(binding);
                presenter.getCouponCount(binding.tvCoupon);
                presenter.getActivityList(binding);
                // The account lookup runs only when M_WORK is 0; onItemClick uses the value 1 to
                // decide whether the tv_work login button is shown.
                if (ToolsUtils.M_WORK == 0) {
                    presenter.workAccount(UserUtil.getMobile());
                }

                // Keeps the banner at an 845:288 aspect ratio across the screen width minus 30dp;
                // with a 1080 px width and 30dp = 90 px, (990 * 288) / 845 = 337 px. The
                // multiplication comes before the division so that integer division does not
                // truncate the ratio to zero.
                binding.ivTransfer.getLayoutParams().height = (ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(context, 30)) * 288 / 845;
            }
        }
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 4);
    }

    @Override
    protected UserGridAdapter provideAdapter() {
        return new UserGridAdapter(getContext());
    }

    @Override
    public void requestDataRefresh() {
        // Four tiles fill exactly one row of the 4-column grid; onItemClick tells them apart by
        // icon resource, not by position.
        ArrayList<PieceBean> items = new ArrayList<>();
        items.add(new PieceBean("工作台", R.mipmap.icon_zyt));
        items.add(new PieceBean("帮助中心", R.mipmap.icon_bz, ArticleActivity.class));
        items.add(new PieceBean("联系客服", R.mipmap.icon_kf));
        items.add(new PieceBean("设置", R.mipmap.icon_setting, SettingActivity.class));
        addNews(items);
    }

    @Override
    public void onItemClick(View view, int position, PieceBean item) {
        // If WorkUtil reports a login, the work index opens directly; otherwise the code-login
        // dialog is shown.
        if (item.getImg_src() == R.mipmap.icon_zyt) {
            if (WorkUtil.isLogin()) {
                startActivityForAnim(IndexActivity.class);
            } else {
                // Created once and reused, because bindLogin's root view can belong to only one
                // dialog.
                if (dialog == null) {
                    dialog = new Dialog(context, R.style.DialogTheme);
                    dialog.setContentView(bindLogin.getRoot());
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if(window!=null){
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        dialog.getWindow().setAttributes(layoutParams);
                    }
                }
                // The extra login button appears only when M_WORK is 1; otherwise the divider line
                // takes its place.
                if (ToolsUtils.M_WORK == 1) {
                    bindLogin.tvWork.setText("企业微信登录");
                    bindLogin.tvWork.setVisibility(View.VISIBLE);
                    bindLogin.line.setVisibility(View.GONE);
                } else {
                    bindLogin.tvWork.setVisibility(View.GONE);
                    bindLogin.line.setVisibility(View.VISIBLE);
                }
                dialog.show();
                setOnClickListenerView(bindLogin.tvCode, bindLogin.cancelBtn, bindLogin.submitBtn, bindLogin.tvWork);
            }
        } else if (item.getImg_src() == R.mipmap.icon_bz) {
            Bundle bundle = new Bundle();
            bundle.putInt("cate_id", 1);
            startActivityForAnim(item.getClazz(), bundle);
        } else if (item.getImg_src() == R.mipmap.icon_kf) {
            presenter.getOfficialMobile();
        } else if (item.getImg_src() == R.mipmap.icon_setting) {
            // The settings tile opens its screen only after the presenter's result arrives in
            // success(what 2), not through the tile's class.
            presenter.wechatCheckBind();
        } else {
            // Fallback for tiles that carry a target class and no special case.
            startActivityForAnim(item.getClazz());
        }
    }

    @Override
    protected void clickListener(View view) {
        int i = view.getId();
        if (i == R.id.tv_sub || i == R.id.tv_copy) {
            ToolsUtils.copy(context, String.valueOf(UserUtil.getUserId()));
            showToast("复制成功", 1500);

        } else if (i == R.id.rl_coupon) {
            startActivityForAnim(CouponListActivity.class);

        } else if (i == R.id.ll_score) {
            startActivityForAnim(CreditActivity.class);

        } else if (i == R.id.tv_more || i == R.id.iv_transfer) {
            Bundle bundle = new Bundle();
            bundle.putInt("channel", 1);
            startActivityForAnim(ActivityActivity.class, bundle);

        } else if (i == R.id.tv_code) {
            // Ignored while the countdown runs, so a second code cannot be requested until MyCount
            // finishes.
            if (flag) {
                hideSoftMethod(bindLogin.tvCode);
                presenter.validPhone(bindLogin.etUsername.getString().trim());
            }
        } else if (i == R.id.cancel_btn) {
            dialog.dismiss();

        } else if (i == R.id.submit_btn) {
            hideSoftMethod(bindLogin.submitBtn);
            String code = bindLogin.etCode.getString().trim();
            presenter.workLogin(bindLogin.etUsername.getString().trim(), code, 1);

        } else if (i == R.id.tv_work) {
            hideSoftMethod(bindLogin.tvWork);
            WXApiRequestHandler.sendSSORequestState(getContext(), this);

        } else if (i == R.id.more_data || i == R.id.ll_order1 || i == R.id.ll_order2 || i == R.id.ll_order3 || i == R.id.ll_order4 || i == R.id.ll_order5) {
            // The tag of the tapped order view is passed to the order tab as its argument.
            View view1 = rootView.findViewById(i);
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                ((MainActivity) fragmentActivity).switchTab("OrderFragment", (String) view1.getTag());
            }
        }
    }

    @Override
    public void handleResp(BaseMessage baseResp) {
        if (baseResp instanceof WWAuthMessage.Resp) {
            WWAuthMessage.Resp resp = (WWAuthMessage.Resp) baseResp;
            // errCode 0 sends the returned auth code to the presenter, 1 and 2 show a warning, and
            // any other code is ignored.
            if (resp.errCode == 1) {
                DialogModal.showWarn(this, "授权取消").show();
            } else if (resp.errCode == 2) {
                DialogModal.showWarn(this, "授权失败").show();
            } else if (resp.errCode == 0) {
                presenter.workQWLogin(resp.code);
            }
        }
    }

    @Override
    public void success(int what) {
        // Starts a 60-second lockout that ticks every second; MyCount writes the remaining seconds
        // onto the code button.
        flag = false;
        timer = new MyCount(60 * 1000L, 1000L);
        timer.start();
    }

    @Override
    public void success(int what, String str) {
        // The code decides the meaning of str: 0 means the work login succeeded, 1 means str is a
        // phone number, and 2 means str is the unionid or empty.
        if (what == 0) {
            bindLogin.etCode.setText("");
            dialog.dismiss();
            dismissAllDialog();
            startActivityForAnim(IndexActivity.class);
        } else if (what == 1) {
            DialogModal.showModal(this, "确定拨打：" + str)
                    .setPositiveClickListener(view1 -> {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + str);
                        intent.setData(data);
                        startActivity(intent);
                    }).show();
        } else if (what == 2) {
            // An empty value removes the stored unionid, so a stale one does not stay after
            // unbinding.
            if (!StringUtil.isEmpty(str)) {
                UserUtil.putString("unionid", str);
            } else {
                UserUtil.remove("unionid");
            }
            startActivityForAnim(SettingActivity.class);
        }
    }

    /**
     * Inner, not static, because it writes to the fragment's flag and bindLogin.
     */
    class MyCount extends CountDownTimer {

        private MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            flag = true;
            // onDestroy cancels the timer; the check guards a tick already queued.
            if (bindLogin != null) {
                bindLogin.tvCode.setText("发送验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (bindLogin != null) {
                // Integer division truncates, so 59,400 ms left is shown as 59 seconds.
                bindLogin.tvCode.setText(String.valueOf(millisUntilFinished / 1000).concat("秒"));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so that its window does not outlive the fragment.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (timer != null) {
            timer.cancel();
        }
        // Clearing the bindings makes MyCount's null checks skip any callback that arrives after
        // destruction.
        binding = null;
        bindLogin = null;
    }

}
