/*
 * Gives typed access to a LinearLayout-rooted layout made of buttons, ImageViews, TextViews and a
 * RadioButton, with no included sub-layouts. Either inflate overload creates the view and passes
 * it to bind. bind can also take an existing root. It finds each child in a fixed order and builds
 * the instance through the private constructor only when none is missing. As a result, every
 * public field of an instance is non-null, and each is assigned once.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;

public final class UiActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button codeLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView loginIntro;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final Button phoneLogin;

  /**
   * A lone RadioButton outside any RadioGroup in this binding. Its checked state is read and set
   * directly through this field.
   */
  @NonNull
  public final RadioButton protocolAgree;

  @NonNull
  public final TextView protocolFw;

  @NonNull
  public final TextView protocolYs;

  @NonNull
  public final ImageView wxLogin;

  private UiActivityPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button codeLogin,
      @NonNull ImageView ivLogo, @NonNull TextView loginIntro, @NonNull TextView loginPhone,
      @NonNull Button phoneLogin, @NonNull RadioButton protocolAgree, @NonNull TextView protocolFw,
      @NonNull TextView protocolYs, @NonNull ImageView wxLogin) {
    this.rootView = rootView;
    this.codeLogin = codeLogin;
    this.ivLogo = ivLogo;
    this.loginIntro = loginIntro;
    this.loginPhone = loginPhone;
    this.phoneLogin = phoneLogin;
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
  public static UiActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call. The parent, when non-null, only gives the root its
    // layout params, and the following addView attaches it if attachToParent is true.
    View root = inflater.inflate(R.layout.ui_activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Nine ids are tried alphabetically by name, code_login first and wx_login last. If
    // login_phone and protocol_ys are both absent, id holds login_phone's id at the break, so only
    // that one is named.
    missingId: {
      id = R.id.code_login;
      Button codeLogin = ViewBindings.findChildViewById(rootView, id);
      if (codeLogin == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.login_intro;
      TextView loginIntro = ViewBindings.findChildViewById(rootView, id);
      if (loginIntro == null) {
        break missingId;
      }

      id = R.id.login_phone;
      TextView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.phone_login;
      Button phoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.protocol_agree;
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
      ImageView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a non-LinearLayout root with
      // every child present ends in ClassCastException.
      return new UiActivityPhoneBinding((LinearLayout) rootView, codeLogin, ivLogo, loginIntro,
          loginPhone, phoneLogin, protocolAgree, protocolFw, protocolYs, wxLogin);
    }
    // Runs only after a break, with id still set to the missing child. getResourceName renders it
    // as package:id/name, for example "<package>:id/wx_login", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
