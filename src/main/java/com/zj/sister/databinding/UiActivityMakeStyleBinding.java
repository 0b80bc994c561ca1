/*
 * Binds the layout of a screen built from two RecyclerViews, a SmartRefreshLayout, a text view and
 * an included white toolbar into one object of typed, non-null view references. inflate builds the
 * tree from R.layout.ui_activity_make_style and passes it to bind. bind resolves each child by id
 * in a fixed order and wraps the toolbar in its own binding. It throws NullPointerException naming
 * the first absent id.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

public final class UiActivityMakeStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleTop;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  /**
   * A nested binding, so the toolbar's inner views are reached through its fields rather than from
   * this class.
   */
  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvDesc;

  private UiActivityMakeStyleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleTop, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout smartRefreshWidget, @NonNull UiViewToolbarWhiteBinding toolbar,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.recycleTop = recycleTop;
    this.recycleView = recycleView;
    this.smartRefreshWidget = smartRefreshWidget;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityMakeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityMakeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any given parent only supplies layout params here; attachment happens below when requested.
    View root = inflater.inflate(R.layout.ui_activity_make_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityMakeStyleBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block for the error path after it, with id still holding the value
    // of the failed lookup.
    missingId: {
      id = R.id.recycle_top;
      RecyclerView recycleTop = ViewBindings.findChildViewById(rootView, id);
      if (recycleTop == null) {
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
      // The toolbar binding is created only after the null check above, so its bind is always
      // handed a non-null view.
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new UiActivityMakeStyleBinding((LinearLayout) rootView, recycleTop, recycleView,
          smartRefreshWidget, binding_toolbar, tvDesc);
    }
    // getResourceName yields a name of the form package:id/entry, which keeps the message readable
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
