/*
 * Wraps ui_popup_web, whose root is itself a WebView with no child views bound, so the binding
 * holds only that root. Inflation goes through bind, which needs no id lookups.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;

public final class UiPopupWebBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  private UiPopupWebBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPopupWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPopupWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_popup_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPopupWebBinding bind(@NonNull View rootView) {
    // The explicit check is needed because the annotation alone does not stop a null at run time.
    // A root that is not a WebView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiPopupWebBinding((WebView) rootView);
  }
}
