/*
 * Gives typed access to the ui_dialog_alipay layout: a commit button, two ClearEditText inputs for
 * account and name, a close image and an inner LinearLayout. inflate creates the views and
 * delegates to bind. bind looks each one up by id in the order listed and stops with a
 * NullPointerException naming the first absent id. The private constructor runs only when all five
 * are found, so callers can read the fields without null checks.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.ClearEditText;

public final class UiDialogAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ImageView imageClose;

  /**
   * Typed as LinearLayout here, although the same id name is bound as a FrameLayout in the xhs
   * account layout; each layout's binding carries its own type.
   */
  @NonNull
  public final LinearLayout liner1;

  private UiDialogAlipayBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull ClearEditText etAccount, @NonNull ClearEditText etName,
      @NonNull ImageView imageClose, @NonNull LinearLayout liner1) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etAccount = etAccount;
    this.etName = etName;
    this.imageClose = imageClose;
    this.liner1 = liner1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.ui_dialog_alipay, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogAlipayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.liner1;
      LinearLayout liner1 = ViewBindings.findChildViewById(rootView, id);
      if (liner1 == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new UiDialogAlipayBinding((LinearLayout) rootView, btnCommit, etAccount, etName,
          imageClose, liner1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with et_name and liner1 both missing, the message names et_name, because it is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
