/*
 * Wraps ui_view_footer, exposing a TabButton, two LinearLayouts, a text view and a ProgressBar
 * under a LinearLayout root. inflate hands the new view to bind, which resolves the children by id
 * in order and throws naming the first absent one. loadLayout is not looked up: it is the root
 * view itself, so getRoot() and loadLayout return the same object.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.TabButton;

public final class UiViewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabButton emptyImg;

  @NonNull
  public final LinearLayout emptyPro;

  /**
   * Same object as rootView; bind fills it from the root cast, not from an id lookup.
   */
  @NonNull
  public final LinearLayout loadLayout;

  @NonNull
  public final TextView moreDataMsg;

  @NonNull
  public final ProgressBar proBar;

  private UiViewFooterBinding(@NonNull LinearLayout rootView, @NonNull TabButton emptyImg,
      @NonNull LinearLayout emptyPro, @NonNull LinearLayout loadLayout,
      @NonNull TextView moreDataMsg, @NonNull ProgressBar proBar) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.emptyPro = emptyPro;
    this.loadLayout = loadLayout;
    this.moreDataMsg = moreDataMsg;
    this.proBar = proBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.ui_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewFooterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.empty_img;
      TabButton emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_pro;
      LinearLayout emptyPro = ViewBindings.findChildViewById(rootView, id);
      if (emptyPro == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is reused. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout loadLayout = (LinearLayout) rootView;

      id = R.id.more_data_msg;
      TextView moreDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (moreDataMsg == null) {
        break missingId;
      }

      // pro_bar is checked last, so it is reported only when every earlier child was found.
      id = R.id.pro_bar;
      ProgressBar proBar = ViewBindings.findChildViewById(rootView, id);
      if (proBar == null) {
        break missingId;
      }

      return new UiViewFooterBinding((LinearLayout) rootView, emptyImg, emptyPro, loadLayout,
          moreDataMsg, proBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
