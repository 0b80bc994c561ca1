/*
 * Gives typed access to the coupon form: one input, a submit button and the included
 * theme-coloured toolbar. inflate creates the layout unattached and hands it to bind. bind either
 * returns a binding with every field set or throws a NullPointerException naming the first id that
 * is absent.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.ClearEditText;

/**
 * Binding for ui_activity_group_make: a coupon code input and its submit button.
 */
public final class UiActivityGroupMakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's own ClearEditText, typed as such so its extra methods are reachable.
   */
  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final Button submitBtn;

  /**
   * A nested binding for the included theme toolbar, not a view. Its children are reached through
   * it.
   */
  @NonNull
  public final UiViewToolbarThemeBinding toolbar;

  private UiActivityGroupMakeBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etInput,
      @NonNull Button submitBtn, @NonNull UiViewToolbarThemeBinding toolbar) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityGroupMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityGroupMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand so the root stays the
    // returned view.
    View root = inflater.inflate(R.layout.ui_activity_group_make, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityGroupMakeBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    // Each null lookup breaks out of this block with id holding the failed id. The exception after
    // the block reports it.
    missingId: {
      id = R.id.et_input;
      ClearEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then wrapped. The nested bind can throw for its
      // own views.
      UiViewToolbarThemeBinding binding_toolbar = UiViewToolbarThemeBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout.
      return new UiActivityGroupMakeBinding((LinearLayout) rootView, etInput, submitBtn,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
