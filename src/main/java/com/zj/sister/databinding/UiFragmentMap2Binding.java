/*
 * Gives typed access to the second map screen from the ui_fragment_map2 layout: a LinearLayout
 * root holding a map view, a map container, a scroll area, an input field, a list, a city label
 * and an included toolbar. inflate builds the tree and calls bind. bind resolves seven children in
 * order and throws a NullPointerException with the first absent id's name. Unlike the other
 * children, the toolbar is found as a plain View and wrapped in its own binding class, and that
 * nested binding becomes the toolbar field.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class UiFragmentMap2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Holds a nested binding rather than a view; it is built by UiViewToolbarWhiteBinding.bind from
   * the view found under the toolbar id.
   */
  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvCity;

  private UiFragmentMap2Binding(@NonNull LinearLayout rootView, @NonNull NestedScrollView content,
      @NonNull ClearEditText etInput, @NonNull MapView mapBase,
      @NonNull MapContainer mapContainer, @NonNull RecyclerView recycleView,
      @NonNull UiViewToolbarWhiteBinding toolbar, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.content = content;
    this.etInput = etInput;
    this.mapBase = mapBase;
    this.mapContainer = mapContainer;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFragmentMap2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentMap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to
    // LinearLayout; attaching to parent happens afterwards, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_fragment_map2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentMap2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      // Looked up as a plain View because the required type of the included toolbar is left to the
      // nested binding's bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before tv_city is checked. If the nested bind throws, that
      // exception propagates from here and tv_city is never looked up; if tv_city is the missing
      // view, the toolbar binding has already been made and is discarded.
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the LinearLayout cast of the root is the
      // final check.
      return new UiFragmentMap2Binding((LinearLayout) rootView, content, etInput, mapBase,
          mapContainer, recycleView, binding_toolbar, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
