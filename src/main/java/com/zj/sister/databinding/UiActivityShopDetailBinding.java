/*
 * Binds the shop detail layout, the largest here. Under a LinearLayout root it resolves a scroll
 * container, three numbered lists plus a main list, a nav row, an app bar, a refresh container, a
 * nested theme toolbar and six text views. inflate builds the view tree and calls bind, which
 * checks fifteen ids in a fixed order and constructs the binding only when all of them resolve.
 * Every field is final and non-null once an instance exists, so screen code can use them without
 * checks.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zj.sister.R;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

public final class UiActivityShopDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final RecyclerView cy1;

  @NonNull
  public final RecyclerView cy2;

  @NonNull
  public final RecyclerView cy3;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  /**
   * Holds the theme toolbar binding, not the white toolbar binding.
   */
  @NonNull
  public final UiViewToolbarThemeBinding toolbar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to build an instance is through bind, which ensures every argument
   * was found.
   */
  private UiActivityShopDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView content, @NonNull RecyclerView cy1, @NonNull RecyclerView cy2,
      @NonNull RecyclerView cy3, @NonNull LinearLayout llNav, @NonNull AppBarLayout mainAppbar,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout smartRefreshWidget,
      @NonNull UiViewToolbarThemeBinding toolbar, @NonNull TextView tvAction,
      @NonNull TextView tvCard, @NonNull TextView tvContent, @NonNull TextView tvEnd,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.cy1 = cy1;
    this.cy2 = cy2;
    this.cy3 = cy3;
    this.llNav = llNav;
    this.mainAppbar = mainAppbar;
    this.recycleView = recycleView;
    this.smartRefreshWidget = smartRefreshWidget;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvCard = tvCard;
    this.tvContent = tvContent;
    this.tvEnd = tvEnd;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: default layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params from parent, while
    // leaving attachment to the step below.
    View root = inflater.inflate(R.layout.ui_activity_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityShopDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The fifteen checks run top to bottom and each one overwrites id before its lookup. On
      // failure, id names the lookup that returned null.
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cy1;
      RecyclerView cy1 = ViewBindings.findChildViewById(rootView, id);
      if (cy1 == null) {
        break missingId;
      }

      id = R.id.cy2;
      RecyclerView cy2 = ViewBindings.findChildViewById(rootView, id);
      if (cy2 == null) {
        break missingId;
      }

      id = R.id.cy3;
      RecyclerView cy3 = ViewBindings.findChildViewById(rootView, id);
      if (cy3 == null) {
        break missingId;
      }

      id = R.id.ll_nav;
      LinearLayout llNav = ViewBindings.findChildViewById(rootView, id);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      // If a view with this id exists but is not an AppBarLayout, the generic result fails its
      // cast with ClassCastException here instead of reaching the missing-id path.
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_widget;
      SmartRefreshLayout smartRefreshWidget = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshWidget == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the toolbar lookup has passed. If it throws, the lookups
      // that follow are never reached.
      UiViewToolbarThemeBinding binding_toolbar = UiViewToolbarThemeBinding.bind(toolbar);

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last check, so a root that is not a LinearLayout is reported only
      // after all fifteen ids have resolved.
      return new UiActivityShopDetailBinding((LinearLayout) rootView, content, cy1, cy2, cy3, llNav,
          mainAppbar, recycleView, smartRefreshWidget, binding_toolbar, tvAction, tvCard, tvContent,
          tvEnd, tvSubmit, tvTitle);
    }
    // Example: if tv_end and tv_title are both absent, the twelve earlier checks pass and id is
    // left at R.id.tv_end. The message names only that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
