/*
 * Gives typed access to the exam screen's submit button and two text views from the
 * ui_fragment_exam layout, so callers need no lookups by id. Either inflate overload builds the
 * view tree and passes it to bind. bind finds each required child in turn and throws a
 * NullPointerException naming the first one that is absent; only when all are present does it
 * build the immutable holder.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;

public final class UiFragmentExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHead;

  private UiFragmentExamBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull TextView tvEmpty, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.tvEmpty = tvEmpty;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets layout parameters come from parent
    // while still returning the layout's own root; passing true would return parent instead, and
    // bind would then cast the wrong view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ui_fragment_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      return new UiFragmentExamBinding((LinearLayout) rootView, btSubmit, tvEmpty, tvHead);
    }
    // At this point id still holds the lookup that failed. For example, if tv_empty is absent, the
    // message ends with tv_empty's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
