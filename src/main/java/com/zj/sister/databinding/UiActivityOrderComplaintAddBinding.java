/*
 * Gives typed access to a LinearLayout-rooted layout containing a text input, an ImageView, a
 * RecyclerView, several TextViews, two RadiusTextViews and an included toolbar held as
 * UiViewToolbarWhiteBinding. Construction goes one way only: inflate creates the view, bind finds
 * and checks each child, then the private constructor stores them. bind throws as soon as one
 * child is absent, so no half-filled instance can exist, and the fields are final after
 * construction.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.RadiusTextView;

public final class UiActivityOrderComplaintAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A RecyclerView reference only. Adapter and layout manager are left to the code that uses this
   * binding.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  @NonNull
  public final RadiusTextView tvCancel;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final RadiusTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private UiActivityOrderComplaintAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivIcon, @NonNull RecyclerView recycleView,
      @NonNull UiViewToolbarWhiteBinding toolbar, @NonNull RadiusTextView tvCancel,
      @NonNull TextView tvCate, @NonNull TextView tvShop, @NonNull TextView tvStaff,
      @NonNull RadiusTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivIcon = ivIcon;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvCate = tvCate;
    this.tvShop = tvShop;
    this.tvStaff = tvStaff;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityOrderComplaintAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityOrderComplaintAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. A given parent contributes LayoutParams for the root,
    // and attaching is done afterwards only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.ui_activity_order_complaint_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityOrderComplaintAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Ten ids are tried in alphabetical order of their names, et_input through tv_title. If, say,
    // recycle_view and tv_shop are both absent, the loop breaks at recycle_view and only that one
    // is reported.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is found as a plain View and wrapped at once, so the nested binding's
      // lookups run before tv_cancel is checked.
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_cancel;
      RadiusTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cate;
      TextView tvCate = ViewBindings.findChildViewById(rootView, id);
      if (tvCate == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_staff;
      TextView tvStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvStaff == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RadiusTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root is some other view type.
      return new UiActivityOrderComplaintAddBinding((LinearLayout) rootView, etInput, ivIcon,
          recycleView, binding_toolbar, tvCancel, tvCate, tvShop, tvStaff, tvSubmit, tvTitle);
    }
    // The exception carries the name of the first missing id, formatted by getResourceName as
    // package:id/name, for example "<package>:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
