/*
 * Gives typed access to the views of the ui_activity_study_detail layout, so callers need no
 * findViewById calls of their own. Both inflate methods end in bind, and bind can also take a root
 * that was inflated elsewhere. bind resolves all twenty-four child ids in a fixed order and wraps
 * the content and toolbar sections in their own binding types. Only then does it build the
 * instance, so every looked-up view is non-null in any instance that exists. The first absent id
 * stops binding with an exception that names it.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zj.sister.R;
import com.zj.sister.widget.FlowLayout;
import com.zj.sister.widget.IconFontView;
import com.zj.sister.widget.TabButton;

public final class UiActivityStudyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final Button btn2;

  @NonNull
  public final ConvenientBanner cbBanner;

  /**
   * Not a view but a nested binding, made by UiItemCourseBinding.bind from the view whose id is
   * content; reach that section's inner views through its fields.
   */
  @NonNull
  public final UiItemCourseBinding content;

  @NonNull
  public final EditText etStr;

  @NonNull
  public final FlowLayout frgTab;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout partA;

  @NonNull
  public final LinearLayout partB;

  @NonNull
  public final LinearLayout partC;

  @NonNull
  public final LinearLayout partD;

  @NonNull
  public final TabButton rbTab;

  @NonNull
  public final TabButton rbTab1;

  @NonNull
  public final TabButton rbTab2;

  @NonNull
  public final TabButton rbTab3;

  @NonNull
  public final RadioGroup rgTab;

  /**
   * Also a nested binding, made by UiViewToolbarWhiteBinding.bind from the view with id toolbar,
   * not the raw view.
   */
  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IconFontView tvUp;

  /**
   * Private, so bind is the only way to get an instance, and bind passes each argument only after
   * its null check.
   */
  private UiActivityStudyDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull Button btn2, @NonNull ConvenientBanner cbBanner, @NonNull UiItemCourseBinding content,
      @NonNull EditText etStr, @NonNull FlowLayout frgTab, @NonNull ImageView ivNext,
      @NonNull ImageView ivUp, @NonNull LinearLayout partA, @NonNull LinearLayout partB,
      @NonNull LinearLayout partC, @NonNull LinearLayout partD, @NonNull TabButton rbTab,
      @NonNull TabButton rbTab1, @NonNull TabButton rbTab2, @NonNull TabButton rbTab3,
      @NonNull RadioGroup rgTab, @NonNull UiViewToolbarWhiteBinding toolbar,
      @NonNull TextView tvAction, @NonNull TextView tvAnswer, @NonNull TextView tvFirst,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle, @NonNull IconFontView tvUp) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.btn2 = btn2;
    this.cbBanner = cbBanner;
    this.content = content;
    this.etStr = etStr;
    this.frgTab = frgTab;
    this.ivNext = ivNext;
    this.ivUp = ivUp;
    this.partA = partA;
    this.partB = partB;
    this.partC = partC;
    this.partD = partD;
    this.rbTab = rbTab;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.rbTab3 = rbTab3;
    this.rgTab = rgTab;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvAnswer = tvAnswer;
    this.tvFirst = tvFirst;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityStudyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and is attached nowhere; the
    // caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityStudyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's
    // LayoutParams, and the returned view stays the layout root that bind expects rather than the
    // parent.
    View root = inflater.inflate(R.layout.ui_activity_study_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityStudyDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each failed check breaks out of this labeled block to the throw below, while a full set of
    // views returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the id that
      // failed.
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.cb_banner;
      ConvenientBanner cbBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbBanner == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The included section is bound as soon as its root is found, before the ids that follow are
      // checked.
      UiItemCourseBinding binding_content = UiItemCourseBinding.bind(content);

      id = R.id.et_str;
      EditText etStr = ViewBindings.findChildViewById(rootView, id);
      if (etStr == null) {
        break missingId;
      }

      id = R.id.frg_tab;
      FlowLayout frgTab = ViewBindings.findChildViewById(rootView, id);
      if (frgTab == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.part_a;
      LinearLayout partA = ViewBindings.findChildViewById(rootView, id);
      if (partA == null) {
        break missingId;
      }

      id = R.id.part_b;
      LinearLayout partB = ViewBindings.findChildViewById(rootView, id);
      if (partB == null) {
        break missingId;
      }

      id = R.id.part_c;
      LinearLayout partC = ViewBindings.findChildViewById(rootView, id);
      if (partC == null) {
        break missingId;
      }

      id = R.id.part_d;
      LinearLayout partD = ViewBindings.findChildViewById(rootView, id);
      if (partD == null) {
        break missingId;
      }

      id = R.id.rb_tab;
      TabButton rbTab = ViewBindings.findChildViewById(rootView, id);
      if (rbTab == null) {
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
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up;
      IconFontView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      return new UiActivityStudyDetailBinding((LinearLayout) rootView, btSubmit, btn2, cbBanner,
          binding_content, etStr, frgTab, ivNext, ivUp, partA, partB, partC, partD, rbTab, rbTab1,
          rbTab2, rbTab3, rgTab, binding_toolbar, tvAction, tvAnswer, tvFirst, tvMsg, tvTitle,
          tvUp);
    }
    // Example: if bt_submit and btn_2 resolve but cb_banner does not, id still holds
    // R.id.cb_banner here, and getResourceName turns it into a full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
