/*
 * Binds the ui_activity_xhs_account layout to typed fields: an action button, an account input, a
 * frame, a refresh layout, a text action and an included toolbar. inflate creates the tree, and
 * bind resolves each child by id in a fixed order, throwing at the first one absent. The toolbar
 * is handled differently from the rest. Its view is found like the others but is then wrapped by
 * UiViewToolbarWhiteBinding.bind, so the field exposes a nested binding over that subtree.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.ClearEditText;
import com.zj.sister.widget.RadiusTextView;
import com.zj.sister.widget.TabButton;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

public final class UiActivityXhsAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabButton actionImage;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final FrameLayout liner1;

  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  /**
   * Holds a nested binding over the toolbar subtree, not the toolbar View itself.
   */
  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  @NonNull
  public final RadiusTextView tvAction;

  private UiActivityXhsAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TabButton actionImage, @NonNull ClearEditText etAccount,
      @NonNull FrameLayout liner1, @NonNull SmartRefreshLayout smartRefreshWidget,
      @NonNull UiViewToolbarWhiteBinding toolbar, @NonNull RadiusTextView tvAction) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.etAccount = etAccount;
    this.liner1 = liner1;
    this.smartRefreshWidget = smartRefreshWidget;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityXhsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityXhsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Attaching is done by hand below, so
    // bind still gets the root rather than parent.
    View root = inflater.inflate(R.layout.ui_activity_xhs_account, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityXhsAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_image;
      TabButton actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.liner1;
      FrameLayout liner1 = ViewBindings.findChildViewById(rootView, id);
      if (liner1 == null) {
        break missingId;
      }

      id = R.id.smart_refresh_widget;
      SmartRefreshLayout smartRefreshWidget = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshWidget == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed only as View because it is handed straight to the nested binding rather than stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tv_action is looked up, so whatever this call throws takes precedence over a
      // missing tv_action.
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_action;
      RadiusTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new UiActivityXhsAccountBinding((LinearLayout) rootView, actionImage, etAccount,
          liner1, smartRefreshWidget, binding_toolbar, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with both et_account and tv_action absent, the lookup stops at et_account, and only
    // that name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
