/*
 * Shows an assessment list with refresh disabled and a fixed toolbar heading. It clears the
 * inherited defaultRequest flag and reloads through requestDataRefresh each time the fragment is
 * shown.
 */
package com.zj.sister.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.adapter.ExamineAdapter;
import com.zj.sister.base.RecycleViewFragment;
import com.zj.sister.databinding.UiLayoutRecyclerThemeBinding;
import com.zj.sister.presenter.ExaminePresenter;
import com.zj.sister.widget.DialogModal;

import org.json.JSONObject;

public class ExamineFragment extends RecycleViewFragment<ExaminePresenter, ExamineAdapter, JSONObject> {

    private UiLayoutRecyclerThemeBinding binding;

    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup container) {
        binding = UiLayoutRecyclerThemeBinding.inflate(inflater, container, false);
        binding.toolbar.ivBack.setVisibility(View.GONE);
        binding.toolbar.tvHead.setText("进店考核");
        // Refresh is disabled while overscroll drag stays enabled, so dragging the list never
        // triggers a reload.
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);
        defaultRequest = false;
        return binding;
    }

    @Override
    public ExaminePresenter createPresenter() {
        return new ExaminePresenter();
    }

    @Override
    protected ExamineAdapter provideAdapter() {
        return new ExamineAdapter(getContext());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) requestDataRefresh();
    }

    @Override
    public void success(int what, String msg) {
        // A what of -999 hides the whole refresh widget, list included; every other code leaves
        // the view untouched.
        if (what == -999) binding.smartRefreshWidget.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int pos, JSONObject object) {
        // Every item tap shows the same fixed warning text, whatever the position or object.
        DialogModal.showWarn(this, "尽情期待").show();
    }
}
