/*
 * Gives typed access to the image page: a WebView for the content, an action text, a next arrow,
 * the refresh container and the included theme toolbar. inflate creates the layout unattached and
 * passes it to bind. bind looks the five entries up by id and either returns a fully filled
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

/**
 * Binding for ui_activity_image: an image page shown in a WebView with an optional action
 * button.
 */
public final class UiActivityImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The next-arrow image next to the action text.
   */
  @NonNull
  public final ImageView ivNext;

  /**
   * The app's own SmartRefreshLayout, not a framework class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  /**
   * A nested binding for the included theme toolbar layout, not a view.
   */
  @NonNull
  public final UiViewToolbarThemeBinding toolbar;

  @NonNull
  public final TextView tvAction;

  /**
   * The WebView that shows the page content.
   */
  @NonNull
  public final WebView webView;

  private UiActivityImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
      @NonNull SmartRefreshLayout smartRefreshWidget, @NonNull UiViewToolbarThemeBinding toolbar,
      @NonNull TextView tvAction, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.smartRefreshWidget = smartRefreshWidget;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller places getRoot() itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. It is added to the parent below
    // only when asked.
    View root = inflater.inflate(R.layout.ui_activity_image, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityImageBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    // Any failed lookup breaks out of this labelled block with id set to it. Only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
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
      // The included toolbar is wrapped in its own binding, whose bind can throw for views that
      // are absent inside it.
      UiViewToolbarThemeBinding binding_toolbar = UiViewToolbarThemeBinding.bind(toolbar);

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new UiActivityImageBinding((LinearLayout) rootView, ivNext, smartRefreshWidget,
          binding_toolbar, tvAction, webView);
    }
    // getResourceName turns the failed id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
