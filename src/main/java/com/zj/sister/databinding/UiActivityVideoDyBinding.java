/*
 * Gives typed access to the eight views of the ui_activity_video_dy layout, several of them the
 * app's own widget types. inflate hands its freshly inflated root to bind, and bind can also take
 * a root inflated elsewhere. bind looks up iv_pic, ll_content, smart_refresh_widget, toolbar,
 * tv_action, tv_bottom, tv_content and tv_top in that order. It wraps the toolbar in its own
 * binding, then builds the instance. The first id it cannot find ends binding with an exception
 * naming that id.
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
import com.zj.sister.widget.IconFontView;
import com.zj.sister.widget.RadiusTextView;
import com.zj.sister.widget.WEqualsHImageView;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

public final class UiActivityVideoDyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WEqualsHImageView ivPic;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  /**
   * Holds a nested binding made by UiViewToolbarWhiteBinding.bind from the view with id toolbar,
   * so the toolbar's inner views are reached through it.
   */
  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  @NonNull
  public final RadiusTextView tvAction;

  @NonNull
  public final IconFontView tvBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final IconFontView tvTop;

  /**
   * Private; instances come only from bind, after every argument has passed its null check.
   */
  private UiActivityVideoDyBinding(@NonNull LinearLayout rootView,
      @NonNull WEqualsHImageView ivPic, @NonNull LinearLayout llContent,
      @NonNull SmartRefreshLayout smartRefreshWidget, @NonNull UiViewToolbarWhiteBinding toolbar,
      @NonNull RadiusTextView tvAction, @NonNull IconFontView tvBottom, @NonNull TextView tvContent,
      @NonNull IconFontView tvTop) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llContent = llContent;
    this.smartRefreshWidget = smartRefreshWidget;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityVideoDyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityVideoDyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies LayoutParams for the root here, but attaching is done only by the
    // addView below.
    View root = inflater.inflate(R.layout.ui_activity_video_dy, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityVideoDyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Failed lookups break from this labeled block to the throw after it; when every view is
    // found, the method returns inside it.
    missingId: {
      id = R.id.iv_pic;
      // Each view is typed as its declared widget class; if the layout's widget at an id has a
      // different type, the assignment fails with a ClassCastException rather than the
      // missing-view exception.
      WEqualsHImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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
      // Bound immediately after the toolbar view is found, before the four later ids are checked.
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_action;
      RadiusTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      IconFontView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_top;
      IconFontView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must also be a LinearLayout, or this cast throws
      // ClassCastException.
      return new UiActivityVideoDyBinding((LinearLayout) rootView, ivPic, llContent,
          smartRefreshWidget, binding_toolbar, tvAction, tvBottom, tvContent, tvTop);
    }
    // id is the last one assigned; for example, with tv_bottom missing it holds R.id.tv_bottom,
    // and getResourceName gives the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
