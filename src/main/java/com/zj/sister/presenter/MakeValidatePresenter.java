/*
 * Presenter for the booking flow: it fetches banners, roll notices, shops, staff, slots and
 * coupons, and it verifies, pays for and submits bookings. Each method builds a RequestParams,
 * posts it through CommonOkHttpClient, and passes the reply to the inherited view field. Replies
 * reach the view through successObj, successArr, a tagged addNews (0, 1 or 2) or success with a
 * code (6 or 8). DataHandle callbacks get the whole reply envelope (code, msg, data) and check
 * code themselves; the ObjectDataHandle and ArrayDataHandle callbacks get the parsed payload.
 * verifyPayStatus calls confirmMake only after the server answers 200.
 */
package com.zj.sister.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.dou361.dialogui.DialogUIUtils;
import com.zj.sister.R;
import com.zj.sister.base.BasePresenter;
import com.zj.sister.bean.BannerBean;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.DataHandle;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.IconFontView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class MakeValidatePresenter extends BasePresenter<JSONObject> {

    /**
     * If area_id is above 0 it is sent as area_id; otherwise number=99 is sent instead. For
     * example, getAdBannerList(0, 3) posts {type:3, number:99}. The reply goes to the view as a
     * raw JSONArray through onSuccessData, not as parsed BannerBean objects.
     */
    public void getAdBannerList(int area_id, int type) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        if (area_id > 0) {
            params.put("area_id", area_id);
        } else {
            params.put("number", 99L);
        }

        CommonOkHttpClient.post(new ArrayDataHandle<BannerBean>(null) {
            @Override
            public void onSuccessData(JSONArray data) {
                view.successArr(data);
            }
        }, CommonRequest.createPostRequest("/system.Image/getBannerList", params));
    }

    /**
     * Only a reply with code 200 and a non-empty data array changes the flipper: it is made
     * visible and gets one line per notice. Existing children are not removed, so each successful
     * call appends more lines. Any other reply leaves the flipper as it was.
     */
    public void getRollNotice(final ViewFlipper viewFlipper) {
        CommonOkHttpClient.post(new DataHandle(null) {
            @Override
            public void onSuccessJson(JSONObject data) {
                if (data.optInt("code") == 200) {
                    JSONArray result = data.optJSONArray("data");
                    if (result != null && result.length() > 0) {
                        viewFlipper.setVisibility(View.VISIBLE);
                        for (int i = 0; i < result.length(); i++) {
                            viewFlipper.addView(createTextView(result.optString(i)));
                        }

                        // a single item is added twice so the flipper still has something to flip to
                        if (result.length() == 1) {
                            viewFlipper.addView(createTextView(result.optString(0)));
                        }

                    }
                }
            }
        }, CommonRequest.createPostRequest("/system.Article/getRollNotice", null));
    }

    /**
     * Builds one flipper line. The text is the escaped icon-font character, two spaces, then the
     * title. It is kept to a single line and cut with an ellipsis at the end. The 20 and 0 passed
     * to setPaddingRelative are pixels, while the text size is 13sp.
     */
    private AppCompatTextView createTextView(String title) {
        AppCompatTextView textView = new IconFontView(view.getContext());
        textView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        textView.setText(MessageFormat.format("\ue907  {0}", title));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPaddingRelative(20, 0, 20, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
        return textView;
    }

    /**
     * Results go to addNews with tag 0, which getShopServiceList and getStaffServiceList also use.
     */
    public void getCityHaveItem(int area_id, int itemType) {
        RequestParams params = new RequestParams();
        params.put("area_id", area_id);
        params.put("itemType", itemType);
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                view.addNews(data, 0);
            }
        }, CommonRequest.createPostRequest("/make.Slot/getCityHaveItem", params));
    }

    /**
     * Latitude and longitude are read from UserUtil at call time. sort_type is always 2, and
     * vipType is sent under the key vip_type.
     */
    public void getShopList(int area_id, int sku_type_id, int vipType, int sku_id) {
        RequestParams params = new RequestParams();
        params.put("latitude", UserUtil.getLatitude());
        params.put("longitude", UserUtil.getLongitude());
        params.put("area_id", area_id);
        params.put("sku_type_id", sku_type_id);
        params.put("sort_type", 2L);
        params.put("vip_type", vipType);
        params.put("sku_id", sku_id);
        // Shop results use tag 1, so the view can tell them apart from the city item list.
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                view.addNews(data, 1);
            }
        }, CommonRequest.createPostRequest("/make.Slot/getShopList", params));
    }

    /**
     * When see_salon is above 0, type=2 is added. Otherwise no type key is sent at all.
     */
    public void getShopDetail(int shop_id, int see_salon) {
        RequestParams params = new RequestParams();
        params.put("shop_id", shop_id);
        if (see_salon > 0) params.put("type", 2L);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(null) {
            @Override
            public void onSuccess(JSONObject data) {
                view.successObj(data);
            }
        }, CommonRequest.createPostRequest("/shop.Shop/getShopDetail", params));
    }

    /**
     * The parsed data object goes to successObj, the same callback that getShopDetail uses.
     */
    public void getShopData(int shop_id) {
        RequestParams params = new RequestParams();
        params.put("shop_id", shop_id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(null) {
            @Override
            public void onSuccess(JSONObject data) {
                view.successObj(data);
            }
        }, CommonRequest.createPostRequest("/shop.Shop/getShopData", params));
    }

    /**
     * Results go to addNews with tag 0.
     */
    public void getShopServiceList(int shop_id) {
        RequestParams params = new RequestParams();
        params.put("shop_id", shop_id);
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(null) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                view.addNews(data, 0);
            }
        }, CommonRequest.createPostRequest("/shop.Shop/getShopServiceList", params));
    }

    /**
     * The parsed data object goes to successObj.
     */
    public void getStaffHomepageData(int staff_id) {
        RequestParams params = new RequestParams();
        params.put("staff_id", staff_id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(null) {
            @Override
            public void onSuccess(JSONObject data) {
                view.successObj(data);
            }
        }, CommonRequest.createPostRequest("/shop.Staff/getStaffHomepageData", params));
    }

    /**
     * Results go to addNews with tag 0, like the shop service list.
     */
    public void getStaffServiceList(int staff_id) {
        RequestParams params = new RequestParams();
        params.put("staff_id", staff_id);
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(null) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                view.addNews(data, 0);
            }
        }, CommonRequest.createPostRequest("/shop.Staff/getStaffServiceList", params));
    }

    /**
     * The callback writes to the given cardView, not to the presenter's view field. The TextView
     * keeps its current visibility until a success arrives.
     */
    public void getStaffCard(int staff_id, final TextView cardView) {
        RequestParams params = new RequestParams();
        params.put("staff_id", staff_id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(null) {
            @Override
            public void onSuccess(JSONObject data) {
                // optString returns an empty string when cardSummary is missing, so the text then
                // starts directly with " -> " and the suffix.
                cardView.setText(MessageFormat.format("{0} -> 主页", data.optString("cardSummary")));
                cardView.setVisibility(View.VISIBLE);
            }
        }, CommonRequest.createPostRequest("/shop.Staff/getStaffCard", params));
    }

    /**
     * The caller's params are posted unchanged, and the parsed data goes to successObj.
     */
    public void getCanMakeData(RequestParams params) {
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                view.successObj(data);
            }
        }, CommonRequest.createPostRequest("/make.Slot/getCanMakeData", params));
    }

    /**
     * The dialog is shown before posting, and the success callback closes it before handing the
     * slots to addNews with tag 2.
     */
    public void verifyMakeSlot(RequestParams params) {
        view.showDialog();

        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                view.dismissAllDialog();
                view.addNews(data, 2);
            }
        }, CommonRequest.createPostRequest("/make.Verify/verifyMakeSlot", params));
    }

    /**
     * This closes dialogs even though it opens none itself. Its results share tag 2 with
     * verifyMakeSlot, so the view cannot tell the two apart by tag.
     */
    public void getItemHaveSkuList(RequestParams params) {
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                view.dismissAllDialog();
                view.addNews(data, 2);
            }
        }, CommonRequest.createPostRequest("/make.Verify/getItemHaveSkuList", params));
    }

    /**
     * Coupons go to the view as a raw JSONArray through successArr.
     */
    public void getCouponList(int shop_id, int sku_id) {
        RequestParams params = new RequestParams();
        params.put("shop_id", shop_id);
        params.put("sku_id", sku_id);
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccessData(JSONArray data) {
                view.successArr(data);
            }
        }, CommonRequest.createPostRequest("/user.User/getCanUseCouponList", params));
    }

    /**
     * Any id missing from the bundle is sent as 0.
     */
    public void getSkuCommand(Bundle bundle) {
        RequestParams params = new RequestParams();
        params.put("shop_id", bundle.getInt("shop_id", 0));
        params.put("staff_id", bundle.getInt("staff_id", 0));
        params.put("sku_type_id", bundle.getInt("sku_type_id", 0));

        CommonOkHttpClient.post(new DataHandle(null) {
            @Override
            public void onSuccessJson(JSONObject data) {
                // command starts out empty, so view.success(6, ...) is still called with "" when
                // code is not 200 or data is missing. The view therefore always gets an answer
                // once the reply arrives.
                String command = "";
                if (data.optInt("code") == 200) {
                    JSONObject result = data.optJSONObject("data");
                    if (result != null) command = result.optString("group_buying_command");
                }
                view.success(6, command);
            }
        }, CommonRequest.createPostRequest("/make.Verify/getSkuCommand", params));
    }

    /**
     * The toast shows msg before the request is sent, whatever the outcome. The success callback
     * only closes dialogs.
     */
    public void cleanOrderMakeData(int order_id, String msg) {
        DialogUIUtils.showToast(msg);
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(null) {
            @Override
            public void onSuccess(JSONObject data) {
                view.dismissAllDialog();
            }
        }, CommonRequest.createPostRequest("/make.Make/cleanOrderMakeData", params));
    }

    /**
     * Booking fields come from the bundle. Every missing int key becomes 0 and a missing make_slot
     * becomes "". Only code and coupon_id come from the arguments. The whole reply envelope, not
     * just data, goes to successObj.
     */
    public void makeDataVerify(Bundle bundle, String code, int coupons_id) {
        view.showDialog();
        RequestParams params = new RequestParams();
        params.put("area_id", bundle.getInt("area_id", 0));
        params.put("sku_type_id", bundle.getInt("sku_type_id", 0));
        params.put("shop_id", bundle.getInt("shop_id", 0));
        params.put("staff_id", bundle.getInt("staff_id", 0));
        params.put("make_date", bundle.getInt("make_date", 0));
        params.put("make_slot", bundle.getString("make_slot", ""));
        params.put("make_type", bundle.getInt("make_type", 0));
        params.put("code", code);
        params.put("order_id", bundle.getInt("order_id", 0));
        params.put("coupon_id", coupons_id);
        params.put("sku_id", bundle.getInt("sku_id", 0));
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject data) {
                view.successObj(data);
            }
        }, CommonRequest.createPostRequest("/make.Make/makeDataVerify", params));
    }

    /**
     * This posts to submitMake with is_first fixed at 1.
     */
    public void confirmMake(int order_id) {
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        params.put("is_first", 1L);
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject data) {
                // view.success(8, ...) is called for every reply. On code 200 it gets the fixed
                // success text; otherwise it gets the server's msg. For example, {code:400,
                // msg:"x"} leads to success(8, "x").
                int code = data.optInt("code");
                String msg = data.optString("msg");
                if (code == 200) {
                    view.success(8, "预约成功");
                } else {
                    view.success(8, msg);
                }
            }
        }, CommonRequest.createPostRequest("/make.Make/submitMake", params));
    }

    /**
     * The code parameter is fixed at 1 here and is unrelated to the reply's code field.
     */
    public void orderAgainPay(int order_id) {
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        params.put("code", 1L);
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject data) {
                int code = data.optInt("code");
                // A non-200 reply goes to clearDialog with the server message. On 200, the data
                // object is wrapped in a one-element list for the untagged addNews; if data is
                // absent, that one element is null.
                if (code != 200) {
                    clearDialog(data.optString("msg"), true);
                } else {
                    view.addNews(Collections.singletonList(data.optJSONObject("data")));
                }
            }
        }, CommonRequest.createPostRequest("/order.Order/orderAgainPay", params));
    }

    /**
     * order_id is final so the callback can pass it on. Shows a dialog, then checks the payment
     * status first.
     */
    public void verifyPayStatus(final int order_id) {
        view.showDialog();
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject data) {
                // On 200 the booking is submitted through confirmMake, and the dialog is left
                // open. Any other code closes the dialog and shows the payment-failed toast.
                int code = data.optInt("code");
                if (code == 200) {
                    confirmMake(order_id);
                } else {
                    view.dismissAllDialog();
                    view.toast("支付失败");
                }
            }
        }, CommonRequest.createPostRequest("/make.Verify/verifyPayStatus", params));
    }

    /**
     * shop_id is sent only when it is above 0. A staff_id above 0 adds both type_id=1 and
     * staff_id. page is always sent. For example, (0, 5, 1) posts {type_id:1, staff_id:5, page:1}.
     */
    public void getCircleList(int shop_id, int staff_id, int page) {
        RequestParams params = new RequestParams();
        if (shop_id > 0) params.put("shop_id", shop_id);
        if (staff_id > 0) {
            params.put("type_id", 1L);
            params.put("staff_id", staff_id);
        }
        params.put("page", page);
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                // The string is the message the view shows when the list is empty.
                view.addNews(data, "当前暂无数据~");
            }
        }, CommonRequest.createPostRequest("/circle.Circle/getCircleList", params));
    }

    /**
     * The coupon code is sent under the key code, and the parsed result goes to successObj.
     */
    public void checkCode(String couponCode) {
        RequestParams params = new RequestParams();
        params.put("code", couponCode);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                view.successObj(data);
            }
        }, CommonRequest.createPostRequest("/make.Make/checkCode", params));
    }
}
