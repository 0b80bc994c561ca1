/*
 * Binds a layout whose FrameLayout root has one required child, an included white toolbar, which
 * is exposed through its own binding. inflate creates the tree and calls bind. bind finds the
 * toolbar by id and wraps it, or throws NullPointerException naming the toolbar id when it is
 * absent.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;

public final class UiActivityMapNavBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the LinearLayout roots of the other screens, so getRoot returns a
   * FrameLayout and bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  private UiActivityMapNavBinding(@NonNull FrameLayout rootView,
      @NonNull UiViewToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityMapNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityMapNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done below when requested, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_activity_map_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityMapNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new UiActivityMapNavBinding((FrameLayout) rootView, binding_toolbar);
    }
    // The toolbar id is the only one that can reach this line, because it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
