/*
 * Gives typed, final references to every required view in the ui_fragment_order layout, so a
 * screen can use them without doing its own lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each child id in a fixed order and either constructs
 * the binding or throws for the first id it cannot find. The private constructor only stores what
 * bind has already found, so an instance always reflects one fully checked tree. The toolbar entry
 * is held as a nested binding built from the included toolbar view, not as a plain view.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

public final class UiFragmentOrderBinding implements ViewBinding {
  /**
   * This is the same object bind received, narrowed to LinearLayout, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final AppCompatRadioButton rbTab1;

  @NonNull
  public final AppCompatRadioButton rbTab2;

  @NonNull
  public final AppCompatRadioButton rbTab3;

  @NonNull
  public final AppCompatRadioButton rbTab4;

  @NonNull
  public final AppCompatRadioButton rbTab5;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  /**
   * This is a nested binding, so the toolbar's own children are reached through its fields instead
   * of by id.
   */
  @NonNull
  public final UiViewToolbarThemeBinding toolbar;

  @NonNull
  public final TextView tvCity;

  /**
   * Private, so every instance comes from bind after all eleven lookups have succeeded.
   */
  private UiFragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFirst,
      @NonNull AppCompatRadioButton rbTab1, @NonNull AppCompatRadioButton rbTab2,
      @NonNull AppCompatRadioButton rbTab3, @NonNull AppCompatRadioButton rbTab4,
      @NonNull AppCompatRadioButton rbTab5, @NonNull RecyclerView recycleView,
      @NonNull RadioGroup rgTab, @NonNull SmartRefreshLayout smartRefreshWidget,
      @NonNull UiViewToolbarThemeBinding toolbar, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.rbTab3 = rbTab3;
    this.rbTab4 = rbTab4;
    this.rbTab5 = rbTab5;
    this.recycleView = recycleView;
    this.rgTab = rgTab;
    this.smartRefreshWidget = smartRefreshWidget;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind must receive; a non-null parent still supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.ui_fragment_order, parent, false);
    // Setting attachToParent requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentOrderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.iv_first;
      // findChildViewById searches the views below rootView, and null means this id is absent from
      // the inflated tree.
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.rb_tab1;
      AppCompatRadioButton rbTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab1 == null) {
        break missingId;
      }

      id = R.id.rb_tab2;
      AppCompatRadioButton rbTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab2 == null) {
        break missingId;
      }

      id = R.id.rb_tab3;
      AppCompatRadioButton rbTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab3 == null) {
        break missingId;
      }

      id = R.id.rb_tab4;
      AppCompatRadioButton rbTab4 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab4 == null) {
        break missingId;
      }

      id = R.id.rb_tab5;
      AppCompatRadioButton rbTab5 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab5 == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.smart_refresh_widget;
      SmartRefreshLayout smartRefreshWidget = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshWidget == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its own binding; this runs only after the toolbar view
      // itself was found.
      UiViewToolbarThemeBinding binding_toolbar = UiViewToolbarThemeBinding.bind(toolbar);

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views; the cast also requires the root
      // itself to be a LinearLayout.
      return new UiFragmentOrderBinding((LinearLayout) rootView, ivFirst, rbTab1, rbTab2, rbTab3,
          rbTab4, rbTab5, recycleView, rgTab, smartRefreshWidget, binding_toolbar, tvCity);
    }
    // id still holds the lookup that failed. If rb_tab3 is missing, the break follows id =
    // R.id.rb_tab3, so getResourceName yields a package:type/entry name for rb_tab3 and the thrown
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
