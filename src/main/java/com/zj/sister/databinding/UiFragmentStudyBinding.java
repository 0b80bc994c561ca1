/*
 * Holds the two lists and three text views of the ui_fragment_study layout as final fields, set by
 * one checked bind. inflate produces the tree and passes its root on. bind finds rv_bottom,
 * rv_top, tv_action, tv_btn and tv_head in that order and throws for the first absent id.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;

public final class UiFragmentStudyBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvHead;

  private UiFragmentStudyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBottom,
      @NonNull RecyclerView rvTop, @NonNull TextView tvAction, @NonNull TextView tvBtn,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.rvBottom = rvBottom;
    this.rvTop = rvTop;
    this.tvAction = tvAction;
    this.tvBtn = tvBtn;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_fragment_study, parent, false);
    // attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentStudyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.rv_bottom;
      // Lookups cover rootView's descendants, so null here means the layout lacks rv_bottom.
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // Reached only when all five lookups found views; the root must be a LinearLayout for the
      // cast.
      return new UiFragmentStudyBinding((LinearLayout) rootView, rvBottom, rvTop, tvAction, tvBtn,
          tvHead);
    }
    // For example, if rv_bottom and rv_top are found but tv_action is missing, id is left as
    // R.id.tv_action, which getResourceName turns into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
