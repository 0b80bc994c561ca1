/*
 * Wraps ui_view_empty, whose root is a TabButton from the app's widget package with no bound
 * children, so the binding holds only that root. Both inflate paths finish in bind, which does no
 * id lookups.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.widget.TabButton;

public final class UiViewEmptyBinding implements ViewBinding {
  @NonNull
  private final TabButton rootView;

  private UiViewEmptyBinding(@NonNull TabButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TabButton getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewEmptyBinding bind(@NonNull View rootView) {
    // A runtime null check backs the @NonNull annotation. A root that is not a TabButton instead
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiViewEmptyBinding((TabButton) rootView);
  }
}
