/*
 * Collects a mobile number, and optionally a name, for a personal actor, pre-filled from the
 * "actorBase" extra. The action button sends the mobile to the presenter's staffCheckMobile. A
 * successObj reply with a non-zero staff_id is parsed into an ActorBase of type 0, the typed name
 * is applied, and the actor is returned to the caller with RESULT_OK along with the received
 * position.
 */
package com.zj.sister.activity.fdd;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.bean.ActorBase;
import com.zj.sister.databinding.UiActivityActorPersonBinding;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.presenter.fdd.ActorPresenter;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;

import org.json.JSONObject;

/**
 * 法大大 添加经办人或者用印人 - 个人
 */
public class ActorPersonActivity extends BaseActivity<ActorPresenter, JSONObject> {

    private UiActivityActorPersonBinding binding;

    @Override
    protected ViewBinding provideContentView() {
        binding = UiActivityActorPersonBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("添加个人");
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);
        setOnClickListenerView(binding.btAction);
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        position = ToolsUtils.optInt(getIntent(), "position");

        ActorBase base = (ActorBase) ToolsUtils.optSerializable(getIntent(), "actorBase");

        binding.etName.setText(base != null ? base.getName() : "");
        binding.etMobile.setText(base != null ? base.getMobile() : "");

        // The watcher is added after the fields are pre-filled, so the pre-fill keeps the name.
        // Any later change to the mobile clears the name, so a name is never sent with a number it
        // did not come with.
        binding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.etName.setText("");
            }
        });
    }

    private int position = 0;

    @Override
    protected void clickListener(View view) {
        if (view.getId() == R.id.bt_action) {
            String mobileValue = binding.etMobile.getText().toString().trim();
            presenter.staffCheckMobile(mobileValue);
        }
    }

    @Override
    public void successObj(JSONObject result) {
        // A missing staff_id reads as 0, and such a reply is rejected with a toast while the
        // screen stays open.
        if (result.optInt("staff_id") == 0) {
            toast("系统不存在该手机号，请换一个！");
        } else {
            ActorBase actor = ResponseEntityToModule.parseJsonObjectToModule(result, ActorBase.class);
            // Type 0 is fixed here, whatever type the incoming actor had.
            actor.setType(0);

            String nameValue = binding.etName.getText().toString().trim(); //姓名不空时
            // A blank name field keeps whatever name the reply supplied.
            if (!StringUtil.isEmpty(nameValue)) {
                actor.setName(nameValue);
            }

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
