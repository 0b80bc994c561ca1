/*
 * Binds the ui_activity_actor_person layout, whose LinearLayout root holds a button, two edit
 * fields for name and mobile, a SmartRefreshLayout and an included white toolbar. The views and
 * ids match the corp variant, but the layout resource is different. Callers get a binding either
 * by inflating, optionally attaching to a parent, or by binding an existing root. Construction
 * happens only after all five children have been found.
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

public final class UiActivityActorPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  /**
   * The project's own refresh widget; a view of another class under this id fails the typed
   * assignment in bind.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  private UiActivityActorPersonBinding(@NonNull LinearLayout rootView, @NonNull Button btAction,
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
  public static UiActivityActorPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityActorPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; attaching is decided separately by the flag.
    View root = inflater.inflate(R.layout.ui_activity_actor_person, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityActorPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups share one failure exit: the first null child breaks out with id holding its
    // resource id, and the remaining children are never searched.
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
      // Wraps the found toolbar view in its own binding, so its inner views are reached through
      // the toolbar field rather than looked up again.
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      // This cast assumes the layout's root element is a LinearLayout.
      return new UiActivityActorPersonBinding((LinearLayout) rootView, btAction, etMobile, etName,
          smartRefreshWidget, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
