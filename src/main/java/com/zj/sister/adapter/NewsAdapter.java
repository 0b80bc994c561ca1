/*
 * Lists message-centre entries and marks those newer than the user's last visit. Constructing the
 * adapter counts as a visit: it reads the previous read time, stores the current time and clears
 * the app icon badge. The unread dots therefore reflect the time before this opening.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cn.jpush.android.api.JPushInterface;

import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiItemNewsBinding;
import com.zj.sister.utils.DateUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.UserUtil;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

/**
 * 消息中心Adapter
 */
public class NewsAdapter extends SmartAdapter<JSONObject> {

    /**
     * Epoch seconds of the previous visit, captured before the constructor overwrites it.
     */
    private final long readTime;

    public NewsAdapter(Context context) {
        super(context);
        readTime = UserUtil.optLong("readTime");
        // Stored in seconds, which is the unit each message's sendno is compared against.
        UserUtil.putLong("readTime", System.currentTimeMillis() / 1000);
        setFooterStr(1, "-- 没有更多了 --");

        // Clears the badge count both through JPush and through ShortcutBadger for launchers it
        // supports.
        JPushInterface.setBadgeNumber(context, 0);
        ShortcutBadger.applyCount(context, 0);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        super.onBindViewHolder(holder, position, item);

        UiItemNewsBinding binding = (UiItemNewsBinding) holder.binding;

        binding.tvTitle.setText(item.optString("title"));   //  设置标题
        long sendno = item.optInt("sendno");                //  获取到消息的发送时间
        binding.tvDate.setText(DateUtil.longToString(sendno, "yyyy-MM-dd HH:mm"));
        binding.tvContent.setText(item.optString("content"));

        // The unread dot shows only when the message was sent after the previous visit; for
        // example, readTime 1000 and sendno 1200 shows it.
        binding.ifIcon.setVisibility(sendno > readTime ? View.VISIBLE : View.GONE);
        // A non-empty path shows the ifGoto indicator; an absent one hides it on recycled rows
        // too.
        if (!StringUtil.isEmpty(item.optString("path"))) {
            binding.ifGoto.setVisibility(View.VISIBLE);
        } else {
            binding.ifGoto.setVisibility(View.GONE);
        }

    }

}
