/*
 * Binds the staff QR code dialog layout to typed fields for its image, close text and summary
 * text. Construction goes through bind, either directly or from inflate. bind fails with a
 * NullPointerException naming the first absent id, so a returned instance always has all three
 * views.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;

/**
 * Binding for ui_dialog_staff_qrcode: the staff QR code with its summary and close button.
 */
public final class UiDialogStaffQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSub;

  private UiDialogStaffQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvClose, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvClose = tvClose;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogStaffQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogStaffQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets parent-specific LayoutParams
    // while inflate still returns the root rather than the parent.
    View root = inflater.inflate(R.layout.ui_dialog_staff_qrcode, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogStaffQrcodeBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    // Lookups run in field order, iv_pic, tv_close, tv_sub; a break from any of them leaves that
    // id for the error message.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new UiDialogStaffQrcodeBinding((LinearLayout) rootView, ivPic, tvClose, tvSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
