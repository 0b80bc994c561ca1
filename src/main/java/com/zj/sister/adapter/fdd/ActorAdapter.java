/*
 * Renders each signer of a contract as a row with a status badge and the signer's name, both read
 * from the item's JSON object; ContractAdapter creates one of these per contract card and fills it
 * from that contract's actors array.
 */
package com.zj.sister.adapter.fdd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemActorBinding;

import java.text.MessageFormat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 签署人列表
 */
public class ActorAdapter extends BaseAdapter<JSONObject> {

    public ActorAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewBinding provideItemLayoutView(@NonNull ViewGroup parent) {
        return UiItemActorBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position, @NonNull JSONObject data) {
        UiItemActorBinding binding = (UiItemActorBinding) holder.binding;

        JSONArray status = data.optJSONArray("status");
        // Only the first entry of the status array is shown, with a space on each side. For
        // example, status ["signed","other"] gives " signed ". A missing array yields a badge of
        // two spaces.
        String label = MessageFormat.format(" {0} ", status != null ? status.optString(0) : "");
        binding.tvStatus.setText(label);

        String name = data.optString("actorName");
        binding.tvName.setText(name);
    }
}
