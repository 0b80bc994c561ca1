/*
 * inflate builds the ui_item_tag_button tree and passes it to bind. bind does no child lookups; it
 * only checks the root for null and casts it.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;

/**
 * The whole layout is a single TextView tag, so only the root is kept.
 */
public final class UiItemTagButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private UiItemTagButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemTagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemTagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_item_tag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemTagButtonBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups other bindings use, and gives an
    // exception whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or this cast throws ClassCastException.
    return new UiItemTagButtonBinding((TextView) rootView);
  }
}
