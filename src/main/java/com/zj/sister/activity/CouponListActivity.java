/*
 * Lists the user's coupons under three radio tabs and, on a tap, runs checks before opening the
 * booking screen. Switching tabs stores the tab id as the presenter's status param, tells the
 * adapter, and reloads page 1 with 20 rows. A tap while status is "1" asks the presenter
 * checkingIsMake. On a positive count it either sends the user to AddressActivity when no area is
 * set, or requests items for the current area. addNews then opens MakeValidateActivity with the
 * first item, or offers a city switch when the list is empty.
 */
package com.zj.sister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.CouponAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.bean.EmptyBean;
import com.zj.sister.databinding.UiLayoutRgListBinding;
import com.zj.sister.presenter.CouponPresenter;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.DialogModal;

import java.util.List;

import org.json.JSONObject;

/**
 * 我的优惠券
 */
public class CouponListActivity  extends SmartRefreshActivity<CouponPresenter, CouponAdapter, JSONObject> {


    /**
     * Initialized at construction so it is registered before the activity starts; both routes to
     * AddressActivity go through it.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForResult();


    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        UiLayoutRgListBinding binding = UiLayoutRgListBinding.inflate(this.getLayoutInflater());
        binding.toolbar.tvHead.setText("我的优惠券");

        String[] titles = {"未使用", "已使用", "已过期"};

        for (int i = 0; i < titles.length; i++) {
            // Each tab is one third of the screen width, e.g. 1080 px gives 360 px. Button ids are
            // i + 1, so the tabs get ids 1, 2 and 3.
            binding.rgTab.addView(getRadioButton(i, titles[i]), ToolsUtils.M_SCREEN_WIDTH / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Id 1 is the first tab, since ids start at 1 rather than at index 0.
        binding.rgTab.check(1);

        binding.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked id is sent as status, so the tab ids double as status values 1 to 3.
            presenter.setParam("status", checkedId);
            adapter.setStatus(checkedId);
            presenter.getList(1, 20);
        });

        return binding;
    }

    private AppCompatRadioButton getRadioButton(int i, String text) {
        AppCompatRadioButton rbTab = new AppCompatRadioButton(getContext());
        rbTab.setText(text);
        rbTab.setId(i + 1);
        rbTab.setTextSize(14);
        rbTab.setGravity(Gravity.CENTER);
        rbTab.setTextColor(ContextCompat.getColorStateList(this, R.color.check_text_b_theme));
        // Removing the button drawable hides the radio circle; the checked look comes only from
        // the check_tab background and the text color state list.
        rbTab.setButtonDrawable(null);
        rbTab.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.check_tab));
        return rbTab;
    }


    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new DividerItemDecoration(this, RecyclerView.VERTICAL, "#F0F0F0");
    }

    @Override
    public void onItemClick(View view, int position, JSONObject t) {
        // A negative position is ignored before any request is made.
        if (position < 0) {
            return;
        }
        if ("1".equals(presenter.getParam("status"))) {
            showDialog();
            presenter.checkingIsMake(integer -> {
                // Only a positive count continues. With no area id, the dialog is closed before
                // leaving for AddressActivity.
                if (integer > 0) {
                    if (UserUtil.getAreaId() == 0) {
                        dismissAllDialog();
                        startActivityForResultAndAnim(launcher, AddressActivity.class);
                    } else {
                        // With an area already set, this calls onLaunch directly with a zero
                        // result and no data, reusing the same request for city items.
                        onLaunch(0, null);
                    }
                }
            });
        }


    }

    @Override
    protected void onLaunch(int result, Intent data) {
        presenter.getCityHaveItem(UserUtil.getAreaId(), 1);
    }

    @Override
    public void addNews(List<JSONObject> list, int currentPage) {
        // An empty list means the current city offers none of these items; the modal's positive
        // button opens AddressActivity through the same launcher.
        if (list.isEmpty()) {
            DialogModal.showModal(this, "很遗憾，当前城市暂未开放此服务项目，敬请期待..")
                    .setTitle("提醒")
                    .setPositive("切换城市").setPositiveClickListener(v -> startActivityForResultAndAnim(launcher, AddressActivity.class))
                    .show();
        } else {
            // Only the first item is used. Its fields are copied under new bundle keys, e.g.
            // item_type becomes itemType and slot_type becomes make_type.
            JSONObject optionJson = list.get(0);
            Bundle bundle = new Bundle();
            bundle.putInt("itemType", optionJson.optInt("item_type"));
            bundle.putInt("sku_type_id", optionJson.optInt("id"));
            bundle.putInt("make_type", optionJson.optInt("slot_type"));
            bundle.putString("sku_type_name", optionJson.optString("type_name"));
            bundle.putBoolean("is_coupon_pop", true);
            bundle.putBoolean("filter_shop", true);
            startActivityForAnim(MakeValidateActivity.class, bundle);
        }
    }

    @Override
    public EmptyBean getEmptyData() {
        return new EmptyBean("该类型下暂无优惠券哦~");
    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter(1);
    }

    @Override
    protected CouponAdapter provideAdapter() {
        return new CouponAdapter(getContext(), 1);
    }
}
