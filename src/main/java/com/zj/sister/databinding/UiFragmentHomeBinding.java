/*
 * Gives typed access to the home screen built from the ui_fragment_home layout: a RelativeLayout
 * root holding 32 required child views of assorted widget classes. The inflate overloads build the
 * tree and hand it to bind. bind fetches the children in a fixed order and stops at the first
 * absent one, throwing a NullPointerException that carries its resource name. Otherwise it passes
 * all 32 to the private constructor. Every field is final, so a binding always reflects the exact
 * tree it was created from and is never re-pointed.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.youth.banner.Banner;
import com.zj.sister.R;
import com.zj.sister.widget.RadiusTextView;
import com.zj.sister.widget.TabButton;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

public final class UiFragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose RelativeLayout return type spares callers
   * a cast from View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TabButton, so bind's assignment inserts a checked cast. A view of another class
   * under the address id fails with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final TabButton address;

  /**
   * bannerAd and bannerContent share the Banner class but are resolved from separate ids,
   * banner_ad and banner_content, so each must exist on its own.
   */
  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final Banner bannerContent;

  @NonNull
  public final ConvenientBanner cbBanner;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llNav;

  /**
   * The five llOrder containers and the five tvOrder labels are looked up in two separate runs.
   * All ll_order ids are checked before any tv_order id, so a missing tv_order1 is reported only
   * after every container was found.
   */
  @NonNull
  public final LinearLayout llOrder1;

  @NonNull
  public final LinearLayout llOrder2;

  @NonNull
  public final LinearLayout llOrder3;

  @NonNull
  public final LinearLayout llOrder4;

  @NonNull
  public final LinearLayout llOrder5;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final TextView moreData;

  @NonNull
  public final TextView pushContent;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final RelativeLayout pushView;

  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  /**
   * tv1 to tv4 must be RadiusTextView instances from the app's widget package; a plain TextView
   * under one of these ids breaks bind with a ClassCastException.
   */
  @NonNull
  public final RadiusTextView tv1;

  @NonNull
  public final RadiusTextView tv2;

  @NonNull
  public final RadiusTextView tv3;

  @NonNull
  public final RadiusTextView tv4;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMsg;

  /**
   * Declared as RelativeLayout, so the view under tv_news must be a RelativeLayout or a subclass,
   * and only ViewGroup methods are reachable through this field.
   */
  @NonNull
  public final RelativeLayout tvNews;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvOrder1;

  @NonNull
  public final TextView tvOrder2;

  @NonNull
  public final TextView tvOrder3;

  @NonNull
  public final TextView tvOrder4;

  @NonNull
  public final TextView tvOrder5;

  /**
   * Typed as plain View, so bind accepts any widget class under v_read and checks only that it
   * exists.
   */
  @NonNull
  public final View vRead;

  /**
   * Parameter order must match the argument order at the end of bind. Adding a view means adding a
   * field, a parameter, a lookup and an argument in matching positions, or values land in the
   * wrong fields. Many neighbouring parameters share a type, so a shift would still compile.
   */
  private UiFragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull TabButton address,
      @NonNull Banner bannerAd, @NonNull Banner bannerContent, @NonNull ConvenientBanner cbBanner,
      @NonNull FrameLayout flTop, @NonNull ImageView ivAvatar, @NonNull LinearLayout llNav,
      @NonNull LinearLayout llOrder1, @NonNull LinearLayout llOrder2, @NonNull LinearLayout llOrder3,
      @NonNull LinearLayout llOrder4, @NonNull LinearLayout llOrder5,
      @NonNull LinearLayout llPreview, @NonNull TextView moreData, @NonNull TextView pushContent,
      @NonNull TextView pushTitle, @NonNull RelativeLayout pushView,
      @NonNull SmartRefreshLayout smartRefreshWidget, @NonNull RadiusTextView tv1,
      @NonNull RadiusTextView tv2, @NonNull RadiusTextView tv3, @NonNull RadiusTextView tv4,
      @NonNull TextView tvCode, @NonNull TextView tvMsg, @NonNull RelativeLayout tvNews,
      @NonNull TextView tvNick, @NonNull TextView tvOrder1, @NonNull TextView tvOrder2,
      @NonNull TextView tvOrder3, @NonNull TextView tvOrder4, @NonNull TextView tvOrder5,
      @NonNull View vRead) {
    this.rootView = rootView;
    this.address = address;
    this.bannerAd = bannerAd;
    this.bannerContent = bannerContent;
    this.cbBanner = cbBanner;
    this.flTop = flTop;
    this.ivAvatar = ivAvatar;
    this.llNav = llNav;
    this.llOrder1 = llOrder1;
    this.llOrder2 = llOrder2;
    this.llOrder3 = llOrder3;
    this.llOrder4 = llOrder4;
    this.llOrder5 = llOrder5;
    this.llPreview = llPreview;
    this.moreData = moreData;
    this.pushContent = pushContent;
    this.pushTitle = pushTitle;
    this.pushView = pushView;
    this.smartRefreshWidget = smartRefreshWidget;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvCode = tvCode;
    this.tvMsg = tvMsg;
    this.tvNews = tvNews;
    this.tvNick = tvNick;
    this.tvOrder1 = tvOrder1;
    this.tvOrder2 = tvOrder2;
    this.tvOrder3 = tvOrder3;
    this.tvOrder4 = tvOrder4;
    this.tvOrder5 = tvOrder5;
    this.vRead = vRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static UiFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the RelativeLayout root that bind casts;
    // attaching is done separately, and only when asked.
    View root = inflater.inflate(R.layout.ui_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a lookup returns null and breaks out of
    // the block, id names that view. Lookups after the failing one never run.
    missingId: {
      id = R.id.address;
      // The generic return value is assigned straight to the declared type, so a wrong widget
      // class throws ClassCastException here, before the null check.
      TabButton address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      Banner bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.banner_content;
      Banner bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.cb_banner;
      ConvenientBanner cbBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbBanner == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_nav;
      LinearLayout llNav = ViewBindings.findChildViewById(rootView, id);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.ll_order1;
      LinearLayout llOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (llOrder1 == null) {
        break missingId;
      }

      id = R.id.ll_order2;
      LinearLayout llOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (llOrder2 == null) {
        break missingId;
      }

      id = R.id.ll_order3;
      LinearLayout llOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (llOrder3 == null) {
        break missingId;
      }

      id = R.id.ll_order4;
      LinearLayout llOrder4 = ViewBindings.findChildViewById(rootView, id);
      if (llOrder4 == null) {
        break missingId;
      }

      id = R.id.ll_order5;
      LinearLayout llOrder5 = ViewBindings.findChildViewById(rootView, id);
      if (llOrder5 == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.more_data;
      TextView moreData = ViewBindings.findChildViewById(rootView, id);
      if (moreData == null) {
        break missingId;
      }

      id = R.id.push_content;
      TextView pushContent = ViewBindings.findChildViewById(rootView, id);
      if (pushContent == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.push_view;
      RelativeLayout pushView = ViewBindings.findChildViewById(rootView, id);
      if (pushView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_widget;
      SmartRefreshLayout smartRefreshWidget = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshWidget == null) {
        break missingId;
      }

      id = R.id.tv1;
      RadiusTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      RadiusTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      RadiusTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      RadiusTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_news;
      RelativeLayout tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_order1;
      TextView tvOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder1 == null) {
        break missingId;
      }

      id = R.id.tv_order2;
      TextView tvOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder2 == null) {
        break missingId;
      }

      id = R.id.tv_order3;
      TextView tvOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder3 == null) {
        break missingId;
      }

      id = R.id.tv_order4;
      TextView tvOrder4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder4 == null) {
        break missingId;
      }

      id = R.id.tv_order5;
      TextView tvOrder5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder5 == null) {
        break missingId;
      }

      // The last required view; once it is found, the block falls through to the constructor call
      // rather than to the throw.
      id = R.id.v_read;
      View vRead = ViewBindings.findChildViewById(rootView, id);
      if (vRead == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed. The RelativeLayout cast comes last, so a root of
      // another type passes every lookup and only then throws ClassCastException.
      return new UiFragmentHomeBinding((RelativeLayout) rootView, address, bannerAd, bannerContent,
          cbBanner, flTop, ivAvatar, llNav, llOrder1, llOrder2, llOrder3, llOrder4, llOrder5,
          llPreview, moreData, pushContent, pushTitle, pushView, smartRefreshWidget, tv1, tv2, tv3,
          tv4, tvCode, tvMsg, tvNews, tvNick, tvOrder1, tvOrder2, tvOrder3, tvOrder4, tvOrder5,
          vRead);
    }
    // getResourceName turns the stored int id into a readable name, e.g. a missing v_read gives a
    // message ending in its package:id/v_read name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
