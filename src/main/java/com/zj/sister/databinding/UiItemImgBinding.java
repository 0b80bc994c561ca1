/*
 * Wraps the ui_item_img layout, whose root is a single ImageView, so binding needs no child
 * lookups and the root itself is the only view exposed, through getRoot.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;

public final class UiItemImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private UiItemImgBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards only if attachToParent is true, which
    // requires a non-null parent; the inflated ImageView is what reaches bind.
    View root = inflater.inflate(R.layout.ui_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiItemImgBinding((ImageView) rootView);
  }
}
