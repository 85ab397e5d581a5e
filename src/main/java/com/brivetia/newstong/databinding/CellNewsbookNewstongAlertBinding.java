/*
 * Binds the cell_newsbook_newstong_alert layout. inflate builds the tree and passes its root to
 * bind, which requires one ProgressBar and two TextViews by id and throws NullPointerException
 * naming the first one missing. The returned object keeps final references to those three views
 * and to the LinearLayout root.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

/**
 * Convenience binding for the newstong alert cell of the newsbook, with a
 * progress bar, a login text and a title.
 */
public final class CellNewsbookNewstongAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressNewstong;
    @NonNull
    public final TextView textViewLogin;
    @NonNull
    public final TextView textViewTitle;

    private CellNewsbookNewstongAlertBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressNewstong,
            @NonNull TextView textViewLogin,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.progressNewstong = progressNewstong;
        this.textViewLogin = textViewLogin;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellNewsbookNewstongAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params until the caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellNewsbookNewstongAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that inflate returns the layout's own root for bind; addView
        // follows only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.cell_newsbook_newstong_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellNewsbookNewstongAlertBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the exception can name it. For example, if
        // progress_newstong is present but textView_login is absent, the message names
        // textView_login.
        int id;
        missingId:
        {
            id = R.id.progress_newstong;
            ProgressBar progressNewstong = ViewBindings.findChildViewById(rootView, id);
            if (progressNewstong == null) {
                break missingId;
            }

            id = R.id.textView_login;
            TextView textViewLogin = ViewBindings.findChildViewById(rootView, id);
            if (textViewLogin == null) {
                break missingId;
            }

            id = R.id.textView_title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here, after all three lookups have passed.
            return new CellNewsbookNewstongAlertBinding((LinearLayout) rootView,
                    progressNewstong, textViewLogin, textViewTitle);
        }
        throw new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
