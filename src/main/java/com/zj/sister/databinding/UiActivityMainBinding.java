/*
 * Binds the main screen layout, a LinearLayout root holding a content frame and a tab group, into
 * a holder of typed view references. inflate creates the tree and forwards it to bind, which looks
 * up the two children by id. It throws NullPointerException naming the first one it cannot find.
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

public final class UiActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RadioGroup rgTab;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout snackLayout;

  private UiActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull RadioGroup rgTab, @NonNull LinearLayout snackLayout) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rgTab = rgTab;
    this.snackLayout = snackLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_main, parent, false);
    if (attachToParent) {
      // The view is added here because the inflater was told not to attach it; a true flag with a
      // null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the error path below with id still set to the failed lookup, so
    // fl_content is reported ahead of rg_tab when both are absent.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, since the child lookup never examines
      // the root; it therefore needs no null check.
      LinearLayout snackLayout = (LinearLayout) rootView;

      return new UiActivityMainBinding((LinearLayout) rootView, flContent, rgTab, snackLayout);
    }
    // Only fl_content or rg_tab can reach this line, as they are the only lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
