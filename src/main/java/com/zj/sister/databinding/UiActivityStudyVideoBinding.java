/*
 * Gives typed access to the five views of the ui_activity_study_video layout. Callers either
 * inflate the layout through inflate, which hands its root to bind, or call bind on a root they
 * already have. bind finds the two radio buttons, the list, the radio group and the toolbar in
 * that order. It wraps the toolbar in its own binding and then builds the instance, throwing on
 * the first id it cannot find.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;

public final class UiActivityStudyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbTab1;

  @NonNull
  public final AppCompatRadioButton rbTab2;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private UiActivityStudyVideoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton rbTab1, @NonNull AppCompatRadioButton rbTab2,
      @NonNull RecyclerView recycleView, @NonNull RadioGroup rgTab,
      @NonNull UiViewToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.recycleView = recycleView;
    this.rgTab = rgTab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityStudyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityStudyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching happens in the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_activity_study_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityStudyVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks to the throw after this block, and success returns from inside it, so
    // the throw runs only when an id is missing.
    missingId: {
      id = R.id.rb_tab1;
      AppCompatRadioButton rbTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab1 == null) {
        break missingId;
      }

      id = R.id.rb_tab2;
      AppCompatRadioButton rbTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab2 == null) {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar field holds this nested binding, so its inner views are reached through it
      // rather than through a raw view.
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UiActivityStudyVideoBinding((LinearLayout) rootView, rbTab1, rbTab2, recycleView,
          rgTab, binding_toolbar);
    }
    // id still holds the last id tried; for example, a missing recycle_view leaves
    // R.id.recycle_view here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
