/*
 * Binds the ui_view_toolbar_theme layout, a RelativeLayout holding a back icon, an image, an edit
 * label and a heading. Both inflate overloads inflate the layout and then call bind. bind resolves
 * the four children by id and throws as soon as one is absent, so any instance it returns has all
 * four fields filled and fixed for its lifetime.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.IconFontView;

public final class UiViewToolbarThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconFontView ivBack;

  @NonNull
  public final ImageView ivCol;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHead;

  private UiViewToolbarThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontView ivBack, @NonNull ImageView ivCol, @NonNull TextView tvEdit,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCol = ivCol;
    this.tvEdit = tvEdit;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewToolbarThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form yields a detached view, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewToolbarThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root equal to the layout root that bind expects. A
    // true flag then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_view_toolbar_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewToolbarThemeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to a single error path.
    // id always holds the most recent id searched, so the message names the first missing child.
    missingId: {
      id = R.id.iv_back;
      // The result is assigned to IconFontView, so a different widget type under this id fails
      // with a ClassCastException rather than with the missing-view error.
      IconFontView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_col;
      ImageView ivCol = ViewBindings.findChildViewById(rootView, id);
      if (ivCol == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // root must be a RelativeLayout for this cast to succeed.
      return new UiViewToolbarThemeBinding((RelativeLayout) rootView, ivBack, ivCol, tvEdit,
          tvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
