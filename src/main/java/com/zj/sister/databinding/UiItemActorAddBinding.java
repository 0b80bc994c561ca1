/*
 * Wraps the participant row layout in typed references to its icon view, label container and
 * participant text. bind, reached directly or from either inflate overload, checks the three ids
 * in order and builds the binding through the private constructor only when all exist.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.IconFontView;

/**
 * Binding for ui_item_actor_add: a participant row with its type icon, labels and signer.
 */
public final class UiItemActorAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontView ifIcon;

  /**
   * Typed as LinearLayoutCompat, so the view under ll_label must be that class or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llLabel;

  @NonNull
  public final TextView tvActor;

  private UiItemActorAddBinding(@NonNull LinearLayout rootView, @NonNull IconFontView ifIcon,
      @NonNull LinearLayoutCompat llLabel, @NonNull TextView tvActor) {
    this.rootView = rootView;
    this.ifIcon = ifIcon;
    this.llLabel = llLabel;
    this.tvActor = tvActor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemActorAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemActorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for LayoutParams but never attaches, so it returns the row's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.ui_item_actor_add, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemActorAddBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    missingId: {
      id = R.id.if_icon;
      IconFontView ifIcon = ViewBindings.findChildViewById(rootView, id);
      if (ifIcon == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayoutCompat llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tv_actor;
      TextView tvActor = ViewBindings.findChildViewById(rootView, id);
      if (tvActor == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout or a subclass, unlike ll_label beneath it;
      // otherwise this cast throws.
      return new UiItemActorAddBinding((LinearLayout) rootView, ifIcon, llLabel, tvActor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
