/*
 * Resolves the six children of the ui_item_news layout, namely two IconFontViews, an avatar
 * ImageView and three TextViews, into final fields of a holder rooted at a RelativeLayout. Both
 * inflate overloads funnel into bind, the single place the lookups happen, so a binding built
 * either way carries the same references. A missing child stops construction with a
 * NullPointerException naming its ID.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.IconFontView;

public final class UiItemNewsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IconFontView ifGoto;

    @NonNull
    public final IconFontView ifIcon;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    private UiItemNewsBinding(@NonNull RelativeLayout rootView, @NonNull IconFontView ifGoto,
            @NonNull IconFontView ifIcon, @NonNull ImageView ivAvatar,
            @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ifGoto = ifGoto;
        this.ifIcon = ifIcon;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here means inflate returns the new root itself rather than the parent, and bind
        // needs that root as its argument.
        View root = inflater.inflate(R.layout.ui_item_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiItemNewsBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in a fixed order: if_goto, if_icon, iv_avatar, tv_content, tv_date,
        // tv_title. id is overwritten before each one, so on a break it holds the ID that just
        // returned null. With tv_date missing, the message names tv_date even if tv_title is also
        // absent.
        missingId: {
            id = R.id.if_goto;
            IconFontView ifGoto = ViewBindings.findChildViewById(rootView, id);
            if (ifGoto == null) {
                break missingId;
            }

            id = R.id.if_icon;
            IconFontView ifIcon = ViewBindings.findChildViewById(rootView, id);
            if (ifIcon == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root element of ui_item_news to be a RelativeLayout; otherwise
            // a ClassCastException is thrown instead of the NullPointerException below.
            return new UiItemNewsBinding((RelativeLayout) rootView, ifGoto, ifIcon, ivAvatar,
                    tvContent, tvDate, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
