/*
 * Gives typed access to the ui_item_img_selected layout: a RelativeLayout root containing a
 * WEqualsHImageView picture and a TextView close view. inflate and bind share one path, since
 * inflate ends in bind. bind yields a binding only when both children are found under the root.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.WEqualsHImageView;

public final class UiItemImgSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WEqualsHImageView ivPic;

  @NonNull
  public final TextView tvClose;

  private UiItemImgSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull WEqualsHImageView ivPic, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemImgSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemImgSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the new RelativeLayout rather than the parent;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_item_img_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemImgSelectedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_pic;
      // The assignment casts to WEqualsHImageView, so a view of another type under iv_pic throws
      // ClassCastException here instead of counting as missing; a missing iv_pic ends the search
      // before tv_close is tried.
      WEqualsHImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new UiItemImgSelectedBinding((RelativeLayout) rootView, ivPic, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
