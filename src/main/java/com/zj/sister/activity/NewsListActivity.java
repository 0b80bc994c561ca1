/*
 * Lists the user's notifications in a refreshable list with light grey dividers and an empty-state
 * message. Tapping an item opens the activity that the item's path field names, passing along the
 * item's params as intent extras.
 */
package com.zj.sister.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.NewsAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.bean.EmptyBean;
import com.zj.sister.bean.EmptyWork;
import com.zj.sister.databinding.UiLayoutRecyclerWhiteBinding;
import com.zj.sister.presenter.NewsPresenter;
import com.zj.sister.utils.StringUtil;

import org.json.JSONObject;

public class NewsListActivity extends SmartRefreshActivity<NewsPresenter, NewsAdapter, JSONObject> {
    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        UiLayoutRecyclerWhiteBinding binding = UiLayoutRecyclerWhiteBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("通知");
        return binding;
    }
    @Override
    public void onItemClick(View view, int position, JSONObject item) {
        // Items without a path are not clickable.
        String path=item.optString("path");
        if (StringUtil.isEmpty(path))return;
        try {
            String param=item.optString("param");
            // 根据path拼出目标Activity的类名
            String clzPath="com.zj.sister.activity."+path+"Activity";
            if (StringUtil.isEmpty(param)){
                startActivityForAnim(Class.forName(clzPath));
            }else {
                // The param text uses square brackets where JSON needs braces. Every bracket is
                // swapped, so a param such as ["order_id":5] becomes {"order_id":5} and puts the
                // int extra order_id = 5.
                String paramJson=param.replace("[","{")
                        .replace("]","}");
                Bundle extras =new Bundle();
                JSONObject obj=new JSONObject(paramJson);
                obj.keys().forEachRemaining(key -> {
                    Object optValue = obj.opt(key);
                    // Only String and Integer values become extras; any other value type is
                    // dropped.
                    if (optValue instanceof String){
                        extras.putString(key,(String) optValue);
                    } else if (optValue instanceof Integer){
                        extras.putInt(key,(int) optValue);
                    }
                });
                startActivityForAnim(Class.forName(clzPath),extras);
            }
        }catch (Exception ignored){}
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new DividerItemDecoration(this, RecyclerView.VERTICAL, "#F0F0F0");
    }

    @Override
    public EmptyBean getEmptyData() {
        return new EmptyWork("暂无通知~");
    }

    @Override
    public NewsPresenter createPresenter() {
        return new NewsPresenter();
    }

    @Override
    protected NewsAdapter provideAdapter() {
        return new NewsAdapter(this);
    }
}
