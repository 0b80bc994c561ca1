/*
 * Wraps ui_popup_question, holding a LinearLayout root, two text views and a nested
 * UiViewQuestionBinding for the included question block. inflate and bind both finish in bind,
 * which finds each child by id. The question block is found as a plain view and handed to
 * UiViewQuestionBinding.bind, so its own children are checked there.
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

public final class UiPopupQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiViewQuestionBinding icQuestion;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvUp;

  private UiPopupQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull UiViewQuestionBinding icQuestion, @NonNull TextView tvBtn, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.icQuestion = icQuestion;
    this.tvBtn = tvBtn;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPopupQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPopupQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_popup_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPopupQuestionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ic_question;
      // Found as a plain View because its typed fields come from the nested binding built next.
      View icQuestion = ViewBindings.findChildViewById(rootView, id);
      if (icQuestion == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view error, naming rg_tab or tv_title, before
      // tv_btn and tv_up are checked.
      UiViewQuestionBinding binding_icQuestion = UiViewQuestionBinding.bind(icQuestion);

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new UiPopupQuestionBinding((LinearLayout) rootView, binding_icQuestion, tvBtn, tvUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
