/*
 * Configures the paged credit log list and fills the credit header: the user's avatar, the stored
 * credit score, and a fixed block of rules text about how the score limits concurrent bookings.
 */
package com.zj.sister.presenter;

import android.graphics.Color;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.databinding.UiHeadCreditBinding;
import com.zj.sister.network.Const;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.UserUtil;

import java.text.MessageFormat;

import org.json.JSONObject;

public class CreditPresenter extends ListPresenter<JSONObject> {

    public CreditPresenter() {
        setUrl("/user.Credit/getCreditLog");
    }

    public void initData(UiHeadCreditBinding binding) {
        // The avatar path from UserUtil is turned into a full URL by Const.getUrl before GlideUtil
        // loads it with rounded corners and a white border.
        GlideUtil.loadRoundedCorners(getView().getContext(), Const.getUrl(UserUtil.getAvatar()), binding.ivAvatar, 40, 1.5f, Color.WHITE);
        // Falls back to "0" when no credit_score is stored.
        String score = UserUtil.getString("credit_score","0");
        binding.tvScore.setText(MessageFormat.format("  我的信誉分：{0}",score));
        binding.tvContent.setText("1、信誉分决定可以同时预约美甲/美睫服务的次数，信誉分最高为120分，最低为0分\n" +
                "2、低于60分不可预约，60~79分可同时预约1次，80~99分可同时预约2次，100~119分可同时预约3次，120分可同时预约5次\n" +
                "3、信誉分可通过答题（每次答题+5分，每人最多答题2次）、每日签到（每次签到+5信誉分，≥60分不可再通过签到获得信誉分）、履约（每次履约+10信誉分）增加信誉分\n" +
                "4、每次爽约-20信誉分（如临时有事请提前2小时取消预约，如因美甲/美睫师原因导致爽约请致电官方客服）\n\n");
        // Adds 8 px of extra spacing and a 1.4 multiplier so the multi-line rules read apart.
        binding.tvContent.setLineSpacing(8, 1.4f);
    }
}
