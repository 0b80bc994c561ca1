/*
 * Books a service with a group-buy coupon code. The submit button checks the code through the
 * presenter, and successObj turns the returned SKU data into extras for MakeValidateActivity.
 */
package com.zj.sister.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityGroupMakeBinding;
import com.zj.sister.presenter.MakeValidatePresenter;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.UserUtil;

import org.json.JSONObject;

/**
 * 团购券码预约
 */
public class GroupMakeActivity extends BaseActivity<MakeValidatePresenter, JSONObject> {

    private UiActivityGroupMakeBinding binding;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.theme_color);
        binding = UiActivityGroupMakeBinding.inflate(this.getLayoutInflater());

        binding.toolbar.tvHead.setText("团购券码预约");

        setOnClickListenerView(binding.submitBtn);

        return binding;
    }

    @Override
    protected void clickListener(View v) {
        String code = binding.etInput.getString();
        // Checks run in order, login first and then an empty code, so a logged-out user is sent to
        // log in even with a code typed.
        if (!UserUtil.isLogin()) {
            loginActivity();
        } else if (StringUtil.isEmpty(code)) {
            toast("请输入券码");
        } else {
            presenter.checkCode(code);
        }
    }

    @Override
    public void successObj(JSONObject json) {
        Bundle bundle = new Bundle();
        bundle.putInt("sku_id", json.optInt("id"));
        bundle.putInt("vip_type", json.optInt("vip_type"));
        bundle.putInt("sku_type_id", json.optInt("sku_type_id"));

        JSONObject jsonObject = json.optJSONObject("sku_type_info");
        // make_type and sku_type_name are added only when the response holds a sku_type_info
        // object.
        if (jsonObject != null) {
            bundle.putInt("make_type", jsonObject.optInt("slot_type"));
            bundle.putString("sku_type_name", jsonObject.optString("type_name"));
        }
        // The code is read from the input again at success time, so any edit made while the check
        // was running is what gets passed on.
        bundle.putString("code_num", binding.etInput.getString());

        startActivityForAnim(MakeValidateActivity.class, bundle);

    }

    @Override
    public MakeValidatePresenter createPresenter() {
        return new MakeValidatePresenter();
    }
}
