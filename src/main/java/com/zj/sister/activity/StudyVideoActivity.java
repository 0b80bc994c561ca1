/*
 * Lists study videos by name under two tabs and opens StudyVideoDetailActivity for the tapped
 * video. Switching tabs sets the presenter's is_study parameter and reloads the list. The tapped
 * item's id is passed on as video_id.
 */
package com.zj.sister.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.StringAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.RecycleViewActivity;
import com.zj.sister.databinding.UiActivityStudyVideoBinding;
import com.zj.sister.presenter.StudyVideoPresenter;

import org.json.JSONObject;

public class StudyVideoActivity extends RecycleViewActivity<StudyVideoPresenter, StringAdapter, JSONObject> {
    private UiActivityStudyVideoBinding binding;

    @Override
    protected ViewBinding provideContentView() {
        binding = UiActivityStudyVideoBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("进店学习");
        return binding;
    }

    @Override
    public StudyVideoPresenter createPresenter() {
        return new StudyVideoPresenter(1);
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new DividerItemDecoration(this, RecyclerView.VERTICAL, "#F5F5F5");
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // rb_tab1 is checked before the listener is set, so this first check causes no extra
        // reload.
        binding.rbTab1.setChecked(true);
        binding.rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_tab1 asks for is_study 1 and the other tab for 2; requestDataRefresh then
                // reloads the list with the new value.
                presenter.setParam("is_study", R.id.rb_tab1 == checkedId ? 1 : 2);
                requestDataRefresh();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, JSONObject data) {
        Bundle bundle = new Bundle();
        // StudyVideoDetailActivity reads this key in createPresenter.
        bundle.putInt("video_id", data.optInt("id"));
        startActivityForAnim(StudyVideoDetailActivity.class, bundle);
    }

    @Override
    protected StringAdapter provideAdapter() {
        return new StringAdapter(getContext(), "name");
    }

}
