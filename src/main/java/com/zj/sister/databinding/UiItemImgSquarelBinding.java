/*
 * Wraps the ui_item_img_squarel layout, whose root is a WEqualsHImageView with no bound children,
 * so bind only checks and casts the view it is given.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.widget.WEqualsHImageView;

public final class UiItemImgSquarelBinding implements ViewBinding {
  @NonNull
  private final WEqualsHImageView rootView;

  private UiItemImgSquarelBinding(@NonNull WEqualsHImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WEqualsHImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemImgSquarelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemImgSquarelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, the view is inflated detached and added to parent only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_item_img_squarel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemImgSquarelBinding bind(@NonNull View rootView) {
    // Null input gets an explicit NullPointerException naming rootView; any view not of type
    // WEqualsHImageView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiItemImgSquarelBinding((WEqualsHImageView) rootView);
  }
}
