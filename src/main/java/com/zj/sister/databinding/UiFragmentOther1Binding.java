/*
 * Collects the required views of the ui_fragment_other1 layout into one object with final fields,
 * so callers skip repeated lookups. Inflation goes through inflate, which hands the new root to
 * bind. bind walks sixteen child ids in a fixed order, stops at the first one it cannot find and
 * throws with that id's resource name. Only a tree that passed every check reaches the private
 * constructor. R.id constants are app-wide, so recycle_view, which other layouts also use, is
 * found only inside this tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;

public final class UiFragmentOther1Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view bind was called with.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrder1;

  @NonNull
  public final LinearLayout llOrder2;

  @NonNull
  public final LinearLayout llOrder3;

  @NonNull
  public final LinearLayout llOrder4;

  @NonNull
  public final LinearLayout llOrder5;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvOrder;

  /**
   * Private: bind is the sole caller, and it passes only views it has already found.
   */
  private UiFragmentOther1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCoupon, @NonNull ImageView ivOrder, @NonNull ImageView ivTransfer,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llOrder, @NonNull LinearLayout llOrder1,
      @NonNull LinearLayout llOrder2, @NonNull LinearLayout llOrder3, @NonNull LinearLayout llOrder4,
      @NonNull LinearLayout llOrder5, @NonNull RecyclerView recycleView, @NonNull TextView tvCode,
      @NonNull TextView tvCoupon, @NonNull TextView tvNick, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCoupon = ivCoupon;
    this.ivOrder = ivOrder;
    this.ivTransfer = ivTransfer;
    this.llHead = llHead;
    this.llOrder = llOrder;
    this.llOrder1 = llOrder1;
    this.llOrder2 = llOrder2;
    this.llOrder3 = llOrder3;
    this.llOrder4 = llOrder4;
    this.llOrder5 = llOrder5;
    this.recycleView = recycleView;
    this.tvCode = tvCode;
    this.tvCoupon = tvCoupon;
    this.tvNick = tvNick;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed, so callers get a LinearLayout without casting, while the
    // interface only promises a View.
    return rootView;
  }

  @NonNull
  public static UiFragmentOther1Binding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent, so the result is detached and its root takes no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentOther1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand below keeps root pointing at the layout's top view;
    // attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.ui_fragment_other1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentOther1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Checks run in this order, so when several views are absent the exception names the
      // earliest one, starting with iv_avatar.
      id = R.id.iv_avatar;
      // A lookup that returns null sends control past the block to the throw, and nothing found so
      // far is kept.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_transfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_order1;
      LinearLayout llOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (llOrder1 == null) {
        break missingId;
      }

      id = R.id.ll_order2;
      LinearLayout llOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (llOrder2 == null) {
        break missingId;
      }

      id = R.id.ll_order3;
      LinearLayout llOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (llOrder3 == null) {
        break missingId;
      }

      id = R.id.ll_order4;
      LinearLayout llOrder4 = ViewBindings.findChildViewById(rootView, id);
      if (llOrder4 == null) {
        break missingId;
      }

      id = R.id.ll_order5;
      LinearLayout llOrder5 = ViewBindings.findChildViewById(rootView, id);
      if (llOrder5 == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // All sixteen lookups succeeded here, but a root that is not a LinearLayout would still fail
      // at this cast with a ClassCastException.
      return new UiFragmentOther1Binding((LinearLayout) rootView, ivAvatar, ivCoupon, ivOrder,
          ivTransfer, llHead, llOrder, llOrder1, llOrder2, llOrder3, llOrder4, llOrder5,
          recycleView, tvCode, tvCoupon, tvNick, tvOrder);
    }
    // For example, if tv_code is present but tv_coupon is absent, id is left as R.id.tv_coupon, so
    // the message is the fixed prefix followed by tv_coupon's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers catching other exception types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
