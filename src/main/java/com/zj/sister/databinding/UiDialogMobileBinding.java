/*
 * Gives typed access to the three views of the mobile number dialog layout. inflate builds the
 * view tree and forwards it to bind, which checks each id and only then calls the private
 * constructor, so all three fields are non-null once an instance exists.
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
 * Binding for ui_dialog_mobile: a mobile number input with cancel and confirm buttons.
 */
public final class UiDialogMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ClearEditText etUsername;

  @NonNull
  public final Button submitBtn;

  private UiDialogMobileBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull ClearEditText etUsername, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.etUsername = etUsername;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false keeps the inflated root as the returned
    // view while still applying its layout_ attributes for that parent's type.
    View root = inflater.inflate(R.layout.ui_dialog_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogMobileBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    // A lookup that returns null breaks out of this block, leaving id set to the missing view's id
    // for the message built below.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.et_username;
      ClearEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new UiDialogMobileBinding((LinearLayout) rootView, cancelBtn, etUsername, submitBtn);
    }
    // getResourceName turns the id into a readable name, such as one ending in id/et_username when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
