/*
 * Holds typed references to the title, message and two action views of the modal layout. Instances
 * come only from bind, reached directly or through either inflate overload. bind checks all four
 * ids before building one, so no field is ever null.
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

/**
 * Binding for ui_dialog_modal, the title, message and two buttons of DialogModal.
 */
public final class UiDialogModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private UiDialogModalBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView submitBtn, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.submitBtn = submitBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the result is detached, and the root element's layout_
    // attributes are ignored until it is added with new params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because inflate would then
    // return the parent instead of the LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.ui_dialog_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogModalBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      // cancel_btn is read as a TextView here; findChildViewById casts its result, so the layout
      // may use any TextView subclass under this id.
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UiDialogModalBinding((LinearLayout) rootView, cancelBtn, submitBtn, tvContent,
          tvTitle);
    }
    // Only reached through a break, so id always holds an id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
