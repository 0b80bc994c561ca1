/*
 * Gives typed access to the map screen from the ui_fragment_map layout, whose root is a
 * NestedScrollView that also serves as the content view. inflate builds the tree and calls bind.
 * bind reuses the root for content, then finds five descendants in order: input field, map view,
 * map container, list and city label. It throws a NullPointerException with the first absent one's
 * resource name, or otherwise builds the holder.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.zj.sister.R;
import com.zj.sister.widget.ClearEditText;
import com.zj.sister.widget.MapContainer;

public final class UiFragmentMapBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final MapView mapBase;

  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCity;

  private UiFragmentMapBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView content,
      @NonNull ClearEditText etInput, @NonNull MapView mapBase,
      @NonNull MapContainer mapContainer, @NonNull RecyclerView recycleView,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.content = content;
    this.etInput = etInput;
    this.mapBase = mapBase;
    this.mapContainer = mapContainer;
    this.recycleView = recycleView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the NestedScrollView root that bind casts;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly because findChildViewById searches only below rootView and would
      // not return the root even if it carried the content id. No id is stored first, so a root of
      // another type fails here with ClassCastException, not with the missing-view exception.
      NestedScrollView content = (NestedScrollView) rootView;

      id = R.id.et_input;
      ClearEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.map_base;
      MapView mapBase = ViewBindings.findChildViewById(rootView, id);
      if (mapBase == null) {
        break missingId;
      }

      id = R.id.map_container;
      MapContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Passes the root twice, once as the binding's root and once as content, after all five
      // lookups have succeeded.
      return new UiFragmentMapBinding((NestedScrollView) rootView, content, etInput, mapBase,
          mapContainer, recycleView, tvCity);
    }
    // id holds the last lookup tried; e.g. an absent map_container produces a message ending in
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
