/*
 * Binds contract cards: title, status badge, the initiating store as HTML text, a nested
 * ActorAdapter list of signers, and an action button whose label depends on the contract's stage.
 * Rows bind only where isItemView accepts the position. Clicks on the card body, the detail link
 * and the action button go through setItemClickView. Touches released on the nested list are
 * forwarded to the card body, so the whole card stays tappable.
 */
package com.zj.sister.adapter.fdd;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiItemContractBinding;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.utils.TextUtil;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONObject;

/**
 * 合同列表
 */
public class ContractAdapter extends SmartAdapter<JSONObject> {

    public ContractAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewBinding provideItemLayoutView(@NonNull ViewGroup parent) {
        return UiItemContractBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position, @NonNull JSONObject data) {
        if (isItemView(position)) {
            UiItemContractBinding binding = (UiItemContractBinding) holder.binding;

            String name = data.optString("name");
            binding.tvTitle.setText(name);

            String statusName = MessageFormat.format(" {0} ", data.optString("statusName"));
            binding.tvStatus.setText(statusName);

            String desc = "<font color='#979797'>签约门店：</font>" + data.optString("initiator");
            TextUtil.setHtml(binding.tvDesc, Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY));

            // A fresh ActorAdapter and layout manager are built on every bind, so a recycled card
            // never shows the previous contract's signers.
            ActorAdapter actorAdapter = new ActorAdapter(context);
            binding.recycleView.setAdapter(actorAdapter);
            binding.recycleView.setLayoutManager(new LinearLayoutManager(context));

            List<JSONObject> actors = ResponseEntityToModule.optList(data.optJSONArray("actors"), JSONObject.class);
            actorAdapter.addData(actors, 0);
            // Returning false leaves the event to the nested list. On finger-up the card body is
            // clicked as well, so tapping a signer row still opens the contract.
            binding.recycleView.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    binding.llContent.performClick();
                }
                return false;
            });

            int id = data.optInt("id");
            String status = data.optString("contract_status");
            // The first matching stage wins, and every stage needs a positive id. task_created
            // with a corp actor shows 认证. fill_progress awaiting fill shows 填写. sign_progress
            // awaiting sign shows 签署 only when sign_order equals already_sign, e.g. 2 and 2.
            // Anything else hides the button.
            if (id > 0 && "task_created".equals(status) && "corp".equals(data.optString("actor_type"))) {
                binding.tvAction.setText("认证");
                binding.tvAction.setVisibility(View.VISIBLE);

            } else if (id > 0 && "fill_progress".equals(status) && "wait_fill".equals(data.optString("fill_status"))) {
                binding.tvAction.setText("填写");
                binding.tvAction.setVisibility(View.VISIBLE);

            } else if (id > 0 && "sign_progress".equals(status) && "wait_sign".equals(data.optString("sign_status"))
                    && data.optInt("sign_order") == data.optInt("already_sign")) {
                binding.tvAction.setText("签署");
                binding.tvAction.setVisibility(View.VISIBLE);

            } else {
                // The explicit hide clears a button left visible by a recycled row, and GONE
                // removes the space it took.
                binding.tvAction.setVisibility(View.GONE);
            }

            setItemClickView(position, binding.llContent, binding.tvDetail, binding.tvAction);
        }
    }
}
