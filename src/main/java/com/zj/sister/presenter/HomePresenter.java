/*
 * Feeds the home screen: each public method starts one request and, on success, either writes the
 * result into the widgets or binding it was given or hands it to the presenter's view. Three
 * banner methods share the inherited getBannerList with type numbers 2, 7 and 3 plus the user's
 * area id, then size and wire the banner in a callback. The other methods fill order counters, a
 * served-customer count, a news badge, city lookups and a system notice. The calls are
 * independent, and none depends on another having run first.
 */
package com.zj.sister.presenter;

import android.location.Location;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.zj.sister.adapter.BannerImgAdapter;
import com.zj.sister.base.BasePresenter;
import com.zj.sister.bean.BannerBean;
import com.zj.sister.databinding.UiFragmentHomeBinding;
import com.zj.sister.fragment.work.SystemNoticeFragment;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UserUtil;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePresenter extends BasePresenter<BannerBean> {

    /**
     * Makes the carousel square, with height equal to screen width, and picks a listener by item
     * count: two or more items get a per-item click that passes the tapped index, one item makes
     * the whole banner open index 0, and an empty list gets no listener.
     */
    public void getBannerList(ConvenientBanner<BannerBean> banner) {
        getBannerList(2, UserUtil.getAreaId(), list -> {
            banner.getLayoutParams().height = ToolsUtils.M_SCREEN_WIDTH;
            ToolsUtils.initBannerSetting(banner, list);
            if (list.size() > 1) {
                banner.setOnItemClickListener(position -> view.addNews(list, position));
            } else if (!list.isEmpty()) {
                banner.setOnClickListener(v -> view.addNews(list, 0));
            }
        });
    }

    /**
     * Hides the banner when type 7 returns nothing; otherwise it sizes the banner, adds a circle
     * indicator and routes taps to addNews with the tapped position.
     */
    public void getActivityData(Banner<BannerBean, BannerImageAdapter<BannerBean>> banner) {
        getBannerList(7, UserUtil.getAreaId(), list -> {
            banner.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            if (!list.isEmpty()) {
                // Multiplying before dividing keeps the integer result usable, so 1080 * 2 / 7
                // gives 308, while 2 / 7 evaluated first would be 0 and collapse the banner.
                banner.getLayoutParams().height = ToolsUtils.M_SCREEN_WIDTH * 2 / 7;
                banner.setAdapter(new BannerImgAdapter(list));
                banner.setIndicator(new CircleIndicator(view.getContext()));
                banner.setOnBannerListener((data, position) -> {
                    view.addNews(list, position);
                });
            }
        });
    }

    public void getOrderNumberData(UiFragmentHomeBinding binding) {
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TextUtil.setText(binding.tvOrder1, jsonObject.optString("status_1"));
                TextUtil.setText(binding.tvOrder2, jsonObject.optString("status_2"));
                // The server's status keys are not in label order: the third label shows status_7,
                // and the fourth and fifth show status_3 and status_4.
                TextUtil.setText(binding.tvOrder3, jsonObject.optString("status_7"));
                TextUtil.setText(binding.tvOrder4, jsonObject.optString("status_3"));
                TextUtil.setText(binding.tvOrder5, jsonObject.optString("status_4"));
            }
        }, CommonRequest.createPostRequest("/order.Order/getOrderNumberData", null));
    }

    /**
     * Same layout and click handling as getActivityData, but for banner type 3.
     */
    public void getAdList(Banner<BannerBean, BannerImageAdapter<BannerBean>> banner) {
        getBannerList(3, UserUtil.getAreaId(), list -> {
            banner.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            if (!list.isEmpty()) {
                banner.getLayoutParams().height = ToolsUtils.M_SCREEN_WIDTH * 2 / 7;
                banner.setAdapter(new BannerImgAdapter(list));
                banner.setIndicator(new CircleIndicator(view.getContext()));
                banner.setOnBannerListener((data, position) -> {
                    view.addNews(list, position);
                });
            }
        });
    }

    public void getMakeNumber(TextView textView) {
        CommonOkHttpClient.post(new ObjectDataHandle<Long>(this) {
            @Override
            public void onSuccess(Long number) {
                // Wraps the count in big, coloured font tags that FROM_HTML_MODE_LEGACY renders,
                // so a count such as 1200 appears enlarged between the two plain text halves.
                String str = "指尖姐姐已累计服务"
                        + " <big><font color='#B68DD2'>" + number + "</font></big> "
                        + "名顾客";
                TextUtil.setHtml(textView, Html.fromHtml(str,Html.FROM_HTML_MODE_LEGACY));
            }
        }, CommonRequest.createPostRequest("/statistics.Statistics/getMakeNumber", null));
    }

    /**
     * 获取所在城市
     */
    public void getUserInCity(Location location) {
        // Locale.US keeps a dot as the decimal separator, so a device in a comma locale still
        // sends 31.230417 and not 31,230417; six decimal places round the fix.
        String latitude = String.format(Locale.US, "%.6f", location.getLatitude());
        String longitude = String.format(Locale.US, "%.6f", location.getLongitude());
        RequestParams params = new RequestParams();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // Logged-in users get their own city lookup and guests get the default one, and both
        // replies go to successObj.
        String url = UserUtil.isLogin() ? "/user.User/getUserInCity" : "/user.App/getDefaultInCity";
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject obj) {
                view.successObj(obj);
            }
        }, CommonRequest.createPostRequest(url,params));
    }

    public void getCityHaveItem(int areaId, int itemType) {
        RequestParams params = new RequestParams();
        params.put("area_id", areaId);
        params.put("itemType", itemType);
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccessData(JSONArray array) {
                // Closes any open dialogs before handing the item array to the view.
                view.dismissAllDialog();
                view.successArr(array);
            }
        }, CommonRequest.createPostRequest("/make.Slot/getCityHaveItem",params));
    }

    /**
     * 检测优惠券是否有用
     */
    public void checkCouponList() {
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccessData(JSONArray arr) {
                view.dismissAllDialog();
                // Uses the two-argument successArr with tag 0, unlike the one-argument call in
                // getCityHaveItem.
                view.successArr(arr, 0);
            }
        }, CommonRequest.createPostRequest("/user.Coupon/check_coupon_list", null));
    }

    public void checkNews(View read) {
        RequestParams params = new RequestParams();
        params.put("install_time",UserUtil.optLong("installTime"));
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> array) {
                // Only the first item is compared, and an empty list leaves the badge as it was;
                // for example, sendno 15 against a stored readTime of 12 shows the badge, while 12
                // or less hides it.
                if (!array.isEmpty()) {
                    JSONObject object = array.get(0);
                    long readTime = UserUtil.optLong("readTime");
                    if (object.optInt("sendno") > readTime) {
                        read.setVisibility(View.VISIBLE);
                    } else {
                        read.setVisibility(View.GONE);
                    }
                }
            }
        }, CommonRequest.createPostRequest("/user.App/newsList", params));
    }

    public void getSystemNotice(FragmentManager fragmentManager) {
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                if (object != null) {
                    String noticeTitle = object.optString("notice_title");
                    String noticeDetail = object.optString("notice_detail");
                    // A notice appears only when its title is non-empty and differs from the saved
                    // one; the title is saved before showing, so the same title is not shown twice
                    // in a row.
                    if (!StringUtil.isEmpty(noticeTitle)) {
                        if (!noticeTitle.equals(UserUtil.optString("notice_title"))) {
                            UserUtil.putString("notice_title", noticeTitle);
                            SystemNoticeFragment.newInstance(noticeTitle,noticeDetail)
                                    .show(fragmentManager, "ProtocolFragment");
                        }
                    }
                }
            }
        }, CommonRequest.createPostRequest("/system.System/getSystemNotice", null));
    }
}
