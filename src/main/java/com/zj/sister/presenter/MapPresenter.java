/*
 * Presenter for the map screen: it resolves the user's city, loads shop markers and the shop list
 * for a position, loads a shop's map videos and lists open cities. The constructor puts sort=2 and
 * an empty-list message into the inherited list state. getShopMapList and getShopMapVideo write
 * into the params object returned by getParams(), the same one the constructor seeded, while
 * getUserInCity builds new params. Results are passed to the view as raw arrays, objects or tagged
 * lists.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.utils.UserUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 地图数据
 */
public class MapPresenter extends ListPresenter<JSONObject> {

    public MapPresenter() {
        super();
        // sort=2 is seeded once here, and getShopMapList puts it again on each call.
        getParams().put("sort", 2L);
        setEmptyMsg("当前暂无数据~");
    }

    /**
     * 获取城市信息
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public void getUserInCity(String lat, String lng) {
        RequestParams params = new RequestParams();
        params.put("latitude", lat);
        params.put("longitude", lng);

        // Logged-in users are looked up on the user endpoint; everyone else gets the default-city
        // endpoint with the same coordinates.
        String url = UserUtil.isLogin() ? "/user.User/getUserInCity" : "/user.App/getDefaultInCity";
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                view.successObj(data);
            }
        }, CommonRequest.createPostRequest(url, params), false);
    }

    public void getShopMapList(String lat, String lng, int areaId, String keyword) {
        // Keys put here stay in the shared params object, so any value set by an earlier call is
        // overwritten, not cleared.
        RequestParams params = getParams();
        params.put("latitude", lat);
        params.put("longitude", lng);
        params.put("area_id", areaId);
        params.put("keyword", keyword);
        params.put("sort", 2L);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                view.dismissAllDialog();
                // A single reply carries two arrays. markers go to addNews with tag 0, and
                // shop_list goes to the untagged addNews.
                view.addNews(ResponseEntityToModule.optList(data.optJSONArray("markers"), JSONObject.class), 0);
                view.addNews(ResponseEntityToModule.optList(data.optJSONArray("shop_list"), JSONObject.class));
            }
        }, CommonRequest.createPostRequest("/shop.Shop/getShopMapList", params));
    }

    /**
     * 门店地图视频
     */
    public void getShopMapVideo(int shop_id) {
        RequestParams params = getParams();
        params.put("shop_id", shop_id);
        // The videos reach the view as a raw array through onSuccessData. The parsed-list
        // onSuccess is overridden with an empty body.
        CommonOkHttpClient.post(new ArrayDataHandle<String>(this) {
            @Override
            public void onSuccessData(JSONArray data) {
                view.successArr(data);
            }

            @Override
            public void onSuccess(ArrayList<String> data) {
            }
        }, CommonRequest.createPostRequest("/shop.Shop/getShopMapVideo", params));
    }

    public void getOpenCityList() {
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccessData(JSONArray data) {
                // An "all cities" entry with id 0 is put first, ahead of the server's cities. If
                // building that entry throws, the exception is swallowed and the view gets
                // nothing.
                ArrayList<JSONObject> cityList = ResponseEntityToModule.optList(data, JSONObject.class);
                try {
                    cityList.add(0, new JSONObject("{\"id\":0, \"name\":\"全部城市\"}"));
                    view.addNews(cityList, 1);
                } catch (Exception ignored) {
                }
            }
        }, CommonRequest.createPostRequest("/system.Area/getOpenCityList", null));

    }
}
