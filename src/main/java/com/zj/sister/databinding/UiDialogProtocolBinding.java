/*
 * Wraps the protocol dialog layout so callers reach its eight child views, including the container
 * ll_apply2, as fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each id in turn, stops at the first absent one and throws, and otherwise calls the
 * private constructor with every view, so a returned binding has no null fields.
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

/**
 * Binding for ui_dialog_protocol, shared by the agreement dialog and the system notice dialog.
 */
public final class UiDialogProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApply2;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after all lookups have passed, can create an instance.
   */
  private UiDialogProtocolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llApply2,
      @NonNull TextView tvAction, @NonNull TextView tvAgree, @NonNull TextView tvBtn2,
      @NonNull TextView tvContent, @NonNull TextView tvHead, @NonNull TextView tvRefuse,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llApply2 = llApply2;
    this.tvAction = tvAction;
    this.tvAgree = tvAgree;
    this.tvBtn2 = tvBtn2;
    this.tvContent = tvContent;
    this.tvHead = tvHead;
    this.tvRefuse = tvRefuse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root's layout_ attributes then
    // produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. If inflate attached the view itself, it would
    // return the parent, and bind would look at the wrong view.
    View root = inflater.inflate(R.layout.ui_dialog_protocol, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogProtocolBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    missingId: {
      // ll_apply2 is checked first, so if both it and a later view are missing, the exception
      // names ll_apply2.
      id = R.id.ll_apply2;
      LinearLayout llApply2 = ViewBindings.findChildViewById(rootView, id);
      if (llApply2 == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_btn2;
      TextView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new UiDialogProtocolBinding((LinearLayout) rootView, llApply2, tvAction, tvAgree,
          tvBtn2, tvContent, tvHead, tvRefuse, tvTitle);
    }
    // The resource name makes the message readable, for example ending in id/tv_refuse when that
    // view is absent. An id unknown to these resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
