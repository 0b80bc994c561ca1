/*
 * Wraps one inflated booking confirmation layout in an object holding direct references to
 * fourteen of its child views, so callers read fields instead of repeating findViewById. Both
 * inflate overloads inflate the layout and hand the result to bind, and callers that already own
 * the view tree can call bind directly. The constructor is private, so bind is the only place an
 * instance is built, and it runs only after every id has been resolved, so a returned binding
 * never holds a null field.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.ClearEditText;
import com.zj.sister.widget.RadiusTextView;

/**
 * Binding for ui_dialog_make_create, the booking confirmation sheet. Every listed view is
 * required.
 */
public final class UiDialogMakeCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView btAction;

  @NonNull
  public final ClearEditText etCoupon;

  @NonNull
  public final LinearLayout liner1;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final CheckBox protocolAgree;

  @NonNull
  public final TextView protocolYs;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvTime;

  private UiDialogMakeCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusTextView btAction, @NonNull ClearEditText etCoupon,
      @NonNull LinearLayout liner1, @NonNull LinearLayout llContent, @NonNull LinearLayout llCoupon,
      @NonNull CheckBox protocolAgree, @NonNull TextView protocolYs, @NonNull TextView tvBtn,
      @NonNull TextView tvCoupon, @NonNull TextView tvDy, @NonNull TextView tvName,
      @NonNull TextView tvShop, @NonNull TextView tvStaff, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.etCoupon = etCoupon;
    this.liner1 = liner1;
    this.llContent = llContent;
    this.llCoupon = llCoupon;
    this.protocolAgree = protocolAgree;
    this.protocolYs = protocolYs;
    this.tvBtn = tvBtn;
    this.tvCoupon = tvCoupon;
    this.tvDy = tvDy;
    this.tvName = tvName;
    this.tvShop = tvShop;
    this.tvStaff = tvStaff;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogMakeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into LayoutParams, so
    // whoever later adds the root to a container decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogMakeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so those layout_ attributes resolve against the parent's type.
    // Attaching is done separately because inflate with attachToRoot true returns the parent,
    // while bind needs the inflated LinearLayout.
    View root = inflater.inflate(R.layout.ui_dialog_make_create, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogMakeCreateBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed, so the
    // code after the block is the single error exit for all fourteen checks.
    missingId: {
      id = R.id.bt_action;
      // findChildViewById searches the views beneath rootView and returns null when the id is
      // absent. The result is cast on assignment, so a view of another class under this id throws
      // ClassCastException instead.
      RadiusTextView btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.et_coupon;
      ClearEditText etCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.liner1;
      LinearLayout liner1 = ViewBindings.findChildViewById(rootView, id);
      if (liner1 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.protocol_agree;
      CheckBox protocolAgree = ViewBindings.findChildViewById(rootView, id);
      if (protocolAgree == null) {
        break missingId;
      }

      id = R.id.protocol_ys;
      TextView protocolYs = ViewBindings.findChildViewById(rootView, id);
      if (protocolYs == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_dy;
      TextView tvDy = ViewBindings.findChildViewById(rootView, id);
      if (tvDy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_staff;
      TextView tvStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvStaff == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root element to
      // be a LinearLayout; any other root class throws ClassCastException here.
      return new UiDialogMakeCreateBinding((LinearLayout) rootView, btAction, etCoupon, liner1,
          llContent, llCoupon, protocolAgree, protocolYs, tvBtn, tvCoupon, tvDy, tvName, tvShop,
          tvStaff, tvTime);
    }
    // Converts the numeric id to its full resource name, so a layout without tv_time produces a
    // message ending in id/tv_time rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
