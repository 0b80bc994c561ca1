/*
 * Binds the student screen layout: a LinearLayout root with a content FrameLayout, five TabButton
 * tabs and a RadioGroup, plus snackLayout, which is the root itself. Both inflate overloads end in
 * bind, which looks up seven ids in a fixed order. The binding is constructed only after every id
 * resolves; the first absent id is reported in a NullPointerException. Because snackLayout and
 * getRoot() share one object, changes through either affect the same view.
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

public final class UiActivityStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * The five tab fields are found independently; bind does not check that they sit inside rgTab.
   */
  @NonNull
  public final TabButton rbTab1;

  @NonNull
  public final TabButton rbTab2;

  @NonNull
  public final TabButton rbTab3;

  @NonNull
  public final TabButton rbTab4;

  @NonNull
  public final TabButton rbTab5;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final LinearLayout snackLayout;

  private UiActivityStudentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TabButton rbTab1, @NonNull TabButton rbTab2,
      @NonNull TabButton rbTab3, @NonNull TabButton rbTab4, @NonNull TabButton rbTab5,
      @NonNull RadioGroup rgTab, @NonNull LinearLayout snackLayout) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.rbTab3 = rbTab3;
    this.rbTab4 = rbTab4;
    this.rbTab5 = rbTab5;
    this.rgTab = rgTab;
    this.snackLayout = snackLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. When attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_activity_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityStudentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // Tabs are checked in numeric order, so with rb_tab2 and rb_tab4 both absent the message
      // names rb_tab2.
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

      id = R.id.rb_tab3;
      TabButton rbTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab3 == null) {
        break missingId;
      }

      id = R.id.rb_tab4;
      TabButton rbTab4 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab4 == null) {
        break missingId;
      }

      id = R.id.rb_tab5;
      TabButton rbTab5 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab5 == null) {
        break missingId;
      }

      // rg_tab is checked after all five tabs, so a layout missing only the group still runs five
      // successful lookups before failing.
      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      // No lookup is done here because the root doubles as snackLayout. The cast throws
      // ClassCastException for a non-LinearLayout root before the constructor's own cast runs.
      LinearLayout snackLayout = (LinearLayout) rootView;

      return new UiActivityStudentBinding((LinearLayout) rootView, flContent, rbTab1, rbTab2,
          rbTab3, rbTab4, rbTab5, rgTab, snackLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
