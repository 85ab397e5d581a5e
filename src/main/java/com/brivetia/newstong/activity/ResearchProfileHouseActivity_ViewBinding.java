/*
 * Connects ResearchProfileHouseActivity to its layout. The constructor looks up each annotated
 * view by id, stores it in the activity's fields, and routes the three clickable views to the
 * activity's single onClick. unbind reverses all of this. Lookup needs the content view to exist,
 * which is why the activity binds only after setContentView.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchProfileHouseActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ResearchProfileHouseActivity mTarget;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View viewBtnNewHouse;
    private View viewImageViewBack;
    private View viewRlNext;

    public ResearchProfileHouseActivity_ViewBinding(ResearchProfileHouseActivity target) {

        // Binding from an Activity searches its window's decor view, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());

    }

    public ResearchProfileHouseActivity_ViewBinding(ResearchProfileHouseActivity target, View source) {

        mTarget = target;

        // findRequiredViewAsType throws when the id is absent or the view is not the given class;
        // the description string appears in that message.
        target.et_house1 = Utils.findRequiredViewAsType(source, R.id.et_house1, "field 'et_house1'", EditText.class);
        target.et_house2 = Utils.findRequiredViewAsType(source, R.id.et_house2, "field 'et_house2'", EditText.class);
        target.et_house3 = Utils.findRequiredViewAsType(source, R.id.et_house3, "field 'et_house3'", TextView.class);

        View viewBtNewHouse = Utils.findRequiredView(source, R.id.bt_new_house, "field 'bt_new_house' and method 'onClick'");
        target.bt_new_house = Utils.castView(viewBtNewHouse, R.id.bt_new_house, "field 'bt_new_house'", Button.class);
        // The local is spelled viewBtNewHouse and the field viewBtnNewHouse, so no this. is needed
        // here; in the two blocks below, the local shadows the field and this. is required.
        viewBtnNewHouse = viewBtNewHouse;
        // A debounced listener ignores further clicks on any debounced view until its posted
        // re-enable runs; all three listeners forward to one onClick, which switches on the view
        // id.
        viewBtNewHouse.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View viewImageViewBack = Utils.findRequiredView(source,  R.id.imageView_Back, "field 'imageView_Back' and method 'onClick'");
        target.imageView_Back = Utils.castView(viewImageViewBack, R.id.imageView_Back, "field 'imageView_Back'", ImageView.class);
        this.viewImageViewBack = viewImageViewBack;
        viewImageViewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View viewRlNext = Utils.findRequiredView(source,  R.id.rl_next, "field 'rl_next' and method 'onClick'");
        target.rl_next = Utils.castView(viewRlNext, R.id.rl_next, "field 'rl_next'", RelativeLayout.class);
        this.viewRlNext = viewRlNext;
        viewRlNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    public void unbind() {

        ResearchProfileHouseActivity target = mTarget;

        // A second call throws because mTarget was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        mTarget = null;

        // The fields are nulled so the activity no longer holds references to the views.
        target.et_house1 = null;
        target.et_house2 = null;
        target.et_house3 = null;
        target.bt_new_house = null;
        target.imageView_Back = null;
        target.rl_next = null;

        // Listeners are removed so that the views stop referencing the target through the
        // anonymous classes.
        viewBtnNewHouse.setOnClickListener(null);
        viewBtnNewHouse = null;

        viewImageViewBack.setOnClickListener(null);
        viewImageViewBack = null;

        viewRlNext.setOnClickListener(null);
        viewRlNext = null;
    }
}
