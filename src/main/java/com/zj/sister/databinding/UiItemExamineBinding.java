/*
 * Wraps the ui_item_examine layout, whose root is a FollowView with no bound children, so both
 * inflate overloads reduce to bind and a cast of the root.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.widget.FollowView;

public final class UiItemExamineBinding implements ViewBinding {
  @NonNull
  private final FollowView rootView;

  private UiItemExamineBinding(@NonNull FollowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FollowView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemExamineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_item_examine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemExamineBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView; a non-null view that is
    // not a FollowView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiItemExamineBinding((FollowView) rootView);
  }
}
