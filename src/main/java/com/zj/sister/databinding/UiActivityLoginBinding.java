/*
 * Wraps the login screen's layout in one object holding typed, non-null references to its views,
 * so callers reach them as fields instead of repeated lookups. Callers either inflate the layout
 * through inflate, which hands the new tree to bind, or pass an existing tree straight to bind.
 * bind resolves each child by resource id in a fixed order and builds the nested toolbar binding.
 * It then either returns the complete object or throws NullPointerException naming the first id it
 * could not find.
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
import com.zj.sister.widget.ClearEditText;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once there.
 */
public final class UiActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * LinearLayout the whole layout hangs from.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etUsername;

  @NonNull
  public final LinearLayout liner1;

  @NonNull
  public final TextView loginIntro;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final RadioButton protocolAgree;

  @NonNull
  public final TextView protocolFw;

  @NonNull
  public final TextView protocolYs;

  /**
   * Holds a nested binding rather than a raw view, so the toolbar's own children are reached
   * through this object.
   */
  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final ImageView wxLogin;

  private UiActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
      @NonNull ClearEditText etCode, @NonNull ClearEditText etUsername,
      @NonNull LinearLayout liner1, @NonNull TextView loginIntro, @NonNull TextView loginPhone,
      @NonNull RadioButton protocolAgree, @NonNull TextView protocolFw,
      @NonNull TextView protocolYs, @NonNull UiViewToolbarWhiteBinding toolbar,
      @NonNull TextView tvCode, @NonNull ImageView wxLogin) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etCode = etCode;
    this.etUsername = etUsername;
    this.liner1 = liner1;
    this.loginIntro = loginIntro;
    this.loginPhone = loginPhone;
    this.protocolAgree = protocolAgree;
    this.protocolFw = protocolFw;
    this.protocolYs = protocolYs;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params suited to that
    // parent, while attaching is left to the step below; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ui_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityLoginBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed,
    // which the error message then names.
    int id;
    // Each null lookup breaks out of this labeled block and skips the return; because the checks
    // run in this order, only the first absent view is reported, so a missing et_code is named
    // even if wx_login is also absent.
    missingId: {
      id = R.id.bt_login;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      ClearEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_username;
      ClearEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.liner1;
      LinearLayout liner1 = ViewBindings.findChildViewById(rootView, id);
      if (liner1 == null) {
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

      id = R.id.toolbar;
      // Fetched as a plain View and then handed to UiViewToolbarWhiteBinding.bind, which performs
      // the lookups inside the included toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.wx_login;
      ImageView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new UiActivityLoginBinding((LinearLayout) rootView, btLogin, etCode, etUsername,
          liner1, loginIntro, loginPhone, protocolAgree, protocolFw, protocolYs, binding_toolbar,
          tvCode, wxLogin);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
