/*
 * Lists signing templates with pull-to-refresh and routes each row's taps. The action button sends
 * trainers straight to TaskCreateActivity with the template id. A shop owner whose row has no
 * openId is sent to the row's authUrl page, or sees its errorMsg when there is no authUrl. Every
 * other case also opens TaskCreateActivity. The detail area asks the presenter for a preview URL,
 * which success(int, String) opens in FddWebViewActivity.
 */
package com.zj.sister.activity.fdd;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.fdd.TemplateAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.databinding.UiLayoutRecyclerWhiteBinding;
import com.zj.sister.presenter.fdd.TemplatePresenter;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.WorkUtil;
import com.zj.sister.widget.DialogModal;

import org.json.JSONObject;

public class TemplateListActivity extends SmartRefreshActivity<TemplatePresenter, TemplateAdapter, JSONObject> {

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        UiLayoutRecyclerWhiteBinding binding = UiLayoutRecyclerWhiteBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("签约模版");
        return binding;
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new DividerItemDecoration(this, RecyclerView.VERTICAL, "#F0F0F0");
    }

    @Override
    public void onItemClick(View view, int position, JSONObject json) {
        if (view.getId() == R.id.tv_action) {
            // Trainers skip the openId check even when the row has no openId.
            if (WorkUtil.isTrainer()) {
                Bundle bundle = new Bundle();
                bundle.putInt("template_id", json.optInt("id"));
                startActivityForAnim(TaskCreateActivity.class, bundle);
            } else if (WorkUtil.isShopOwner()
                    && StringUtil.isEmpty(json.optString("openId"))) {
                // 获取openId
                if (StringUtil.isEmpty(json.optString("authUrl"))) {
                    DialogModal.showWarn(this, json.optString("errorMsg")).show();
                } else {
                    // 跳转流程表单认证
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", json.optString("authUrl"));
                    startActivityForAnim(FddWebViewActivity.class, bundle);
                }
            } else {
                // Reached by shop owners who already have an openId and by every other role.
                Bundle bundle = new Bundle();
                bundle.putInt("template_id", json.optInt("id"));
                startActivityForAnim(TaskCreateActivity.class, bundle);
            }
        } else if (view.getId() == R.id.ll_detail) {
            // 合同预览
            presenter.snapPreviewUrl(json.optInt("id", 0));
        }
    }

    @Override
    public void success(int successCode, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        startActivityForAnim(FddWebViewActivity.class, bundle);
    }

    @Override
    public TemplatePresenter createPresenter() {
        return new TemplatePresenter();
    }

    @Override
    protected TemplateAdapter provideAdapter() {
        return new TemplateAdapter(getContext());
    }
}
