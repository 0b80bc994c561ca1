/*
 * Wraps the ui_item_message layout so callers reach its date text, message text and two TabButton
 * children as typed fields instead of repeated lookups. Either inflate overload creates the view
 * tree and hands it to bind, which resolves each child once and builds the immutable holder. bind
 * can also be called directly on a view inflated elsewhere. Construction fails fast with a
 * NullPointerException naming the first absent child.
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

public final class UiItemMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemDate;

    @NonNull
    public final TextView itemTxt;

    @NonNull
    public final TabButton rbTab1;

    @NonNull
    public final TabButton rbTab2;

    private UiItemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDate,
            @NonNull TextView itemTxt, @NonNull TabButton rbTab1, @NonNull TabButton rbTab2) {
        this.rootView = rootView;
        this.itemDate = itemDate;
        this.itemTxt = itemTxt;
        this.rbTab1 = rbTab1;
        this.rbTab2 = rbTab2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params that match it.
        // Attaching is left to the explicit addView below, so attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.ui_item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiItemMessageBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // whose lookup failed. For example, if item_date is found but item_txt is not, the message
        // names item_txt.
        int id;
        missingId: {
            id = R.id.item_date;
            TextView itemDate = ViewBindings.findChildViewById(rootView, id);
            if (itemDate == null) {
                break missingId;
            }

            id = R.id.item_txt;
            TextView itemTxt = ViewBindings.findChildViewById(rootView, id);
            if (itemTxt == null) {
                break missingId;
            }

            id = R.id.rb_tab1;
            TabButton rbTab1 = ViewBindings.findChildViewById(rootView, id);
            if (rbTab1 == null) {
                break missingId;
            }

            id = R.id.rb_tab2;
            TabButton rbTab2 = ViewBindings.findChildViewById(rootView, id);
            if (rbTab2 == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here instead of the NullPointerException below.
            return new UiItemMessageBinding((LinearLayout) rootView, itemDate, itemTxt, rbTab1,
                    rbTab2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
