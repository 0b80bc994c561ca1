/*
 * Runs the booking screen where a user picks a service category, a shop, a staff member, a date
 * and a time slot, then confirms the booking. Loading runs through addNews by page: the category
 * tags (page 0) lead to getInitialData, which requests shops (page 1). Picking a shop asks for its
 * details and for availability, and both come back through successObj. Every later selection
 * change calls getCanMakeData again so staff, dates and slots stay consistent with each other.
 * Submit runs verifyMakeSlot. On success, either the sku list (page 2) or the confirmation
 * fragment follows. Current selections live in the four adapters, and the sku and category fields
 * feed every request.
 */
package com.zj.sister.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.make.MakeDateAdapter;
import com.zj.sister.adapter.make.MakeShopAdapter;
import com.zj.sister.adapter.make.MakeSlotAdapter;
import com.zj.sister.adapter.make.MakeStaffAdapter;
import com.zj.sister.adapter.make.TagButtonAdapter;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseApp;
import com.zj.sister.bean.BannerBean;
import com.zj.sister.databinding.UiActivityMakeValidateBinding;
import com.zj.sister.databinding.UiPopupSkuBinding;
import com.zj.sister.databinding.UiPopupWebBinding;
import com.zj.sister.fragment.MakeCreateFragment;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.presenter.MakeValidatePresenter;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.dialog.DialogManager;
import com.zj.sister.widget.dialog.DialogView;
import com.zj.sister.widget.flowlayout.TagFlowLayout;
import com.zj.sister.widget.picker.BottomPopup;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务预约 / 团购券码预约
 */
public class MakeValidateActivity extends BaseActivity<MakeValidatePresenter, JSONObject> implements RadioGroup.OnCheckedChangeListener, BaseAdapter.OnItemClickListener {

    /**
     * Root view binding, set in provideContentView and read by every other method, so it must be
     * inflated before initAllMembersView runs.
     */
    private UiActivityMakeValidateBinding binding;

    /**
     * Bottom popup layout for choosing an sku. It is inflated on first use and kept, so its
     * listeners are attached once.
     */
    private UiPopupSkuBinding popupBinding;

    private UiPopupWebBinding webBinding;

    /**
     * Shop list adapter. Its selected shop id, 0 when nothing is selected, is read by submit,
     * availability requests and the confirmation bundle.
     */
    private MakeShopAdapter shopAdapter;

    /**
     * Staff grid adapter. It holds the selected staff id and name and the ids that are currently
     * bookable.
     */
    private MakeStaffAdapter staffAdapter;

    /**
     * Date grid adapter. It holds the selected day as an int, 0 meaning none, plus the bookable
     * days.
     */
    private MakeDateAdapter dateAdapter;

    /**
     * Time slot adapter. It holds the selected slot string, with the empty string meaning none.
     */
    private MakeSlotAdapter slotAdapter;

    /**
     * Category tags shown in tfCate. Tag clicks arrive in onItemClick with view tag 0.
     */
    private TagButtonAdapter skuAdapter;

    /**
     * Blocks a second submit tap until it is reset 1500 ms later, or at once when the user is sent
     * to log in.
     */
    private boolean repeatSubmit;

    /**
     * Coupon-code booking when not empty. That mode skips the rolling notice and category load and
     * goes straight to the shop list, and the code is passed on to the confirmation fragment.
     */
    private String codeNum;

    /**
     * When true, the shop list shows only shops whose can_coupon is true.
     */
    private boolean isFilterShop;

    private BottomPopup<View> popup; //选择套餐

    /**
     * All start from intent extras. skuId is later overwritten by the sku radio group and the VIP
     * callback. Together, vipType > 0 and skuId > 0 send success and page 2 directly to
     * confirmation.
     */
    private int orderId = 0, makeShopId = 0, makeStaffId = 0, skuId = 0, vipType = 0;

    /**
     * makeStaffName goes with makeStaffId as a preselection. shopName comes from the shop detail
     * response and is shown in the confirmation.
     */
    private String makeStaffName = "", shopName = "";

    @Override
    public MakeValidatePresenter createPresenter() {
        return new MakeValidatePresenter();
    }

    @Override
    protected ViewBinding provideContentView() {
        // Both refresh layouts disable pull-to-refresh but keep overscroll drag, so the content
        // only bounces.
        binding = UiActivityMakeValidateBinding.inflate(getLayoutInflater());
        binding.smartMain.setEnableRefresh(false);
        binding.smartMain.setEnableOverScrollDrag(true);

        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);

        setOnClickListenerView(binding.tvCity, binding.tvAction, binding.tvCard, binding.tvSubmit);
        // Switching the tab clears every selection, then runs addNews page 1 again. The shop list
        // and shopList swap contents, and the first or preset shop is selected and reloaded.
        binding.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            shopAdapter.setSelectedShop(0);
            staffAdapter.setSelectedStaff(0, "");
            dateAdapter.setSelectedDay(0);
            slotAdapter.setSelectedTime("");

            // For the coupon tab, the full list comes from the adapter. addNews copies it into
            // shopList before clearing the adapter, so it survives the filter.
            if (binding.rgTab.getCheckedRadioButtonId() == R.id.rb_tab2) {
                isFilterShop = true;
                addNews(shopAdapter.getData(), 1);
            } else {
                isFilterShop = false;
                // Back on the first tab, the full list kept in shopList is restored into the
                // adapter.
                addNews(shopList, 1);
            }
        });
        return binding;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner and city header refresh after returning from
        // AddressActivity.
        setStatusBar(R.color.theme_color);
        presenter.getAdBannerList(UserUtil.getAreaId(), 5);
        // &#160; is a non-breaking space that keeps the city name apart from the switch link.
        String str = "<big>当前城市：{0}&#160;</big><font color='#7187F2'>切换城市</font>";
        String s = MessageFormat.format(str, UserUtil.optString("areaName", "未知"));
        binding.tvCity.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY));

        // Reloads only when the user's stored area differs from area_id, as after a city switch.
        // It takes the same path as the first load, with or without a coupon code.
        if (UserUtil.getAreaId() != area_id) {
            area_id = UserUtil.getAreaId();

            if (StringUtil.isEmpty(codeNum)) {
                presenter.getCityHaveItem(area_id, itemType);
            } else {
                getInitialData();
            }
        }
    }

    /**
     * area_id is the area used in every request. itemType is only passed to getCityHaveItem.
     */
    private int area_id = 0, itemType = 0;
    /**
     * Selected category id. Submit rejects 0, and a category tag click or the VIP callback
     * replaces it.
     */
    private int skuTypeId = 0;
    /**
     * Taken from the category's slot_type. Submit also rejects 0, and it is sent as make_type for
     * availability and the confirmation.
     */
    private int skuMakeType = 0;
    private String skuTypeName = "";

    @Override
    protected void initAllMembersView() {
        // An empty code_num means normal service booking, and the title reflects the mode.
        codeNum = ToolsUtils.optString(getIntent(), "code_num");
        binding.toolbar.tvHead.setText(StringUtil.isEmpty(codeNum) ? "服务预约" : "团购券码预约");

        orderId = ToolsUtils.optInt(getIntent(), "order_id");
        itemType = ToolsUtils.optInt(getIntent(), "itemType");
        skuTypeId = ToolsUtils.optInt(getIntent(), "sku_type_id");
        skuMakeType = ToolsUtils.optInt(getIntent(), "make_type");
        skuTypeName = ToolsUtils.optString(getIntent(), "sku_type_name");
        skuId = ToolsUtils.optInt(getIntent(), "sku_id");
        makeShopId = ToolsUtils.optInt(getIntent(), "make_shop_id");
        makeStaffId = ToolsUtils.optInt(getIntent(), "make_staff_id");
        makeStaffName = ToolsUtils.optString(getIntent(), "make_staff_name");
        vipType = ToolsUtils.optInt(getIntent(), "vip_type");
        isFilterShop = ToolsUtils.optBoolean(getIntent(), "filter_shop");
        area_id = ToolsUtils.optInt(getIntent(), "area_id");
        // If no area came in the intent, the user's current area is used.
        if (area_id == 0) {
            area_id = UserUtil.getAreaId();
        }

        TagFlowLayout tfCate = binding.tfCate;
        skuAdapter = new TagButtonAdapter();
        skuAdapter.setOnItemClickListener(this);
        tfCate.setClickable(false);
        tfCate.setAdapter(skuAdapter);

        shopAdapter = new MakeShopAdapter(this);
        shopAdapter.setOnItemClickListener(this);
        shopAdapter.setFooterStatus(1);
        shopAdapter.setFooterStr(1, "“申请入驻”");
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycleView.setAdapter(shopAdapter);

        staffAdapter = new MakeStaffAdapter(this);
        staffAdapter.setOnItemClickListener(this);
        // Staff, dates and slots each lay out in a 4-column grid.
        binding.cy1.setLayoutManager(new GridLayoutManager(this, 4));
        binding.cy1.setAdapter(staffAdapter);

        dateAdapter = new MakeDateAdapter(this);
        dateAdapter.setOnItemClickListener(this);
        binding.cy2.setLayoutManager(new GridLayoutManager(this, 4));
        binding.cy2.setAdapter(dateAdapter);

        slotAdapter = new MakeSlotAdapter(this);
        slotAdapter.setOnItemClickListener(this);
        binding.cy3.setLayoutManager(new GridLayoutManager(this, 4));
        binding.cy3.setAdapter(slotAdapter);

        StringBuilder sb = new StringBuilder();
        sb.append("<b>预约操作说明</b><br>");
        sb.append("1、点击美甲/美睫师的头像、日期、时间可进行选中，选中会显示紫色背景；<br>");
        sb.append("2、已选中的美甲师、日期、时间，再次点击可取消选中；<br>");
        sb.append("3、美甲师、日期、时间都选择后，点击底部紫色按钮提交预约信息进入下一步。<br>");
        sb.append("注释：头像为灰、日期显示满的表示不可选（未开单或已约满）<br>");
        TextUtil.setHtml(binding.tvContent, sb.toString());
        binding.tvContent.setLineSpacing(3f, 1.2f);

        // Loading dialog. It is dismissed by dismissAllDialog when the shop list is empty or when
        // availability arrives in successObj.
        showDialog();
        if (StringUtil.isEmpty(codeNum)) {
            presenter.getRollNotice(binding.rollNotice);
            presenter.getCityHaveItem(area_id, itemType);
        } else {
            getInitialData();
        }

        // The coupon image opens one second later, on top of the loading screen.
        if (ToolsUtils.optBoolean(getIntent(), "is_coupon_pop")) {
            postDelayed(this::showCouponPop, 1000);
        }
    }

    private void showCouponPop() {
        AppCompatImageView imageView = new AppCompatImageView(this);
        // The image gets 9/20 of the screen width. On a 1080 px wide screen that is 486 px, and
        // its height wraps the picture.
        int pxWidth = 9 * ToolsUtils.M_SCREEN_WIDTH / 20;
        imageView.setLayoutParams(new LinearLayoutCompat.LayoutParams(pxWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.mipmap.pop_coupon);

        DialogView dialog = DialogManager.getInstance().initView(this, imageView);
        // A tap anywhere on the image closes the dialog.
        imageView.setOnClickListener(v -> dialog.dismiss());
        DialogManager.getInstance().show(dialog);
    }

    /**
     * 轮播图列表
     */
    @Override
    public void successArr(JSONArray response) {
        // Parses the banner JSON array into beans. An empty result shows no banner and attaches no
        // click handler.
        ArrayList<BannerBean> beanList = ResponseEntityToModule.optList(response, BannerBean.class);

        ViewGroup.LayoutParams lp = binding.cbBanner.getLayoutParams();
        // Banner height is 8/75 of the screen width using integer division. For 1080 px: 8640 / 75
        // = 115 px.
        int imgHeight = 8 * ToolsUtils.M_SCREEN_WIDTH / 75;
        lp.height = imgHeight;
        ToolsUtils.initBannerSetting(binding.cbBanner, beanList);

        // With several banners, each item opens its own target. With one banner, a click on the
        // whole view opens it.
        if (beanList.size() > 1) {
            binding.cbBanner.setOnItemClickListener(position -> bannerItemClick(beanList.get(position)));
        } else if (!beanList.isEmpty()) {
            binding.cbBanner.setOnClickListener(v -> bannerItemClick(beanList.get(0)));
        }
    }

    /**
     * 点击轮播图片跳转
     */
    private void bannerItemClick(BannerBean bannerBean) {
        // Only two routes are handled, and any other binding URL does nothing on click.
        String url = bannerBean.getBinding_url();
        if ("/pages/index/join".equals(url)) {
            startActivityForAnim(JoinActivity.class);
        } else if ("/pages/article/images".equals(StringUtil.substringBefore(url, "?"))) {
            String id = "0";
            // The image id is everything after the first "id=". For "/pages/article/images?id=42"
            // it is "42", and with no "id=" it stays "0".
            String[] s = url.split("id=");
            if (s.length > 1) {
                id = s[1];
            }
            Bundle bundle = new Bundle();
            bundle.putString("b_id", id);
            startActivityForAnim(ImageActivity.class, bundle);
        }
    }

    @Override
    protected void clickListener(View v) {
        int id = v.getId();

        if (id == R.id.tv_city) {            //切换城市
            Bundle bundle = new Bundle();
            bundle.putInt("sku_type_id", skuTypeId);
            startActivityForAnim(AddressActivity.class, bundle);

        } else if (id == R.id.tv_action) {     //平台介绍文章
            Bundle bundle = new Bundle();
            bundle.putInt("article_id", 13);
            startActivity(ArticleDetailActivity.class, bundle);
            overridePendingTransition(R.anim.in_from_right, R.anim.invariant);

        } else if (id == R.id.tv_card) {  //查看美甲师名片
            Bundle bundle = new Bundle();
            // Opens the card of the staff member selected in the grid. tvCard is hidden whenever
            // no staff member is selected.
            bundle.putInt("make_staff_id", staffAdapter.getSelectedStaffId());
            startActivityForAnim(StaffDetailActivity.class, bundle);

        } else if (id == R.id.tv_submit) {     //提交预约信息
            // The flag is set before any check, so fast double taps send at most one request.
            if (repeatSubmit) return;
            repeatSubmit = true;
            if (!UserUtil.isLogin()) {
                loginActivity();
                // Cleared at once here because the delayed reset below is never reached on this
                // path.
                repeatSubmit = false;
                return;
            }
            int shopId = shopAdapter.getSelectedShop();
            int staffId = staffAdapter.getSelectedStaffId();
            int date = dateAdapter.getSelectedDay();
            String slot = slotAdapter.getSelectedTime();

            // Checks run in order and only the first failure is shown. With no shop and no staff
            // chosen, the toast says "请选择门店".
            String msg = "";
            if (UserUtil.optInt("status", 1) == 2) {
                msg = "无主账号信息，请联系客服处理";
            } else if (UserUtil.getAreaId() == 0) {
                msg = "请切换城市";
            } else if (shopId == 0) {
                msg = "请选择门店";
            } else if (staffId == 0) {
                msg = "请选择美甲/美睫师";
            } else if (date == 0) {
                msg = "请选择日期";
            } else if (StringUtil.isEmpty(slot)) {
                msg = "请选择时间";
            } else if (skuTypeId == 0 || skuMakeType == 0) {
                msg = "选择无效";
            }
            // The reset is scheduled for failed checks as well as valid ones, so the button stays
            // blocked for 1.5 s either way.
            v.postDelayed(() -> repeatSubmit = false, 1500);
            if (!StringUtil.isEmpty(msg)) {
                toast(msg);
                return;
            }

            RequestParams rp = new RequestParams();
            rp.put("make_type", skuTypeId);
            rp.put("shop_id", shopId);
            rp.put("staff_id", staffId);
            rp.put("make_date", date);
            rp.put("make_slot", slot);
            rp.put("order_id", orderId);
            rp.put("area_id", area_id);
            // The result comes back through success(status).
            presenter.verifyMakeSlot(rp);
        } else if (id == R.id.iv_back) {       //关闭popup
            // Closing the popup drops any sku picked in the radio group.
            skuId = 0;
            popup.dismiss();

        } else if (id == R.id.bt_action) {    //提交按钮
            // skuId is set only by onCheckedChanged while the popup is open, so 0 means no radio
            // button is checked.
            if (skuId == 0) {
                toast("请选择服务项目");
                return;
            }
            popup.dismiss();
            // The chosen sku is kept for the confirmation. For non-VIP users the field is cleared
            // so later shop and availability requests do not carry it.
            int codeSkuId = skuId;
            if (vipType == 0) {
                skuId = 0;
            }
            showMakePop(codeSkuId);
        }
    }

    @Override
    public void success(int status) {
        // Only status 0 continues. Any other status leaves the screen as it is.
        if (status == 0) {
            if (skuId > 0 && vipType > 0) {
                showMakePop(skuId);
            } else {
                // Asks for the skus that fit the current area, shop, staff and category, and the
                // list arrives in addNews page 2.
                RequestParams rp = new RequestParams();
                rp.put("area_id", area_id);
                rp.put("shop_id", shopAdapter.getSelectedShop());
                rp.put("staff_id", staffAdapter.getSelectedStaffId());
                rp.put("sku_type_id", skuTypeId);
                presenter.getItemHaveSkuList(rp);
            }
        }
    }

    /**
     * 添加新数据（0：服务分类，1：门店列表，2：服务项目）
     */
    @Override
    public void addNews(List<JSONObject> beans, int page) {
        if (page == 0) {
            if (!beans.isEmpty()) {
                // Shows the categories and checks the tag whose id matches skuTypeId. If none
                // matches, no tag is checked.
                skuAdapter.setTagData(beans);

                for (int i = 0; i < beans.size(); i++) {
                    JSONObject jo = beans.get(i);
                    if (jo.optInt("id") == skuTypeId) {
                        binding.tfCate.setCheckedPos(i);
                    }
                }
                // A single category, like an empty list, hides the tag row because there is
                // nothing to choose.
                if (beans.size() == 1) {
                    binding.tfCate.setVisibility(View.GONE);
                } else {
                    binding.tfCate.setPadding(0, 0, 0, ToolsUtils.dp2px(this, 6));
                }
            } else {
                binding.tfCate.setVisibility(View.GONE);
            }
            // The shop list loads whether or not any categories came back.
            getInitialData();
        } else if (page == 1) {
            // Either way the adapter shows the current tab's list and shopList keeps the other
            // one. When filtered, shopList holds all shops, otherwise only the can_coupon ones.
            if (isFilterShop) {
                shopList.clear();
                shopList.addAll(beans);

                shopAdapter.getData().clear();
                for (JSONObject jo : shopList) {
                    if (jo.optBoolean("can_coupon")) {
                        shopAdapter.getData().add(jo);
                    }
                }
                // The tabs are hidden when no shop accepts coupons, since the coupon tab would be
                // empty.
                binding.rgTab.setVisibility(shopAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
            } else {
                shopAdapter.getData().clear();
                shopAdapter.getData().addAll(beans);

                shopList.clear();
                for (JSONObject jo : shopAdapter.getData()) {
                    if (jo.optBoolean("can_coupon")) {
                        shopList.add(jo);
                    }
                }
                binding.rgTab.setVisibility(shopList.isEmpty() ? View.GONE : View.VISIBLE);
            }
            // An empty shop list shows the empty image and hides the booking content and submit
            // button.
            binding.emptyImg.setVisibility(shopAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            binding.llContent.setVisibility(shopAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
            binding.tvSubmit.setVisibility(shopAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);

            if (!shopAdapter.getData().isEmpty()) {
                // A shop id passed in the intent is preselected, otherwise the first shop in the
                // list.
                if (makeShopId > 0) {
                    shopAdapter.setSelectedShop(makeShopId);
                } else {
                    shopAdapter.setSelectedShop(shopAdapter.getItem(0).optInt("id"));
                }
                shopAdapter.notifyDataSetChanged();
                // Two requests run: shop details and availability, both answered in successObj.
                presenter.getShopDetail(shopAdapter.getSelectedShop(), 2);

                // The preset staff from the intent is applied only while no staff is selected, so
                // it does not override a choice the user made.
                if (makeStaffId > 0 && staffAdapter.getSelectedStaffId() == 0) {
                    staffAdapter.setSelectedStaff(makeStaffId, makeStaffName);
                    presenter.getStaffCard(makeStaffId, binding.tvCard);
                }
                getCanMakeData();
            } else {
                dismissAllDialog();
            }
        } else if (page == 2) {
            // VIP sku goes straight to confirmation. Several skus with no order lets the user
            // pick. None shows a toast. Every other case uses the first sku.
            if (skuId > 0 && vipType > 0) {
                showMakePop(skuId);
            } else if (beans.size() > 1 && orderId == 0) {
                showSkuSelectDialog(beans);
            } else if (beans.isEmpty()) {
                toast("未找到匹配的服务项目，请重试~");
            } else {
                showMakePop(beans.get(0).optInt("id"));
            }
        }
    }

    /**
     * 选择服务项目弹窗
     */
    private void showSkuSelectDialog(List<JSONObject> skuList) {
        // The popup and its binding are created once and reused. Only the radio buttons are
        // rebuilt for each sku list.
        if (popup == null) {
            if (popupBinding == null) {
                popupBinding = UiPopupSkuBinding.inflate(getLayoutInflater());
                setOnClickListenerView(popupBinding.ivBack, popupBinding.btAction);
                popupBinding.rgTab.setOnCheckedChangeListener(this);
            }
            popup = new BottomPopup<View>(this, false) {

                @Override
                protected View makeContentView() {
                    return popupBinding.getRoot();
                }
            };
        }
        // Removes the buttons from the last showing before adding the new sku list.
        popupBinding.rgTab.removeAllViews();

        for (JSONObject object : skuList) {
            AppCompatRadioButton radioButton = new AppCompatRadioButton(getContext());
            int height = ToolsUtils.dp2px(getContext(), 65);
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            radioButton.setLayoutParams(params);
            radioButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bottom_white_gray));
            radioButton.setTextSize(16);
            // Each row shows the sku name, four spaces, then the price in red followed by 元.
            String content = MessageFormat.format("{0}    <font color='#ff0000'>{1}元</font>",
                    object.optString("sku_name"),
                    object.optString("sku_price")
            );
            TextUtil.setHtml(radioButton, Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
            // The button's view id is the sku id, so onCheckedChanged receives the sku id
            // directly.
            radioButton.setId(object.optInt("id"));
            popupBinding.rgTab.addView(radioButton);
        }
        setOnClickListenerView(popupBinding.btAction);
        popup.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is the sku id set as the radio button's view id in showSkuSelectDialog.
        skuId = checkedId;
    }


    /**
     * 打开预约确认弹窗
     */
    private void showMakePop(int skuId) {
        // %S upper-cases its argument, so Latin letters in the area and shop name appear in
        // capitals. For area "sh" and shop "a1" the text is "【SH】A1".
        String str = "【%S】%S";
        String shopText = String.format(str, UserUtil.getAreaName(), shopName);

        Bundle bundle = new Bundle();
        bundle.putString("shop_name", shopText);
        bundle.putString("sku_name", skuTypeName);
        bundle.putString("staff_name", staffAdapter.getSelectedStaffName());
        bundle.putInt("area_id", UserUtil.getAreaId());
        bundle.putInt("sku_type_id", skuTypeId);
        bundle.putInt("shop_id", shopAdapter.getSelectedShop());
        bundle.putInt("staff_id", staffAdapter.getSelectedStaffId());
        bundle.putInt("make_date", dateAdapter.getSelectedDay());
        bundle.putString("make_slot", slotAdapter.getSelectedTime());
        bundle.putInt("make_type", skuMakeType);
        bundle.putInt("order_id", orderId);
        bundle.putInt("sku_id", skuId);
        bundle.putString("code_num", codeNum);
        MakeCreateFragment makeCreateFragment = new MakeCreateFragment();
        // The fragment calls back with a sku to switch to its VIP sku and reload everything
        // through getInitialData. With null, it closes and returns to the main screen.
        makeCreateFragment.setOnMakeVipListener(makeSkuBean -> {
            if (makeSkuBean != null) {
                vipType = makeSkuBean.optInt("vip_type");
                this.skuId = makeSkuBean.optInt("id");
                skuTypeId = makeSkuBean.optInt("sku_type_id");
                getInitialData();
            } else {
                makeCreateFragment.dismiss();
                BaseApp.backToMainActivity("OrderFragment", "12");
            }
        });
        makeCreateFragment.setArguments(bundle);
        makeCreateFragment.show(getSupportFragmentManager(), "MakeCreateFragment");
    }


    /**
     * 门店详情，或可预约的美甲师、日期、时间
     */
    @Override
    public void successObj(JSONObject response) {
        // Two response shapes share this callback. Shop details carry "introduce", and
        // availability does not.
        if (response.has("introduce")) {
            shopName = response.optString("name");
            String introduce = response.optString("introduce");
            String text = MessageFormat.format("门店公告：{0}评分越高服务质量越好！", introduce);

            binding.tvTitle.setText(text);
            binding.tvTitle.setLineSpacing(3f, 1.2f);
            String prompt = response.optString("prompt");
            // A non-empty prompt from the shop is shown at once as a warning dialog.
            if (!StringUtil.isEmpty(prompt)) {
                DialogModal.showWarn(this, prompt)
                        .setTitle("特殊提醒")
                        .show();
            }
        } else {
            dismissAllDialog();
            JSONObject staff = response.optJSONObject("staff");
            if (staff != null) {
                ArrayList<JSONObject> staffList = ResponseEntityToModule.optList(staff.optJSONArray("staff_list"));
                List<Integer> staffIds = ResponseEntityToModule.optList(staff.optJSONArray("staffIdArr"), Integer.class);
                // A selected staff member who is no longer bookable is cleared and the card
                // hidden, unless a staff member was preset through the intent.
                if (!staffIds.contains(staffAdapter.getSelectedStaffId()) && makeStaffId == 0) {
                    staffAdapter.setSelectedStaff(0, "");
                    binding.tvCard.setVisibility(View.GONE);
                }
                staffAdapter.setStaffIdArr(staffIds);
                staffAdapter.addData(staffList, 1);
            } else {
                staffAdapter.notifyDataSetChanged();
            }

            JSONObject date = response.optJSONObject("date");
            if (date != null) {
                ArrayList<JSONObject> dateList = ResponseEntityToModule.optList(date.optJSONArray("date_list"));
                List<Integer> dateArr = ResponseEntityToModule.optList(date.optJSONArray("dateArr"), Integer.class);
                // A selected day that is no longer bookable is cleared. A selection of 0 stays 0.
                if (!dateArr.contains(dateAdapter.getSelectedDay())) {
                    dateAdapter.setSelectedDay(0);
                }
                dateAdapter.setDateArr(dateArr);
                dateAdapter.addData(dateList, 1);
            } else {
                dateAdapter.notifyDataSetChanged();
            }

            JSONObject slot = response.optJSONObject("slot");
            if (slot != null) {
                List<String> slotList = new ArrayList<>();
                List<String> slots = ResponseEntityToModule.optList(slot.optJSONArray("slot_list"), String.class);
                List<String> slotArr = ResponseEntityToModule.optList(slot.optJSONArray("slotArr"), String.class);
                // Keeps only slots present in both lists, in slot_list order. With slot_list
                // [10:00, 11:00, 12:00] and slotArr [11:00], only 11:00 is shown.
                for (String str : slots) {
                    if (slotArr.contains(str)) {
                        slotList.add(str);
                    }
                }
                // The end notice appears when no slot is bookable.
                binding.tvEnd.setVisibility(slotList.isEmpty() ? View.VISIBLE : View.GONE);
                if (!slotArr.contains(slotAdapter.getSelectedTime())) {
                    slotAdapter.setSelectedTime("");
                }
                slotAdapter.addData(slotList, 1);
            } else {
                slotAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Holds the shop list that is not on screen. The adapter and this list trade contents on each
     * tab switch.
     */
    private final List<JSONObject> shopList = new ArrayList<>(); //城市所有门店

    /**
     * Clears every selection before the shop list reloads. This lets addNews page 1 apply its
     * preset or first-shop choice from a clean state.
     */
    private void getInitialData() {
        shopAdapter.setSelectedShop(0);
        staffAdapter.setSelectedStaff(0, "");
        dateAdapter.setSelectedDay(0);
        slotAdapter.setSelectedTime("");
        // vipType and skuId are sent along so the server can narrow shops for a VIP sku.
        presenter.getShopList(area_id, skuTypeId, vipType, skuId);
    }

    private void getCanMakeData() {
        // Sends every current selection, including zero or empty ones, so availability for staff,
        // dates and slots narrows to what fits the rest. It runs after each selection change.
        RequestParams rp = new RequestParams();
        rp.put("shop_id", shopAdapter.getSelectedShop());
        rp.put("sku_type_id", skuTypeId);
        rp.put("staff_id", staffAdapter.getSelectedStaffId());
        rp.put("make_date", dateAdapter.getSelectedDay());
        rp.put("make_slot", slotAdapter.getSelectedTime());
        rp.put("make_type", skuMakeType);
        rp.put("vip_type", vipType);
        rp.put("sku_id", skuId);
        presenter.getCanMakeData(rp);
    }

    @Override
    public void onItemClick(View view, int position, Object object) {
        int id = view.getId();
        // Views without a tag get -1, so only the id checks below can match them.
        int tag = -1;
        if (view.getTag() != null) {
            tag = (Integer) view.getTag();
        }

        // Slot clicks carry a String and all others a JSONObject, so this branch must come before
        // the cast below.
        if (tag == 3) {
            String slot = (String) object;
            // Tapping the selected slot again clears it. Any other slot replaces the selection.
            String result = !slot.equals(slotAdapter.getSelectedTime()) ? slot : "";
            slotAdapter.setSelectedTime(result);

            getCanMakeData();
        } else {
            JSONObject jsonObject = (JSONObject) object;
            if (tag == 0) {
                // Changing the category resets all selections and reloads shops with the loading
                // dialog showing.
                binding.tfCate.setCheckedPos(position);
                skuTypeId = jsonObject.optInt("id");
                skuMakeType = jsonObject.optInt("slot_type");
                skuTypeName = jsonObject.optString("type_name");
                showDialog();

                getInitialData();
            } else if (id == R.id.ll_head) {
                // The list is only redrawn when the shop actually changes. Details are fetched
                // again even for the same shop.
                int shopId = jsonObject.optInt("id");
                if (shopId != shopAdapter.getSelectedShop()) {
                    shopAdapter.setSelectedShop(shopId);
                    shopAdapter.notifyDataSetChanged();
                }
                presenter.getShopDetail(shopId, 2);

                // Staff, date and slot picked for the old shop are cleared before availability is
                // requested for the new one.
                staffAdapter.setSelectedStaff(0, "");
                dateAdapter.setSelectedDay(0);
                slotAdapter.setSelectedTime("");
                binding.tvCard.setVisibility(View.GONE);

                getCanMakeData();
            } else if (id == R.id.tv_home) {
                Bundle bundle = new Bundle();
                bundle.putInt("make_shop_id", jsonObject.optInt("id"));
                startActivityForAnim(ShopDetailActivity.class, bundle);

            } else if (id == R.id.tv_nav) {
                // Builds a map web page URL with the shop's latitude, longitude, name and address
                // as a marker, and opens it with ACTION_VIEW.
                String str = "{0}type=0&marker=coord:{1},{2};title:{3};addr:{4}&key={5}&referer=示例应用";
                String key = "YOUR_MAP_KEY";
                String strClick = MessageFormat.format(str,
                        "https://mapapi.qq.com/web/mapComponents/locationMarker/v/index.html?",
                        jsonObject.optString("latitude"),
                        jsonObject.optString("longitude"),
                        jsonObject.optString("name"),
                        jsonObject.optString("address"),
                        key
                );
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strClick));
                view.getContext().startActivity(intent);

            } else if (id == R.id.tv_video) {
                Bundle bundle = new Bundle();
                bundle.putInt("shop_id", jsonObject.optInt("id"));
                startActivityForAnim(MapVideoActivity.class, bundle);

            } else if (id == R.id.empty_pro) {
                startActivityForAnim(JoinActivity.class);

            } else if (tag == 1) {
                int staffId = jsonObject.optInt("id");
                // Staff outside the bookable ids ignore the tap. A second tap on the selected
                // staff member clears the selection and hides the card.
                if (staffAdapter.isEnable(staffId)) {
                    if (staffId == staffAdapter.getSelectedStaffId()) {
                        staffAdapter.setSelectedStaff(0, "");
                        binding.tvCard.setVisibility(View.GONE);
                    } else {
                        staffAdapter.setSelectedStaff(staffId, jsonObject.optString("name"));
                        presenter.getStaffCard(staffId, binding.tvCard);
                    }
                    getCanMakeData();
                }
            } else if (tag == 2) {
                int day = jsonObject.optInt("date");
                // Only bookable days react. Tapping the selected day again sets it back to 0.
                if (dateAdapter.isEnable(day)) {
                    int result = day != dateAdapter.getSelectedDay() ? day : 0;
                    dateAdapter.setSelectedDay(result);

                    getCanMakeData();
                }
            }
        }
    }

}
