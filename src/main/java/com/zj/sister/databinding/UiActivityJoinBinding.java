/*
 * Gives typed access to the brand cooperation page: a Banner from the com.youth.banner library, an
 * apply text with its next arrow, and the included theme toolbar. inflate creates the layout
 * unattached and passes it to bind. bind checks each id in turn and either returns a complete
 * binding or throws a NullPointerException naming the first id that is absent.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.zj.sister.R;

/**
 * Binding for ui_activity_join: the brand cooperation banner and its apply button.
 */
public final class UiActivityJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Banner from the com.youth.banner library, not a framework view.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivNext;

  /**
   * A nested binding for the included theme toolbar, not a view.
   */
  @NonNull
  public final UiViewToolbarThemeBinding toolbar;

  @NonNull
  public final TextView tvAction;

  private UiActivityJoinBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivNext, @NonNull UiViewToolbarThemeBinding toolbar,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivNext = ivNext;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens by hand below, so the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.ui_activity_join, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityJoinBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    // A null lookup breaks out of this block with id holding the failed id. The code after the
    // block turns it into the exception.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding, whose bind can also throw.
      UiViewToolbarThemeBinding binding_toolbar = UiViewToolbarThemeBinding.bind(toolbar);

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new UiActivityJoinBinding((LinearLayout) rootView, banner, ivNext, binding_toolbar,
          tvAction);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
