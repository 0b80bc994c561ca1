/*
 * Gives typed access to the ui_activity_study_video_detail layout: an input field, a container, a
 * text view and a nested toolbar binding. Inflation and an existing root both reach bind. bind
 * checks et_str, ll_patrol, toolbar and tv_sub in that order, binds the toolbar section as soon as
 * it is found, and constructs the instance only if all four are present.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;

public final class UiActivityStudyVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etStr;

  @NonNull
  public final LinearLayout llPatrol;

  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvSub;

  /**
   * Private; bind is the only caller, so every field comes from a successful lookup.
   */
  private UiActivityStudyVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etStr,
      @NonNull LinearLayout llPatrol, @NonNull UiViewToolbarWhiteBinding toolbar,
      @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.etStr = etStr;
    this.llPatrol = llPatrol;
    this.toolbar = toolbar;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityStudyVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityStudyVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, and attaching is left
    // to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_activity_study_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityStudyVideoDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Any break leaves this block and reaches the throw; a complete lookup returns from inside it.
    missingId: {
      id = R.id.et_str;
      EditText etStr = ViewBindings.findChildViewById(rootView, id);
      if (etStr == null) {
        break missingId;
      }

      id = R.id.ll_patrol;
      LinearLayout llPatrol = ViewBindings.findChildViewById(rootView, id);
      if (llPatrol == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before tv_sub is checked, so it is already bound even when tv_sub is
      // missing and the call then throws.
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UiActivityStudyVideoDetailBinding((LinearLayout) rootView, etStr, llPatrol,
          binding_toolbar, tvSub);
    }
    // Example: if only tv_sub is absent, id holds R.id.tv_sub, the last value assigned, and its
    // resource name is put into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
