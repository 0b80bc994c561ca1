/*
 * Holds typed references to the views of the ui_activity_work layout, so callers avoid repeated id
 * lookups. Either inflate overload builds the tree and passes its root to bind. bind finds the
 * content frame, both tab buttons and the radio group by id, and throws if any of them is absent.
 * bind runs before the private constructor, so every public field of an instance holds a non-null
 * view.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.TabButton;

public final class UiActivityWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TabButton rbTab1;

  @NonNull
  public final TabButton rbTab2;

  @NonNull
  public final RadioGroup rgTab;

  /**
   * This is not a separate child: bind assigns the root view itself here, so snackLayout and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout snackLayout;

  private UiActivityWorkBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TabButton rbTab1, @NonNull TabButton rbTab2, @NonNull RadioGroup rgTab,
      @NonNull LinearLayout snackLayout) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.rgTab = rgTab;
    this.snackLayout = snackLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return parent
    // rather than the layout root that bind needs. A non-null parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.ui_activity_work, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rb_tab1;
      TabButton rbTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab1 == null) {
        break missingId;
      }

      id = R.id.rb_tab2;
      TabButton rbTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab2 == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      LinearLayout snackLayout = (LinearLayout) rootView;

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new UiActivityWorkBinding((LinearLayout) rootView, flContent, rbTab1, rbTab2, rgTab,
          snackLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is named; with both tabs missing, the message
    // carries rb_tab1's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
