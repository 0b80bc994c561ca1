/*
 * Binds a large screen layout into one object holding a ConvenientBanner, four RecyclerViews, two
 * SmartRefreshLayouts, a ViewFlipper, a TagFlowLayout, a RadioGroup, three TabButton views, a
 * LinearLayout, seven TextViews and an included themed toolbar, all as final non-null fields.
 * inflate builds the tree and passes it to bind. bind looks up twenty-two ids in a fixed order and
 * wraps the toolbar view in its own binding. The constructor runs only after every lookup has
 * succeeded; otherwise bind throws NullPointerException naming the first missing id.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zj.sister.R;
import com.zj.sister.widget.TabButton;
import com.zj.sister.widget.flowlayout.TagFlowLayout;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

/**
 * The toolbar here is a UiViewToolbarThemeBinding rather than the white toolbar binding used by
 * other screens, so its inner views come from that class.
 */
public final class UiActivityMakeValidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbBanner;

  @NonNull
  public final RecyclerView cy1;

  @NonNull
  public final RecyclerView cy2;

  @NonNull
  public final RecyclerView cy3;

  /**
   * Declared as TabButton, so whatever view carries empty_img must be a TabButton, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TabButton emptyImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TabButton rbTab1;

  @NonNull
  public final TabButton rbTab2;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final ViewFlipper rollNotice;

  /**
   * smartMain and smartRefreshWidget are separate ids, and bind requires both to be present.
   */
  @NonNull
  public final SmartRefreshLayout smartMain;

  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  @NonNull
  public final TagFlowLayout tfCate;

  @NonNull
  public final UiViewToolbarThemeBinding toolbar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views in the same order bind finds them; each field is assigned exactly once and
   * cannot change afterwards.
   */
  private UiActivityMakeValidateBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbBanner, @NonNull RecyclerView cy1, @NonNull RecyclerView cy2,
      @NonNull RecyclerView cy3, @NonNull TabButton emptyImg, @NonNull LinearLayout llContent,
      @NonNull TabButton rbTab1, @NonNull TabButton rbTab2, @NonNull RecyclerView recycleView,
      @NonNull RadioGroup rgTab, @NonNull ViewFlipper rollNotice,
      @NonNull SmartRefreshLayout smartMain, @NonNull SmartRefreshLayout smartRefreshWidget,
      @NonNull TagFlowLayout tfCate, @NonNull UiViewToolbarThemeBinding toolbar,
      @NonNull TextView tvAction, @NonNull TextView tvCard, @NonNull TextView tvCity,
      @NonNull TextView tvContent, @NonNull TextView tvEnd, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbBanner = cbBanner;
    this.cy1 = cy1;
    this.cy2 = cy2;
    this.cy3 = cy3;
    this.emptyImg = emptyImg;
    this.llContent = llContent;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.recycleView = recycleView;
    this.rgTab = rgTab;
    this.rollNotice = rollNotice;
    this.smartMain = smartMain;
    this.smartRefreshWidget = smartRefreshWidget;
    this.tfCate = tfCate;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvCard = tvCard;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvEnd = tvEnd;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityMakeValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityMakeValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the manual addView below does the attaching,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_activity_make_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityMakeValidateBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can read which lookup failed last.
    int id;
    // Any null result below breaks out of this block and skips construction; with twenty-two
    // lookups in sequence, only the earliest gap is reported, so if cy2 and tv_title are both
    // absent, the message names cy2, since it is checked third.
    missingId: {
      id = R.id.cb_banner;
      // The element type is inferred from the variable, so a view of another class under cb_banner
      // fails here with ClassCastException instead of being reported as missing.
      ConvenientBanner cbBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbBanner == null) {
        break missingId;
      }

      id = R.id.cy1;
      RecyclerView cy1 = ViewBindings.findChildViewById(rootView, id);
      if (cy1 == null) {
        break missingId;
      }

      id = R.id.cy2;
      RecyclerView cy2 = ViewBindings.findChildViewById(rootView, id);
      if (cy2 == null) {
        break missingId;
      }

      id = R.id.cy3;
      RecyclerView cy3 = ViewBindings.findChildViewById(rootView, id);
      if (cy3 == null) {
        break missingId;
      }

      id = R.id.empty_img;
      TabButton emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.roll_notice;
      ViewFlipper rollNotice = ViewBindings.findChildViewById(rootView, id);
      if (rollNotice == null) {
        break missingId;
      }

      id = R.id.smart_main;
      SmartRefreshLayout smartMain = ViewBindings.findChildViewById(rootView, id);
      if (smartMain == null) {
        break missingId;
      }

      id = R.id.smart_refresh_widget;
      SmartRefreshLayout smartRefreshWidget = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshWidget == null) {
        break missingId;
      }

      id = R.id.tf_cate;
      TagFlowLayout tfCate = ViewBindings.findChildViewById(rootView, id);
      if (tfCate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because only the nested binding needs its concrete structure.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // UiViewToolbarThemeBinding.bind does the lookups inside the included toolbar; it runs
      // before the remaining TextViews are checked.
      UiViewToolbarThemeBinding binding_toolbar = UiViewToolbarThemeBinding.bind(toolbar);

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since several
      // neighbouring parameters share a type and a swap would still compile.
      return new UiActivityMakeValidateBinding((LinearLayout) rootView, cbBanner, cy1, cy2, cy3,
          emptyImg, llContent, rbTab1, rbTab2, recycleView, rgTab, rollNotice, smartMain,
          smartRefreshWidget, tfCate, binding_toolbar, tvAction, tvCard, tvCity, tvContent, tvEnd,
          tvSubmit, tvTitle);
    }
    // Reached only through a break; the resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
