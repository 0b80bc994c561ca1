/*
 * Shows one order's details. The screen reads the "orderId" extra and asks the presenter for the
 * order, then successObj builds every section from the returned JSON. That covers the product
 * header, a 5-column grid of the diy_img images and an info list of rows. An appointment section
 * appears only for orders with a shop. Each row is a three-item list of label, value and action
 * key. Tapping the row whose key is "clear_copy" copies the order number, and the bottom button
 * re-checks booking before it opens MakeValidateActivity.
 */
package com.zj.sister.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.SettingAdapter;
import com.zj.sister.adapter.SquareImgAdapter;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.GridItemDecoration;
import com.zj.sister.databinding.UiActivityOrderDetailBinding;
import com.zj.sister.network.Const;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.presenter.OrderPresenter;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单详情页面
 */

public class OrderDetailActivity extends BaseActivity<OrderPresenter, JSONObject> implements BaseAdapter.OnItemClickListener<List<String>> {

    private UiActivityOrderDetailBinding binding;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.theme_color);
        binding = UiActivityOrderDetailBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("订单详情");
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        int orderId = ToolsUtils.optInt(getIntent(), "orderId");
        presenter.getOrderDetail(orderId);
    }


    @Override
    public void successObj(JSONObject order) {
        // 商品信息
        JSONObject item = order.optJSONObject("sku");
        if (item != null) {
            GlideUtil.loadImg(this, Const.getUrl(item.optString("sku_cover")), binding.ivIcon);
            binding.tvTitle.setText(item.optString("sku_name"));
            binding.tvSub.setText(item.optString("sku_summary"));
        }
        // Price is shown with two decimals, so a total of 88.5 is displayed as ￥88.50.
        binding.tvPrice.setText(String.format("￥%.2f", order.optDouble("total")));

        SquareImgAdapter adapter = new SquareImgAdapter(this);
        binding.cy1.setLayoutManager(new GridLayoutManager(this, 5));
        binding.cy1.setAdapter(adapter);
        binding.cy1.addItemDecoration(new GridItemDecoration(15, 15, 0, false));

        JSONArray arr = order.optJSONArray("diy_img");
        // Converts the diy_img array into plain strings for the square image grid.
        List<String> imgList = ResponseEntityToModule.optList(arr, String.class);
        adapter.addData(imgList, 0);

        // Each row is [label, value, key]: onItemClick reads the value at index 1 and the key at
        // index 2.
        List<List<String>> info = new ArrayList<>();
        // 订单信息
        info.add(Arrays.asList("订单编号<font color='#ff0000'>(点击复制)</font>", order.optString("order_num"), "clear_copy"));
        info.add(Arrays.asList("下单时间", order.optString("create_time"), ""));
        List<String> list = Arrays.asList("微信支付", "抖音团购", "抖音券ID", "券支付", "快手支付", "美团团购", "快手团购", "支付宝扫码");
        int payType = order.optInt("pay_type");
        // pay_type 1 to 8 maps to list index 0 to 7, so 2 gives 抖音团购. A value of 0, a missing
        // value or one outside that range gives an empty string.
        String payTypeStr = (payType > 0 && payType <= 8) ? list.get(payType - 1) : "";
        info.add(Arrays.asList("支付方式", payTypeStr, ""));
        // 第三方订单信息
        if (!StringUtil.isEmpty(order.optString("other_order_num"))) {
            info.add(Arrays.asList("第三方订单", order.optString("other_order_num"), ""));
        }
        if (!StringUtil.isEmpty(order.optString("other_code_id"))) {
            info.add(Arrays.asList("团购券ID", order.optString("other_code_id"), ""));
        }
        if (!StringUtil.isEmpty(order.optString("other_code_num"))) {
            info.add(Arrays.asList("团购券码", order.optString("other_code_num"), ""));
        }
        // 金额信息
        info.add(Arrays.asList("订单金额", String.format("￥%.2f", order.optDouble("total")), ""));
        // The discount row appears only for a positive coupon amount.
        if (order.optDouble("coupon_money") > 0) {
            info.add(Arrays.asList("优惠金额", String.format("￥%.2f", order.optDouble("coupon_money")), ""));
        }
        int status = order.optInt("status");
        // The amount actually paid is omitted for status 0, which the status list below labels
        // 待支付.
        if (status != 0) {
            info.add(Arrays.asList("实付金额", String.format("￥%.2f", order.optDouble("pay_money")), ""));
        }
        // 订单状态
        list = Arrays.asList("待支付", "待使用", "已预约", "待评价", "已完结", "申请退款", "已退款", "进行中", "已到店");
        // status indexes the list directly, so 3 gives 待评价; values outside 0 to 8 give an empty
        // string.
        String statusStr = (status >= 0 && status <= 8) ? list.get(status) : "";
        info.add(Arrays.asList("订单状态", statusStr, ""));

        SettingAdapter infoAdapter = new SettingAdapter(this);
        infoAdapter.setOnItemClickListener(this);
        binding.cy2.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.cy2.setAdapter(infoAdapter);
        infoAdapter.addData(info, 1);

        // The appointment section is built only when make_shop_id is positive, and otherwise its
        // heading is hidden. A missing "make" object leaves the shop and staff values empty.
        if (order.optDouble("make_shop_id") > 0) {
            List<List<String>> end = new ArrayList<>();
            JSONObject make = order.optJSONObject("make");
            end.add(Arrays.asList("门店", make != null ? make.optString("shop_name") : "", ""));
            end.add(Arrays.asList("美甲师", make != null ? make.optString("staff_name") : "", ""));
            end.add(Arrays.asList("预约时间", StringUtil.subStr(order.optString("make_date"), order.optString("make_start_point")), ""));
            end.add(Arrays.asList("温馨提示", "亲，请按时到店哦", ""));


            SettingAdapter endAdapter = new SettingAdapter(this);
            binding.cy3.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.cy3.setAdapter(endAdapter);
            endAdapter.addData(end, 1);

        } else {
            binding.tvEnd.setVisibility(View.GONE);
        }

        // Status 1 (待使用) offers booking now; every other status offers ordering again.
        binding.tvMake.setText(status == 1 ? "立即预约" : "再来一单");
        // Every tap asks the presenter to check first. Only a positive result opens the booking
        // screen, carrying sku_type_id, slot_type as make_type, and type_name.
        binding.tvMake.setOnClickListener(ev -> presenter.checkingIsMake(result -> {
            if (result > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("sku_type_id", order.optInt("sku_type_id"));
                bundle.putInt("make_type", order.optInt("slot_type"));
                bundle.putString("sku_type_name", order.optString("type_name"));
                startActivityForAnim(MakeValidateActivity.class, bundle);
            }
        }));
    }

    @Override
    public void onItemClick(View view, int position, List<String> obj) {
        // Only rows keyed "clear_copy" react; the value at index 1 is the text copied.
        String key = obj.get(2);
        if ("clear_copy".equals(key)) {
            ToolsUtils.copy(this, obj.get(1));
            showToast("复制成功", 1500L);
        }
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(0, "");
    }

}
