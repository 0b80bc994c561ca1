/*
 * Builds the rows of the signer list being assembled for a contract. Each row shows a strip of tag
 * labels (the actor id, then fill and sign permissions), an icon chosen by whether the actor type
 * is corp, and the signer's name and mobile. The signInOrder flag set from outside decides whether
 * the sign tag carries a 1-based order number, so it has to be set before rows bind.
 */
package com.zj.sister.adapter.fdd;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemActorAddBinding;
import com.zj.sister.network.ResponseEntityToModule;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONObject;

/**
 * 添加签署人列表
 */
public class ActorAddAdapter extends BaseAdapter<JSONObject> {
    /**
     * Read on every bind, so changing it only shows after rows are rebound.
     */
    private boolean signInOrder;//顺序签署

    public ActorAddAdapter(Context context) {
        super(context);
    }

    public void setSignInOrder(boolean signInOrder) {
        this.signInOrder = signInOrder;
    }

    @Override
    public ViewBinding provideItemLayoutView(@NonNull ViewGroup parent) {
        return UiItemActorAddBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position, @NonNull JSONObject data) {
        super.onBindViewHolder(holder, position, data);
        UiItemActorAddBinding binding = (UiItemActorAddBinding) holder.binding;

        JSONObject signConfigInfo = data.optJSONObject("signConfigInfo");//签署排序
        JSONObject actorInfo = data.optJSONObject("actorInfo");     //签署人信息
        JSONObject actorBase = data.optJSONObject("actorBase");     //签署人

        //操作列表
        binding.llLabel.removeAllViews();
        // The strip was just emptied because a recycled row still holds the tags of its previous
        // item. The first tag is always the actor id, which is blank when actorInfo is absent.
        String actorId = actorInfo != null ? actorInfo.optString("actorId") : "";
        binding.llLabel.addView(createTextView(actorId));
        if (actorInfo != null) {
            // fill and sign are checked independently, so a signer holding both gets both tags, in
            // that order.
            List<String> permissions = ResponseEntityToModule.optList(actorInfo.optJSONArray("permissions"), String.class);
            if (permissions.contains("fill")) {
                binding.llLabel.addView(createTextView("填写"));
            }

            if (permissions.contains("sign")) {
                String signOrder = "签署";
                if (signInOrder && signConfigInfo != null) {//顺序签署
                    // orderNo is zero-based, so orderNo 0 shows as 签署1 and orderNo 2 as 签署3. A
                    // missing orderNo reads as 0 and also shows 签署1.
                    signOrder += signConfigInfo.optInt("orderNo") + 1;
                }
                binding.llLabel.addView(createTextView(signOrder));
            }
        }

        //类型图标
        boolean isCorp = actorInfo != null && actorInfo.optString("actorType").equals("corp");
        // Corp actors get one icon-font glyph; every other type, including a missing actorInfo,
        // gets the other.
        binding.ifIcon.setText(isCorp ? "\uE60F" : "\uE680");

        //签署人
        if (actorBase != null) {
            String name = actorBase.optString("name");
            String mobile = actorBase.optString("mobile");
            // Name and mobile render as name（mobile）with full-width brackets, and a missing field
            // comes out empty. Without actorBase the row shows a single dash.
            binding.tvActor.setText(MessageFormat.format("{0}（{1}）", name, mobile));
        } else {
            binding.tvActor.setText("-");
        }
    }

    /**
     * 生成标签控件 textview
     */
    private AppCompatTextView createTextView(String actor) {
        // Each tag gets a 10px left margin, 2 by 5 px padding, 12sp text and the theme colours,
        // with its text padded by a space on each side.
        AppCompatTextView textView = new AppCompatTextView(getContext());
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 10;
        textView.setLayoutParams(layoutParams);
        textView.setText(MessageFormat.format(" {0} ", actor));
        textView.setPadding(2, 5, 2, 5);
        textView.setPadding(2, 5, 2, 5);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_light_color));
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        return textView;
    }
}
