/*
 * Lets the user pick a shop and a staff mobile for an actor and returns the result as an
 * ActorBase. On start it asks the presenter for the shop list, which arrives through addNews as
 * dataSource, and pre-fills the fields from the "actorBase" and "position" extras. Tapping the
 * name field opens a picker. Choosing a shop records its indexes and id, clears the mobile and
 * calls checkShopMobile. The action button sends the mobile to staffCheckMobile. A successObj
 * reply with a non-zero staff_id builds the actor and returns it to the caller with RESULT_OK.
 */
package com.zj.sister.activity.fdd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.bean.ActorBase;
import com.zj.sister.databinding.UiActivityActorCorpBinding;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.presenter.fdd.ActorPresenter;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.widget.picker.AddressPicker;
import com.zj.sister.widget.picker.OptionPicker;
import com.zj.sister.widget.picker.WheelPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 法大大 添加经办人或者用印人 - 门店
 */
public class ActorCorpActivity extends BaseActivity<ActorPresenter, JSONObject> implements OptionPicker.OnOptionPickListener, AddressPicker.OnAddressPickListener {

    private UiActivityActorCorpBinding binding;

    @Override
    protected ViewBinding provideContentView() {
        binding = UiActivityActorCorpBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("选择门店");
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);
        // The name field works as a button: tapping it opens the shop picker instead of letting
        // the user type.
        setOnClickListenerView(binding.etName, binding.btAction);
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        // The shop list arrives asynchronously through addNews. Until it does, tapping the name
        // field returns early.
        presenter.getShopList();

        position = ToolsUtils.optInt(getIntent(), "position");
        ActorBase base = (ActorBase) ToolsUtils.optSerializable(getIntent(), "actorBase");

        // The actor type is stored as the name field's tag. A tag of 1 locks the picker, and the
        // tag is later copied into the result. With no extra the type is 0.
        int actor_type = base != null ? base.getType() : 0;
        binding.etName.setTag(actor_type);

        // The incoming shop id is kept only when the incoming actor has a non-empty name.
        if (base != null && !StringUtil.isEmpty(base.getName())) {
            selected_shop_id = base.getId();
            binding.etName.setText(base.getName());
        }
        binding.etMobile.setText(base != null ? base.getMobile() : "");
    }

    /**
     * The picker is built on the first tap and reused after that. Its concrete type depends on how
     * many groups dataSource had at that moment.
     */
    private WheelPicker shopPicker;

    /**
     * Each entry is a group object whose "list" array holds shops with "id" and "name" fields.
     */
    private List<JSONObject> dataSource;
    private int position = 0;
    /**
     * The chosen indexes are remembered so that reopening the picker starts at the previous
     * selection.
     */
    private int selectedCityIndex = 0;
    private int selectedShopIndex = 0;
    private int selected_shop_id = 0;

    /**
     * This replaces the list the picker reads from, but a picker that has already been built is
     * not rebuilt.
     */
    @Override
    public void addNews(List<JSONObject> shops) {
        dataSource = shops;
    }

    @Override
    protected void clickListener(View v) {
        int id = v.getId();
        String edNameValue = binding.etName.getText().toString().trim();
        if (id == R.id.et_name) {
            // The tag is an Integer, so equals(1) is true only for type 1. In that case the shop
            // cannot be changed here.
            if (!v.getTag().equals(1)) {
                if (dataSource == null) {
                    return;
                }
                if (shopPicker == null) {
                    // With a single group the picker is a flat list of that group's shops,
                    // labelled by their "name" field.
                    if (dataSource.size() == 1) {
                        JSONArray objects = dataSource.get(0).optJSONArray("list");
                        OptionPicker picker = new OptionPicker(this, objects, "name");
                        picker.setOnOptionPickListener(this);
                        shopPicker = picker;
                    } else {
                        // With several groups they are wrapped under one synthetic "全部" root, and
                        // the province column is hidden. Example: three groups give one root with
                        // three second-level entries, and each of those lists its own shops.
                        Map<String, Object> allArea = new HashMap<>();
                        allArea.put("id", 0);
                        allArea.put("name", "全部");
                        allArea.put("list", dataSource);

                        List<JSONObject> hotArea = new ArrayList<>();
                        hotArea.add(new JSONObject(allArea));
                        AddressPicker picker = new AddressPicker(this, hotArea, null);
                        picker.setHideProvince(true);
                        picker.setOnAddressPickListener(this);
                        shopPicker = picker;
                    }
                    shopPicker.setOffset(2);
                    shopPicker.setTextSize(14);
                    shopPicker.setLineColor(ContextCompat.getColor(this, R.color.theme_color));
                    shopPicker.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
                } else {
                    if (dataSource.size() == 1) {
                        OptionPicker optionPicker = (OptionPicker) shopPicker;
                        optionPicker.setSelectedIndex(selectedShopIndex);
                    } else {
                        AddressPicker addressPicker = (AddressPicker) shopPicker;
                        // The first index is always 0 because the only top level is the single
                        // synthetic root.
                        addressPicker.setSelectedIndex(0, selectedCityIndex, selectedShopIndex);
                    }
                }
                shopPicker.show();
            }
        } else if (id == R.id.bt_action) {
            if (StringUtil.isEmpty(edNameValue)) {
                toast("请选择门店");
            } else {
                String mobileValue = binding.etMobile.getText().toString().trim();
                presenter.staffCheckMobile(mobileValue);
            }
        }
    }

    @Override
    public void onOptionPicked(String title, int index) {
        // The index counts within the only group's shop list.
        selectedShopIndex = index;
        JSONArray objects = dataSource.get(0).optJSONArray("list"); // shop
        if (objects != null) {
            JSONObject shop = objects.optJSONObject(index);
            selected_shop_id = shop.optInt("id");
            binding.etName.setText(title);
            // The mobile is cleared before the lookup so that the previous shop's number does not
            // remain in the field.
            binding.etMobile.setText("");
            presenter.checkShopMobile(selected_shop_id, binding.etMobile);
        }
    }

    @Override
    public void onAddressPicked(int proIndex, int cityIndex, int disIndex) {
        selectedCityIndex = cityIndex;
        selectedShopIndex = disIndex;
        // The root's "list" is dataSource itself, so cityIndex points straight into it. Example:
        // cityIndex 2 and disIndex 5 select the sixth shop of the third group.
        JSONArray shop_list = dataSource.get(cityIndex).optJSONArray("list");
        if (shop_list != null) {
            JSONObject shop = shop_list.optJSONObject(disIndex);
            selected_shop_id = shop.optInt("id");
            binding.etName.setText(shop.optString("name"));
            binding.etMobile.setText("");
            presenter.checkShopMobile(selected_shop_id, binding.etMobile);
        }
    }

    @Override
    public void successObj(JSONObject result) {
        // optInt returns 0 when staff_id is missing, so an absent id is rejected the same way as a
        // zero id.
        if (result.optInt("staff_id") == 0) {
            toast("系统不存在该手机号，请换一个！");
        } else {
            ActorBase actor = ResponseEntityToModule.parseJsonObjectToModule(result, ActorBase.class);
            actor.setType((Integer) binding.etName.getTag());

            String shopNameValue = binding.etName.getText().toString().trim(); //门店不空时
            // The name and id from the reply are overwritten only when a shop name is shown.
            // Otherwise the parsed values are kept.
            if (!StringUtil.isEmpty(shopNameValue)) {
                actor.setName(shopNameValue);
                actor.setId(selected_shop_id);
            }

            // The caller's position is echoed back so that it can tell which entry this actor
            // belongs to.
            Intent actorIntent = new Intent();
            actorIntent.putExtra("actorBase", actor);
            actorIntent.putExtra("position", position);
            setResult(Activity.RESULT_OK, actorIntent);
            finishActivity();
        }
    }

    @Override
    public ActorPresenter createPresenter() {
        return new ActorPresenter();
    }
}
