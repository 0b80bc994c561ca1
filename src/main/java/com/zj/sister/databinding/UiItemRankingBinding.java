/*
 * Binds the ui_item_ranking layout, giving callers the alias, index, name and price text views and
 * the item image as final fields of a LinearLayout-rooted holder. The one-argument inflate
 * forwards to the three-argument one with no parent, which inflates the resource and passes the
 * resulting root to bind. bind checks all five children in a fixed order and either returns a
 * complete holder or throws a NullPointerException naming the first missing ID.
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

public final class UiItemRankingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemAlias;

    @NonNull
    public final ImageView itemImg;

    @NonNull
    public final TextView itemIndex;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView itemPrice;

    private UiItemRankingBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAlias,
            @NonNull ImageView itemImg, @NonNull TextView itemIndex, @NonNull TextView itemName,
            @NonNull TextView itemPrice) {
        this.rootView = rootView;
        this.itemAlias = itemAlias;
        this.itemImg = itemImg;
        this.itemIndex = itemIndex;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the item's own root and uses the parent only
        // for layout params. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.ui_item_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiItemRankingBinding bind(@NonNull View rootView) {
        int id;
        // The checked order is item_alias, item_img, item_index, item_name, item_price. id is
        // reassigned before each findChildViewById so the code after the block can report which
        // lookup came back null.
        missingId: {
            id = R.id.item_alias;
            TextView itemAlias = ViewBindings.findChildViewById(rootView, id);
            if (itemAlias == null) {
                break missingId;
            }

            id = R.id.item_img;
            ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
            if (itemImg == null) {
                break missingId;
            }

            id = R.id.item_index;
            TextView itemIndex = ViewBindings.findChildViewById(rootView, id);
            if (itemIndex == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_price;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            return new UiItemRankingBinding((LinearLayout) rootView, itemAlias, itemImg, itemIndex,
                    itemName, itemPrice);
        }
        // Reached only through a break; the successful path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
