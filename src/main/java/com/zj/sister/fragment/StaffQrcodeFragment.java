/*
 * Non-cancellable dialog that fetches one staff member's QR code and pre-sales summary through
 * StaffPresenter. successObj fills the views once the response arrives. The staff id comes from
 * the fragment arguments, and only the close button dismisses the dialog.
 */
package com.zj.sister.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseDialogFragment;
import com.zj.sister.databinding.UiDialogStaffQrcodeBinding;
import com.zj.sister.network.Const;
import com.zj.sister.presenter.StaffPresenter;
import com.zj.sister.utils.GlideUtil;

import org.json.JSONObject;

public class StaffQrcodeFragment extends BaseDialogFragment<StaffPresenter, JSONObject> {
    private UiDialogStaffQrcodeBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.centerDialog);
    }

    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = UiDialogStaffQrcodeBinding.inflate(getLayoutInflater(), parent, false);
        binding.tvClose.setOnClickListener(this::closeDialog);
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        Bundle data = getArguments();
        // Falls back to id 0 when there are no arguments or no staff_id key.
        int staffId = data != null ? data.getInt("staff_id", 0) : 0;
        presenter.getStaffQrcode(staffId);
    }

    @Override
    public StaffPresenter createPresenter() {
        return new StaffPresenter();
    }

    @Override
    public void successObj(JSONObject jsonObject) {
        // optInt yields 0 when the key is missing, so an absent flag hides the image.
        boolean showQrcode = jsonObject.optInt("is_qr_code") != 0;
        binding.ivPic.setVisibility(showQrcode ? View.VISIBLE : View.GONE);
        binding.tvSub.setText(jsonObject.optString("pre_sales_summary"));
        // The image is loaded only when shown; the qr_code value goes through Const.getUrl before
        // loading.
        if (showQrcode) {
            GlideUtil.loadImg(context, Const.getUrl(jsonObject.optString("qr_code")), binding.ivPic);
        }
    }
}
