/*
 * Shows a coupon dialog that the user cannot cancel, built from a JSON object holding a status, an
 * optional image, a coupon list and coupon ids. newInstance stores the object as a string argument
 * and also parses it into fields. After the fragment is recreated, onCreate re-parses that
 * argument and restores status from saved state. The action button either claims coupons through
 * CouponPresenter or, once they are claimed, finishes. mOnVipListener receives null when the
 * dialog is closed and an empty JSONObject when it finishes.
 */
package com.zj.sister.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseDialogFragment;
import com.zj.sister.databinding.UiDialogCouponBinding;
import com.zj.sister.holder.BannerCouponView;
import com.zj.sister.network.Const;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.presenter.CouponPresenter;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.widget.listener.MakeVipListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponFragment extends BaseDialogFragment<CouponPresenter, JSONObject> {

    private static final String ARG_DATA = "coupon_data";
    private static final String KEY_STATUS = "coupon_status";

    private JSONArray couponList, coupon_ids;
    private String image;
    private int status;
    public MakeVipListener mOnVipListener;
    private UiDialogCouponBinding binding;

    public static CouponFragment newInstance(JSONObject object) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATA, object.toString());
        fragment.setArguments(args);
        // Parsing here fills the fields for the first creation, when onCreate skips re-reading
        // because savedInstanceState is null.
        fragment.readData(object);
        return fragment;
    }

    private void readData(JSONObject object) {
        // Missing keys fall back to 0 for status, an empty string for image and null for both
        // arrays.
        status = object.optInt("status");
        image = object.optString("image");
        couponList = object.optJSONArray("list");
        coupon_ids = object.optJSONArray("coupon_ids");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only status is saved, because success can change it after creation; every other field is
        // rebuilt from the argument string.
        outState.putInt(KEY_STATUS, status);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (null != window) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A JSONException leaves the fields at their defaults. Either way, the saved status
        // overrides whatever was parsed.
        if (null != savedInstanceState && null != getArguments()) {
            try {
                readData(new JSONObject(getArguments().getString(ARG_DATA, "{}")));
            } catch (JSONException ignored) {
            }
            status = savedInstanceState.getInt(KEY_STATUS, status);
        }
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, R.style.centerDialog2);
    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter(0);
    }

    public void setOnMakeVipListener(MakeVipListener onVipListener) {
        this.mOnVipListener = onVipListener;
    }

    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup container) {
        binding = UiDialogCouponBinding.inflate(inflater, container, false);

        if (!StringUtil.isEmpty(image)) {
            GlideUtil.loadImg(getContext(), Const.getUrl(image), binding.ivCoupon);
            // The height is 95% of the screen width; for example, a width of 1080 px gives 1026
            // px.
            binding.ivCoupon.getLayoutParams().height = (int) (ToolsUtils.M_SCREEN_WIDTH * 0.95);
            binding.flContent.setBackgroundColor(Color.TRANSPARENT);
            binding.tvHead.setVisibility(View.GONE);
        }
        List list = ResponseEntityToModule.optList(couponList);
        binding.cbBanner.setPages(BannerCouponView::new, list);
        // Swiping is enabled only when there are at least two pages.
        binding.cbBanner.setManualPageable(list.size() > 1);
        binding.tvAction.setText(status > 0 ? "查看优惠券" : "领取优惠券");
        binding.tvAction.setOnClickListener(v -> {
            // With status 1, the tap goes straight to success(2), which notifies the listener and
            // dismisses. Otherwise the coupon ids are sent to receiveCoupon.
            if (status == 1) success(2);
            else presenter.receiveCoupon(coupon_ids);
        });
        binding.ivClose.setOnClickListener(v -> {
            if (null != mOnVipListener) mOnVipListener.vipBlock(null);
            dismiss();
        });
        return binding;
    }


    @Override
    public void success(int what) {
        // A what of 2 or more finishes the dialog. Any other value marks the coupons as received,
        // so the next tap on the action button takes the closing path.
        if (what > 1) {
            if (null != mOnVipListener) mOnVipListener.vipBlock(new JSONObject());
            dismiss();
        } else {
            status = 1;
            binding.tvAction.setText("查看优惠券");
        }
    }
}
