/*
 * Binds the ui_item_my_group layout, exposing its RecyclerView and title text as fields of a
 * holder whose root is a LinearLayout. inflate builds the view and delegates to bind, which looks
 * up both children in order and throws a NullPointerException naming the first missing ID.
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

public final class UiItemMyGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvd;

    @NonNull
    public final TextView title;

    private UiItemMyGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvd,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.rvd = rvd;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the inflated root gets no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemMyGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_item_my_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiItemMyGroupBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run rvd first, then title. If both are absent only rvd is reported, because the
        // break happens on the first null.
        missingId: {
            id = R.id.rvd;
            RecyclerView rvd = ViewBindings.findChildViewById(rootView, id);
            if (rvd == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new UiItemMyGroupBinding((LinearLayout) rootView, rvd, title);
        }
        // getResourceName turns the numeric ID into its readable package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
