/*
 * Gives typed access to a LinearLayout-rooted layout holding a flow container, a nested
 * LinearLayout, a TabButton, two TextViews and two included sub-layouts kept as their own binding
 * objects. The inflate overloads create the view and hand it to bind. Callers with an existing
 * view call bind directly. bind resolves every child in a fixed order and constructs the binding
 * only when none is missing, so every field of an instance is non-null.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.FlowLayout;
import com.zj.sister.widget.TabButton;

public final class UiActivityOrderCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout frgTab;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final UiViewCommentMainBinding mainView;

  @NonNull
  public final TabButton tbGrade;

  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  private UiActivityOrderCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout frgTab, @NonNull LinearLayout llNav,
      @NonNull UiViewCommentMainBinding mainView, @NonNull TabButton tbGrade,
      @NonNull UiViewToolbarWhiteBinding toolbar, @NonNull TextView tvBtn,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.frgTab = frgTab;
    this.llNav = llNav;
    this.mainView = mainView;
    this.tbGrade = tbGrade;
    this.toolbar = toolbar;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. When attachToParent is true, the
    // addView below attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.ui_activity_order_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityOrderCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Lookups run alphabetically by id name, from frg_tab to tv_content. With ll_nav and tv_btn
    // both missing, the break happens at ll_nav, so that is the only id reported.
    missingId: {
      id = R.id.frg_tab;
      FlowLayout frgTab = ViewBindings.findChildViewById(rootView, id);
      if (frgTab == null) {
        break missingId;
      }

      id = R.id.ll_nav;
      LinearLayout llNav = ViewBindings.findChildViewById(rootView, id);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.main_view;
      View mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }
      // The main_view child is wrapped immediately, so its binding is built before tb_grade,
      // toolbar and the text views are checked.
      UiViewCommentMainBinding binding_mainView = UiViewCommentMainBinding.bind(mainView);

      id = R.id.tb_grade;
      TabButton tbGrade = ViewBindings.findChildViewById(rootView, id);
      if (tbGrade == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The LinearLayout cast happens only on this success path, so a root of another type with
      // all children present fails with ClassCastException.
      return new UiActivityOrderCommentBinding((LinearLayout) rootView, frgTab, llNav,
          binding_mainView, tbGrade, binding_toolbar, tvBtn, tvContent);
    }
    // Reached only by a break, so id is the one that was missing. getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
