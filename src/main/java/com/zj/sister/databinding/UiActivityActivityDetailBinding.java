/*
 * Gives typed access to the ui_activity_activity_detail screen, which has a RelativeLayout root.
 * Its children are a banner, two images, a sub-layout, two web views, a nested white-toolbar
 * binding, two text views and a RadiusTextView. Callers either inflate through one of the two
 * overloads or bind an existing view. inflate creates the root detached, adds it to the parent
 * only on request, then hands it to bind, which resolves every required child before building the
 * binding.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.zj.sister.R;
import com.zj.sister.widget.RadiusTextView;

public final class UiActivityActivityDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout rlPart;

  @NonNull
  public final WebView successView;

  /**
   * Rather than a raw view, the toolbar child is wrapped in its own binding, so its inner views
   * are reached through this field.
   */
  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final RadiusTextView tvTip;

  @NonNull
  public final WebView webView;

  private UiActivityActivityDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imageClose, @NonNull ImageView ivPic, @NonNull RelativeLayout rlPart,
      @NonNull WebView successView, @NonNull UiViewToolbarWhiteBinding toolbar,
      @NonNull TextView tvAction, @NonNull TextView tvBtn, @NonNull RadiusTextView tvTip,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.imageClose = imageClose;
    this.ivPic = ivPic;
    this.rlPart = rlPart;
    this.successView = successView;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvBtn = tvBtn;
    this.tvTip = tvTip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build matching layout params
    // without adding the view yet. Attachment, if requested, happens explicitly below, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.ui_activity_activity_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityActivityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that child's id for
    // the error message.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_part;
      RelativeLayout rlPart = ViewBindings.findChildViewById(rootView, id);
      if (rlPart == null) {
        break missingId;
      }

      id = R.id.success_view;
      WebView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar view's presence is checked here; anything thrown by the nested bind
      // propagates as is, outside the missing-id path.
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      RadiusTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, otherwise this cast throws a
      // ClassCastException.
      return new UiActivityActivityDetailBinding((RelativeLayout) rootView, banner, imageClose,
          ivPic, rlPart, successView, binding_toolbar, tvAction, tvBtn, tvTip, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
