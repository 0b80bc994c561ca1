/*
 * Gives typed access to the day-task screen's first tab, its tab group and the included white
 * toolbar. inflate creates the layout unattached and hands it to bind. bind looks up each id in
 * turn and either returns a full binding or throws a NullPointerException naming the id that
 * failed.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;

/**
 * Binding for ui_activity_day_task: the white toolbar and the two task tabs above the list.
 */
public final class UiActivityDayTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbTab1;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  private UiActivityDayTaskBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton rbTab1, @NonNull RadioGroup rgTab,
      @NonNull UiViewToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.rbTab1 = rbTab1;
    this.rgTab = rgTab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityDayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityDayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens by hand below, so the
    // returned view stays the layout's own root.
    View root = inflater.inflate(R.layout.ui_activity_day_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityDayTaskBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    // A null lookup breaks out of this block with id holding the failed id. The code after the
    // block then turns it into the exception.
    missingId: {
      id = R.id.rb_tab1;
      AppCompatRadioButton rbTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab1 == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding, whose bind can also throw.
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout.
      return new UiActivityDayTaskBinding((LinearLayout) rootView, rbTab1, rgTab, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
