/*
 * Wraps the inflated protocol layout as typed fields: a LinearLayout root holding a refresh
 * container, a nested white toolbar and a WebView. Callers use an inflate overload, which ends in
 * bind, or call bind on a view they inflated themselves. bind looks up each child by id and stops
 * at the first one that is absent. It builds the immutable binding only after every lookup has
 * succeeded.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

public final class UiActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  /**
   * Holds the nested binding for the included toolbar, not the raw view, so the toolbar's children
   * are reached through this object.
   */
  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  @NonNull
  public final WebView webView;

  private UiActivityProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshWidget, @NonNull UiViewToolbarWhiteBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.smartRefreshWidget = smartRefreshWidget;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. The false argument defers
    // attaching, so the addView below is the only attach, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ui_activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new UiActivityProtocolBinding((LinearLayout) rootView, smartRefreshWidget,
          binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
