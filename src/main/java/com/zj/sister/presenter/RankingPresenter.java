/*
 * Loads three monthly leaderboards into a header binding and the list view. The date field, a
 * year-month string that setDate replaces, is sent with each request; each method posts through
 * WorkRequest, fills the header from the response and gives its ranking array to addNews. Only the
 * commission board shows and fills the personal row.
 */
package com.zj.sister.presenter;

import android.view.View;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.databinding.UiHeadRankingBinding;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.Const;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.network.WorkRequest;
import com.zj.sister.utils.DateUtil;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.TextUtil;

import org.json.JSONObject;

public class RankingPresenter extends ListPresenter<JSONObject> {
    /**
     * Starts as the current month in the pattern yyyy-MM, so a request made before any setDate
     * asks for this month.
     */
    private String date = DateUtil.getNow("yyyy-MM");

    public RankingPresenter() {
    }

    /**
     * Takes effect on the next ranking call only; nothing is reloaded here, and null or empty is
     * later sent as an empty string.
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 员工月收入排行
     */
    public void monthCommissionRanking(UiHeadRankingBinding heading) {
        RequestParams params = new RequestParams();
        // A null or empty date is sent as "" rather than left out, so the date key is always
        // present.
        params.put("date", StringUtil.isEmpty(date) ? "" : date);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                // The personal row is made visible even when the response has no my object; its
                // fields are then not filled here.
                heading.llUser.setVisibility(View.VISIBLE);
                JSONObject itemData = data.optJSONObject("my");
                // The shown month comes from the server's inDate, not from the local date field.
                TextUtil.setText(heading.tvDate, "  " + data.optString("inDate") + "  切换月份  ");
                TextUtil.setText(heading.tvDesc, "员工收入榜按月统计，统计包含员工当月全部收入，此榜单排名仅统计前10名。");
                if (itemData != null) {
                    GlideUtil.loadCircularImg(view.getContext(), Const.getUrl(itemData.optString("thumb_avatar")), heading.itemImg);
                    TextUtil.setText(heading.itemName, itemData.optString("staff_name"));
                    TextUtil.setText(heading.itemAlias, itemData.optString("shop_name"));
                    // A missing commission shows as the currency sign followed by 0.
                    TextUtil.setText(heading.itemPrice, "￥" + itemData.optString("commission", "0"));
                }
                // optList turns the ranking array into JSONObject items; the second argument is
                // the text given for an empty board.
                view.addNews(ResponseEntityToModule.optList(data.optJSONArray("ranking"), JSONObject.class), "暂无榜单数据~");
            }
        }, WorkRequest.createPostRequest("/Ranking/monthCommissionRanking", params));
    }

    /**
     * 员工老顾客复约排行
     */
    public void repurchaseRanking(UiHeadRankingBinding heading) {
        RequestParams params = new RequestParams();
        params.put("date", StringUtil.isEmpty(date) ? "" : date);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                // Both repurchase boards hide the personal row, so switching from the commission
                // board to either one removes it.
                heading.llUser.setVisibility(View.GONE);
                TextUtil.setText(heading.tvDate, "  " + data.optString("inDate") + "  切换月份  ");
                TextUtil.setText(heading.tvDesc, "月老顾客复约=当月老顾客预约并服务完成数/当月完成单量（顾客当月预约几次统计为几次）。");
                view.addNews(ResponseEntityToModule.optList(data.optJSONArray("ranking"), JSONObject.class), "暂无榜单数据~");
            }
        }, WorkRequest.createPostRequest("/Ranking/repurchaseRanking", params));
    }

    /**
     * 门店老顾客复约排行
     */
    public void repurchaseShopRanking(UiHeadRankingBinding heading) {
        RequestParams params = new RequestParams();
        params.put("date", StringUtil.isEmpty(date) ? "" : date);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                heading.llUser.setVisibility(View.GONE);
                TextUtil.setText(heading.tvDate, "  " + data.optString("inDate") + "  切换月份  ");
                TextUtil.setText(heading.tvDesc, "门店老顾客复约率按月统计，按老顾客整体复约进行降序排列，复约率为0的不展示。");
                view.addNews(ResponseEntityToModule.optList(data.optJSONArray("ranking"), JSONObject.class), "暂无榜单数据~");
            }
        }, WorkRequest.createPostRequest("/Ranking/repurchaseShopRanking", params));
    }
}
