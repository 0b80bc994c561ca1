/*
 * Wraps the ui_dialog_login layout with typed fields: cancel and submit buttons, ClearEditText
 * inputs for username and code, two text views, a plain View and an inner LinearLayout. inflate
 * creates the tree and hands its root to bind. bind looks up eight ids in a fixed order and stops
 * at the first one absent, throwing a NullPointerException that carries its resource name. Only a
 * fully resolved set of views reaches the private constructor, so no field is null on a returned
 * instance.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.ClearEditText;

public final class UiDialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etUsername;

  /**
   * Typed as a plain View, so any view class under the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout liner1;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvWork;

  private UiDialogLoginBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull ClearEditText etCode, @NonNull ClearEditText etUsername, @NonNull View line,
      @NonNull LinearLayout liner1, @NonNull Button submitBtn, @NonNull TextView tvCode,
      @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.etCode = etCode;
    this.etUsername = etUsername;
    this.line = line;
    this.liner1 = liner1;
    this.submitBtn = submitBtn;
    this.tvCode = tvCode;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root carries no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the layout root as the return value for bind.
    View root = inflater.inflate(R.layout.ui_dialog_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.liner1;
      LinearLayout liner1 = ViewBindings.findChildViewById(rootView, id);
      if (liner1 == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new UiDialogLoginBinding((LinearLayout) rootView, cancelBtn, etCode, etUsername, line,
          liner1, submitBtn, tvCode, tvWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with et_code and tv_work both absent, the lookup stops at et_code, so only its name
    // appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
