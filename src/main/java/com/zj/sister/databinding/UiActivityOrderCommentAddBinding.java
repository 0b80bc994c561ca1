/*
 * Gives typed access to a LinearLayout-rooted layout: a text input, flow containers, tab buttons,
 * a radio group and text views, plus two included sub-layouts that are held as their own binding
 * objects. A caller either inflates through one of the two inflate overloads, which end in bind,
 * or passes an already inflated root straight to bind. bind looks up every child, wraps the two
 * includes, and builds the instance through the private constructor. An instance therefore exists
 * only when every child was found, and its public fields are final and assigned once.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.FlowLayout;
import com.zj.sister.widget.RadiusTextView;
import com.zj.sister.widget.TabButton;

public final class UiActivityOrderCommentAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FlowLayout frgTab;

  @NonNull
  public final FlowLayout frgTab2;

  /**
   * Stores the nested binding built from the main_view child, not the bare View. Use its getRoot
   * when the view itself is needed.
   */
  @NonNull
  public final UiViewCommentMainBinding mainView;

  @NonNull
  public final TabButton rbTab1;

  @NonNull
  public final TabButton rbTab2;

  @NonNull
  public final TabButton rbTab3;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  @NonNull
  public final RadiusTextView tvFast;

  @NonNull
  public final RadiusTextView tvSubmit;

  private UiActivityOrderCommentAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull FlowLayout frgTab, @NonNull FlowLayout frgTab2,
      @NonNull UiViewCommentMainBinding mainView, @NonNull TabButton rbTab1,
      @NonNull TabButton rbTab2, @NonNull TabButton rbTab3, @NonNull RadioGroup rgTab,
      @NonNull UiViewToolbarWhiteBinding toolbar, @NonNull RadiusTextView tvFast,
      @NonNull RadiusTextView tvSubmit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.frgTab = frgTab;
    this.frgTab2 = frgTab2;
    this.mainView = mainView;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.rbTab3 = rbTab3;
    this.rgTab = rgTab;
    this.toolbar = toolbar;
    this.tvFast = tvFast;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityOrderCommentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so layout_
    // attributes on the layout's root element are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityOrderCommentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here whatever the caller passes. The parent only shapes the root's layout
    // params, and the optional addView step below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_activity_order_comment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityOrderCommentAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Ids are tried in alphabetical order of their names, et_input first and tv_submit last. For
    // example, if frg_tab2 and tv_fast are both absent, id holds frg_tab2's id at the break, and
    // only frg_tab2 is named in the exception.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.frg_tab;
      FlowLayout frgTab = ViewBindings.findChildViewById(rootView, id);
      if (frgTab == null) {
        break missingId;
      }

      id = R.id.frg_tab2;
      FlowLayout frgTab2 = ViewBindings.findChildViewById(rootView, id);
      if (frgTab2 == null) {
        break missingId;
      }

      id = R.id.main_view;
      View mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }
      // The nested bind runs at once, before rb_tab1 is looked up. Anything it raises therefore
      // surfaces ahead of a later missing id in this method.
      UiViewCommentMainBinding binding_mainView = UiViewCommentMainBinding.bind(mainView);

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
      // As with main_view, the found View goes to UiViewToolbarWhiteBinding.bind and only the
      // resulting binding is kept.
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_fast;
      RadiusTextView tvFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RadiusTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new UiActivityOrderCommentAddBinding((LinearLayout) rootView, etInput, frgTab, frgTab2,
          binding_mainView, rbTab1, rbTab2, rbTab3, rgTab, binding_toolbar, tvFast, tvSubmit);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/tv_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
