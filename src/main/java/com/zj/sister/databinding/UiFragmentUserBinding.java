/*
 * Holds typed references to the views of the ui_fragment_user layout, so callers do not repeat id
 * lookups. Either inflate overload creates the view tree and passes it to bind. A caller that
 * already has the tree can call bind directly. bind looks up every required child by id and stops
 * at the first one that is absent. The fields are fixed at construction and point into the same
 * hierarchy that getRoot returns, and the toolbar entry is a nested binding built from one child
 * view.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.RadiusTextView;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

/**
 * One instance wraps exactly one inflated tree; because no field can be repointed, each new
 * inflation needs a new binding.
 */
public final class UiFragmentUserBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind guarantees its LinearLayout type by casting the root it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final RelativeLayout llHead;

  /**
   * llOrder1 to llOrder5 match tvOrder1 to tvOrder5 by number, and bind requires all ten, so
   * removing any of them from the layout makes bind throw.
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
  public final LinearLayout llScore;

  @NonNull
  public final TextView moreData;

  @NonNull
  public final LinearLayout pScore;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlPart;

  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  /**
   * Holds a nested binding rather than a view, so code reaches the toolbar's children through its
   * fields and its root view through toolbar.getRoot().
   */
  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvMore;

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
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View tvPercent;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSub;

  /**
   * bind assigns this as RadiusTextView, so the layout must declare that class for tv_value or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final RadiusTextView tvValue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private UiFragmentUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivTransfer, @NonNull LinearLayout llFinish,
      @NonNull RelativeLayout llHead, @NonNull LinearLayout llOrder1,
      @NonNull LinearLayout llOrder2, @NonNull LinearLayout llOrder3,
      @NonNull LinearLayout llOrder4, @NonNull LinearLayout llOrder5, @NonNull LinearLayout llScore,
      @NonNull TextView moreData, @NonNull LinearLayout pScore, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout rlCoupon, @NonNull RelativeLayout rlPart,
      @NonNull SmartRefreshLayout smartRefreshWidget, @NonNull UiViewToolbarWhiteBinding toolbar,
      @NonNull TextView tvCopy, @NonNull TextView tvCoupon, @NonNull TextView tvMore,
      @NonNull TextView tvNick, @NonNull TextView tvOrder1, @NonNull TextView tvOrder2,
      @NonNull TextView tvOrder3, @NonNull TextView tvOrder4, @NonNull TextView tvOrder5,
      @NonNull View tvPercent, @NonNull TextView tvScore, @NonNull TextView tvSub,
      @NonNull RadiusTextView tvValue) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivTransfer = ivTransfer;
    this.llFinish = llFinish;
    this.llHead = llHead;
    this.llOrder1 = llOrder1;
    this.llOrder2 = llOrder2;
    this.llOrder3 = llOrder3;
    this.llOrder4 = llOrder4;
    this.llOrder5 = llOrder5;
    this.llScore = llScore;
    this.moreData = moreData;
    this.pScore = pScore;
    this.recycleView = recycleView;
    this.rlCoupon = rlCoupon;
    this.rlPart = rlPart;
    this.smartRefreshWidget = smartRefreshWidget;
    this.toolbar = toolbar;
    this.tvCopy = tvCopy;
    this.tvCoupon = tvCoupon;
    this.tvMore = tvMore;
    this.tvNick = tvNick;
    this.tvOrder1 = tvOrder1;
    this.tvOrder2 = tvOrder2;
    this.tvOrder3 = tvOrder3;
    this.tvOrder4 = tvOrder4;
    this.tvOrder5 = tvOrder5;
    this.tvPercent = tvPercent;
    this.tvScore = tvScore;
    this.tvSub = tvSub;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams, and
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static UiFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; a given parent still supplies LayoutParams for that root, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.ui_fragment_user, parent, false);
    // A null parent combined with attachToParent true fails at addView, so a parent is required
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if tv_copy is absent, the sixteen earlier lookups succeed, the exception
    // names tv_copy, and no later lookup runs.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches the descendants of rootView and yields null on no match, which
      // sends control straight to the throw below.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_transfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_head;
      RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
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

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.more_data;
      TextView moreData = ViewBindings.findChildViewById(rootView, id);
      if (moreData == null) {
        break missingId;
      }

      id = R.id.p_score;
      LinearLayout pScore = ViewBindings.findChildViewById(rootView, id);
      if (pScore == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_part;
      RelativeLayout rlPart = ViewBindings.findChildViewById(rootView, id);
      if (rlPart == null) {
        break missingId;
      }

      id = R.id.smart_refresh_widget;
      SmartRefreshLayout smartRefreshWidget = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshWidget == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the field stores the nested binding built from it on the
      // following line, not the view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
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

      id = R.id.tv_percent;
      View tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_value;
      RadiusTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new UiFragmentUserBinding((LinearLayout) rootView, ivAvatar, ivTransfer, llFinish,
          llHead, llOrder1, llOrder2, llOrder3, llOrder4, llOrder5, llScore, moreData, pScore,
          recycleView, rlCoupon, rlPart, smartRefreshWidget, binding_toolbar, tvCopy, tvCoupon,
          tvMore, tvNick, tvOrder1, tvOrder2, tvOrder3, tvOrder4, tvOrder5, tvPercent, tvScore,
          tvSub, tvValue);
    }
    // Turns the numeric id into its resource name so the message is readable; reusing the label's
    // name is legal because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps a missing view from surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
