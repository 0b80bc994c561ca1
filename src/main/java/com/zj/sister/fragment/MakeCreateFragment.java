/*
 * Shows a bottom-sheet dialog for confirming a booked appointment and paying for it, either with a
 * voucher code, an optional coupon chosen from a picker, or WeChat payment. Setup reads the shop,
 * item, staff and slot from the fragment arguments and asks the presenter for coupons. The submit
 * button sends everything to the presenter for verification, and successObj then picks one of
 * three outcomes: confirm the booking, show a pay-or-cancel prompt, or start payment. The fragment
 * registers itself as the WXApiManager delegate, so payment and mini-program results come back to
 * it. Those callbacks rely on payOrderId having been recorded when payment began.
 */
package com.zj.sister.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zj.sister.R;
import com.zj.sister.activity.ArticleDetailActivity;
import com.zj.sister.base.BaseDialogFragment;
import com.zj.sister.databinding.UiDialogMakeCreateBinding;
import com.zj.sister.presenter.MakeValidatePresenter;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.listener.MakeVipListener;
import com.zj.sister.widget.picker.OptionPicker;
import com.zj.sister.wxapi.WXApiManager;
import com.zj.sister.wxapi.WXApiRequestHandler;
import com.zj.sister.wxapi.WXPayDelegate;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the picker callback, recording the chosen coupon, and as the WXPayDelegate that receives
 * payment results.
 */
public class MakeCreateFragment extends BaseDialogFragment<MakeValidatePresenter, JSONObject>
        implements OptionPicker.OnOptionPickListener, WXPayDelegate {

    private Bundle bundle;
    private UiDialogMakeCreateBinding binding;
    private String command;
    private OptionPicker picker;
    /**
     * Filled by successArr, then used to build the picker and to look up the coupon picked by
     * index.
     */
    private JSONArray couponArr;
    /**
     * Saved on each pick so that reopening the picker restores the previous choice.
     */
    private int optionSelectedIndex = 0;
    /**
     * Zero means no coupon; the value goes to makeDataVerify and is reset in closeDialog.
     */
    private int couponId = 0;
    /**
     * Set when a non-empty coupon list arrives, so an existing picker reloads its data once on the
     * next open.
     */
    private boolean needLoadPicker = false;
    /**
     * Blocks double submission; cleared on local validation failure, by the error dialogs, or five
     * seconds after payment starts.
     */
    private boolean repeatSubmit;
    /**
     * Zero means no order yet; both payment callbacks ignore results while it is zero.
     */
    private int payOrderId = 0;

    public MakeVipListener mOnVipListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Zero decor padding, full width and bottom gravity together make the window a
            // full-width bottom sheet; the transparent background lets the layout draw its own.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Popup);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public MakeValidatePresenter createPresenter() {
        return new MakeValidatePresenter();
    }

    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup container) {
        binding = UiDialogMakeCreateBinding.inflate(inflater, container, false);
        // Clicks on these views are routed to clickListener.
        setOnClickListenerView(binding.llContent, binding.llCoupon, binding.protocolYs, binding.tvDy, binding.btAction, binding.tvBtn);
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        // Registered before any request is made, so WeChat responses reach this fragment; it is
        // cleared again in closeDialog and onDestroy.
        WXApiManager.getInstance().delegate = this;

        bundle = getArguments();
        if (bundle != null) {
            String code_num = bundle.getString("code_num");
            // The tag must hold a Boolean because successObj unboxes it: true means the normal
            // flow, false means a code or order id was passed in.
            binding.btAction.setTag(true);
            // For example, an empty code_num with order_id 0 leaves the tag true; a non-empty code
            // or any positive order id switches to the booking-confirmation look.
            if (!StringUtil.isEmpty(code_num) || bundle.getInt("order_id") > 0) {
                binding.btAction.setTag(false);
                binding.etCoupon.setText(code_num);
                binding.btAction.setBorderColor(Color.parseColor("#B68DD2"));
                binding.btAction.setText("确认预约");
                binding.tvBtn.setVisibility(View.GONE);
            }

            binding.tvShop.setText(bundle.getString("shop_name"));
            binding.tvName.setText(bundle.getString("sku_name"));
            binding.tvStaff.setText(bundle.getString("staff_name"));

            // The date is stored as an int, so a missing key gives "0".
            String date = String.valueOf(bundle.getInt("make_date"));
            String time = bundle.getString("make_slot", "");
            binding.tvTime.setText(StringUtil.subStr(date, time));

            // Asynchronous; the list arrives in successArr.
            presenter.getCouponList(bundle.getInt("shop_id"), bundle.getInt("sku_id"));
        }
    }

    /**
     * 请求成功回调
     */
    @Override
    public void successArr(JSONArray arr) {
        // A null or empty list hides the coupon row and leaves couponArr unchanged.
        if (arr != null && arr.length() > 0) {
            binding.llCoupon.setVisibility(View.VISIBLE);
            binding.tvCoupon.setText("去选择");
            this.needLoadPicker = true;
            this.couponArr = arr;
        } else {
            binding.llCoupon.setVisibility(View.GONE);
        }
    }

    public void setOnMakeVipListener(MakeVipListener listener) {
        this.mOnVipListener = listener;
    }

    @Override
    protected void clickListener(View v) {
        // Hides the keyboard before any action runs.
        hideSoftMethod(v);
        int id = v.getId();
        if (id == R.id.tv_btn) {
            changePayType();
        } else if (id == R.id.protocol_ys) {
            Bundle articleBundle = new Bundle();
            articleBundle.putInt("article_id", 1);
            startActivity(ArticleDetailActivity.class, articleBundle);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.invariant);
            }
        } else if (id == R.id.tv_dy) {
            ToolsUtils.copy(context, command);
            showToast("复制成功", 1500);
        } else if (id == R.id.bt_action) {
            // The flag is set before the checks, and each failing check clears it so the user can
            // retry.
            if (repeatSubmit) {
                toast("您的操作太快啦！");
                return;
            }
            repeatSubmit = true;
            if (!binding.protocolAgree.isChecked()) {
                toast("需先阅读并同意《云朵预约规则》");
                repeatSubmit = false;
            } else if (binding.tvBtn.isSelected() && StringUtil.isEmpty(binding.etCoupon.getString())) {
                toast("请粘贴或输入券码");
                repeatSubmit = false;
            } else {
                // Sends the arguments, the typed code and the chosen couponId; the outcome arrives
                // in successObj.
                presenter.makeDataVerify(bundle, binding.etCoupon.getString(), couponId);
            }
        } else if (id == R.id.ll_coupon) {
            // The picker is built lazily on the first tap; later taps reload data only when a new
            // list has arrived, then restore the last index.
            if (picker == null) {
                picker = new OptionPicker(getActivity(), couponArr, "name2");
                picker.setOnOptionPickListener(this);
                picker.setOffset(2);// 偏移量
                picker.setTextSize(14);

                // 线颜色
                picker.setLineColor(ContextCompat.getColor(context, R.color.theme_color));
                // 字体颜色
                picker.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            } else {
                if (needLoadPicker) {
                    picker.reloadData(couponArr, "name2");
                }
                picker.setSelectedIndex(optionSelectedIndex);
            }
            // Cleared in both branches, because a freshly built picker already holds the current
            // list.
            needLoadPicker = false;
            picker.show();
        }
    }

    /**
     * 切换支付方式
     */
    private void changePayType() {
        // Selected means voucher-code mode; unselected means WeChat-pay mode.
        boolean select = !binding.tvBtn.isSelected();
        binding.tvBtn.setSelected(select);
        binding.btAction.setBorderColor(select ? Color.parseColor("#FF6347") : Color.parseColor("#009A44"));
        binding.btAction.setText(select ? "确认使用券码预约" : "微信支付");
        binding.tvBtn.setTextColor(select ? Color.parseColor("#009A44") : Color.parseColor("#FF6347"));
        binding.tvBtn.setText(select ? "没有券码？使用微信支付" : "我是团购订单？使用券码预约");
        if (select) {
            // Fetches the copyable command text, which arrives in success with msg_id 6.
            presenter.getSkuCommand(bundle);
        } else {
            // 切换后，清除记录
            binding.tvDy.setVisibility(View.GONE);
            // Clearing the code keeps it from being submitted in pay mode.
            binding.etCoupon.setText("");
            binding.liner1.setVisibility(View.GONE);
        }
    }

    /**
     * 接口调用成功
     */
    @Override
    public void success(int msg_id, String message) {
        // msg_id 6 stores the command and shows the copy button only when the text is non-empty;
        // msg_id 8 shows the message, then calls vipBlock(null) after 1.5 seconds.
        if (msg_id == 6) {
            command = message;
            binding.liner1.setVisibility(View.VISIBLE);
            boolean hasCommand = !StringUtil.isEmpty(command);
            binding.tvDy.setVisibility(hasCommand ? View.VISIBLE : View.GONE);
        } else if (msg_id == 8) {
            toast(message);
            postDelayed(() -> {
                if (mOnVipListener != null) {
                    mOnVipListener.vipBlock(null);
                }
            }, 1500);
        }
    }

    @Override
    public void successObj(JSONObject jsonObject) {
        // optInt returns 0 when the key is absent, so a reply without a code falls into the
        // generic error branch.
        int code = jsonObject.optInt("code");
        String msg = jsonObject.optString("msg");
        JSONObject data = jsonObject.optJSONObject("data");
        if (code == 200) {
            if (data == null) {
                return;
            }
            boolean beNotBadAppoint = (boolean) binding.btAction.getTag();
            // In code mode, or when a code or order was passed in, a non-empty tg_msg asks the
            // user to pay or cancel; otherwise the booking is confirmed directly.
            if (binding.tvBtn.isSelected() || !beNotBadAppoint) {
                String tg_msg = data.optString("tg_msg");
                if (!StringUtil.isEmpty(tg_msg)) {
                    // 该弹窗仅在通过券码预约信息中出现
                    DialogModal.showModal(this, tg_msg)
                            .setTitle("提示")
                            .setNegative("取消")
                            .setPositive("去支付")
                            .setNegativeClickListener(viewModal -> presenter.cleanOrderMakeData(data.optInt("order_id"), "未支付"))
                            .setPositiveClickListener(viewModal -> wechatPay(data))
                            .show();
                } else {
                    // 预约
                    presenter.confirmMake(data.optInt("order_id"));
                }
            } else {
                // In pay mode, is_pay 1 means payment is already done, so the booking is confirmed
                // without paying again.
                if (data.optInt("is_pay") == 1) {
                    // 支付成功直接跳转
                    presenter.confirmMake(data.optInt("order_id"));
                } else {
                    wechatPay(data);
                }
            }
        } else {
            // Every non-200 reply closes open dialogs before showing its own.
            dismissAllDialog();
            if (code == 202) {
                // 券码错误仍能使用微信支付
                DialogModal.showModal(this, msg)
                        .setTitle("错误提示")
                        .setNegative("更换券码")
                        .setPositive("微信支付")
                        .setNegativeClickListener(viewModal -> repeatSubmit = false)
                        .setPositiveClickListener(viewModal -> {
                            // Both buttons release the guard; this one also switches to pay mode,
                            // but only if code mode is still active.
                            repeatSubmit = false;
                            if (binding.tvBtn.isSelected()) {
                                changePayType();
                            }
                        })
                        .show();
            } else if (code == 203) {
                DialogModal.showModal(this, msg)
                        .setTitle("专享提示")
                        .setPositiveClickListener(viewModal -> {
                            // vipBlock is called and the sheet dismissed only when a listener is
                            // set.
                            if (mOnVipListener != null) {
                                mOnVipListener.vipBlock(jsonObject.optJSONObject("data"));
                                dismiss();
                            }
                        }).show();
            } else {
                DialogModal.showWarn(this, msg).setTitle("错误提示").show();
                // The guard is released five seconds later, not at once.
                postDelayed(() -> repeatSubmit = false, 5 * 1000);
            }
        }
    }

    @Override
    public void addNews(List<JSONObject> objects) {
        // Only the first object is used.
        if (!objects.isEmpty()) {
            wechatPay(objects.get(0));
        }
    }

    /**
     * 微信支付
     * @param data data
     */
    private void wechatPay(JSONObject data) {
        // Recorded before payment starts so the callbacks can refer to the order; if the key is
        // absent, the previous id is kept.
        if (data.has("order_id")) {
            payOrderId = data.optInt("order_id");
        }

        // 唤醒小程序支付
        if (data.has("body")) {
            // If the mini program launches, dialogs close and the guard is released after five
            // seconds; if not, the presenter is asked to restart payment for the order.
            if (WXApiRequestHandler.launchMini(context, "pages/make/make_app_pay", data)) {
                dismissAllDialog();
                postDelayed(() -> repeatSubmit = false, 5 * 1000);
            } else {
                // 重新发起支付订单
                presenter.orderAgainPay(payOrderId);
            }
        } else {
            // 支付
            dismissAllDialog();
            if (WXApiRequestHandler.sendPayRequest(context, data)) {
                postDelayed(() -> repeatSubmit = false, 5 * 1000);
            } else {
                // The failure message depends on whether WeChat is installed.
                String error = WXApiRequestHandler.isWXAppInstalled(context) ? "支付错误" : "请先安装微信";
                presenter.cleanOrderMakeData(payOrderId, error);
            }
        }
    }

    @Override
    public void managerDidPayResponse(PayResp resp) {
        if (payOrderId > 0) {
            // In the WeChat SDK, 0 means success and -2 means the user cancelled; any other code
            // passes errStr through.
            if (resp.errCode == 0) {
                presenter.verifyPayStatus(payOrderId);
            } else if (resp.errCode == -2) {
                presenter.cleanOrderMakeData(payOrderId, "取消支付");
            } else {
                presenter.cleanOrderMakeData(payOrderId, resp.errStr);
            }
        }
    }

    @Override
    public void managerDidLaunchMiniProgram(WXLaunchMiniProgram.Resp resp) {
        // The mini program reports "ok", "cancel" or any other text, which is passed through as
        // the reason.
        String extMsg = resp.extMsg;
        if (payOrderId > 0) {
            if ("ok".equals(extMsg)) {
                presenter.confirmMake(payOrderId);
            } else if ("cancel".equals(extMsg)) {
                presenter.cleanOrderMakeData(payOrderId, "取消支付");
            } else {
                presenter.cleanOrderMakeData(payOrderId, extMsg);
            }
        }
    }

    @Override
    public void onOptionPicked(String showOption, int selectOptionIndex) {
        optionSelectedIndex = selectOptionIndex;
        // Indexes the same couponArr the picker shows and takes the coupon's "id" field.
        JSONObject obj = couponArr.optJSONObject(selectOptionIndex);
        binding.tvCoupon.setText(showOption);
        couponId = obj.optInt("id");
    }

    @Override
    protected void closeDialog(View v) {
        // Resets the coupon state and unregisters the delegate before dismissing.
        couponId = 0;
        binding.etCoupon.setText("");
        WXApiManager.getInstance().delegate = null;
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Clears the delegate only if it is still this fragment, so a newer registration is not
        // wiped.
        if (WXApiManager.getInstance().delegate == this) {
            WXApiManager.getInstance().delegate = null;
        }
        super.onDestroy();
    }
}
