/*
 * Study screen with two four-column grids: recommended courses on top and style tasks below, both
 * driven by StudyAdapter and StudyPresenter. Data loads once after the views are set up, and again
 * whenever the fragment becomes visible after being hidden. The task list arrives through addNews.
 * A header button creates a daily task after confirmation, and item taps either convert a task's
 * type or open a course or task detail page.
 */
package com.zj.sister.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.activity.CourseDetailActivity;
import com.zj.sister.activity.StudyDetailActivity;
import com.zj.sister.adapter.StudyAdapter;
import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseFragment;
import com.zj.sister.base.GridItemDecoration;
import com.zj.sister.databinding.UiFragmentStudyBinding;
import com.zj.sister.presenter.StudyPresenter;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.GridEmptyLayoutManager;

import java.util.List;

import org.json.JSONObject;

public class StudyFragment extends BaseFragment<StudyPresenter, JSONObject> implements BaseAdapter.OnItemClickListener<JSONObject> {
    private UiFragmentStudyBinding binding;
    /**
     * Told apart by the second StudyAdapter argument, 0 for the top grid and 1 for the bottom;
     * both report clicks to this fragment.
     */
    private StudyAdapter adapter_top, adapter_bottom;

    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = UiFragmentStudyBinding.inflate(getLayoutInflater());
        binding.tvHead.setText("学习台");
        setOnClickListenerView(binding.tvBtn);
        return binding;
    }

    @Override
    public StudyPresenter createPresenter() {
        return new StudyPresenter();
    }

    @Override
    protected void initAllMembersView() {
        binding.rvTop.addItemDecoration(new GridItemDecoration(26, 26, Color.WHITE, false));
        adapter_top = new StudyAdapter(getContext(), 0);
        binding.rvTop.setLayoutManager(new GridEmptyLayoutManager(adapter_top, 4));
        binding.rvTop.setAdapter(adapter_top);
        adapter_top.setOnItemClickListener(this);

        binding.rvBottom.addItemDecoration(new GridItemDecoration(26, 26, Color.WHITE, false));
        adapter_bottom = new StudyAdapter(getContext(), 1);
        binding.rvBottom.setLayoutManager(new GridEmptyLayoutManager(adapter_bottom, 4));
        adapter_bottom.setOnItemClickListener(this);
        binding.rvBottom.setAdapter(adapter_bottom);
        // Reuses the visibility handler to trigger the first load.
        onHiddenChanged(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Grade, course list and task list are requested together each time the fragment is
            // shown.
            presenter.getStudentGrade(binding.tvAction);
            //推荐课程
            presenter.getCourseList(adapter_top);
            //任务列表
            presenter.getStyleTaskList(false);
        }
    }

    @Override
    public void addNews(List<JSONObject> news) {
        // An empty batch sets the bottom footer to status 2 before appending, so the footer
        // changes even though no items are added.
        if (news.isEmpty()) {
            adapter_bottom.setFooterStatus(2);
        }
        adapter_bottom.addData(news, 1);
    }

    @Override
    protected void clickListener(View v) {
        DialogModal.showModal(this, "每天仅可生成一次打板任务，确定立即生成吗？").setPositiveClickListener((view) -> {
            showDialog();
            presenter.createStyleTask();
        }).show();
    }

    @Override
    public void onItemClick(View view, int position, JSONObject data) {
        // An item's own tv_btn converts that task's type after confirmation, keyed by task_id.
        if (view.getId() == R.id.tv_btn) {
            DialogModal.showModal(this, "类型一旦转换不可恢复，确定将此任务转换为上手练习任务吗？").setPositiveClickListener((v) -> presenter.updateStyleType(data.optInt("task_id"))).show();
        } else {
            // Position 0 opens a course by id; every other position opens a task detail by
            // task_id.
            if (position == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("course_id", data.optInt("id"));
                startActivityForAnim(CourseDetailActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("task_id", data.optInt("task_id"));
                startActivityForAnim(StudyDetailActivity.class, bundle);
            }
        }
    }
}
