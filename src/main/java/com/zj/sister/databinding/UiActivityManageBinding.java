/*
 * Binds the manage screen layout, a LinearLayout root with a content frame, a RadioGroup and two
 * TabButton views, into an object of typed references. inflate creates the tree and calls bind,
 * which looks up four children by id and adds the root itself as snackLayout. It throws
 * NullPointerException naming the first missing id.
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

public final class UiActivityManageBinding implements ViewBinding {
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
   * Refers to the same object as rootView rather than to a separate child.
   */
  @NonNull
  public final LinearLayout snackLayout;

  private UiActivityManageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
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
  public static UiActivityManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_manage, parent, false);
    if (attachToParent) {
      // Attaching is done here because the inflater was told not to; a true flag with a null
      // parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityManageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the error path with id still set, so the checks' order decides
    // which id is named when several are absent.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rb_tab1;
      // Declared as TabButton, so a view of another class under rb_tab1 fails with
      // ClassCastException rather than being reported as missing.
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

      // Cast from the root instead of looked up, because the child lookup never examines the root,
      // so no null check applies.
      LinearLayout snackLayout = (LinearLayout) rootView;

      return new UiActivityManageBinding((LinearLayout) rootView, flContent, rbTab1, rbTab2, rgTab,
          snackLayout);
    }
    // Only the four looked-up ids can reach this line; the root cast never does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
