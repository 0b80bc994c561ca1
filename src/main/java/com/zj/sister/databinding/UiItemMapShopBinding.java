/*
 * Gives typed access to the ui_item_map_shop layout: a LinearLayout root with an address TextView,
 * a TabButton btVideo, a LinearLayout llDetail and TextViews for description, name and score.
 * inflate produces the view and passes it to bind. bind resolves all six children under the root
 * and either returns a binding with every field set or throws, naming the first id it could not
 * find.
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
import com.zj.sister.widget.TabButton;

public final class UiItemMapShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TabButton btVideo;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  private UiItemMapShopBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TabButton btVideo, @NonNull LinearLayout llDetail, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.address = address;
    this.btVideo = btVideo;
    this.llDetail = llDetail;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemMapShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemMapShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached so root is the new LinearLayout, not the parent; addView below runs
    // only when attachToParent is true and would fail on a null parent.
    View root = inflater.inflate(R.layout.ui_item_map_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemMapShopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The lookup order is address, bt_video, ll_detail, tv_desc, tv_name, tv_score; with bt_video
    // and tv_name both missing, the checks stop at bt_video and only that id is reported.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bt_video;
      // btVideo must be a TabButton; a view of another type under bt_video throws
      // ClassCastException on this assignment instead of being treated as missing.
      TabButton btVideo = ViewBindings.findChildViewById(rootView, id);
      if (btVideo == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new UiItemMapShopBinding((LinearLayout) rootView, address, btVideo, llDetail, tvDesc,
          tvName, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
