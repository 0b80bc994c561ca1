/*
 * Wraps ui_view_recycler, whose root is a SmartRefreshLayout holding a RecyclerView. inflate
 * passes the new view to bind, which looks up only the RecyclerView by id. The refresh layout
 * field is the root itself, so getRoot() and smartRefreshWidget return the same object.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

public final class UiViewRecyclerBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Same instance as rootView, filled from the root cast in bind.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  private UiViewRecyclerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout smartRefreshWidget) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.smartRefreshWidget = smartRefreshWidget;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.ui_view_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewRecyclerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // recycle_view is the only id checked, so any missing-view error from here always names it.
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // A root that is not a SmartRefreshLayout throws ClassCastException at this cast, before the
      // constructor runs.
      SmartRefreshLayout smartRefreshWidget = (SmartRefreshLayout) rootView;

      return new UiViewRecyclerBinding((SmartRefreshLayout) rootView, recycleView,
          smartRefreshWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
