/*
 * Feeds the user page and the staff sign-in flow. The profile header comes from locally stored
 * user values. Coupon count, order totals, activity progress, the official mobile and the WeChat
 * bind check are fetched through CommonRequest and written into the binding or reported by
 * view.success with a code: 1 with the mobile, 2 with the unionid. The code sending and login
 * methods go through WorkRequest; validPhone reports code 0, and both login paths store the
 * returned userid with WorkUtil and then call getStaffInfo. getActivityList calls
 * getParticipateActivities only when the activity list is non-empty.
 */
package com.zj.sister.presenter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.bean.PieceBean;
import com.zj.sister.databinding.UiFragmentUserBinding;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.Const;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.utils.WorkUtil;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class UserPresenter extends ListPresenter<PieceBean> {


    public void initData(UiFragmentUserBinding binding) {
        GlideUtil.loadRoundedCorners(getView().getContext(), Const.getUrl(UserUtil.getAvatar()), binding.ivAvatar, 10, 1.5f, Color.WHITE);
        TextUtil.setText(binding.tvNick, UserUtil.getNick());
        TextUtil.setText(binding.tvSub, "会员编号：" + UserUtil.getUserId());
        // The credit score falls back to the string 0 when no value is stored.
        TextUtil.setText(binding.tvScore, UserUtil.getString("credit_score", "0"));
    }

    public void getCouponCount(TextView tvCount) {
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // A missing coupon_count shows as 0, because optInt returns 0 when the field is
                // absent.
                tvCount.setText(String.valueOf(object.optInt("coupon_count")));
            }
        }, CommonRequest.createPostRequest("/user.User/getUserInfo", null),false);
    }

    public void getOrderNumberData(UiFragmentUserBinding binding) {
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // The labels do not follow field order: tvOrder3 shows status_7, while tvOrder4
                // and tvOrder5 show status_3 and status_4.
                TextUtil.setText(binding.tvOrder1, object.optString("status_1"));
                TextUtil.setText(binding.tvOrder2, object.optString("status_2"));
                TextUtil.setText(binding.tvOrder3, object.optString("status_7"));
                TextUtil.setText(binding.tvOrder4, object.optString("status_3"));
                TextUtil.setText(binding.tvOrder5, object.optString("status_4"));
            }
        }, CommonRequest.createPostRequest("/order.Order/getOrderNumberData", null),false);
    }

    public void getActivityList(UiFragmentUserBinding binding) {
        RequestParams params = new RequestParams();
        params.put("type", 1L);
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(null) {
            @Override
            public void onSuccess(ArrayList<JSONObject> list) {
                // A null or empty list hides the part row and skips the progress request entirely.
                if (list != null && !list.isEmpty()) {
                    binding.rlPart.setVisibility(View.VISIBLE);
                    getParticipateActivities(binding);
                } else {
                    binding.rlPart.setVisibility(View.GONE);
                }
            }
        }, CommonRequest.createPostRequest("/activity.Activity/getActivityList", params),false);
    }

    public void getParticipateActivities(UiFragmentUserBinding binding) {
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(null) {
            @Override
            public void onSuccess(ArrayList<JSONObject> list) {
                // set only when the list is non-empty and every entry has not_receive == 0
                int allReceived = 0;
                // For example, not_receive values 0, 0 leave allReceived at 1. Values 0, 2 set it
                // to 1 and then back to 0, and the loop stops.
                for (int i = 0; list != null && i < list.size(); i++) {
                    JSONObject object = list.get(i);
                    if (object.optInt("not_receive") != 0) {
                        allReceived = 0;
                        break;
                    }
                    if (allReceived == 0) allReceived = 1;
                }
                // A non-zero allReceived shows 100% and hides tvPercent; a null list, an empty list
                // or any not_receive entry shows 50% with tvPercent visible.
                binding.tvValue.setText(allReceived != 0 ? "推进 进度100%" : "推进 进度50%");
                binding.tvPercent.setVisibility(allReceived != 0 ? View.GONE : View.VISIBLE);
            }
        }, CommonRequest.createPostRequest("/activity.Activity/getActivityProgress", null),false);
    }

    public void getOfficialMobile() {
        CommonOkHttpClient.post(new ObjectDataHandle<String>(this) {
            @Override
            public void onSuccess(String mobile) {
                view.success(1, mobile);
            }
        }, CommonRequest.createPostRequest("/system.System/getOfficialMobile", null),false);
    }

    public void wechatCheckBind() {
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                view.success(2, object.optString("unionid"));
            }
        }, CommonRequest.createPostRequest("/user.App/checkBind", null),false);
    }

    public void validPhone(String phone) {
        // An invalid number stops here with a toast and sends no request.
        if (!TextUtil.isMobile(phone)) {
            view.toast("手机号格式不对");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("type", "2");
        CommonOkHttpClient.post(new ObjectDataHandle<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                view.toast("发送成功，请注意查收！");
                // Code 0 tells the view that the verification code was sent, as distinct from
                // codes 1 and 2 used by the methods above.
                view.success(0);
            }
        }, WorkRequest.createPostRequest("/App/sendVerityCode", params));
    }

    public void workQWLogin(String code) {
        view.showDialog();
        RequestParams params = new RequestParams();
        params.put("code", code);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                // The userid is stored before getStaffInfo is called; the SMS login below shares
                // this same success path.
                WorkUtil.setUserId(object.optString("userid"));
                getStaffInfo();
            }
        }, WorkRequest.createPostRequest("/App/qwLogin", params));
    }

    public void workLogin(String phone, String code, int type) {
        if (!TextUtil.isMobile(phone)) {
            view.toast("手机号格式不对");
            return;
        }
        // After a valid phone, the code must be exactly six digits 0 to 9; code must not be null,
        // or matcher throws.
        if (!Pattern.compile("^\\d{6}$").matcher(code).matches()) {
            view.toast("请输入正确的验证码");
            return;
        }
        // The dialog opens only after both checks pass, so invalid input never shows it.
        view.showDialog();
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("type", type);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                WorkUtil.setUserId(object.optString("userid"));
                getStaffInfo();
            }
        }, WorkRequest.createPostRequest("/App/smsLogin", params));
    }

    public void workAccount(String phone) {
        if (!TextUtil.isMobile(phone)) {
            view.toast("手机号格式不对");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("code", "");
        params.put("type", 2L);
        // The handler is built without this presenter, and its only effect is the shared static
        // ToolsUtils.M_WORK: 1 on success and 2 on failure. Until a response arrives, that value
        // stays as it was.
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                ToolsUtils.M_WORK = 1;
            }
            @Override
            public void onFailure(Exception error) {
                ToolsUtils.M_WORK = 2;
            }
        }, WorkRequest.createPostRequest("/App/smsLogin", params));

    }

}
