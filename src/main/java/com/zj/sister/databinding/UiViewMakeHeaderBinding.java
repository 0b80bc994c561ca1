/*
 * Wraps ui_view_make_header, binding an icon, two radio buttons and their group, a tag flow layout
 * and seven text views. Unlike the other bindings, the layout is inflated straight into a required
 * parent, and the binding's root is that parent rather than a view of its own. inflate adds the
 * layout under parent and then calls bind on parent. bind looks up all twelve children by id in a
 * fixed order and throws naming the first one absent.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.WEqualsHImageView;
import com.zj.sister.widget.flowlayout.TagFlowLayout;

public final class UiViewMakeHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever parent the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WEqualsHImageView ivIcon;

  @NonNull
  public final AppCompatRadioButton rbTab1;

  @NonNull
  public final AppCompatRadioButton rbTab2;

  @NonNull
  public final RadioGroup roundGroup;

  @NonNull
  public final TagFlowLayout tfCate;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSub;

  private UiViewMakeHeaderBinding(@NonNull View rootView, @NonNull WEqualsHImageView ivIcon,
      @NonNull AppCompatRadioButton rbTab1, @NonNull AppCompatRadioButton rbTab2,
      @NonNull RadioGroup roundGroup, @NonNull TagFlowLayout tfCate, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvNick,
      @NonNull TextView tvRate, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.roundGroup = roundGroup;
    this.tfCate = tfCate;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvNick = tvNick;
    this.tvRate = tvRate;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewMakeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with a named message rather than later
    // inside inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent. Its
    // return value is not used, because bind reads the children back from parent.
    inflater.inflate(R.layout.ui_view_make_header, parent);
    return bind(parent);
  }

  @NonNull
  public static UiViewMakeHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The twelve lookups run top to bottom. If tv3 and tv_sub are both missing, id is tv3 when the
    // block is left, so only tv3 is named.
    missingId: {
      id = R.id.iv_icon;
      // WEqualsHImageView and TagFlowLayout are app widgets. The lookup is generic, so the
      // declared type here fixes the cast, and a view of another class under that id throws
      // ClassCastException.
      WEqualsHImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.round_group;
      RadioGroup roundGroup = ViewBindings.findChildViewById(rootView, id);
      if (roundGroup == null) {
        break missingId;
      }

      id = R.id.tf_cate;
      TagFlowLayout tfCate = ViewBindings.findChildViewById(rootView, id);
      if (tfCate == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // No cast is needed here, as rootView is stored as a plain View.
      return new UiViewMakeHeaderBinding(rootView, ivIcon, rbTab1, rbTab2, roundGroup, tfCate, tv1,
          tv2, tv3, tv4, tvNick, tvRate, tvSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
