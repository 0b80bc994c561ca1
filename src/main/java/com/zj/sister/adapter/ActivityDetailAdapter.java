/*
 * Feeds a banner carousel with prize records, one page per record, each showing the prize name, a
 * progress split and an action button. The progress is drawn by giving two text views weights that
 * add up to 100. The button click is forwarded through an AdapterView.OnItemClickListener supplied
 * by the caller.
 */
package com.zj.sister.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.youth.banner.adapter.BannerAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemActivityDetailBinding;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONObject;

public class ActivityDetailAdapter extends BannerAdapter<JSONObject, BaseHolder> {

    /**
     * May be null, in which case button taps are ignored.
     */
    private AdapterView.OnItemClickListener listener;

    public ActivityDetailAdapter(List<JSONObject> datas, AdapterView.OnItemClickListener listener) {
        super(datas);
        this.listener = listener;
    }

    @Override
    public BaseHolder onCreateHolder(ViewGroup parent, int viewType) {
        UiItemActivityDetailBinding binding = UiItemActivityDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseHolder(binding);
    }

    @Override
    public void onBindView(BaseHolder baseHolder, JSONObject item, int position, int size) {
        UiItemActivityDetailBinding binding = (UiItemActivityDetailBinding) baseHolder.binding;
        //标题
        binding.tvTitle.setText(item.optString("prize_name"));
        //进度
        int get = item.optInt("get_num");
        int can = item.optInt("can_num");
        int percent = 0;
        // Same rule as the activity list: truncating integer percent capped at 100, and 0 when
        // can_num is not positive (for example 1 of 3 gives 33).
        if (can > 0) {
            percent = (get > can ? 100 : (get * 100 / can));
        }
        ((LinearLayout.LayoutParams) binding.tvPercent.getLayoutParams()).weight = percent;
        ((LinearLayout.LayoutParams) binding.tvDesc.getLayoutParams()).weight = 100 - percent;
        String pStr = MessageFormat.format("进度 {0}%", percent);
        // The label goes into whichever side has room: above 25 percent it sits inside the filled
        // part, otherwise in the remaining part. At 30 percent it shows in tvPercent; at 20
        // percent it shows in tvDesc.
        binding.tvPercent.setText(percent > 25 ? pStr : "");
        binding.tvDesc.setText(percent > 25 ? "" : pStr);

        //去生成海报
        binding.tvAction.setText("生成邀请海报");
        binding.tvAction.setOnClickListener(v -> {
            if (listener != null) {
                // No AdapterView exists here, so parent is null; the banner position is passed as
                // position and the page count is passed in the id slot.
                listener.onItemClick(null, binding.tvAction, position, size);
            }
        });
    }
}
