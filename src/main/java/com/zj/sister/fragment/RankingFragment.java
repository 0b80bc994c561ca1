/*
 * Displays three monthly rankings chosen from a tag row, with a head view that every presenter
 * call receives. Loading waits until the head view exists: onHeadViewCreated builds the tags,
 * checks the first one and calls requestDataRefresh. Tag clicks and date picks both go through
 * onTagClick, which maps the tag position to one of three presenter queries. The month picked in
 * the date picker is stored in the presenter and applies to whichever query runs next.
 */
package com.zj.sister.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.RankingAdapter;
import com.zj.sister.adapter.RankingPrimaryAdapter;
import com.zj.sister.base.RecycleViewFragment;
import com.zj.sister.databinding.UiFragmentRankingBinding;
import com.zj.sister.databinding.UiHeadRankingBinding;
import com.zj.sister.presenter.RankingPresenter;
import com.zj.sister.widget.flowlayout.FlowLayout;
import com.zj.sister.widget.flowlayout.TagFlowLayout;
import com.zj.sister.widget.picker.DatePicker;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class RankingFragment extends RecycleViewFragment<RankingPresenter, RankingAdapter, JSONObject> implements TagFlowLayout.OnTagClickListener {
    private UiFragmentRankingBinding binding;
    /**
     * Set in provideHeadLayoutView and null until then; every ranking call receives it.
     */
    private UiHeadRankingBinding heading;

    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = UiFragmentRankingBinding.inflate(inflater, parent, false);
        // The first load waits for the head view, which every ranking call fills.
        defaultRequest = false;
        return binding;
    }

    /**
     * Always loads the position-0 ranking, whichever tag is checked.
     */
    @Override
    public void requestDataRefresh() {
        //月薪酬榜
        presenter.monthCommissionRanking(heading);
    }

    @Override
    public ViewBinding provideHeadLayoutView(ViewGroup parent) {
        heading = UiHeadRankingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        setOnClickListenerView(heading.tvDate);
        return heading;
    }

    /**
     * "切换月份" picks a month for all three rankings and reloads the checked one.
     */
    @Override
    protected void clickListener(View view) {
        if (view.getId() == R.id.tv_date) {
            DatePicker picker = new DatePicker(getActivity());
            picker.setOnDatePickListener((year, month, day) -> {
                // The picked year and month are joined with a hyphen and stored before reloading,
                // so the reload uses the new month.
                presenter.setDate(year + "-" + month);
                // Calls onTagClick again for each selected tag, reloading the ranking currently
                // shown.
                for (int i = 0; i < binding.tfCate.getChildCount(); i++) {
                    if (binding.tfCate.getChildAt(i).isSelected()) {
                        onTagClick(binding.tfCate.getChildAt(i), i, binding.tfCate);
                    }
                }
            });
            picker.show();
        }
    }

    @Override
    public void onHeadViewCreated(View head) {
        binding.tvHead.setText(R.string.title1);
        final TagFlowLayout tagContainer = binding.tfCate;
        final List<String> cateList = Arrays.asList("员工收入榜", "老客复约榜", "门店复约榜");
        tagContainer.setAdapter(new RankingPrimaryAdapter(cateList));
        tagContainer.setOnTagClickListener(this);
        // Checks the first tag so the selection matches the position-0 ranking that
        // requestDataRefresh loads next.
        tagContainer.setCheckedPos(0);
        requestDataRefresh();
    }

    @Override
    public RankingPresenter createPresenter() {
        return new RankingPresenter();
    }

    @Override
    protected RankingAdapter provideAdapter() {
        return new RankingAdapter(getContext());
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parentTagLayout) {
        // Positions follow the cateList order; any other position queries nothing but still
        // returns true.
        if (position == 0) {
            presenter.monthCommissionRanking(heading);
        } else if (position == 1) {
            presenter.repurchaseRanking(heading);
        } else if (position == 2) {
            presenter.repurchaseShopRanking(heading);
        }
        return true;
    }
}
