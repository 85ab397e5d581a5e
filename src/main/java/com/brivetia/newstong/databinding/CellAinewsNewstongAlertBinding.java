/*
 * Binds the cell_ainews_newstong_alert layout, a LinearLayout root holding a ProgressBar and two
 * TextViews. Both inflate overloads build the view tree and hand it to bind. bind finds
 * progress_newstong, textView_login and textView_title in that order and returns the binding only
 * when all three exist; otherwise it throws a NullPointerException naming the first id it could
 * not find.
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

public final class CellAinewsNewstongAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressNewstong;

    @NonNull
    public final TextView textViewLogin;

    @NonNull
    public final TextView textViewTitle;

    private CellAinewsNewstongAlertBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressNewstong, @NonNull TextView textViewLogin,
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
    public static CellAinewsNewstongAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellAinewsNewstongAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the cell root, not parent, comes back; parent only
        // supplies layout params, and attachToParent with a null parent throws when addView runs.
        View root = inflater.inflate(R.layout.cell_ainews_newstong_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellAinewsNewstongAlertBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each search so the code after the block can name whichever view
        // was absent; if only textView_login is missing, the message ends in id/textView_login and
        // textView_title is never searched.
        missingId: {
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

            // The root must itself be a LinearLayout, or the cast throws ClassCastException.
            return new CellAinewsNewstongAlertBinding((LinearLayout) rootView, progressNewstong,
                    textViewLogin, textViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
