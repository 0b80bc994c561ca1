/*
 * Gives typed access to the seven views of the ui_activity_wechat layout, with no nested bindings.
 * inflate turns the layout resource into a view and hands its root to bind, and bind also works on
 * a root inflated elsewhere. bind checks iv_back, login_phone, other_login, protocol_agree,
 * protocol_fw, protocol_ys and wx_login in that order. It constructs the instance only when all
 * seven are found and otherwise throws, naming the first missing id.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.IconFontView;

public final class UiActivityWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontView ivBack;

  @NonNull
  public final ImageView loginPhone;

  @NonNull
  public final TextView otherLogin;

  @NonNull
  public final RadioButton protocolAgree;

  @NonNull
  public final TextView protocolFw;

  @NonNull
  public final TextView protocolYs;

  @NonNull
  public final IconFontView wxLogin;

  /**
   * Private; bind calls it only after all seven lookups succeed, so no field is null.
   */
  private UiActivityWechatBinding(@NonNull LinearLayout rootView, @NonNull IconFontView ivBack,
      @NonNull ImageView loginPhone, @NonNull TextView otherLogin,
      @NonNull RadioButton protocolAgree, @NonNull TextView protocolFw,
      @NonNull TextView protocolYs, @NonNull IconFontView wxLogin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.loginPhone = loginPhone;
    this.otherLogin = otherLogin;
    this.protocolAgree = protocolAgree;
    this.protocolFw = protocolFw;
    this.protocolYs = protocolYs;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container LayoutParams nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout root itself;
    // attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.ui_activity_wechat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityWechatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, so the exception
    // is thrown only when an id is missing.
    missingId: {
      id = R.id.iv_back;
      IconFontView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login_phone;
      ImageView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.other_login;
      TextView otherLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.protocol_agree;
      // The view at protocol_agree must be a RadioButton, or this assignment throws
      // ClassCastException instead of the missing-view exception.
      RadioButton protocolAgree = ViewBindings.findChildViewById(rootView, id);
      if (protocolAgree == null) {
        break missingId;
      }

      id = R.id.protocol_fw;
      TextView protocolFw = ViewBindings.findChildViewById(rootView, id);
      if (protocolFw == null) {
        break missingId;
      }

      id = R.id.protocol_ys;
      TextView protocolYs = ViewBindings.findChildViewById(rootView, id);
      if (protocolYs == null) {
        break missingId;
      }

      id = R.id.wx_login;
      IconFontView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UiActivityWechatBinding((LinearLayout) rootView, ivBack, loginPhone, otherLogin,
          protocolAgree, protocolFw, protocolYs, wxLogin);
    }
    // Example: if iv_back and login_phone resolve but other_login does not, id still holds
    // R.id.other_login, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
