/*
 * Wraps the ui_layout_recycler_theme root, exposing its SmartRefreshLayout and a nested binding
 * for the toolbar view. inflate delegates to bind, which finds the refresh widget and then the
 * toolbar by id, in that order. The toolbar is wrapped through UiViewToolbarThemeBinding.bind, and
 * a NullPointerException naming the first missing id is thrown otherwise.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

/**
 * Binding for ui_layout_recycler_theme: a theme toolbar over a refreshable list. The list
 * itself is found by id in the base classes.
 */
public final class UiLayoutRecyclerThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  @NonNull
  public final UiViewToolbarThemeBinding toolbar;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private UiLayoutRecyclerThemeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshWidget, @NonNull UiViewToolbarThemeBinding toolbar) {
    this.rootView = rootView;
    this.smartRefreshWidget = smartRefreshWidget;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutRecyclerThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutRecyclerThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching, so it still gets the parent's
    // layout params; it is added by hand only when asked.
    View root = inflater.inflate(R.layout.ui_layout_recycler_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutRecyclerThemeBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    // A failed lookup breaks out with id holding the id that failed, skipping the return below.
    missingId: {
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
      // The toolbar is found as a plain View and handed to UiViewToolbarThemeBinding.bind, so
      // callers reach it through the toolbar field.
      UiViewToolbarThemeBinding binding_toolbar = UiViewToolbarThemeBinding.bind(toolbar);

      return new UiLayoutRecyclerThemeBinding((LinearLayout) rootView, smartRefreshWidget,
          binding_toolbar);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
