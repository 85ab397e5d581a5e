/*
 * Connects OneLoginMain_Activity's views and click handler in ButterKnife's generated-binding
 * form. ButterKnife.bind(this) in the activity's onCreate locates this class by name and runs its
 * constructor. The constructor finds each view by id, casts it into the matching field of the
 * target, and gives the four clickable views a debouncing listener that forwards to
 * target.onClick. unbind reverses all of it.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class OneLoginMain_Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private OneLoginMain_Activity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener.
     */
    private View view7f090112;
    private View view7f090091;
    private View view7f090090;
    private View view7f090186;

    public OneLoginMain_Activity_ViewBinding(OneLoginMain_Activity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public OneLoginMain_Activity_ViewBinding(final OneLoginMain_Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.country_code, "field 'country_code' and method 'onClick'");
        target.country_code = Utils.castView(view, R.id.country_code, "field 'country_code'", RelativeLayout.class);
        view7f090112 = view;
        // The debouncing listener drops clicks that arrive before the next frame after a handled
        // click. This keeps a double tap from starting two request chains.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The label and the input field are bound without listeners, because onClick does not
        // handle them.
        target.text_country_code = Utils.findRequiredViewAsType(source, R.id.text_country_code, "field 'text_country_code'", TextView.class);
        target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", RelativeLayout.class);
        view7f090091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_join, "field 'btn_join' and method 'onClick'");
        target.btn_join = Utils.castView(view, R.id.btn_join, "field 'btn_join'", RelativeLayout.class);
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_Back, "field 'imageView_Back' and method 'onClick'");
        target.imageView_Back = Utils.castView(view, R.id.imageView_Back, "field 'imageView_Back'", ImageView.class);
        view7f090186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OneLoginMain_Activity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.country_code = null;
        target.text_country_code = null;
        target.input_phone = null;
        target.btn_login = null;
        target.btn_join = null;
        target.imageView_Back = null;

        // Clearing each listener drops the anonymous class's reference to the activity before the
        // view field is nulled.
        view7f090112.setOnClickListener(null);
        view7f090112 = null;
        view7f090091.setOnClickListener(null);
        view7f090091 = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f090186.setOnClickListener(null);
        view7f090186 = null;
    }
}
