/*
 * Wraps the ui_item_setting layout, exposing an IconFontView and the key and value text views from
 * a LinearLayout root. inflate produces the view from the resource and passes it to bind. bind
 * looks up the three children and either builds the holder or throws a NullPointerException naming
 * the first missing one.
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
import com.zj.sister.widget.IconFontView;

public final class UiItemSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconFontView ifGoto;

    @NonNull
    public final TextView itemKey;

    @NonNull
    public final TextView itemVal;

    private UiItemSettingBinding(@NonNull LinearLayout rootView, @NonNull IconFontView ifGoto,
            @NonNull TextView itemKey, @NonNull TextView itemVal) {
        this.rootView = rootView;
        this.ifGoto = ifGoto;
        this.itemKey = itemKey;
        this.itemVal = itemVal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the row is created detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_item_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiItemSettingBinding bind(@NonNull View rootView) {
        int id;
        // id outlives the labeled block on purpose: after a break it tells the code below which
        // lookup returned null. The lookups run in the order if_goto, item_key, item_val.
        missingId: {
            id = R.id.if_goto;
            IconFontView ifGoto = ViewBindings.findChildViewById(rootView, id);
            if (ifGoto == null) {
                break missingId;
            }

            id = R.id.item_key;
            TextView itemKey = ViewBindings.findChildViewById(rootView, id);
            if (itemKey == null) {
                break missingId;
            }

            id = R.id.item_val;
            TextView itemVal = ViewBindings.findChildViewById(rootView, id);
            if (itemVal == null) {
                break missingId;
            }

            return new UiItemSettingBinding((LinearLayout) rootView, ifGoto, itemKey, itemVal);
        }
        // The resource name is looked up only on failure, so a successful bind does no string
        // work.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
