/*
 * Wraps one inflated ui_item_address tree and exposes its two child views as typed fields. Callers
 * either use inflate, which builds the tree and then runs bind, or call bind on a tree they
 * already hold. Both paths end in the private constructor, so a binding exists only once every
 * required child has been found.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.FlowLayout;

/**
 * Binding for ui_item_address: a group title and the flow of city chips under it.
 */
public final class UiItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout frgTab;

  @NonNull
  public final TextView tvTitle;

  private UiItemAddressBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout frgTab,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frgTab = frgTab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. Attaching is
    // left to the next step, so passing false here keeps the root from being added twice.
    View root = inflater.inflate(R.layout.ui_item_address, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemAddressBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    missingId: {
      id = R.id.frg_tab;
      FlowLayout frgTab = ViewBindings.findChildViewById(rootView, id);
      if (frgTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UiItemAddressBinding((LinearLayout) rootView, frgTab, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
