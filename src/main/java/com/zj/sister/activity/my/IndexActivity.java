/*
 * Shows a work-hub screen whose list is one fixed group of shortcuts: "Daily tasks" (only for
 * users with the task_status identity), "Online signing" and a video library. Each pull-to-refresh
 * asks the presenter for staff info. When that succeeds, success rebuilds the group locally and
 * ignores the response, so the server call acts only as a gate. Tapping an entry opens its
 * activity, and the toolbar's exit button clears the stored work login after a confirmation.
 */
package com.zj.sister.activity.my;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.activity.fdd.ContractListActivity;
import com.zj.sister.activity.shop.DayTaskActivity;
import com.zj.sister.activity.shop.VideoDyActivity;
import com.zj.sister.adapter.MyGroupAdapter;
import com.zj.sister.base.ListPresenter;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.bean.PieceBean;
import com.zj.sister.databinding.UiLayoutRecyclerWhiteBinding;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.WorkUtil;
import com.zj.sister.widget.DialogModal;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends SmartRefreshActivity<ListPresenter<PieceBean>, MyGroupAdapter, PieceBean> {

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        // The toolbar's right-hand edit text is turned into the exit button and routed to
        // clickListener through setOnClickListenerView.
        UiLayoutRecyclerWhiteBinding binding = UiLayoutRecyclerWhiteBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("工作台");
        binding.toolbar.tvEdit.setText("退出");
        binding.toolbar.tvEdit.setVisibility(View.VISIBLE);
        setOnClickListenerView(binding.toolbar.tvEdit);
        return binding;
    }

    @Override
    public void success(int what, String msg) {
        // The outer list holds group headers and each group carries its own children. Here there
        // is one group, "系统服务", holding two or three entries depending on the identity check.
        List<PieceBean> news = new ArrayList<>();
        ArrayList<PieceBean> newsBeans = new ArrayList<>();
        if (WorkUtil.getIdentity("task_status")) {
            newsBeans.add(new PieceBean("每日任务", R.mipmap.z_task, DayTaskActivity.class));
        }
        newsBeans.add(new PieceBean("在线签约", R.mipmap.z_contract, ContractListActivity.class));
        // Icon 0 means this entry has no mipmap resource; its label string is kept exactly as
        // written.
        newsBeans.add(new PieceBean("抖音视频库_\uE910", 0, VideoDyActivity.class));
        news.add(new PieceBean("系统服务", newsBeans));
        addNews(news);
    }

    @Override
    protected void clickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // The confirmation shows the stored mobile masked by StringUtil. Only the positive
                // button clears the WorkUtil session and closes the screen; dismissing the dialog
                // keeps the user logged in.
                DialogModal.showModal(this, "确定退出工作台(" + StringUtil.maskMobile(WorkUtil.getMobile()) + ")登录吗？")
                        .setPositiveClickListener(view1 -> {
                            WorkUtil.clear();
                            finishActivity();
                        })
                        .show();
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int position, PieceBean pieceBean) {
        // Entries built without a target class fall back to a toast of their name. All entries
        // built in success currently carry a class.
        if (pieceBean.getClazz() != null) {
            startActivityForAnim(pieceBean.getClazz());
        } else {
            toast(pieceBean.getName());
        }
    }

    @Override
    public ListPresenter<PieceBean> createPresenter() {
        return new ListPresenter<>(PieceBean.class);
    }

    @Override
    public void requestDataRefresh() {
        // The request queue is set to -1 before each staff-info call. The next success callback
        // then repopulates the list from scratch.
        setRequestQueue(-1);
        presenter.getStaffInfo();
    }

    @Override
    protected MyGroupAdapter provideAdapter() {
        return new MyGroupAdapter(this, this);
    }

}
