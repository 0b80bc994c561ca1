/*
 * Drives a shop page with two tabs: a booking form where the user picks a service type, staff
 * member, day and time slot, and a paged list of the shop's posts. On start it reads the preset
 * booking values from the intent, fires three presenter requests and wires three six-column grids.
 * Responses come back through successObj, which tells shop info, shop statistics and availability
 * apart by their keys, and through the two addNews overloads. Every change of selection sends the
 * whole current selection again through getCanMakeData, so the grids always reflect the latest
 * availability. Submit validates the selection locally before asking the presenter to verify the
 * slot.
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
import com.zj.sister.adapter.make.MakeStaffAdapter;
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
 * 门店详情Activity
 */
public class ShopDetailActivity extends BaseActivity<MakeValidatePresenter, JSONObject> implements
		RadioGroup.OnCheckedChangeListener, BaseAdapter.OnItemClickListener {
	private UiActivityShopDetailBinding binding;
	/**
	 * Bound to the same root as binding, so the header views live inside the activity layout
	 * rather than in a separate inflation.
	 */
	private UiViewMakeHeaderBinding heading;
	private UiPopupSkuBinding popupBinding;
	private BottomPopup<View> popup;
	private TagButtonAdapter skuAdapter;
	private MakeStaffAdapter staffAdapter;
	private MakeDateAdapter dateAdapter;
	private MakeSlotAdapter slotAdapter;
	private OfferAdapter offerAdapter;
	/**
	 * Blocks double taps on submit; cleared after 1.5 s, or at once when the user is sent to log
	 * in.
	 */
	private boolean repeatSubmit;
	/**
	 * Set from the intent or from the booking fragment's callback; a nonzero value keeps skuId
	 * after the picker closes and, together with a preset skuId, bypasses the picker.
	 */
	private int vipType;
	/**
	 * Holds the sku chosen in the picker, because each picker radio button uses its sku id as its
	 * view id.
	 */
	private int skuId;
	/**
	 * makeStaffId only comes from the intent; when nonzero, availability updates never clear the
	 * current staff selection.
	 */
	private int area_id = 0, skuTypeId = 0, skuMakeType = 0, makeShopId = 0, makeStaffId = 0, orderId = 0;
	private String skuTypeName = "", shopName = "";

	@Override
	protected ViewBinding provideContentView() {
		setStatusBar(R.color.theme_color);
		binding = UiActivityShopDetailBinding.inflate(getLayoutInflater());
		heading = UiViewMakeHeaderBinding.bind(binding.getRoot());
		binding.toolbar.tvHead.setText("门店主页");
		binding.smartRefreshWidget.setEnableRefresh(false);
		binding.smartRefreshWidget.setEnableOverScrollDrag(true);
		binding.smartRefreshWidget.setOnLoadMoreListener(layout -> {
			// page is advanced before the request, so addNews sees the number of the page that
			// just arrived.
			page++;
			presenter.getCircleList(makeShopId, 0, page);
		});
		heading.roundGroup.setOnCheckedChangeListener(this);
		// The tag stores whether another page of posts may exist; it starts true so the first
		// switch to the list tab allows load-more.
		heading.roundGroup.setTag(true);
		setOnClickListenerView(binding.tvCard, binding.tvSubmit);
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
		makeShopId = ToolsUtils.optInt(getIntent(), "make_shop_id");
		makeStaffId = ToolsUtils.optInt(getIntent(), "make_staff_id");
		// area_id is never read from the intent, so it always comes from the stored user area
		// here.
		if (area_id == 0) area_id = UserUtil.getAreaId();

		TagFlowLayout tfCate = heading.tfCate;
		skuAdapter = new TagButtonAdapter();
		skuAdapter.setOnItemClickListener(this);
		tfCate.setClickable(false);
		tfCate.setAdapter(skuAdapter);

		// The three requests run together; only the availability branch of successObj calls
		// dismissAllDialog.
		showDialog();
		presenter.getShopDetail(makeShopId, 0);
		presenter.getShopData(makeShopId);
		presenter.getShopServiceList(makeShopId);

		staffAdapter = new MakeStaffAdapter(this);
		staffAdapter.setOnItemClickListener(this);
		binding.cy1.setLayoutManager(new GridLayoutManager(this, 6));
		binding.cy1.setAdapter(staffAdapter);

		dateAdapter = new MakeDateAdapter(this);
		dateAdapter.setOnItemClickListener(this);
		binding.cy2.setLayoutManager(new GridLayoutManager(this, 6));
		binding.cy2.setAdapter(dateAdapter);

		slotAdapter = new MakeSlotAdapter(this);
		slotAdapter.setOnItemClickListener(this);
		binding.cy3.setLayoutManager(new GridLayoutManager(this, 6));
		binding.cy3.setAdapter(slotAdapter);

		String makeStr = "预约操作说明\n1、点击美甲/美睫师的头像、日期、时间可进行选中，选中会显示紫色背景；\n" +
				"2、已选中的美甲师、日期、时间，再次点击可取消选中；\n" +
				"3、美甲师、日期、时间都选择后，点击底部紫色按钮提交预约信息进入下一步。\n" +
				"注释：头像为灰、日期显示满的表示不可选（未开单或已约满）\n";
		binding.tvContent.setText(makeStr);
		binding.tvContent.setLineSpacing(3, 1.4f);

		offerAdapter = new OfferAdapter(this);
		binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.recycleView.setAdapter(offerAdapter);
	}

	@Override
	public MakeValidatePresenter createPresenter() {
		return new MakeValidatePresenter();
	}

	@Override
	public void successObj(JSONObject jsonObject) {
		// Keys decide the kind of response: "address" means shop info, "staffCount" means
		// statistics, anything else is availability; an object with both keys takes the first
		// branch.
		if (jsonObject.has("address")) {
			shopName = jsonObject.optString("name");
			GlideUtil.loadCircularImg(this, Const.getUrl(jsonObject.optString("logo")), heading.ivIcon);
			heading.tvSub.setText(String.format("门店地址：%s", jsonObject.optString("address")));
			String introStr = jsonObject.optString("introduce");
			binding.tvTitle.setText(MessageFormat.format("门店公告：{0}评分越高服务质量越好！", introStr));
			binding.tvTitle.setLineSpacing(3, 1.2f);
			heading.tvNick.setText(MessageFormat.format("{0}作品集！", shopName));
		} else if (jsonObject.has("staffCount")) {
			// Each counter is drawn as a large bold number above a grey label.
			TextUtil.setHtml(heading.tv1, String.format("<big><big><b>%d</b></big></big><br><font color='#555555'>%s</font>", jsonObject.optInt("staffCount"), "员工"));
			TextUtil.setHtml(heading.tv2, String.format("<big><big><b>%d</b></big></big><br><font color='#555555'>%s</font>", jsonObject.optInt("makeCount"), "单量"));
			TextUtil.setHtml(heading.tv3, String.format("<big><big><b>%d</b></big></big><br><font color='#555555'>%s</font>", jsonObject.optInt("comment_goods_num"), "好评"));
			TextUtil.setHtml(heading.tv4, String.format("<big><big><b>%d</b></big></big><br><font color='#555555'>%s</font>", jsonObject.optInt("comment_middle_bad_num"), "中差评"));
			heading.tvRate.setText(String.format("企微24小时内综合回复率：%s", jsonObject.optString("response_rate")));
		} else {
			JSONObject staffObj = jsonObject.optJSONObject("staff");
			if (staffObj != null) {
				ArrayList<JSONObject> staffList = ResponseEntityToModule.optList(staffObj.optJSONArray("staff_list"));
				List<Integer> staffArr = ResponseEntityToModule.optList(staffObj.optJSONArray("staffIdArr"), Integer.class);
				// A selected staff id missing from the allowed list is cleared and the card button
				// hidden, e.g. selected 7 with staffIdArr [3, 5] resets to 0, unless a staff id
				// was preset from the intent.
				if (!staffArr.contains(staffAdapter.getSelectedStaffId())) {
					if (makeStaffId == 0) {
						staffAdapter.setSelectedStaff(0, "");
						binding.tvCard.setVisibility(View.GONE);
					}
				}
				staffAdapter.setStaffIdArr(staffArr);
				staffAdapter.addData(staffList, 1);
			} else {
				// With no staff section, the existing items are only redrawn.
				staffAdapter.notifyDataSetChanged();
			}

			JSONObject dateObj = jsonObject.optJSONObject("date");
			if (dateObj != null) {
				ArrayList<JSONObject> dateList = ResponseEntityToModule.optList(dateObj.optJSONArray("date_list"));
				List<Integer> dateArr = ResponseEntityToModule.optList(dateObj.optJSONArray("dateArr"), Integer.class);
				// 0 stands for no day, as the submit check shows.
				if (!dateArr.contains(dateAdapter.getSelectedDay())) {
					dateAdapter.setSelectedDay(0);
				}
				dateAdapter.setDateArr(dateArr);
				dateAdapter.addData(dateList, 1);
			} else {
				dateAdapter.notifyDataSetChanged();
			}

			JSONObject slotObj = jsonObject.optJSONObject("slot");
			if (slotObj != null) {
				// hadList keeps slot_list order but only slots also in slotArr, e.g. slot_list
				// [09:00, 10:00, 11:00] and slotArr [10:00] give [10:00]; an empty result shows
				// tvEnd.
				List<String> hadList = new ArrayList<>();
				List<String> slotList = ResponseEntityToModule.optList(slotObj.optJSONArray("slot_list"), String.class);
				List<String> slotArr = ResponseEntityToModule.optList(slotObj.optJSONArray("slotArr"), String.class);
				for (String str : slotList) {
					if (slotArr.contains(str)) {
						hadList.add(str);
					}
				}
				binding.tvEnd.setVisibility(hadList.isEmpty() ? View.VISIBLE : View.GONE);
				// The selected time is checked against slotArr, not against the filtered hadList.
				if (!slotArr.contains(slotAdapter.getSelectedTime())) {
					slotAdapter.setSelectedTime("");
				}
				slotAdapter.addData(hadList, 1);
			} else {
				slotAdapter.notifyDataSetChanged();
			}
			dismissAllDialog();
		}
	}

	@Override
	public void success(int type) {
		// Only type 0 is handled: it requests the sku list for the area, shop, selected staff and
		// current service type.
		if (type == 0) {
			RequestParams params = new RequestParams();
			params.put("area_id", area_id);
			params.put("shop_id", makeShopId);
			params.put("staff_id", staffAdapter.getSelectedStaffId());
			params.put("sku_type_id", skuTypeId);
			presenter.getItemHaveSkuList(params);
		}
	}

	@Override
	public void addNews(List<JSONObject> list, int type) {
		// Type 0 carries the service types. Because entry 0 overwrites skuTypeId before the
		// comparison, position 0 is checked unless a later entry repeats that id; with ids [4, 9]
		// and an intent value of 9, skuTypeId becomes 4.
		if (type == 0) {
			if (!list.isEmpty()) {
				skuAdapter.setTagData(list);
				for (int i = 0; i < list.size(); i++) {
					JSONObject object = list.get(i);
					if (i == 0) {
						skuTypeId = object.optInt("id");
						skuMakeType = object.optInt("slot_type");
						skuTypeName = object.optString("type_name");
					}
					if (object.optInt("id") == skuTypeId) {
						heading.tfCate.setCheckedPos(i);
					}
				}
				heading.tfCate.setPadding(0, 0, 0, ToolsUtils.dp2px(this, 6));
			} else {
				// With no types the tags are hidden, and availability is still requested with the
				// existing skuTypeId.
				heading.tfCate.setVisibility(View.GONE);
			}
			getCanMakeData();
		} else if (type == 2) {
			// The order of the checks matters. A preset sku with a VIP type skips the picker.
			// Several skus with no existing order open the picker. An empty list only shows a
			// message. Every other case opens the first sku.
			if (skuId > 0 && vipType > 0) {
				showMakePop(skuId);
			} else if (list.size() > 1 && orderId == 0) {
				showSkuSelectDialog(list);
			} else if (list.isEmpty()) {
				toast("未找到匹配的服务项目，请重试~");
			} else {
				showMakePop(list.get(0).optInt("id"));
			}
		}
	}

	private void showSkuSelectDialog(List<JSONObject> list) {
		// The popup and its binding are built once and reused; rg_tab shares onCheckedChanged with
		// the header tab group, which tells them apart by group id.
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
		// Buttons are rebuilt on every call, so a previous list never lingers.
		popupBinding.rgTab.removeAllViews();
		for (JSONObject object : list) {
			AppCompatRadioButton button = new AppCompatRadioButton(getContext());
			int height = ToolsUtils.dp2px(getContext(), 65);
			button.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, height));
			button.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bottom_white_gray));
			button.setTextSize(16);
			String htmlStr = MessageFormat.format("{0}    <font color='#ff0000'>{1}元</font>", object.optString("sku_name"), object.optString("sku_price"));
			// Each row shows the sku name followed by its price in red.
			TextUtil.setHtml(button, Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY));
			button.setId(object.optInt("id"));
			popupBinding.rgTab.addView(button);
		}
		setOnClickListenerView(popupBinding.btAction);
		popup.show();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A picker check only records the sku; the tab group instead toggles between the booking
		// views and the post list.
		if (group.getId() == R.id.rg_tab) {
			skuId = checkedId;
		} else {
			heading.tfCate.setVisibility(checkedId == R.id.rb_tab1 ? View.VISIBLE : View.GONE);
			binding.content.setVisibility(checkedId == R.id.rb_tab1 ? View.VISIBLE : View.GONE);
			binding.tvSubmit.setVisibility(checkedId == R.id.rb_tab1 ? View.VISIBLE : View.GONE);
			heading.tvNick.setVisibility(checkedId == R.id.rb_tab1 ? View.GONE : View.VISIBLE);
			binding.recycleView.setVisibility(checkedId == R.id.rb_tab1 ? View.GONE : View.VISIBLE);
			if (checkedId == R.id.rb_tab1) {
				binding.smartRefreshWidget.setEnableLoadMore(false);
			} else {
				// Load-more follows the last page's fullness, and the first page is fetched only
				// while the list is still empty.
				binding.smartRefreshWidget.setEnableLoadMore((Boolean) heading.roundGroup.getTag());
				if (offerAdapter.getData().isEmpty()) {
					presenter.getCircleList(makeShopId, 0, page);
				}
			}
		}
	}

	private void showMakePop(int skuId) {
		MakeCreateFragment pop = new MakeCreateFragment();
		// %S upper-cases both the area name and the shop name.
		String shopText = String.format("【%S】%S", UserUtil.getAreaName(), shopName);
		Bundle bundle = new Bundle();
		bundle.putString("shop_name", shopText);
		bundle.putString("sku_name", skuTypeName);
		bundle.putString("staff_name", staffAdapter.getSelectedStaffName());
		bundle.putInt("area_id", UserUtil.getAreaId());
		bundle.putInt("sku_type_id", skuTypeId);
		bundle.putInt("shop_id", makeShopId);
		bundle.putInt("staff_id", staffAdapter.getSelectedStaffId());
		bundle.putInt("make_date", dateAdapter.getSelectedDay());
		bundle.putString("make_slot", slotAdapter.getSelectedTime());
		bundle.putInt("make_type", skuMakeType);
		bundle.putInt("order_id", orderId);
		bundle.putInt("sku_id", skuId);
		// A non-null result means a VIP follow-up: store its vip type, sku and type, then reload
		// availability; null closes the fragment and returns to the main activity with the
		// arguments shown.
		pop.setOnMakeVipListener(object -> {
			if (object != null) {
				vipType = object.optInt("vip_type");
				// The field is qualified because the parameter skuId shadows it.
				ShopDetailActivity.this.skuId = object.optInt("id");
				skuTypeId = object.optInt("sku_type_id");
				getCanMakeData();
			} else {
				pop.dismiss();
				BaseApp.backToMainActivity("OrderFragment", "12");
			}
		});
		pop.setArguments(bundle);
		pop.show(getSupportFragmentManager(), "MakeCreateFragment");
	}

	private void getCanMakeData() {
		// Sends the full current selection; the reply lands in the availability branch of
		// successObj.
		RequestParams params = new RequestParams();
		params.put("shop_id", makeShopId);
		params.put("sku_type_id", skuTypeId);
		params.put("staff_id", staffAdapter.getSelectedStaffId());
		params.put("make_date", dateAdapter.getSelectedDay());
		params.put("make_slot", slotAdapter.getSelectedTime());
		params.put("make_type", skuMakeType);
		params.put("vip_type", vipType);
		params.put("sku_id", skuId);
		presenter.getCanMakeData(params);
	}

	@Override
	protected void clickListener(View v) {
		int viewId = v.getId();
		// Opens the detail page of the currently selected staff member.
		if (viewId == R.id.tv_card) {
			Bundle bundle = new Bundle();
			bundle.putInt("make_staff_id", staffAdapter.getSelectedStaffId());
			startActivityForAnim(StaffDetailActivity.class, bundle);
		} else if (viewId == R.id.tv_submit) {
			if (repeatSubmit) return;
			repeatSubmit = true;
			if (!UserUtil.isLogin()) {
				loginActivity();
				repeatSubmit = false;
				return;
			}

			String msg = "";
			// Locals shadow the fields so the checks and the request use one snapshot of the
			// selection.
			int makeShopId = this.makeShopId;
			int makeStaffId = staffAdapter.getSelectedStaffId();
			int makeDate = dateAdapter.getSelectedDay();
			String makeSlot = slotAdapter.getSelectedTime();
			// Checks run in order and the first failing one sets the message; an empty msg means
			// all passed.
			if (UserUtil.optInt("status", 1) == 2)
				msg = "无主账号信息，请联系客服处理";
			else if (UserUtil.getAreaId() == 0)
				msg = "请切换城市";
			else if (makeShopId == 0)
				msg = "请选择门店";
			else if (makeStaffId == 0)
				msg = "请选择美甲/美睫师";
			else if (makeDate == 0)
				msg = "请选择日期";
			else if (StringUtil.isEmpty(makeSlot))
				msg = "请选择时间";
			else if (skuTypeId == 0 || skuMakeType == 0)
				msg = "选择无效";

			// The guard is released 1.5 s later, whether validation failed or the request was
			// sent.
			v.postDelayed(() -> repeatSubmit = false, 1500);
			if (!StringUtil.isEmpty(msg)) {
				toast(msg);
			} else {
				RequestParams params = new RequestParams();
				// The value sent under make_type is skuTypeId, while skuMakeType is only checked
				// for zero above.
				params.put("make_type", skuTypeId);
				params.put("shop_id", makeShopId);
				params.put("staff_id", makeStaffId);
				params.put("make_date", makeDate);
				params.put("make_slot", makeSlot);
				params.put("order_id", orderId);
				params.put("area_id", area_id);
				presenter.verifyMakeSlot(params);
			}
		} else if (viewId == R.id.iv_back) {
			// Closing the picker discards any sku checked in it.
			skuId = 0;
			popup.dismiss();
		} else if (viewId == R.id.bt_action) {
			if (skuId == 0) {
				toast("请选择服务项目");
			} else {
				popup.dismiss();
				// Copy kept before the field is cleared: without a VIP type the next picker starts
				// empty, while a VIP flow keeps the sku for the callback.
				int skuId = this.skuId;
				if (vipType == 0) {
					this.skuId = 0;
				}
				showMakePop(skuId);
			}
		}
	}

	@Override
	public void onItemClick(View v, int position, Object object) {
		// Item views carry their role as a tag: 0 service type, 1 staff, 2 date, 3 slot; an
		// untagged view gives -1 and matches no branch.
		int tag = v.getTag() != null ? (int) v.getTag() : -1;
		if (tag == 3) {
			String time = (String) object;
			// Tapping the selected time again deselects it.
			slotAdapter.setSelectedTime(time.equals(slotAdapter.getSelectedTime()) ? "" : time);
			showDialog();
			getCanMakeData();
		} else {
			JSONObject obj = (JSONObject) object;
			if (tag == 0) {
				heading.tfCate.setCheckedPos(position);
				skuTypeId = obj.optInt("id");
				skuMakeType = obj.optInt("slot_type");
				skuTypeName = obj.optString("type_name");
				showDialog();
				getCanMakeData();
			} else if (tag == 1) {
				int staffId = obj.optInt("id");
				// Disabled staff, shown greyed, ignore taps; tapping the selected one deselects
				// it.
				if (staffAdapter.isEnable(staffId)) {
					if (staffId == staffAdapter.getSelectedStaffId()) {
						staffAdapter.setSelectedStaff(0, "");
						binding.tvCard.setVisibility(View.GONE);
					} else {
						staffAdapter.setSelectedStaff(staffId, obj.optString("name"));
						// Loads the staff card into tvCard for the newly selected staff.
						presenter.getStaffCard(staffId, binding.tvCard);
					}
					showDialog();
					getCanMakeData();
				}
			} else if (tag == 2) {
				int day = obj.optInt("date");
				if (dateAdapter.isEnable(day)) {
					// Same toggle as slots: tapping the selected day resets it to 0.
					dateAdapter.setSelectedDay(day == dateAdapter.getSelectedDay() ? 0 : day);
					showDialog();
					getCanMakeData();
				}
			}
		}
	}

	/**
	 * Shared by the load-more listener, the tab switch and the post list handler; only incremented
	 * in this class.
	 */
	public int page = 1;

	@Override
	public void addNews(List<JSONObject> list, String more, int... pageSize) {
		offerAdapter.setFooterStr(0, "");
		if (list.size() < 5) {
			if (page == 1 && list.isEmpty()) {
				offerAdapter.setEmptyBean(null);
				offerAdapter.setFooterStatus(2);
			} else {
				offerAdapter.setFooterStatus(1);
			}
		} else {
			offerAdapter.setFooterStatus(0);
		}
		binding.smartRefreshWidget.setEnableLoadMore(list.size() >= 5);
		// The tag lets a later tab switch restore the same load-more setting.
		heading.roundGroup.setTag(list.size() >= 5);
		offerAdapter.addData(list, page);
	}

	@Override
	public void hideProgress() {
		// Ends both indicators, whichever request just finished.
		binding.smartRefreshWidget.finishRefresh();
		binding.smartRefreshWidget.finishLoadMore();
	}
}
