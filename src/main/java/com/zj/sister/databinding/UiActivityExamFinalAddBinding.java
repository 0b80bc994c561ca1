/*
 * Wraps only the root of the exam final-add layout. inflate creates the layout and bind casts the
 * root; no child view is looked up.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;

/**
 * Binding for ui_activity_exam_final_add. No child view is read, so only the root is kept.
 */
public final class UiActivityExamFinalAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UiActivityExamFinalAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityExamFinalAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityExamFinalAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. It is added to the parent below
    // only when asked.
    View root = inflater.inflate(R.layout.ui_activity_exam_final_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityExamFinalAddBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is caught here with the message
    // "rootView" instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LinearLayout, otherwise it throws
    // ClassCastException.
    return new UiActivityExamFinalAddBinding((LinearLayout) rootView);
  }
}
