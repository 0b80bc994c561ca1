/*
 * Provides typed fields for the ui_dialog_coupon layout: a ConvenientBanner, a content frame,
 * close and coupon images, a RadiusTextView action and a header TextView. inflate builds the tree
 * and calls bind. bind resolves the six ids in a fixed order and throws at the first one absent,
 * naming it by resource name. Every field of a returned instance is therefore non-null, and
 * getRoot gives the top LinearLayout.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zj.sister.R;
import com.zj.sister.widget.RadiusTextView;

public final class UiDialogCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A banner widget from the ConvenientBanner library; the binding only holds the reference and
   * does no setup on it.
   */
  @NonNull
  public final ConvenientBanner cbBanner;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final RadiusTextView tvAction;

  @NonNull
  public final TextView tvHead;

  private UiDialogCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbBanner, @NonNull FrameLayout flContent,
      @NonNull ImageView ivClose, @NonNull ImageView ivCoupon, @NonNull RadiusTextView tvAction,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.cbBanner = cbBanner;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.ivCoupon = ivCoupon;
    this.tvAction = tvAction;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value. With true, the inflater would
    // return parent, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.ui_dialog_coupon, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_banner;
      ConvenientBanner cbBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbBanner == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.tv_action;
      RadiusTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // ClassCastException results if the view given to bind is not a LinearLayout.
      return new UiDialogCouponBinding((LinearLayout) rootView, cbBanner, flContent, ivClose,
          ivCoupon, tvAction, tvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with iv_close and tv_head both missing, the message names iv_close, because it is
    // checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
