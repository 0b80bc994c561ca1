/*
 * Typed view holder for the ui_activity_actor_corp layout: a LinearLayout containing an action
 * button, mobile and name edit fields, a SmartRefreshLayout and an included white toolbar. inflate
 * builds the root without attaching it, attaches only on request and then delegates to bind. bind
 * resolves the five children in a fixed order and either returns a complete binding or throws an
 * exception naming the missing id.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

public final class UiActivityActorCorpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  /**
   * Typed as the project's own SmartRefreshLayout, so the view under smart_refresh_widget must be
   * of that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  private UiActivityActorCorpBinding(@NonNull LinearLayout rootView, @NonNull Button btAction,
      @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull SmartRefreshLayout smartRefreshWidget, @NonNull UiViewToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.etMobile = etMobile;
    this.etName = etName;
    this.smartRefreshWidget = smartRefreshWidget;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityActorCorpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityActorCorpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.ui_activity_actor_corp, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityActorCorpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is recorded before its lookup, so the first null breaks out with id still naming
    // that view. For example, if et_mobile is absent, the exception names et_mobile even if later
    // views are missing too.
    missingId: {
      id = R.id.bt_action;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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
      // The included toolbar is wrapped in its own binding right after its null check; an
      // exception from that nested bind is not turned into a missing-id message.
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      // The root element of the layout must be a LinearLayout for this cast to succeed.
      return new UiActivityActorCorpBinding((LinearLayout) rootView, btAction, etMobile, etName,
          smartRefreshWidget, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
