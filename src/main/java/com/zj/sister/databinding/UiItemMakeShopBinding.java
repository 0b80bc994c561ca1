/*
 * Gives typed access to the ui_item_make_shop layout: a LinearLayout root with a RelativeLayout
 * llHead, a LinearLayout llNav and six TextViews for coupon, home, nav, sub, title and video.
 * inflate hands the new view to bind, and bind also serves views inflated elsewhere. bind resolves
 * all eight children by id before the private constructor runs. Each lookup searches below the
 * root at any depth, so a child is found whichever container it sits in.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;

public final class UiItemMakeShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llHead;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvNav;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  private UiItemMakeShopBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llHead,
      @NonNull LinearLayout llNav, @NonNull TextView tvCoupon, @NonNull TextView tvHome,
      @NonNull TextView tvNav, @NonNull TextView tvSub, @NonNull TextView tvTitle,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.llNav = llNav;
    this.tvCoupon = tvCoupon;
    this.tvHome = tvHome;
    this.tvNav = tvNav;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemMakeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemMakeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the new LinearLayout for bind. The parent is only used for
    // layout params unless attachToParent asks for addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_item_make_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemMakeShopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The eight lookups run in the order ll_head, ll_nav, then the six tv ids alphabetically, and
    // a break carries the latest id; so if tv_home and tv_video are both absent, only tv_home is
    // reported.
    missingId: {
      id = R.id.ll_head;
      // The generic return is cast on assignment, so an ll_head that is not a RelativeLayout
      // throws ClassCastException here rather than being reported as missing.
      RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_nav;
      LinearLayout llNav = ViewBindings.findChildViewById(rootView, id);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_nav;
      TextView tvNav = ViewBindings.findChildViewById(rootView, id);
      if (tvNav == null) {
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

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      return new UiItemMakeShopBinding((LinearLayout) rootView, llHead, llNav, tvCoupon, tvHome,
          tvNav, tvSub, tvTitle, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
