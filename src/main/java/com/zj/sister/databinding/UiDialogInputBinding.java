/*
 * Binds the ui_dialog_input layout to typed fields for one ClearEditText input, a submit button
 * and three text views. inflate builds the tree and passes its root to bind. bind checks et_input,
 * submit_btn, tv_end, tv_sub and tv_title in that order, and throws a NullPointerException naming
 * the first absent id. The private constructor is reached only after all five are found, so every
 * field of an instance is set.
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

public final class UiDialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private UiDialogInputBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etInput,
      @NonNull Button submitBtn, @NonNull TextView tvEnd, @NonNull TextView tvSub,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.submitBtn = submitBtn;
    this.tvEnd = tvEnd;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind needs rather than
    // parent.
    View root = inflater.inflate(R.layout.ui_dialog_input, parent, false);
    if (attachToParent) {
      // With attachToParent true, this requires a non-null parent or throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_input;
      ClearEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root handed to bind is not a LinearLayout.
      return new UiDialogInputBinding((LinearLayout) rootView, etInput, submitBtn, tvEnd, tvSub,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported: with tv_sub and tv_title both absent, the message names
    // tv_sub.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
