/*
 * Gives typed access to the "my" screen from the ui_fragment_my layout: a LinearLayout root
 * holding an action button, two lists and two text views. inflate builds the tree and hands it to
 * bind. bind finds the five children in order, throws a NullPointerException naming the first
 * absent id, and otherwise builds the immutable holder.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;

public final class UiFragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAction;

  /**
   * rvCorp and rvShop share the RecyclerView class but come from separate ids, rv_corp and
   * rv_shop, so both must be present for bind to succeed.
   */
  @NonNull
  public final RecyclerView rvCorp;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvHead;

  private UiFragmentMyBinding(@NonNull LinearLayout rootView, @NonNull Button btAction,
      @NonNull RecyclerView rvCorp, @NonNull RecyclerView rvShop, @NonNull TextView tvAction,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.rvCorp = rvCorp;
    this.rvShop = rvShop;
    this.tvAction = tvAction;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root that bind casts;
    // attaching happens afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the failed view, and later lookups
    // are skipped; e.g. a missing rv_shop is reported before tv_action is ever checked.
    missingId: {
      id = R.id.bt_action;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.rv_corp;
      RecyclerView rvCorp = ViewBindings.findChildViewById(rootView, id);
      if (rvCorp == null) {
        break missingId;
      }

      id = R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast runs last, so a non-LinearLayout
      // root throws ClassCastException after every child was found.
      return new UiFragmentMyBinding((LinearLayout) rootView, btAction, rvCorp, rvShop, tvAction,
          tvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
