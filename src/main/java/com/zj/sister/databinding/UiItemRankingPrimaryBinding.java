/*
 * Wraps the ui_item_ranking_primary layout, whose root is a single TextView with no bound
 * children, so the holder stores only that root. inflate creates the view and bind checks and
 * casts it.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;

public final class UiItemRankingPrimaryBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private UiItemRankingPrimaryBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemRankingPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemRankingPrimaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_item_ranking_primary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiItemRankingPrimaryBinding bind(@NonNull View rootView) {
        // There are no child lookups here, so the only check is that the view itself is non-null.
        // The message names the parameter, not a resource ID.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a TextView.
        return new UiItemRankingPrimaryBinding((TextView) rootView);
    }
}
