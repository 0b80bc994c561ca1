/*
 * Holds the six child views of one ui_item_circle tree, found once so callers can reuse them
 * without repeated id searches. inflate builds the tree from the layout, optionally adds it to a
 * parent, and hands the root to bind. bind searches the tree for each id and constructs the object
 * only when all six are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.CircleImageLayout;

/**
 * Binding for ui_item_circle: avatar, nick name, text, images and date of a post.
 */
public final class UiItemCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageLayout cilImg;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNick;

  private UiItemCircleBinding(@NonNull LinearLayout rootView, @NonNull CircleImageLayout cilImg,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llContent, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.cilImg = cilImg;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout parameters. Adding the view
    // afterwards gives bind the layout root in both cases; the inflater called with true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.ui_item_circle, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemCircleBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    // Each failed lookup breaks out of the labelled block to the throw below, with id still
    // holding the lookup that failed. For example, if iv_avatar is absent, cil_img has already
    // been found, id is R.id.iv_avatar, and the message names iv_avatar.
    missingId: {
      id = R.id.cil_img;
      CircleImageLayout cilImg = ViewBindings.findChildViewById(rootView, id);
      if (cilImg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      return new UiItemCircleBinding((LinearLayout) rootView, cilImg, ivAvatar, llContent, tvDate,
          tvDesc, tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
