/*
 * Shows shops as markers on a map above a list, filtered by a chosen open city and a search
 * keyword. On first view the map zooms to level 12, its center becomes the default coordinates,
 * the open-city list is fetched, and location is requested unless the "isClose" preference is set.
 * A location fix is looked up through getUserInCity, and successObj then stores the area and loads
 * shops. Every shop query, whether from a city pick, a search, reshowing or a location failure,
 * goes through presenter.getShopMapList with the current coordinates, and the results return
 * through the two addNews methods. The tvCity tag holds the selected area id; clickListener,
 * successObj and onEditorAction cast it to int, so it must first be set by onHiddenChanged or
 * onOptionPicked.
 */
package com.zj.sister.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.zj.sister.R;
import com.zj.sister.activity.MapVideoActivity;
import com.zj.sister.adapter.MapAdapter;
import com.zj.sister.base.RecycleViewFragment;
import com.zj.sister.databinding.UiFragmentMapBinding;
import com.zj.sister.network.Const;
import com.zj.sister.presenter.MapPresenter;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.LocationUtil;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UiFactory;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.BitmapTarget;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.picker.OptionPicker;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 门店地图分页
 */
public class MapFragment extends RecycleViewFragment<MapPresenter, MapAdapter, JSONObject> implements
        OptionPicker.OnOptionPickListener, TextView.OnEditorActionListener {

    /**
     * When shown again, compares UserUtil's area id with the tvCity tag. A change relabels the
     * city, moves the picker to the matching city and marks the list for reload. For example, with
     * tag 3 and area 5, the tag becomes 5 and shops are requested. An area id of 0 or less shows
     * the all-cities label.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            setStatusBar(0);
            boolean isRequestData = false;
            int areaId = UserUtil.getAreaId();
            // The tag is null on the first showing, so that case always counts as a change.
            if (binding.tvCity.getTag() == null || areaId != ((Integer) binding.tvCity.getTag())) {
                binding.tvCity.setTag(areaId);
                TextUtil.setHtml(binding.tvCity, MessageFormat.format("<big>{0}</big>▼", areaId > 0 ? UserUtil.getAreaName() : "全部城市"));
                if (cityArr != null) {
                    for (int i = 0; i < cityArr.size(); ++i) {
                        if (cityArr.get(i).optInt("id") == areaId) {
                            citySelectedIndex = i;
                            break;
                        }
                    }
                    if (picker != null) {
                        picker.setSelectedIndex(citySelectedIndex);
                    }
                }
                isRequestData = true;
            }
            // Set after a location failure or a trip to settings. On the next showing, location is
            // retried while no fix has arrived yet. Otherwise the list is reloaded once and
            // the flag is cleared.
            if (startLocationListener) {
                if (!isSendRequest) {
                    LocationUtil.requestLocation(this);
                    // While location is retried, a changed city still reloads the list now rather
                    // than waiting for a fix.
                    if (isRequestData) {
                        presenter.getShopMapList(curLatitude, curLongitude, areaId, keyword);
                    }
                } else {
                    startLocationListener = false;
                    presenter.getShopMapList(curLatitude, curLongitude, areaId, keyword);
                }
            } else if (isRequestData) {
                presenter.getShopMapList(curLatitude, curLongitude, areaId, keyword);
            }
        }
    }

    /**
     * Nulled in onDestroyView, so lifecycle calls after that point see null.
     */
    public MapView mapV = null;
    /**
     * Coordinates kept as strings with six decimals in the US locale, so the separator is always a
     * dot. They stay empty until initAllMembersView fills them from the map center.
     */
    private String curLatitude = "", curLongitude = "";
    private UiFragmentMapBinding binding;

    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup container) {
        binding = UiFragmentMapBinding.inflate(getLayoutInflater());
        binding.mapContainer.setViewGroup(binding.content);
        mapV = binding.mapBase;
        tencentMap = mapV.getMap();
        // Map height equals the screen width, giving a square map.
        mapV.getLayoutParams().height = ToolsUtils.M_SCREEN_WIDTH;
        if (tencentMap != null) {
            UiSettings uiSettings = tencentMap.getUiSettings();
            uiSettings.setScaleViewEnabled(false);
            uiSettings.setLogoPositionWithMargin(2, 80, 0, 0, 20);
        }
        setOnClickListenerView(binding.tvCity);
        binding.etInput.setOnEditorActionListener(this);
        defaultRequest = false;
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        CameraUpdate update = CameraUpdateFactory.zoomTo(12);
        tencentMap.animateCamera(update);
        //获取地图的中心点坐标
        LatLng latLng = tencentMap.getCameraPosition().target;
        curLatitude = String.format(Locale.US, "%.6f", latLng.getLatitude());
        curLongitude = String.format(Locale.US, "%.6f", latLng.getLongitude());

        presenter.getOpenCityList();
        if (getActivity() != null) {
            // "isClose" records that location permission was refused for good. Location is skipped
            // and shops load around the map center.
            if (UserUtil.optBool("isClose")) {
                locationAction(false, "");
            } else {
                LocationUtil.requestLocation(this, "我们需要计算并展示你到各个门店的距离，方便到店完成预约服务。", true);
            }
        }
    }

    /**
     * Only failure is handled here. It marks a retry for the next showing and loads shops with the
     * current coordinates and area.
     */
    @Override
    public void locationAction(boolean isSuccess, String address) {
        if (!isSuccess) {
            startLocationListener = true;
            presenter.getShopMapList(curLatitude, curLongitude, UserUtil.getAreaId(), keyword);
        }
    }

    @Override
    public MapPresenter createPresenter() {
        return new MapPresenter();
    }

    @Override
    protected MapAdapter provideAdapter() {
        return new MapAdapter(getContext());
    }

    /**
     * Only the first grant result is checked. A grant requests location again with no rationale
     * text. Nothing happens on refusal if a retry is already pending.
     */
    public void permissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationUtil.requestLocation(this, "", false);
        } else if (!startLocationListener && getActivity() != null) {
            // On this brand every refusal is treated as permanent. Elsewhere a refusal is
            // permanent when no rationale should be shown, which is the "don't ask again" case.
            if (Build.BRAND.equalsIgnoreCase("Huawei")) {
                if (!UserUtil.optBool("isClose")) {
                    UserUtil.putBool("isClose", true);
                }
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (!UserUtil.optBool("isClose")) {
                    UserUtil.putBool("isClose", true);
                }
            }
            // A permanent refusal offers a trip to settings and flags a retry for when the
            // fragment is next shown. Any other refusal falls back to the failure path.
            if (UserUtil.optBool("isClose")) {
                DialogModal.showModal(this, "请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
                        .setTitle("权限申请提示").setPositiveClickListener(v -> {
                    startLocationListener = true;
                    enterSettingActivity();
                }).show();
            } else {
                locationAction(false, "");
            }
        }
    }

    /**
     * Taken from the map view in provideContentView.
     */
    private TencentMap tencentMap;
    private boolean startLocationListener = false;

    @Override
    protected void clickListener(View v) {
        if (v.getId() == R.id.tv_city) {
            // The picker is built once, on first tap. Taps before the city list from
            // getOpenCityList has arrived are ignored.
            if (picker == null) {
                if (cityArr == null) {
                    return;
                }
                picker = UiFactory.initPickerView(getActivity(), cityArr, "name", this);
                // If no city matches the tag, citySelectedIndex keeps its earlier value, which
                // starts at 0.
                int cityId = (int) binding.tvCity.getTag();
                for (int i = 0; i < cityArr.size(); ++i) {
                    if (cityArr.get(i).optInt("id") == cityId) {
                        citySelectedIndex = i;
                        break;
                    }
                }
                picker.setSelectedIndex(citySelectedIndex);
            }
            picker.show();
        }
    }

    /**
     * Filled by addNews with type 1. It stays null until the open-city list arrives.
     */
    private List<JSONObject> cityArr;
    private OptionPicker picker;
    /**
     * Position in cityArr of the selected city, shared by the picker setup, onHiddenChanged and
     * onOptionPicked.
     */
    private int citySelectedIndex = 0;

    /**
     * index comes from the picker and points into cityArr. The tag is updated so that later
     * searches use the same city.
     */
    @Override
    public void onOptionPicked(String text, int index) {
        citySelectedIndex = index;
        TextUtil.setHtml(binding.tvCity, MessageFormat.format("<big>{0}</big>▼", text));
        JSONObject obj = cityArr.get(index);
        binding.tvCity.setTag(obj.optInt("id"));
        presenter.getShopMapList(curLatitude, curLongitude, obj.optInt("id"), keyword);
    }

    /**
     * 导航
     */
    @Override
    public void onItemClick(View view, int position, JSONObject obj) {
        if (view.getId() == R.id.ll_detail) {
            // All arguments are strings, so MessageFormat inserts them verbatim
            // without number grouping.
            String url = MessageFormat.format("{0}type=0&marker=coord:{1},{2};title:{3};addr:{4}&key={5}&referer=示例应用",
                    "https://mapapi.qq.com/web/mapComponents/locationMarker/v/index.html?",
                    obj.optString("latitude"), obj.optString("longitude"), Uri.encode(obj.optString("name")),
                    Uri.encode(obj.optString("address")), "YOUR_MAP_KEY");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
        } else if (view.getId() == R.id.bt_video) {
            Bundle extras = new Bundle();
            extras.putInt("shop_id", obj.optInt("id"));
            startActivityForAnim(MapVideoActivity.class, extras);
        }
    }

    /**
     * Receives the city found for the location fix and stores it in UserUtil. The shop list still
     * uses the tvCity tag, and the label follows the new area only when onHiddenChanged next
     * compares it.
     */
    @Override
    public void successObj(JSONObject obj) {
        UserUtil.setAreaId(obj.optInt("area_id"));
        UserUtil.setAreaName(obj.optString("city"));
        UserUtil.setLatitude(obj.optString("latitude"));
        UserUtil.setLongitude(obj.optString("longitude"));
        //请求门店列表
        presenter.getShopMapList(curLatitude, curLongitude, (int) binding.tvCity.getTag(), keyword);
    }

    @Override
    public void addNews(List<JSONObject> datas, int type) {
        // type is a mode tag. 0 with shops redraws the markers, 1 stores the
        // open-city list, and an empty shop list leaves the current markers in place.
        if (type == 0 && !datas.isEmpty()) {
            // Old markers are cleared before the icon loads, and new ones appear only when the
            // bitmap is ready.
            tencentMap.clearAllOverlays();
            //标记支持Url方式加载图标
            GlideUtil.loadBitmapFromUrl(this.context, Const.getUrl("/app_img/map_icon.png"), new BitmapTarget(60, 76) {
                @Override
                public void onReady(Bitmap bitmap) {
                    //自定义marker图标
                    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
                    // One icon descriptor is shared by all markers, one per shop, placed at each
                    // shop's latitude and longitude.
                    for (JSONObject obj : datas) {
                        LatLng m = new LatLng(obj.optDouble("latitude"), obj.optDouble("longitude"));
                        //设置MarkerOption并在地图上添加Marker
                        MarkerOptions markerOptions = new MarkerOptions(m).icon(markerIcon);
                        tencentMap.addMarker(markerOptions);
                    }
                }
            });
        } else if (type == 1) {
            cityArr = datas;
        }
    }

    private boolean alreadyMarkets;
    /**
     * Last submitted search text, sent with every shop query. It stays empty until a search is
     * made.
     */
    private String keyword = "";

    /**
     * Recentres on the first shop while keeping the current zoom, then hands the list to the
     * adapter.
     */
    @Override
    public void addNews(List<JSONObject> datas) {
        if (datas != null && !datas.isEmpty()) {
            JSONObject obj = datas.get(0);
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(obj.optDouble("latitude"), obj.optDouble("longitude")),
                    tencentMap.getCameraPosition().zoom);
            tencentMap.animateCamera(update);
        }
        adapter.addData(datas, 1);
    }

    /**
     * Set by the first location fix and never reset, so later fixes are ignored.
     */
    private boolean isSendRequest = false;

    @Override
    public void onLocationChanged(Location location) {
        if (!isSendRequest) {
            isSendRequest = true;
            // Updates stop after the first fix, so the city lookup runs once.
            LocationUtil.removeUpdates(this);
            curLatitude = String.format(Locale.US, "%.6f", location.getLatitude());
            curLongitude = String.format(Locale.US, "%.6f", location.getLongitude());
            //根据经纬度查询用户所在城市
            presenter.getUserInCity(curLatitude, curLongitude);
        }
    }

    /**
     * Each lifecycle step is forwarded to the map view so it can manage its own rendering
     * resources.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapV.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapV.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapV.onDestroy();
        mapV = null;
    }

    /**
     * The map view is usually already destroyed and nulled in onDestroyView, and the null check
     * prevents a second destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapV != null) {
            mapV.onDestroy();
        }
        mapV = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        mapV.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapV.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * The search key submits the input text with the current city and coordinates, and returning
     * true consumes the event. Any other editor action returns false.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = binding.etInput.getString();
            presenter.getShopMapList(curLatitude, curLongitude, (int) binding.tvCity.getTag(), keyword);
            return true;
        }
        return false;
    }
}
