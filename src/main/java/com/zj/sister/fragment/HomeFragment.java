/*
 * Drives the home tab: it builds the header, navigation row, banners and order shortcuts, and
 * refreshes user, area and order data each time the fragment is shown. The four booking buttons go
 * through navClickListener, then success, then goMake. A missing area first triggers a location
 * request, whose first fix reaches onLocationChanged and then successObj. The pending button is
 * kept in itemType so successObj can resume the booking, and goMake clears it. isSendRequest lets
 * only the first location fix send a city lookup. The "isClose" preference, set by
 * permissionsResult, stops locationAction from showing the permission note again.
 */
package com.zj.sister.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.activity.ActivityActivity;
import com.zj.sister.activity.ActivityDetailActivity;
import com.zj.sister.activity.AddressActivity;
import com.zj.sister.activity.ArticleActivity;
import com.zj.sister.activity.CouponListActivity;
import com.zj.sister.activity.GroupMakeActivity;
import com.zj.sister.activity.HomeReportActivity;
import com.zj.sister.activity.ImageActivity;
import com.zj.sister.activity.JoinActivity;
import com.zj.sister.activity.MainActivity;
import com.zj.sister.activity.MakeStyleActivity;
import com.zj.sister.activity.MakeValidateActivity;
import com.zj.sister.activity.NewsListActivity;
import com.zj.sister.base.BaseFragment;
import com.zj.sister.bean.BannerBean;
import com.zj.sister.databinding.UiFragmentHomeBinding;
import com.zj.sister.network.Const;
import com.zj.sister.presenter.HomePresenter;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.LocationUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.DialogModal;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment<HomePresenter, BannerBean> {

    private UiFragmentHomeBinding binding;

    /**
     * Set once by the first location fix and never reset, so later fixes are ignored. After that,
     * success goes straight to goMake even when no area id is stored.
     */
    private boolean isSendRequest = false;
    /**
     * Indexed by the nav child position, so iconArr and nameArr need an entry for every child of
     * llNav (four here).
     */
    private final int[] iconArr = {R.mipmap.a_make, R.mipmap.a_look_eye, R.mipmap.a_look_eye, R.mipmap.a_look_eye};
    private final String[] nameArr = new String[]{"美甲预约", "美足预约", "美睫预约", "券码预约"};

    /**
     * Pending booking type: 0 means none, and 1 to 4 match nav positions 0 to 3.
     */
    private int itemType = 0;

    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup container) {
        binding = UiFragmentHomeBinding.inflate(inflater, container, false);

        // Placeholder area label until an area name is known, using the same HTML pattern that
        // onHiddenChanged and successObj later fill in.
        binding.address.setText(Html.fromHtml("&nbsp;<big>未定位</big> 切换", 0));
        // Pull-to-refresh is turned off, but over-scroll drag stays on for the bounce effect only.
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);

        setOnClickListenerView(binding.address, binding.llPreview, binding.tvNews, binding.moreData, binding.tvCode,
                binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.llOrder1,
                binding.llOrder2, binding.llOrder3, binding.llOrder4, binding.llOrder5);

        return binding;
    }

    @Override
    protected void initAllMembersView() {
        // Header height is the screen width plus 30dp. On a 1080px-wide screen at density 3 that
        // is 1080 + 90 = 1170px.
        binding.flTop.getLayoutParams().height = ToolsUtils.M_SCREEN_WIDTH + ToolsUtils.dp2px(context, 30);

        presenter.getMakeNumber(binding.tvMsg);

        // 轮播图
        presenter.getAdList(binding.bannerAd);

        // 顶部导航
        for (int i = 0; i < binding.llNav.getChildCount(); i++) {
            // Each nav child must be a LinearLayout whose first child is the icon ImageView and
            // whose second is the label TextView, or these casts fail.
            LinearLayout navItem = (LinearLayout) binding.llNav.getChildAt(i);
            // The index stored as the tag is what navClickListener turns into itemType.
            navItem.setTag(i);
            ImageView iv = (ImageView) navItem.getChildAt(0);
            TextView tv = (TextView) navItem.getChildAt(1);

            iv.setImageResource(iconArr[i]);
            tv.setText(nameArr[i]);
            if (i == 0) {
                // Only the first item gets the highlight colour.
                tv.setTextColor(0xFFAE5DE4);
            }

            navItem.setOnClickListener(this::navClickListener);
        }

        if (getActivity() != null) {
            // Location is requested at start only when no area name is saved, so a returning user
            // with a chosen city is not prompted.
            if (StringUtil.isEmpty(UserUtil.getAreaName())) {
                LocationUtil.requestLocation(this, "我们需要使用定位来获取您的位置，仅用于向您推荐附近的指尖姐姐门店，提供更好的服务。", true);
            }
        }

        if (UserUtil.isLogin()) {
            presenter.getSystemNotice(getParentFragmentManager());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // All user-dependent views are refreshed each time the tab becomes visible, so login,
        // logout or a city change made elsewhere shows up here.
        if (!hidden) {
            setStatusBar(Color.WHITE);

            GlideUtil.loadCircularImg(getContext(), Const.getUrl(UserUtil.getAvatar()), binding.ivAvatar);
            binding.tvNick.setText(UserUtil.optString("nick", "指尖姐姐"));

            String memberCodeHtml = MessageFormat.format("会员编号：{0}<font color='#ff6347'>（点击复制编号）</font>",
                    UserUtil.getUserId() > 0 ? String.valueOf(UserUtil.getUserId()) : "000000");
            TextUtil.setHtml(binding.tvCode, memberCodeHtml);

            String areaName = MessageFormat.format("&nbsp;<big>{0}</big> 切换",
                    StringUtil.defaultVal(UserUtil.getAreaName(), "未定位"));
            binding.address.setText(Html.fromHtml(areaName, 0));

            // 活动列表
            presenter.getActivityData(binding.bannerContent);
            // banner
            presenter.getBannerList(binding.cbBanner);
            // 预约订单信息
            presenter.getOrderNumberData(binding);

            // News and coupon checks need a session, so guests get the news entry hidden instead.
            if (UserUtil.isLogin()) {
                binding.tvNews.setVisibility(View.VISIBLE);
                presenter.checkNews(binding.vRead);
                presenter.checkCouponList();
            } else {
                binding.tvNews.setVisibility(View.GONE);
            }
        }
    }

    public void permissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission note is hidden whatever the answer, and grantResults must hold at least
        // one entry.
        binding.pushView.setVisibility(View.GONE);
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // On grant, location is requested again with an empty message and a false flag, unlike
            // the prompted calls elsewhere.
            LocationUtil.requestLocation(this, "", false);
        } else {
            // On Huawei devices any denial sets "isClose". On other devices it is set only when
            // the system says no rationale should be shown, as happens after a "don't ask again"
            // denial.
            if (Build.BRAND.equalsIgnoreCase("Huawei")) {
                if (!UserUtil.optBool("isClose")) {
                    UserUtil.putBool("isClose", true);
                }
            } else {
                if (getActivity() != null) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                        if (!UserUtil.optBool("isClose")) {
                            UserUtil.putBool("isClose", true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void successObj(JSONObject object) {
        // Stores the resolved area before the label is rebuilt, so the label and later success
        // calls read the new values.
        UserUtil.setAreaId(object.optInt("area_id"));
        UserUtil.setAreaName(object.optString("city"));
        UserUtil.setLatitude(object.optString("latitude"));
        UserUtil.setLongitude(object.optString("longitude"));

        String areaName = MessageFormat.format("&nbsp;<big>{0}</big> 切换",
                StringUtil.defaultVal(UserUtil.getAreaName(), "未定位"));
        binding.address.setText(Html.fromHtml(areaName, 0));

        // 获取当前区域下的banner
        presenter.getAdList(binding.bannerAd);

        // A booking tap that was waiting for a location resumes here with the fresh area id.
        // Otherwise only the progress dialog is closed.
        if (itemType > 0) {
            goMake(object.optInt("area_id"), itemType);
        } else {
            dismissAllDialog();
        }
    }

    /**
     * 顶部导航预约点击
     *
     * @param view View
     */
    private void navClickListener(View view) {
        // Converts the zero-based tag to a booking type. For example, the fourth item has tag 3
        // and gives itemType 4, which goMake sends to group booking.
        itemType = (int) view.getTag() + 1;
        showDialog();
        // The booking flow continues only when the check reports a positive id. Otherwise the
        // pending type is dropped so a later location result does not start a booking.
        presenter.checkingIsMake(resId -> {
            if (resId > 0) {
                success(itemType);
            } else {
                itemType = 0;
            }
        });
    }

    @Override
    protected void clickListener(View v) {
        int vId = v.getId();
        if (vId == R.id.address || vId == R.id.ll_preview) {
            startActivityForAnim(AddressActivity.class);
        } else if (vId == R.id.tv_news) {
            startActivityForAnim(NewsListActivity.class);
        } else if (vId == R.id.tv_code) {
            // Copies the raw user id, which is 0 when logged out, while the label shows the zero
            // placeholder.
            ToolsUtils.copy(context, String.valueOf(UserUtil.getUserId()));
            showToast("复制成功", 1500L);
        } else if (vId == R.id.tv1) {
            startActivityForAnim(MakeStyleActivity.class);
        } else if (vId == R.id.tv2) {
            FragmentActivity activity = getActivity();
            // Only MainActivity has the tabs; in WorkActivity the tap does nothing.
            if (activity instanceof MainActivity)
                ((MainActivity) activity).switchTab("MapFragment", null);
        } else if (vId == R.id.tv3) {
            startActivityForAnim(HomeReportActivity.class);
        } else if (vId == R.id.tv4) {
            startActivityForAnim(ArticleActivity.class);
        } else if (vId == R.id.more_data || vId == R.id.ll_order1 || vId == R.id.ll_order2 || vId == R.id.ll_order3 ||
                vId == R.id.ll_order4 || vId == R.id.ll_order5) {
            if (UserUtil.isLogin()) {
                // The order view's tag, set in the layout, is passed as the argument for the order
                // tab. The switch happens only inside MainActivity.
                View orderView = rootView.findViewById(vId);
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity)
                    ((MainActivity) activity).switchTab("OrderFragment", (String) orderView.getTag());
            } else {
                loginActivity();
            }
        }
    }

    @Override
    public void success(int type) {
        // Without an area id and before any location request has been sent, the booking type is
        // parked in itemType and the area is requested. Otherwise booking goes ahead with whatever
        // area id is stored.
        if (UserUtil.getAreaId() <= 0 && !isSendRequest) {
            dismissAllDialog();
            itemType = type;
            if (getActivity() == null) {
                return;
            }
            // With permission, location is requested with a booking-specific message. Without it,
            // a modal offers manual city selection or the app details settings screen.
            if (LocationUtil.hasPermission(this)) {
                LocationUtil.requestLocation(this,
                        "预约相关服务需要获取您的位置，方便筛选相关门店，提供更好的服务。", true);
            } else {
                DialogModal.showModal(this, "打开“定位服务”来并允许“指尖姐姐”获取您的位置。")
                        .setTitle("请求定位权限")
                        .setNegativeClickListener(v -> startActivityForAnim(AddressActivity.class))
                        .setPositiveClickListener(v -> {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Both branches build the same "package:" URI for the settings screen.
                            // Only the way it is built differs by SDK level.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                Uri uri = Uri.fromParts("package", "com.zj.sister", null);
                                intent.setData(uri);
                            } else {
                                intent.setData(Uri.parse("package:com.zj.sister"));
                            }
                            startActivity(intent);
                        })
                        .show();
            }
        } else {
            goMake(UserUtil.getAreaId(), type);
        }
    }

    @Override
    public void successArr(JSONArray array, int position) {
        // Ends the chain of coupon dialogs once position is past the last element. For example,
        // three coupons each dismissed with null show positions 0, 1 and 2, and the call with 3
        // returns.
        if (position >= array.length()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        int nextP = position + 1;
        final CouponFragment couponDialog = CouponFragment.newInstance(array.optJSONObject(position));
        // A non-null result opens the coupon list and stops the chain. A null result shows the
        // next coupon.
        couponDialog.setOnMakeVipListener(obj -> {
            if (obj != null) {
                startActivityForAnim(CouponListActivity.class);
            } else {
                successArr(array, nextP);
            }
        });
        couponDialog.show(getActivity().getSupportFragmentManager(), "CouponFragment");
    }

    @Override
    public void locationAction(boolean isSuccess, String adName) {
        if (!isSuccess) {
            // adName must have at least two characters, or substring throws. A failure opens the
            // address picker unless adName starts with the two characters compared here.
            if (!"我们".equals(adName.substring(0, 2))) {
                startActivityForAnim(AddressActivity.class);
            }
        } else {
            // On success, the permission note is shown only while "isClose" has not been set.
            if (!UserUtil.optBool("isClose")) {
                binding.pushTitle.setText("位置权限使用说明");
                binding.pushContent.setText("根据您的位置信息为您推荐周边的美甲服务。");
                binding.pushView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void successArr(JSONArray array) {
        // A null or empty array means the area offers no item of this type, so the user is offered
        // a city switch.
        if (array == null || array.length() == 0) {
            DialogModal.showModal(this, "很遗憾，当前城市暂未开放此服务项目，敬请期待..")
                    .setTitle("温馨提示")
                    .setPositive("切换城市")
                    .setPositiveClickListener(v -> startActivityForAnim(AddressActivity.class))
                    .show();
        } else {
            // Only the first entry is used, and its fields are renamed into the extras
            // MakeValidateActivity reads.
            JSONObject object = array.optJSONObject(0);
            Bundle bundle = new Bundle();
            bundle.putInt("itemType", object.optInt("item_type"));
            bundle.putInt("sku_type_id", object.optInt("id"));
            bundle.putInt("make_type", object.optInt("slot_type"));
            bundle.putString("sku_type_name", object.optString("type_name"));
            startActivityForAnim(MakeValidateActivity.class, bundle);
        }
    }

    private void goMake(int areaId, int itemType) {
        // Cleared before branching so a later successObj call does not start the same booking
        // again.
        this.itemType = 0;
        // Type 4 skips the city item check and opens group booking directly.
        if (itemType == 4) {
            dismissAllDialog();
            startActivityForAnim(GroupMakeActivity.class);
        } else {
            presenter.getCityHaveItem(areaId, itemType);
        }
    }

    /**
     * banner位置点击事件
     */
    @Override
    public void addNews(List<BannerBean> model, int position) {
        BannerBean bean = model.get(position);
        // Only url_type 1 is routed. Other types do nothing on tap.
        if (bean.getUrl_type() == 1) {
            String path = bean.getBinding_url();
            if ("/pages/index/join".equals(path)) {
                // 加盟
                startActivityForAnim(JoinActivity.class);
            } else if (path.startsWith("/pages/activityList/")) {
                if (path.contains("listDetails")) {
                    // 活动详情
                    String[] strings = path.split("id=");
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("a_id", strings.length > 1 ? Integer.parseInt(strings[1].split("&")[0]) : 0);
                    startActivityForAnim(ActivityDetailActivity.class, bundle1);
                } else if (path.contains("activityList")) {
                    // 活动列表
                    startActivityForAnim(ActivityActivity.class);
                }
            } else if ("/pages/article/images".equals(StringUtil.substringBefore(path, "?"))) {
                // 图文说明
                String[] ss = path.split("id=");
                Bundle bundle = new Bundle();
                bundle.putString("b_id", ss.length > 1 ? ss[1].split("&")[0] : "0");
                startActivityForAnim(ImageActivity.class, bundle);
            }
        }
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * 监听用户位置消息
     */
    @Override
    public void onLocationChanged(Location location) {
        // Only the first fix is used: updates are removed and one city lookup is sent.
        if (!isSendRequest) {
            isSendRequest = true;
            LocationUtil.removeUpdates(this);
            presenter.getUserInCity(location);
        }
    }
}
