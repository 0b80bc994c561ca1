/*
 * Binds the ui_item_simple layout, keeping two ImageViews and a title TextView found under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves iv_into, iv_pic and
 * tv_title in that order. bind returns the holder only when all three are present.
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

public final class UiItemSimpleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivInto;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvTitle;

    private UiItemSimpleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInto,
            @NonNull ImageView ivPic, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivInto = ivInto;
        this.ivPic = ivPic;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from attaching the view itself, so the return value is the item root
        // that bind expects. Attachment happens through addView only if requested.
        View root = inflater.inflate(R.layout.ui_item_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiItemSimpleBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks here with id still naming that view. For instance, a
        // layout without iv_pic produces a message containing the resource name of iv_pic.
        missingId: {
            id = R.id.iv_into;
            ImageView ivInto = ViewBindings.findChildViewById(rootView, id);
            if (ivInto == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new UiItemSimpleBinding((LinearLayout) rootView, ivInto, ivPic, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
