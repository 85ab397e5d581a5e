/*
 * Binds the country_code_item layout, a RelativeLayout root with two TextViews for a code and a
 * name. inflate inflates the tree, optionally attaches it, and delegates to bind. bind requires
 * both children and throws naming the first one missing. Unlike the LinearLayout bindings, no
 * field refers to the root except rootView.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class CountryCodeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textCode;

    @NonNull
    public final TextView textName;

    private CountryCodeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView textCode,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.textCode = textCode;
        this.textName = textName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is this layout's root, which bind needs; parent
        // supplies only layout params.
        View root = inflater.inflate(R.layout.country_code_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryCodeItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // text_code is checked before text_name, so if both are absent the message names
            // text_code.
            id = R.id.text_code;
            TextView textCode = ViewBindings.findChildViewById(rootView, id);
            if (textCode == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups succeed. A root that is not a
            // RelativeLayout throws ClassCastException only when both children exist.
            return new CountryCodeItemBinding((RelativeLayout) rootView, textCode, textName);
        }
        // Converts the stored id to its resource name so the exception shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
