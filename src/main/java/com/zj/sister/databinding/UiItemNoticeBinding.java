/*
 * Wraps the ui_item_notice layout with typed references to its content, date and title text views
 * under a LinearLayout root. inflate creates the tree from the layout resource and passes it to
 * bind, and bind may also be used on a view that is already inflated. Either way the result is
 * complete and immutable, or an exception is thrown.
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

public final class UiItemNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemContent;

    @NonNull
    public final TextView itemDate;

    @NonNull
    public final TextView itemTitle;

    private UiItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView itemContent,
            @NonNull TextView itemDate, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.itemContent = itemContent;
        this.itemDate = itemDate;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the item root, not the parent.
        // parent.addView then attaches it only when asked, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.ui_item_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiItemNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is item_content, item_date, item_title. The first lookup that returns null
        // exits the block with id still set to its ID, and that ID's resource name goes into the
        // exception message.
        missingId: {
            id = R.id.item_content;
            TextView itemContent = ViewBindings.findChildViewById(rootView, id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.item_date;
            TextView itemDate = ViewBindings.findChildViewById(rootView, id);
            if (itemDate == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            return new UiItemNoticeBinding((LinearLayout) rootView, itemContent, itemDate,
                    itemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
