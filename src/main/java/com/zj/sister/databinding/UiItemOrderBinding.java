/*
 * Holds typed references to the eight children of the ui_item_order layout, an icon, a nested
 * LinearLayout and six TextViews, beneath a LinearLayout root. inflate builds the tree and
 * immediately hands it to bind, so both paths share one validation step. bind resolves every child
 * before constructing the holder, so a returned binding never carries a null field. The first
 * absent child ends the attempt with a NullPointerException naming it.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;

public final class UiItemOrderBinding implements ViewBinding {
    /**
     * This is the root returned by getRoot; it is distinct from llContent, which is a child found
     * by ID.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSub;

    @NonNull
    public final TextView tvTitle;

    private UiItemOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llContent, @NonNull TextView tvDesc, @NonNull TextView tvDetail,
            @NonNull TextView tvNumber, @NonNull TextView tvStatus, @NonNull TextView tvSub,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.tvDesc = tvDesc;
        this.tvDetail = tvDetail;
        this.tvNumber = tvNumber;
        this.tvStatus = tvStatus;
        this.tvSub = tvSub;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the view is created without parent layout
        // params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiItemOrderBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups share one labeled block, and each null check breaks out with id naming the
        // view just searched. For example, if iv_icon through tv_number resolve but tv_status does
        // not, id is R.id.tv_status and the later IDs are never searched.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_content;
            // llContent is itself a LinearLayout found inside the root; it is not the root view.
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_sub;
            TextView tvSub = ViewBindings.findChildViewById(rootView, id);
            if (tvSub == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The argument order must match the private constructor. The root cast fails with
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new UiItemOrderBinding((LinearLayout) rootView, ivIcon, llContent, tvDesc,
                    tvDetail, tvNumber, tvStatus, tvSub, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
