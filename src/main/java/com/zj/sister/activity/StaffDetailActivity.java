/*
 * Shows a staff member's homepage with two tabs: booking and a paged list of works. Intent extras
 * seed the service type, sku, vip type, order and staff ids. The homepage request starts the flow.
 * successObj tells the replies apart by their keys. The staff reply gives the shop id, which leads
 * to the shop detail and service list requests. A list with request type 0 fills the service tags
 * and asks for availability, which redraws the date and slot grids. getCanMakeData, the submit
 * check and showMakePop all read the same shared state: the shop, staff and type ids, skuId,
 * vipType and the adapters' selected day and time.
 */
package com.zj.sister.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.OfferAdapter;
import com.zj.sister.adapter.make.MakeDateAdapter;
import com.zj.sister.adapter.make.MakeSlotAdapter;
import com.zj.sister.adapter.make.TagButtonAdapter;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseApp;
import com.zj.sister.databinding.UiActivityShopDetailBinding;
import com.zj.sister.databinding.UiPopupSkuBinding;
import com.zj.sister.databinding.UiViewMakeHeaderBinding;
import com.zj.sister.fragment.MakeCreateFragment;
import com.zj.sister.network.Const;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.presenter.MakeValidatePresenter;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.flowlayout.TagFlowLayout;
import com.zj.sister.widget.picker.BottomPopup;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 美业师主页
 */
public class StaffDetailActivity extends BaseActivity<MakeValidatePresenter, JSONObject> implements RadioGroup.OnCheckedChangeListener,
        BaseAdapter.OnItemClickListener {

    private UiActivityShopDetailBinding binding;
    private UiViewMakeHeaderBinding heading;
    private UiPopupSkuBinding popupBinding;
    private BottomPopup<View> popup;
    private TagButtonAdapter skuAdapter;
    private MakeDateAdapter dateAdapter;
    private MakeSlotAdapter slotAdapter;
    private OfferAdapter offerAdapter;
    /**
     * Set while a submit is being handled, so taps within about 1.5 seconds are ignored.
     */
    private boolean repeatSubmit;

    private int area_id = 0;
    private int skuTypeId = 0;
    private int skuMakeType = 0;
    private String skuTypeName = "";
    private int makeShopId = 0;
    private int makeStaffId = 0;
    private int orderId = 0;
    private String shopName = "";
    private String staffName = "";

    private int vipType;
    private int skuId;//项目id

    /**
     * Page of the works list. It only grows through load-more and is sent with every works-list
     * request.
     */
    public int page = 1;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.theme_color);
        binding = UiActivityShopDetailBinding.inflate(getLayoutInflater());

        binding.toolbar.tvHead.setText("美业师主页");
        binding.tvTitle.setVisibility(View.GONE);
        binding.llNav.setVisibility(View.GONE);
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);
        // Pull-to-refresh is off. Loading more advances the page and requests the next page of
        // this staff member's works.
        binding.smartRefreshWidget.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.getCircleList(0, makeStaffId, page);

        });

        // The header is bound to the same root view as the page, so its views live inside this
        // layout.
        heading = UiViewMakeHeaderBinding.bind(binding.getRoot());
        heading.roundGroup.setOnCheckedChangeListener(this);
        // The tab group's tag records whether the works list has more pages. addNews updates it,
        // and switching to the works tab reads it back.
        heading.roundGroup.setTag(true);

        setOnClickListenerView(binding.tvSubmit);

        return binding;
    }

    @Override
    protected void initAllMembersView() {
        orderId = ToolsUtils.optInt(getIntent(), "order_id");
        vipType = ToolsUtils.optInt(getIntent(), "vip_type");
        skuTypeId = ToolsUtils.optInt(getIntent(), "sku_type_id");
        skuMakeType = ToolsUtils.optInt(getIntent(), "make_type");
        skuTypeName = ToolsUtils.optString(getIntent(), "sku_type_name");
        skuId = ToolsUtils.optInt(getIntent(), "sku_id");
        makeStaffId = ToolsUtils.optInt(getIntent(), "make_staff_id");
        // area_id starts at 0, so on the first run it takes the user's stored area.
        if (area_id == 0) {
            area_id = UserUtil.getAreaId();
        }

        TagFlowLayout tagFlow = heading.tfCate;
        skuAdapter = new TagButtonAdapter();
        skuAdapter.setOnItemClickListener(this);
        tagFlow.setClickable(false);
        tagFlow.setAdapter(skuAdapter);

        // The staff homepage reply later supplies the shop id that the other requests need.
        presenter.getStaffHomepageData(makeStaffId);


        dateAdapter = new MakeDateAdapter(this);
        dateAdapter.setOnItemClickListener(this);
        // Both the date grid and the time-slot grid use 6 columns.
        binding.cy2.setLayoutManager(new GridLayoutManager(this, 6));
        binding.cy2.setAdapter(dateAdapter);

        slotAdapter = new MakeSlotAdapter(this);
        slotAdapter.setOnItemClickListener(this);
        binding.cy3.setLayoutManager(new GridLayoutManager(this, 6));
        binding.cy3.setAdapter(slotAdapter);

        String content = "预约操作说明\n" +
                "1、点击美甲/美睫师的头像、日期、时间可进行选中，选中会显示紫色背景；\n" +
                "2、已选中的美甲师、日期、时间，再次点击可取消选中；\n" +
                "3、美甲师、日期、时间都选择后，点击底部紫色按钮提交预约信息进入下一步。\n" +
                "注释：头像为灰、日期显示满的表示不可选（未开单或已约满）\n";
        binding.tvContent.setText(content);
        binding.tvContent.setLineSpacing(3, 1.4f);

        offerAdapter = new OfferAdapter(this);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycleView.setAdapter(offerAdapter);
    }

    @Override
    public MakeValidatePresenter createPresenter() {
        return new MakeValidatePresenter();
    }

    /**
     * 根据美业师id获取门店id，
     * 获取可预约的日期时间点
     */
    @Override
    public void successObj(JSONObject object) {
        // Replies are told apart by their keys: "makeCount" marks the staff homepage, "address"
        // marks the shop detail, and anything else is availability data.
        if (object.has("makeCount")) {
            JSONObject staff = object.optJSONObject("staff");
            if (staff != null) {
                makeShopId = staff.optInt("shop_id");
                // Without a positive shop id, neither the shop name nor the service list is
                // requested, so tags and availability never load.
                if (makeShopId > 0) {
                    presenter.getShopDetail(makeShopId, 0);
                    presenter.getStaffServiceList(makeStaffId);
                }

                GlideUtil.loadCircularImg(this, Const.getUrl(staff.optString("thumb_avatar")), heading.ivIcon);
                staffName = staff.optString("alias");
                heading.tvNick.setText(MessageFormat.format("{0}作品集！", staff.optString("alias")));
            }

            // Each stat shows its number enlarged and bold above a grey label. For example,
            // makeCount 12 shows as a big "12" with "单量" beneath it.
            String statHtml = String.format("<big><big><b>%d</b></big></big><br><font color='#555555'>%s</font>",
                    object.optInt("makeCount"), "单量");
            TextUtil.setHtml(heading.tv1, statHtml);

            statHtml = String.format("<big><big><b>%d</b></big></big><br><font color='#555555'>%s</font>",
                    object.optInt("comment_goods_num"), "好评");
            TextUtil.setHtml(heading.tv2, statHtml);

            statHtml = String.format("<big><big><b>%d</b></big></big><br><font color='#555555'>%s</font>",
                    object.optInt("comment_middle_num"), "中评");
            TextUtil.setHtml(heading.tv3, statHtml);

            statHtml = String.format("<big><big><b>%d</b></big></big><br><font color='#555555'>%s</font>",
                    object.optInt("comment_bad_num"), "差评");
            TextUtil.setHtml(heading.tv4, statHtml);

            heading.tvRate.setText(String.format("企微24小时内综合回复率：%s", object.optString("response_rate")));
            heading.tvSub.setText(String.format("擅长项目：%s", object.optString("skilled_projects")));
        } else if (object.has("address")) {
            //门店名称
            shopName = object.optString("name");
        } else {
            // Availability replies may carry a date block, a slot block, or both. A missing block
            // only redraws the existing grid.
            JSONObject catJson = object.optJSONObject("date");
            if (catJson != null) {
                ArrayList<JSONObject> dateList = ResponseEntityToModule.optList(catJson.optJSONArray("date_list"));
                List<Integer> dateArr = ResponseEntityToModule.optList(catJson.optJSONArray("dateArr"), Integer.class);
                // A selected day that is no longer in dateArr is reset to 0, which means no day is
                // selected.
                if (!dateArr.contains(dateAdapter.getSelectedDay())) {
                    dateAdapter.setSelectedDay(0);
                }
                dateAdapter.setDateArr(dateArr);
                dateAdapter.addData(dateList, 1);
            } else {
                dateAdapter.notifyDataSetChanged();
            }

            catJson = object.optJSONObject("slot");
            if (catJson != null) {
                List<String> openList = new ArrayList<>();
                List<String> slotList = ResponseEntityToModule.optList(catJson.optJSONArray("slot_list"), String.class);
                List<String> slotArr = ResponseEntityToModule.optList(catJson.optJSONArray("slotArr"), String.class);
                // Keeps the slot_list order but drops times not in slotArr. For example, slot_list
                // [10:00, 11:00, 12:00] with slotArr [11:00] leaves [11:00].
                for (String dateTime : slotList) {
                    //去掉不可预约的时间段
                    if (slotArr.contains(dateTime)) {
                        openList.add(dateTime);
                    }
                }
                // The end notice appears only when no slot is open.
                binding.tvEnd.setVisibility(openList.isEmpty() ? View.VISIBLE : View.GONE);

                if (!slotArr.contains(slotAdapter.getSelectedTime())) {
                    slotAdapter.setSelectedTime("");
                }
                slotAdapter.addData(openList, 1);
            } else {
                slotAdapter.notifyDataSetChanged();
            }

            // Closes the loading dialog that was shown before each availability request.
            dismissAllDialog();
        }
    }

    /**
     * 获取美甲师可预约项目
     */
    @Override
    public void success(int code) {
        // Only code 0 starts the item request, scoped to the current area, shop, staff and service
        // type.
        if (code == 0) {
            RequestParams params = new RequestParams();
            params.put("area_id", area_id);
            params.put("shop_id", makeShopId);
            params.put("staff_id", makeStaffId);
            params.put("sku_type_id", skuTypeId);
            presenter.getItemHaveSkuList(params);
        }
    }

    @Override
    public void addNews(List<JSONObject> newList, int requestType) {
        // Request type 0 carries the service-type tags.
        if (requestType == 0) {
            if (!newList.isEmpty()) {
                skuAdapter.setTagData(newList);

                for (int a = 0; a < newList.size(); a++) {
                    JSONObject item = newList.get(a);

                    // Index 0 sets skuTypeId before the id check runs, so the first tag is the one
                    // checked and its values replace any type passed in the intent.
                    if (a == 0) {
                        skuTypeId = item.optInt("id");
                        skuMakeType = item.optInt("slot_type");
                        skuTypeName = item.optString("type_name");
                    }

                    if (item.optInt("id") == skuTypeId) {
                        heading.tfCate.setCheckedPos(a);
                    }
                }
                heading.tfCate.setPadding(0, 0, 0, ToolsUtils.dp2px(this, 6));
            } else {
                // With no types the tag row is hidden, but availability is still requested using
                // the current skuTypeId.
                heading.tfCate.setVisibility(View.GONE);
            }
            showDialog();
            getCanMakeData();

        } else if (requestType == 2) {
            // These are checked in order. A preset sku with a vip type goes straight to the form.
            // Several items with no order opens the picker. No items only toasts.
            if (skuId > 0 && vipType > 0) {
                showMakePop(skuId);
            } else if (newList.size() > 1 && orderId == 0) {
                showSkuSelectDialog(newList);
            } else if (newList.isEmpty()) {
                toast("未找到匹配的服务项目，请重试~");
            } else {
                // Reached with exactly one item, or with several items when an order id is set.
                // Either way the first item's id is used.
                showMakePop(newList.get(0).optInt("id"));
            }
        }
    }

    private void showSkuSelectDialog(List<JSONObject> newList) {
        // The popup and its binding are created once and reused. Only the radio buttons are
        // rebuilt on each call.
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
        // Clears the buttons from the previous call so the list matches newList.
        popupBinding.rgTab.removeAllViews();

        // Each button is 65dp tall and shows the sku name followed by its price in red. For
        // example, "Gel" at 99 shows "Gel    99元". The button id is the sku id, so
        // onCheckedChanged receives the sku id directly.
        for (JSONObject sku : newList) {
            AppCompatRadioButton radioButton = new AppCompatRadioButton(getContext());
            int height = ToolsUtils.dp2px(getContext(), 65);
            LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, height);
            radioButton.setLayoutParams(lp);

            radioButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bottom_white_gray));
            radioButton.setTextSize(16);

            String htmlStr = MessageFormat.format("{0}    <font color='#ff0000'>{1}元</font>",
                    sku.optString("sku_name"), sku.optString("sku_price"));
            TextUtil.setHtml(radioButton, Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY));
            radioButton.setId(sku.optInt("id"));

            popupBinding.rgTab.addView(radioButton);
        }
        setOnClickListenerView(popupBinding.btAction);

        popup.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // In the sku picker the checked id is the sku id. Any other group is the homepage tab
        // switch.
        if (group.getId() == R.id.rg_tab) {
            skuId = checkedId;
        } else {
            // The rb_tab1 tab shows the booking tags, submit button and booking content. The other
            // tab shows the nickname and the works list.
            heading.tfCate.setVisibility(checkedId == R.id.rb_tab1 ? View.VISIBLE : View.GONE);
            binding.tvSubmit.setVisibility(checkedId == R.id.rb_tab1 ? View.VISIBLE : View.GONE);
            binding.content.setVisibility(checkedId == R.id.rb_tab1 ? View.VISIBLE : View.GONE);
            heading.tvNick.setVisibility(checkedId == R.id.rb_tab1 ? View.GONE : View.VISIBLE);
            binding.recycleView.setVisibility(checkedId == R.id.rb_tab1 ? View.GONE : View.VISIBLE);

            if (checkedId == R.id.rb_tab1) {
                binding.smartRefreshWidget.setEnableLoadMore(false);
            } else {
                // Load-more is restored from the tag, and the first page of works is fetched only
                // while the list is still empty.
                binding.smartRefreshWidget.setEnableLoadMore((boolean) heading.roundGroup.getTag());
                if (offerAdapter.getData().isEmpty()) {
                    presenter.getCircleList(0, makeStaffId, page);
                }
            }
        }
    }

    private void showMakePop(int skuId) {
        // %S upper-cases its argument, so any Latin letters in the area and shop names appear in
        // capitals.
        String shop_name = String.format("【%S】%S", UserUtil.getAreaName(), shopName);
        // The form gets a snapshot of the current selections. The sku id comes from the parameter,
        // not from the field.
        Bundle bundle = new Bundle();
        bundle.putString("shop_name", shop_name);
        bundle.putString("sku_name", skuTypeName);
        bundle.putString("staff_name", staffName);
        bundle.putInt("area_id", UserUtil.getAreaId());
        bundle.putInt("sku_type_id", skuTypeId);
        bundle.putInt("shop_id", makeShopId);
        bundle.putInt("staff_id", makeStaffId);
        bundle.putInt("make_date", dateAdapter.getSelectedDay());
        bundle.putString("make_slot", slotAdapter.getSelectedTime());
        bundle.putInt("make_type", skuMakeType);
        bundle.putInt("order_id", orderId);
        bundle.putInt("sku_id", skuId);

        MakeCreateFragment fragment = new MakeCreateFragment();
        fragment.setOnMakeVipListener(item -> {
            // A non-null item adopts its vip type, sku and service type, then reloads
            // availability. A null item closes the form and returns to the main activity.
            if (item != null) {
                vipType = item.optInt("vip_type");
                StaffDetailActivity.this.skuId = item.optInt("id");
                skuTypeId = item.optInt("sku_type_id");
                getCanMakeData();

            } else {
                fragment.dismiss();

                BaseApp.backToMainActivity("OrderFragment", "12");
            }
        });

        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "MakeCreateFragment");
    }

    /**
     * 选中门店后获取 美甲师、日期、时间
     */
    private void getCanMakeData() {
        // A selected day of 0 and an empty time mean that nothing is chosen; both are sent as they
        // are.
        RequestParams params = new RequestParams();
        params.put("shop_id", makeShopId);
        params.put("sku_type_id", skuTypeId);
        params.put("staff_id", makeStaffId);
        params.put("make_date", dateAdapter.getSelectedDay());
        params.put("make_slot", slotAdapter.getSelectedTime());
        params.put("make_type", skuMakeType);
        params.put("vip_type", vipType);
        params.put("sku_id", skuId);

        presenter.getCanMakeData(params);
    }

    @Override
    protected void clickListener(View view) {
        int id = view.getId();
        if (id == R.id.tv_submit) {
            //禁用重复submit提交
            if (repeatSubmit) return;
            repeatSubmit = true;
            // When the user is not logged in, the guard is released at once so the next tap after
            // login works.
            if (!UserUtil.isLogin()) {
                loginActivity();
                repeatSubmit = false;
                return;
            }

            String warnMsg = "";

            int makeShopId = this.makeShopId;
            int makeStaffId = this.makeStaffId;
            int makeDate = dateAdapter.getSelectedDay();
            String makeSlot = slotAdapter.getSelectedTime();

            // Checks run in this order and the first failure sets the message. A missing status
            // counts as 1, and status 2 blocks booking.
            int status = UserUtil.optInt("status", 1);
            if (status == 2) {
                warnMsg = "无主账号信息，请联系客服处理";
            } else if (UserUtil.getAreaId() == 0) {
                warnMsg = "请切换城市";
            } else if (makeShopId == 0) {
                warnMsg = "请选择门店";
            } else if (makeStaffId == 0) {
                warnMsg = "请选择美甲/美睫师";
            } else if (makeDate == 0) {
                warnMsg = "请选择日期";
            } else if (StringUtil.isEmpty(makeSlot)) {
                warnMsg = "请选择时间";
            } else if (skuTypeId == 0 || skuMakeType == 0) {
                warnMsg = "选择无效";
            }
            // The guard is released after 1.5 seconds whether or not validation passed.
            view.postDelayed(() -> repeatSubmit = false, 1500);

            if (!StringUtil.isEmpty(warnMsg)) {
                toast(warnMsg);
                return;
            }

            RequestParams params = new RequestParams();
            params.put("make_type", skuTypeId);
            params.put("shop_id", makeShopId);
            params.put("staff_id", makeStaffId);
            params.put("make_date", makeDate);
            params.put("make_slot", makeSlot);
            params.put("order_id", orderId);
            params.put("area_id", area_id);
            presenter.verifyMakeSlot(params);
        } else if (id == R.id.iv_back) {
            //关闭/重置选中项目
            skuId = 0;
            popup.dismiss();
        } else if (id == R.id.bt_action) {
            if (skuId == 0) {
                toast("请选择服务项目");
            } else {
                popup.dismiss();

                // The chosen id is copied first. With vipType 0 the field is then cleared, so the
                // id reaches only the form and later availability requests send sku_id 0.
                int skuId = this.skuId;
                if (vipType == 0) {
                    this.skuId = 0;
                }
                showMakePop(skuId);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // Views without a tag count as -1, which falls into the JSONObject branch and matches
        // neither 0 nor 2.
        int flag = -1;
        if (view.getTag() != null) {
            flag = (Integer) view.getTag();
        }
        // 3: 时间，0: 项目标签，2: 日期
        if (flag == 3) {
            String slot = (String) item;
            // Tapping the selected time again clears it. Both cases reload availability.
            slotAdapter.setSelectedTime(slot.equals(slotAdapter.getSelectedTime()) ? "" : slot);
            showDialog();
            getCanMakeData();
        } else {
            JSONObject jsonObject = (JSONObject) item;
            if (flag == 0) {
                heading.tfCate.setCheckedPos(position);
                skuTypeId = jsonObject.optInt("id");
                skuMakeType = jsonObject.optInt("slot_type");
                skuTypeName = jsonObject.optString("type_name");

                showDialog();
                getCanMakeData();

            } else if (flag == 2) {
                int day = jsonObject.optInt("date");
                // Disabled days are ignored with no request. An enabled day toggles like the slots
                // do.
                if (dateAdapter.isEnable(day)) {
                    //已选日期再次被点击则取消选中
                    dateAdapter.setSelectedDay(day == dateAdapter.getSelectedDay() ? 0 : day);
                    showDialog();
                    getCanMakeData();

                }
            }
        }

    }

    @Override
    public void addNews(List<JSONObject> newList, String extra, int... requestType) {
        // Pages hold 5 items. A shorter page means there are no more pages. For example, a first
        // page of 3 items sets footer status 1 and turns load-more off. An empty first page shows
        // the empty state with footer status 2.
        offerAdapter.setFooterStr(0, "");
        if (newList.size() < 5) {
            if (page == 1 && newList.isEmpty()) {
                offerAdapter.setEmptyBean(null);
                offerAdapter.setFooterStatus(2);
            } else {
                offerAdapter.setFooterStatus(1);
            }
        } else {
            offerAdapter.setFooterStatus(0);
        }
        binding.smartRefreshWidget.setEnableLoadMore(newList.size() >= 5);
        // Stored so that switching back to the works tab restores the same load-more state.
        heading.roundGroup.setTag(newList.size() >= 5);
        offerAdapter.addData(newList, page);
    }

    @Override
    public void hideProgress() {
        // Both are stopped because the same callback ends either a refresh or a load-more.
        binding.smartRefreshWidget.finishRefresh();
        binding.smartRefreshWidget.finishLoadMore();
    }

}
