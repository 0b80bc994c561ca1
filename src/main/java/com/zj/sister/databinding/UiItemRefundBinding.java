/*
 * Binds the ui_item_refund layout, holding its RecyclerView cy2, two IconFontViews and the number
 * and price text views under a LinearLayout root. Inflating and binding are split: inflate only
 * builds the tree and optionally attaches it, while bind resolves the five children in order. bind
 * constructs the holder only once every child is found. A missing child yields a
 * NullPointerException whose message carries the resource name of the first ID that failed.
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
import com.zj.sister.widget.IconFontView;

public final class UiItemRefundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView cy2;

    @NonNull
    public final IconFontView ifIcon;

    @NonNull
    public final IconFontView ifType;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvPrice;

    private UiItemRefundBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cy2,
            @NonNull IconFontView ifIcon, @NonNull IconFontView ifType, @NonNull TextView tvNumber,
            @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.cy2 = cy2;
        this.ifIcon = ifIcon;
        this.ifType = ifType;
        this.tvNumber = tvNumber;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemRefundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent may be null when attachToParent is false; in that case the root gets no
        // parent-derived layout params.
        View root = inflater.inflate(R.layout.ui_item_refund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiItemRefundBinding bind(@NonNull View rootView) {
        int id;
        // If cy2 and if_icon resolve but if_type does not, the break leaves id equal to
        // R.id.if_type, and the tv_number and tv_price lookups never run.
        missingId: {
            id = R.id.cy2;
            RecyclerView cy2 = ViewBindings.findChildViewById(rootView, id);
            if (cy2 == null) {
                break missingId;
            }

            id = R.id.if_icon;
            IconFontView ifIcon = ViewBindings.findChildViewById(rootView, id);
            if (ifIcon == null) {
                break missingId;
            }

            id = R.id.if_type;
            IconFontView ifType = ViewBindings.findChildViewById(rootView, id);
            if (ifType == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // Constructor arguments follow field order, and the root must be a LinearLayout for
            // this cast to succeed.
            return new UiItemRefundBinding((LinearLayout) rootView, cy2, ifIcon, ifType, tvNumber,
                    tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
