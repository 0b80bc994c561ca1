/*
 * Shows the user's orders filtered by a status tab and the current city, and turns each tap on an
 * order row into an action: navigation, booking, cancelling, refund, coupon code, image upload or
 * WeChat payment. Paging and refresh come from the SmartRefreshFragment base, while OrderPresenter
 * holds the status and area_id query params and reports back through addNews, success and
 * successObj. The order being acted on is kept in in_order_id, which is set on each row tap or by
 * success(), so the later dialog submit, refund form and image upload all apply to that order.
 * Payment starts in successObj, runs through wechatPay and finishes in one of the two WeChat
 * delegate callbacks, which act only once payOrderId is above 0.
 */
package com.zj.sister.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zj.sister.R;
import com.zj.sister.activity.AddressActivity;
import com.zj.sister.activity.MakeStyleActivity;
import com.zj.sister.activity.MakeValidateActivity;
import com.zj.sister.activity.OrderCommentActivity;
import com.zj.sister.activity.OrderCommentAddActivity;
import com.zj.sister.activity.OrderComplaintActivity;
import com.zj.sister.activity.OrderComplaintAddActivity;
import com.zj.sister.activity.OrderDetailActivity;
import com.zj.sister.activity.RefundDetailActivity;
import com.zj.sister.activity.ShopDetailActivity;
import com.zj.sister.activity.StaffDetailActivity;
import com.zj.sister.adapter.OrderAdapter;
import com.zj.sister.base.SmartRefreshFragment;
import com.zj.sister.bean.EmptyBean;
import com.zj.sister.databinding.UiDialogAlipayBinding;
import com.zj.sister.databinding.UiDialogInputBinding;
import com.zj.sister.databinding.UiFragmentOrderBinding;
import com.zj.sister.databinding.UiItemRankingPrimaryBinding;
import com.zj.sister.presenter.OrderPresenter;
import com.zj.sister.utils.DateUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.dialog.DialogManager;
import com.zj.sister.widget.dialog.DialogView;
import com.zj.sister.widget.picselector.PictureSelectorConfig;
import com.zj.sister.wxapi.WXApiManager;
import com.zj.sister.wxapi.WXApiRequestHandler;
import com.zj.sister.wxapi.WXPayDelegate;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页-我的订单
 */
public class OrderFragment extends SmartRefreshFragment<OrderPresenter, OrderAdapter, JSONObject> implements WXPayDelegate {

    private DialogView dialogView; //表单弹窗
    /**
     * Input dialog layout shared by both coupon-code modes; success() rewrites its texts and the
     * submit button tag before each show.
     */
    private UiDialogInputBinding bindForm;

    private UiFragmentOrderBinding binding;

    /**
     * Written on every row tap and by success(); read by coupon submit, the refund form and
     * uploadFileSuccess, and reset to 0 when the input dialog is closed through tv_end.
     */
    private int in_order_id;  //订单ID
    /**
     * Taken from a payment response's order_id; both WeChat callbacks ignore results while it is
     * still 0.
     */
    private int payOrderId = 0; //支付时ID

    /**
     * Built on the first confirmed refund, so image_close and btn_commit only get click listeners
     * from then on.
     */
    private DialogView dialogAlipay;  //支付宝账号
    private UiDialogAlipayBinding bindAlipay;

    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup parent) {
        // All three bindings are inflated up front so that the dialogs built later, in
        // initAllMembersView or on refund, can reuse their roots.
        binding = UiFragmentOrderBinding.inflate(inflater, parent, false);
        bindForm = UiDialogInputBinding.inflate(inflater, parent, false);
        bindAlipay = UiDialogAlipayBinding.inflate(inflater, parent, false);
        //初始化控件
        binding.toolbar.ivBack.setVisibility(View.GONE);
        binding.toolbar.tvHead.setText("我的订单");

        // Banner height is 3/10 of the screen width, e.g. a 1080 px wide screen gives 324 px.
        binding.ivFirst.getLayoutParams().height = (int) (ToolsUtils.M_SCREEN_WIDTH * 3 / 10f);

        // submit_btn and tv_end belong to the input dialog layout but are routed through the same
        // clickListener as the page views.
        setOnClickListenerView(binding.ivFirst, binding.tvCity, bindForm.submitBtn, bindForm.tvEnd);
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        //微信支付结果回调
        WXApiManager.getInstance().delegate = this;

        // Created once here and reused; success() only shows this instance and tv_end dismisses
        // it.
        dialogView = DialogManager.getInstance().initView(context, bindForm.getRoot());


        //选择订单
        binding.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked RadioButton's view id is passed to the presenter as the status;
            // switchTab relies on this by checking a button instead of setting the status itself.
            presenter.setStatus(checkedId);
            requestDataRefresh();
        });

        presenter.getStartOrderComment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs each time the fragment is shown again, so the city label and the list follow any
        // city picked in AddressActivity in the meantime.
        if (!hidden) {
            setStatusBar(R.color.theme_color);

            String html = "<b>当前城市</b>：{0}&#160;&#160;<font color='#7187F2'>切换城市</font>";
            // The {0} placeholder takes the saved areaName, or 未知 when none is stored.
            String html2 = MessageFormat.format(html, UserUtil.optString("areaName", "未知"));
            binding.tvCity.setText(Html.fromHtml(html2, Html.FROM_HTML_MODE_LEGACY));

            //更新城市
            String area_id = presenter.getParam("area_id");
            // area_id is kept as a string param; the list reloads only when it differs from the
            // saved area, e.g. param "1" and saved 2 sets 2 and refreshes.
            if (UserUtil.getAreaId() != Integer.parseInt(area_id)) {
                presenter.setParam("area_id", UserUtil.getAreaId());
                requestDataRefresh();
            }
        }
    }

    @Override
    public void addNews(List<JSONObject> datas, String next_page_url, int... total) {
        // Footer text is cleared before each batch is applied.
        adapter.setFooterStr(0, "");
        // An empty result counts as empty only on the first page; an empty later page keeps the
        // existing rows and sets footer status 1.
        if (page == 1 && datas.isEmpty()) {
            //显示空布局
            adapter.setEmptyBean(getEmptyData());
            adapter.setFooterStatus(2);
        } else {
            //恢复加载事件
            adapter.setFooterStatus(1);
        }
        // Load-more is switched off after every batch arrives, whatever its size.
        binding.smartRefreshWidget.setEnableLoadMore(false);
        adapter.addData(datas, page);
    }

    @Override
    protected void clickListener(View view) {
        Bundle bundle;
        String text;
        int id = view.getId();
        // The banner opens the complaint list, passing from_type 1 and the current status param.
        if (id == R.id.iv_first) {
            bundle = new Bundle();
            bundle.putInt("from_type", 1);
            bundle.putString("status", presenter.getParam("status"));
            startActivityForAnim(OrderComplaintActivity.class, bundle);

        } else if (id == R.id.tv_city) {//选择城市
            startActivityForAnim(AddressActivity.class);

        } else if (id == R.id.submit_btn) {//输入提交
            text = bindForm.etInput.getString();
            // Relies on success() having set the tag: 1 for the DY dialog and 2 for the CODE
            // dialog.
            int tag = (int) view.getTag();
            if (StringUtil.isEmpty(text)) {
                toast("请输入" + (tag == 1 ? "抖音券码" : "团购券码"));
                return;
            }

            //更新券码
            if (tag == 1) {
                presenter.changeCode(text, in_order_id);
            } else {
                //绑定新券码
                presenter.subNewCode(text, in_order_id, dialogView);
            }

        } else if (id == R.id.image_close) {
            dialogAlipay.dismiss();

        } else if (id == R.id.btn_commit) {//提交审核
            // The keyboard is hidden before the form values are read and sent.
            hideSoftMethod(bindAlipay.btnCommit);
            String alipay_account = bindAlipay.etAccount.getString().trim();
            String true_name = bindAlipay.etName.getString().trim();
            // Both fields are trimmed; in_order_id is whichever row last opened the refund prompt.
            presenter.alipaySubmit(dialogAlipay, in_order_id, alipay_account, true_name);

        } else if (id == R.id.tv_end) {
            // Clearing both the id and the text means the next dialog starts blank, with no
            // earlier order still attached.
            in_order_id = 0;
            //清空券码
            bindForm.etInput.setText("");
            dialogView.dismiss();
        }
    }

    @Override
    public void onItemClick(View view, int position, JSONObject object) {
        Bundle bundle;
        String text, itemTag = "";
        int id = view.getId();
        // Row child views carry a String tag naming the action; an untagged view gets an empty
        // string, and unless it is iv_icon or tv_detail no switch case runs.
        if (null != view.getTag()) {
            itemTag = (String) view.getTag();
        }
        // Set before dispatch, so every branch below, and any dialog or upload they start, works
        // on this row's order.
        in_order_id = object.optInt("id");
        if (id == R.id.iv_icon || id == R.id.tv_detail) {
            bundle = new Bundle();
            bundle.putInt("orderId", in_order_id);
            startActivityForAnim(OrderDetailActivity.class, bundle);
        } else {
            int make_staff_id = object.optInt("make_staff_id");
            switch (itemTag) {
                case "orderRefund":
                    // Confirming only opens the account form; the refund request itself is sent
                    // later by btn_commit.
                    DialogModal.showModal(this, "团购订单退款10个工作日内审核,小程序订单退款直接到账,确认申请退款吗？").setTitle("申请退款")
                            .setPositive("退款")
                            .setPositiveClickListener(v -> {
                                if (dialogAlipay == null) {
                                    dialogAlipay = DialogManager.getInstance().initView(context, bindAlipay.getRoot());
                                    dialogAlipay.setCancelable(false);
                                    setOnClickListenerView(bindAlipay.imageClose, bindAlipay.btnCommit);
                                }
                                DialogManager.getInstance().show(dialogAlipay);
                            }).show();
                    break;
                case "selectDivImg":
                    //上传订单图片
                    PictureSelectorConfig.getInstance().create(launcher, this, selectList, 3, false);
                    break;
                case "RefundDetail":
                    bundle = new Bundle();
                    bundle.putInt("orderId", in_order_id);
                    bundle.putString("orderNumber", object.optString("order_num"));
                    startActivityForAnim(RefundDetailActivity.class, bundle);
                    break;
                case "startMake":
                    presenter.startMake(in_order_id);
                    break;
                case "complaint":
                    bundle = new Bundle();
                    bundle.putInt("order_id", in_order_id);
                    bundle.putString("sku_cover", object.optString("sku_cover"));
                    bundle.putString("sku_name", object.optString("sku_name"));
                    bundle.putString("shop_name", object.optString("shop_name"));
                    bundle.putString("staff_name", object.optString("staff_name"));
                    startActivityForAnim(OrderComplaintAddActivity.class, bundle);
                    break;
                case "makeValidate":
                    // Unlike makeHome, this path also passes the row's shop, staff and shop area,
                    // and takes make_type from make_slot_type instead of slot_type.
                    bundle = new Bundle();
                    bundle.putInt("area_id", object.optInt("shop_area_id"));
                    bundle.putInt("sku_type_id", object.optInt("sku_type_id"));
                    bundle.putInt("make_type", object.optInt("make_slot_type"));
                    bundle.putString("sku_type_name", object.optString("type_name"));
                    bundle.putInt("make_shop_id", object.optInt("make_shop_id"));
                    bundle.putInt("make_staff_id", object.optInt("make_staff_id"));
                    bundle.putString("make_staff_name", object.optString("staff_name"));
                    startActivityForAnim(MakeValidateActivity.class, bundle);
                    break;
                case "makeHome":
                    bundle = new Bundle();
                    bundle.putInt("sku_type_id", object.optInt("sku_type_id"));
                    bundle.putInt("make_type", object.optInt("slot_type"));
                    bundle.putString("sku_type_name", object.optString("type_name"));
                    startActivityForAnim(MakeValidateActivity.class, bundle);
                    break;
                case "checkingIsMake":
                    // When the presenter reports a pending count above 0, the row is routed
                    // through successObj as a booking, e.g. a row with id 5 and from_order_id 0
                    // opens MakeValidateActivity.
                    presenter.checkingIsMake(pendingCount -> {
                        if (pendingCount > 0) {
                            successObj(object);
                        }
                    });
                    break;
                case "cancelMake":
                    text = "确定取消预约吗？";
                    String date = object.optString("make_date");
                    // The timing checks apply only when the booking date is today.
                    if (DateUtil.getNow("yyyyMMdd").equals(date)) {
                        String nowHhmm = DateUtil.getNow("HHmm");
                        int makeStartPoint = object.optInt("make_start_point");
                        // Times are compared as HHmm integers, e.g. start 1400 and now 1310 gives
                        // 90.
                        int point = makeStartPoint - Integer.parseInt(nowHhmm);
                        // Zero or less means the start time has been reached; the user either
                        // shows the staff QR code or cancels directly, and the generic prompt
                        // below is skipped.
                        if (point <= 0) {
                            DialogModal.showModal(this, "订单未履约会扣除信誉分，如已到店请让美甲师联系后台取消预约，后台取消不扣分。")
                                    .setNegative("找美甲师")
                                    .setPositive("自己取消")
                                    .setNegativeClickListener(v -> showStaffQrcode(make_staff_id))
                                    .setPositiveClickListener(v -> presenter.cancelMake(in_order_id))
                                    .show();
                            return;
                        }
                        // A difference of 100 or less in HHmm terms, such as 90 above, switches to
                        // the credit-score warning; now 1230 gives 170 and keeps the plain text.
                        if (makeStartPoint - Integer.parseInt(nowHhmm) <= 100) {
                            text = "在订单开始前1小时内取消预约，将会影响信誉分呐，确认取消预约吗？";
                        }
                    }
                    // Every remaining case ends in a single confirm that cancels in_order_id.
                    DialogModal.showModal(this, text).setPositiveClickListener(v -> {
                        presenter.cancelMake(in_order_id);
                    }).show();
                    break;
                case "skuDetail":
                    startActivityForAnim(MakeStyleActivity.class);
                    break;
                case "commentAdd":
                    bundle = new Bundle();
                    bundle.putInt("order_id", in_order_id);
                    startActivityForAnim(OrderCommentAddActivity.class, bundle);
                    break;
                case "comment":
                    bundle = new Bundle();
                    bundle.putInt("order_id", in_order_id);
                    startActivityForAnim(OrderCommentActivity.class, bundle);
                    break;
                case "getStaffQrcode":
                    //显示二维码
                    showStaffQrcode(make_staff_id);
                    break;
            }
        }
    }

    /**
     * Holds the last picker result and is replaced as a whole in onLaunch.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();
    /**
     * Request code PictureConfig.CHOOSE_REQUEST must match the check in onLaunch.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForResult(PictureConfig.CHOOSE_REQUEST);

    @Override
    protected void onLaunch(int requestCode, Intent data) {
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainSelectorList(data);
            // An empty pick does nothing: no loading dialog appears and no upload starts.
            if (!selectList.isEmpty()) {
                showDialog();
                String uploadUrl = "/system.Image/uploadDiyImg";
                uploadFile(selectList, uploadUrl);
            }
        }
    }

    @Override
    protected void uploadFileSuccess(List<String> list) {
        // The URLs go to the order tapped most recently, so tapping another row before the upload
        // ends changes which order receives them.
        presenter.orderUpdateDivImg(in_order_id, list);
    }


    private void showStaffQrcode(int staff_id) {
        // A host activity is needed to reach its fragment manager; while detached, the tap is
        // ignored.
        if (getActivity() != null) {
            StaffQrcodeFragment qrcodeDialog = new StaffQrcodeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("staff_id", staff_id);
            qrcodeDialog.setArguments(bundle);
            qrcodeDialog.show(getActivity().getSupportFragmentManager(), "StaffQrcodeFragment");
        }
    }

    @Override
    public void success(int in_order_id, String type_str) {
        // The order is stored so that the later submit or cancel from this dialog applies to it.
        this.in_order_id = in_order_id;
        // Types other than DY and CODE leave the dialog hidden.
        if ("DY".equals(type_str)) {
            bindForm.tvTitle.setText("抖音券码");

            bindForm.etInput.setHint("请输入抖音券码");
            bindForm.tvSub.setVisibility(View.GONE);
            bindForm.submitBtn.setText("确认");
            // clickListener reads this tag to choose the label and the presenter call.
            bindForm.submitBtn.setTag(1);

            bindForm.tvEnd.setText("取消");
            DialogManager.getInstance().show(dialogView);
        } else if ("CODE".equals(type_str)) {
            bindForm.tvTitle.setText("更换团购券码");

            bindForm.etInput.setHint("请输入新的团购券码");
            bindForm.tvSub.setVisibility(View.VISIBLE);
            bindForm.tvSub.setText("* 请输入对应项目的团购券码，否则会因为无法核销导致无法开始");

            bindForm.submitBtn.setText("确认更换券码");
            bindForm.submitBtn.setTag(2);

            bindForm.tvEnd.setText("暂不更换，联系美甲师处理");
            DialogManager.getInstance().show(dialogView);
        }
    }

    @Override
    public void successObj(JSONObject object) {
        // A positive id means the object is an order to book; otherwise it is treated as a payment
        // payload.
        if (object.optInt("id") > 0) {
            // The city currently filtering the list; only the store-selection branch sends it.
            int area_id = Integer.parseInt(presenter.getParam("area_id"));
            int from_order_id = object.optInt("from_order_id");
            int make_shop_id = object.optInt("make_shop_id");
            int make_staff_id = object.optInt("make_staff_id");
            // An order derived from another order with a shop but no staff goes to choosing a
            // staff member at that shop.
            if (from_order_id > 0 && make_shop_id > 0 && make_staff_id == 0) {//选择美甲师
                Bundle bundle = new Bundle();
                bundle.putInt("sku_type_id", object.optInt("sku_type_id"));
                bundle.putInt("make_type", object.optInt("slot_type"));
                bundle.putString("sku_type_name", object.optString("type_name"));
                bundle.putInt("order_id", object.optInt("id"));
                bundle.putInt("make_shop_id", make_shop_id);
                bundle.putInt("sku_id", object.optInt("sku_id"));
                startActivityForAnim(ShopDetailActivity.class, bundle);
            } else if (from_order_id > 0 && make_shop_id > 0 && make_staff_id > 0) {//选择排班
                Bundle bundle = new Bundle();
                bundle.putInt("sku_type_id", object.optInt("sku_type_id"));
                bundle.putInt("make_type", object.optInt("slot_type"));
                bundle.putString("sku_type_name", object.optString("type_name"));
                bundle.putInt("order_id", object.optInt("id"));
                bundle.putInt("make_shop_id", make_shop_id);
                bundle.putInt("make_staff_id", make_staff_id);
                bundle.putInt("sku_id", object.optInt("sku_id"));
                startActivityForAnim(StaffDetailActivity.class, bundle);
            } else {//选择门店
                Bundle bundle = new Bundle();
                bundle.putInt("area_id", area_id);
                bundle.putInt("sku_type_id", object.optInt("sku_type_id"));
                bundle.putInt("make_type", object.optInt("slot_type"));
                bundle.putString("sku_type_name", object.optString("type_name"));
                bundle.putInt("order_id", object.optInt("id"));
                bundle.putInt("vip_type", object.optInt("vip_type"));
                bundle.putInt("sku_id", object.optInt("sku_id"));
                startActivityForAnim(MakeValidateActivity.class, bundle);
            }
        } else if (object.has("prepayId") || object.has("body")) {//微信支付
            wechatPay(object);
        }
    }

    @Override
    public ViewBinding provideHeadLayoutView(ViewGroup parent) {
        UiItemRankingPrimaryBinding binding = UiItemRankingPrimaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.theme_tomato));
        binding.getRoot().setTextColor(Color.WHITE);
        binding.getRoot().setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        // The header strip is fixed at 30 dp, and the text below sits on the tomato theme color.
        binding.getRoot().getLayoutParams().height = ToolsUtils.dp2px(context, 30);
        binding.getRoot().setText("* 团购若发生退款，团购码绑定的小程序订单将同步删除");
        return binding;
    }

    @Override
    public EmptyBean getEmptyData() {
        return new EmptyBean("小姐姐，当前条件下暂无订单~");
    }

    public void switchTab(String orderStatus, boolean isRefresh) {
        // With isRefresh and an unchanged status, the list only reloads; otherwise the matching
        // tab is checked, and the radio group listener applies the status and refreshes.
        if (isRefresh && orderStatus.equals(presenter.getParam("status"))) {
            requestDataRefresh();
        } else {
            // Status maps to tab: all to rbTab1, 12 to rbTab2, 3 to rbTab3, 4 to rbTab4, qt to
            // rbTab5; any other value checks nothing.
            switch (orderStatus) {
                case "all":
                    binding.rbTab1.setChecked(true);
                    break;
                case "12":
                    binding.rbTab2.setChecked(true);
                    break;
                case "3":
                    binding.rbTab3.setChecked(true);
                    break;
                case "4":
                    binding.rbTab4.setChecked(true);
                    break;
                case "qt":
                    binding.rbTab5.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public OrderPresenter createPresenter() {
        // A missing argument yields an empty string, which matches no tab, while the presenter
        // still starts with that status.
        String orderStatus = ToolsUtils.optString(getArguments(), "orderStatus", "");
        switchTab(orderStatus, false);
        return new OrderPresenter(UserUtil.getAreaId(), orderStatus);
    }

    @Override
    protected OrderAdapter provideAdapter() {
        return new OrderAdapter(context);
    }

    @Override
    public void onDestroy() {
        // The shared delegate is cleared only if it still points here, so a delegate set by
        // another screen stays in place.
        if (WXApiManager.getInstance().delegate == this) {
            WXApiManager.getInstance().delegate = null;
        }
        super.onDestroy();
    }

    private void wechatPay(JSONObject response) {
        // Without order_id, the previous payOrderId stays in use.
        if (response.has("order_id")) {
            payOrderId = response.optInt("order_id");
        }
        if (response.has("body")) {//小程序支付
            // When the mini program cannot be launched, payment for the same order is requested
            // again through the presenter instead.
            if (WXApiRequestHandler.launchMini(context, "pages/make/make_app_pay", response)) {
                dismissAllDialog();
            } else {
                presenter.orderAgainPay(payOrderId, 1);
            }
        } else {//APP支付
            // Dialogs are dismissed before the request is sent, whether or not sending succeeds.
            dismissAllDialog();
            if (!WXApiRequestHandler.sendPayRequest(context, response)) {
                // The failure message depends on whether WeChat is installed on the device.
                toast(WXApiRequestHandler.isWXAppInstalled(context) ? "支付失败" : "请先安装微信");
            }
        }
    }

    @Override
    public void managerDidPayResponse(PayResp response) {
        // Responses that arrive while payOrderId is 0 are ignored.
        if (payOrderId > 0) {//未支付订单
            if (response.errCode == 0) {//成功
                // A success code only triggers a status check through the presenter; the list is
                // not changed here.
                presenter.verifyPayStatus(payOrderId);
            } else {
                dismissAllDialog();
                // -2: user cancelled
                if (response.errCode == -2) {
                    toast("取消支付");
                } else {
                    toast(response.errStr);
                }
            }
        }
    }

    @Override
    public void managerDidLaunchMiniProgram(WXLaunchMiniProgram.Resp response) {
        // extMsg is the string passed back by the mini program.
        String extStr = response.extMsg;
        if (payOrderId > 0) {//未支付订单
            if ("ok".equals(extStr)) {//成功
                toast("支付成功");
                // The list reloads 1500 ms later rather than at once.
                postDelayed(this::requestDataRefresh, 1500);
            } else {
                dismissAllDialog();
                if ("cancel".equals(extStr)) {
                    toast("取消支付");
                } else {
                    // Any other message is shown to the user as it was returned.
                    toast(extStr);
                }
            }
        }
    }
}
