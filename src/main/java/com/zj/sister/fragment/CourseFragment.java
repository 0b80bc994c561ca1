/*
 * Shows a course schedule list under a toolbar with a fixed heading and the back icon hidden. It
 * hands a CoursePresenter and a CourseAdapter to the RecycleViewFragment base.
 */
package com.zj.sister.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.adapter.CourseAdapter;
import com.zj.sister.base.RecycleViewFragment;
import com.zj.sister.databinding.UiLayoutRecyclerThemeBinding;
import com.zj.sister.presenter.CoursePresenter;

import org.json.JSONObject;

public class CourseFragment extends RecycleViewFragment<CoursePresenter, CourseAdapter, JSONObject> {

    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup container) {
        UiLayoutRecyclerThemeBinding binding = UiLayoutRecyclerThemeBinding.inflate(getLayoutInflater(), container, false);
        binding.toolbar.ivBack.setVisibility(View.GONE);
        binding.toolbar.tvHead.setText("课程表");
        // Pull-to-refresh is off but overscroll drag stays on, so the list can still be dragged
        // past its ends without starting a reload.
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);
        return binding;
    }

    @Override
    protected CourseAdapter provideAdapter() {
        return new CourseAdapter(getContext());
    }

    @Override
    public CoursePresenter createPresenter() {
        return new CoursePresenter();
    }
}
