/*
 * Binds the register screen layout, exposing four ClearEditText inputs, two text views and the
 * root LinearLayout as typed fields. inflate produces the root view and hands it to bind, which
 * checks six child ids in order and throws on the first that is absent. snackLayout gets no lookup
 * because it is the root itself. getRoot() and snackLayout therefore return the same object, and
 * code using either one touches the same view.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.ClearEditText;

public final class UiActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final ClearEditText etUsername;

  @NonNull
  public final ClearEditText rePassword;

  /**
   * Same instance as rootView; no separate view in the layout backs it.
   */
  @NonNull
  public final LinearLayout snackLayout;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCode;

  private UiActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etCode,
      @NonNull ClearEditText etPassword, @NonNull ClearEditText etUsername,
      @NonNull ClearEditText rePassword, @NonNull LinearLayout snackLayout,
      @NonNull TextView tvBtn, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.rePassword = rePassword;
    this.snackLayout = snackLayout;
    this.tvBtn = tvBtn;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_code;
      ClearEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      ClearEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      ClearEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.re_password;
      ClearEditText rePassword = ViewBindings.findChildViewById(rootView, id);
      if (rePassword == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so this step can't fail on a missing id. It
      // throws ClassCastException when the root is not a LinearLayout, before any later lookup
      // runs.
      LinearLayout snackLayout = (LinearLayout) rootView;

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      return new UiActivityRegisterBinding((LinearLayout) rootView, etCode, etPassword, etUsername,
          rePassword, snackLayout, tvBtn, tvCode);
    }
    // For example, a layout lacking only tv_code passes the first five checks and leaves id set to
    // R.id.tv_code, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
