/*
 * Gives typed access to the web page layout: its toolbar container, heading text and WebView.
 * inflate creates the layout unattached and passes it to bind. bind finds the three views by id
 * and throws a NullPointerException naming the first one that is absent. The heading is looked up
 * from the root, so it is a field of its own rather than one reached through a nested binding.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;

/**
 * Binding for ui_activity_fdd_web. The toolbar is a plain RelativeLayout here, not an include,
 * so it can be shown and hidden as a view.
 */
public final class UiActivityFddWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The heading text, found by searching the whole root, wherever in the tree it sits.
   */
  @NonNull
  public final TextView tvHead;

  @NonNull
  public final WebView webView;

  private UiActivityFddWebBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvHead, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvHead = tvHead;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityFddWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityFddWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.ui_activity_fdd_web, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityFddWebBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    // A failed lookup breaks out of this block with id left at that lookup.
    missingId: {
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new UiActivityFddWebBinding((LinearLayout) rootView, toolbar, tvHead, webView);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
