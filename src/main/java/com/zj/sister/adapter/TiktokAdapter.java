/*
 * Registers each bound video URL with the shared PreloadManager as a preload task together with
 * its position. The task is removed when that item's view leaves the window. No views are filled
 * in here, so the row shows only its inflated layout.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemTikTokBinding;
import com.zj.sister.widget.dkplayer.cache.PreloadManager;

public class TiktokAdapter extends BaseAdapter<String> {

    public TiktokAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemTikTokBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position, String item) {
        // The item string is handed over unchanged as the URL to preload.
        PreloadManager.getInstance(context).addPreloadTask(item, position);
    }

    @Override
    public void onViewDetachedFromWindow(BaseHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The URL is found again through the holder's stored position, so the task removed is the
        // one added for the item at that position.
        String url = getItem(holder.mPosition);
        PreloadManager.getInstance(holder.itemView.getContext()).removePreloadTask(url);
    }

}
