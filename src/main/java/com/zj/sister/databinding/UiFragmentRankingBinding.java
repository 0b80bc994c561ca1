/*
 * Binds the four required views of the ui_fragment_ranking layout, including a TagFlowLayout, to
 * final fields. inflate creates the tree and passes its root to bind. bind finds recycle_view,
 * tf_cate, tv_empty and tv_head in that order and throws, naming the first one that is missing.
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
import com.zj.sister.widget.flowlayout.TagFlowLayout;

public final class UiFragmentRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TagFlowLayout tfCate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHead;

  /**
   * Called only from bind, once all four views are found.
   */
  private UiFragmentRankingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull TagFlowLayout tfCate,
      @NonNull TextView tvEmpty, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.tfCate = tfCate;
    this.tvEmpty = tvEmpty;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the layout's top view rather than the parent before
    // bind sees it.
    View root = inflater.inflate(R.layout.ui_fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentRankingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The same check repeats for each id, and each null lookup jumps straight to the throw
      // below.
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tf_cate;
      TagFlowLayout tfCate = ViewBindings.findChildViewById(rootView, id);
      if (tfCate == null) {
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

      // The root must itself be a LinearLayout; any other view type fails this cast.
      return new UiFragmentRankingBinding((LinearLayout) rootView, recycleView, tfCate, tvEmpty,
          tvHead);
    }
    // If only tv_empty is missing, id equals R.id.tv_empty here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
