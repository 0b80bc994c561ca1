/*
 * Gives typed access to a LinearLayout-rooted layout with three RecyclerViews, an ImageView, five
 * TextViews and an included toolbar held as UiViewToolbarThemeBinding. The inflate overloads
 * create the view and delegate to bind, which checks each child in turn, wraps the toolbar
 * include, and only then constructs the object. Because the constructor is private and called only
 * from bind, each instance has all of its fields filled, and they never change afterwards.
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

public final class UiActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cy1;

  @NonNull
  public final RecyclerView cy2;

  @NonNull
  public final RecyclerView cy3;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Stores the nested UiViewToolbarThemeBinding built from the toolbar child, not the raw View.
   * The included view is reached through its getRoot.
   */
  @NonNull
  public final UiViewToolbarThemeBinding toolbar;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private UiActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cy1,
      @NonNull RecyclerView cy2, @NonNull RecyclerView cy3, @NonNull ImageView ivIcon,
      @NonNull UiViewToolbarThemeBinding toolbar, @NonNull TextView tvEnd,
      @NonNull TextView tvMake, @NonNull TextView tvPrice, @NonNull TextView tvSub,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cy1 = cy1;
    this.cy2 = cy2;
    this.cy3 = cy3;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvEnd = tvEnd;
    this.tvMake = tvMake;
    this.tvPrice = tvPrice;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The parent, if given, only supplies layout params
    // for the root, and the addView step attaches it when asked and fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.ui_activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Order is alphabetical by id name: cy1, cy2, cy3, iv_icon, toolbar, then the tv_ ids. Missing
    // cy2 and tv_price together therefore report cy2 only, since the first break ends the search.
    missingId: {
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens right after the toolbar lookup, so the nested binding exists before
      // tv_end and the remaining ids are checked.
      UiViewToolbarThemeBinding binding_toolbar = UiViewToolbarThemeBinding.bind(toolbar);

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_make;
      TextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // Reached only when all ten lookups returned non-null. The LinearLayout cast is the last
      // check and throws ClassCastException for a root of another type.
      return new UiActivityOrderDetailBinding((LinearLayout) rootView, cy1, cy2, cy3, ivIcon,
          binding_toolbar, tvEnd, tvMake, tvPrice, tvSub, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
