/*
 * Collects the eleven required views of the ui_fragment_test layout into final fields, among them
 * an AppBarLayout, a HorizontalScrollView and a RadioGroup. An instance is built by inflate, then
 * bind, then the private constructor. bind checks each id in a fixed order and throws on the first
 * one it cannot find, so no partly filled instance exists. R.id values are app-wide, so ids that
 * other layouts also use, such as iv_avatar and rg_tab, resolve here only within this tree.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zj.sister.R;

public final class UiFragmentTestBinding implements ViewBinding {
  /**
   * The view bind was given, stored as a LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llPatrol;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RadioGroup rgTab;

  /**
   * Private; bind is its only caller and supplies the views in the same order as the fields.
   */
  private UiFragmentTestBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llApply, @NonNull LinearLayout llCoin, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llFinish, @NonNull LinearLayout llPatrol, @NonNull LinearLayout llSearch,
      @NonNull AppBarLayout mainAppbar, @NonNull RecyclerView recycleView,
      @NonNull RadioGroup rgTab) {
    this.rootView = rootView;
    this.hsView = hsView;
    this.ivAvatar = ivAvatar;
    this.llApply = llApply;
    this.llCoin = llCoin;
    this.llCoupon = llCoupon;
    this.llFinish = llFinish;
    this.llPatrol = llPatrol;
    this.llSearch = llSearch;
    this.mainAppbar = mainAppbar;
    this.recycleView = recycleView;
    this.rgTab = rgTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets inflate build fitting layout params for the
    // root without adding it, and keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.ui_fragment_test, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentTestBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Ids are tried in this order, so with several views missing the exception names the
      // earliest, starting with hs_view.
      id = R.id.hs_view;
      // findChildViewById looks only below rootView, so null means hs_view is not in this tree.
      HorizontalScrollView hsView = ViewBindings.findChildViewById(rootView, id);
      if (hsView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_patrol;
      LinearLayout llPatrol = ViewBindings.findChildViewById(rootView, id);
      if (llPatrol == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      // This is typed as the material library's AppBarLayout, so a view with this id of another
      // type would fail at this assignment.
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a LinearLayout fails
      // the cast.
      return new UiFragmentTestBinding((LinearLayout) rootView, hsView, ivAvatar, llApply, llCoin,
          llCoupon, llFinish, llPatrol, llSearch, mainAppbar, recycleView, rgTab);
    }
    // For example, with hs_view through ll_finish present and ll_patrol absent, id is
    // R.id.ll_patrol and the message names ll_patrol's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
