/*
 * Shows a dimmed dialog anchored to the bottom of the screen, with seven checkbox rows, and keeps
 * two static fields on MyApplication in step with the ticked boxes. onCreate sets up the window
 * and inflates the layout. init then binds the views and the caller's OK listener, and Click_Event
 * wires each row and its checkbox so every click ends in updateCheckbox. updateCheckbox rebuilds
 * liveGenre as comma-separated codes and liveGenreName as a comma-and-space list of labels. Cancel
 * just dismisses; what OK does is left to the listener passed to the constructor.
 */
package com.brivetia.newstong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;

public class CustomAlertDialogBelowMenu extends Dialog {
    /**
     * Tag for Log calls, taken from the runtime class so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    Context mcontext;

    LinearLayout ll_jungchi, ll_social, ll_stock, ll_reality, ll_industry, ll_ict, ll_culture,
            ll_cancle, ll_ok;
    CheckBox cb_jungchi, cb_social, cb_stock, cb_reality, cb_industry, cb_ict, cb_culture;

    String title;
    String content;
    String okButtonText;

    /**
     * Attached to the OK row in init; this dialog never dismisses itself on OK, so closing after
     * confirmation is the listener's job.
     */
    View.OnClickListener mOkClickListener;

    public CustomAlertDialogBelowMenu(Context context, View.OnClickListener clickListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mcontext = context;
        mOkClickListener = clickListener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh LayoutParams replaces the window's attributes, so only what is set here applies:
        // dim the screen behind at 0.8, span the full width and take only the content's height,
        // with gravity then set to BOTTOM.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lpWindow);
        getWindow().setGravity(Gravity.BOTTOM);

        setContentView(R.layout.dialog_alert_below_menu);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // init must follow setContentView because findViewById returns null before the layout is
        // inflated, and Click_Event must follow init because it dereferences the fields init
        // fills.
        init();
        Click_Event();
    }

    void init() {
        ll_jungchi = (LinearLayout) findViewById(R.id.ll_jungchi);
        cb_jungchi = (CheckBox) findViewById(R.id.cb_jungchi);

        ll_social = (LinearLayout) findViewById(R.id.ll_social);
        cb_social = (CheckBox) findViewById(R.id.cb_social);

        ll_stock = (LinearLayout) findViewById(R.id.ll_stock);
        cb_stock = (CheckBox) findViewById(R.id.cb_stock);

        ll_reality = (LinearLayout) findViewById(R.id.ll_reality);
        cb_reality = (CheckBox) findViewById(R.id.cb_reality);

        ll_industry = (LinearLayout) findViewById(R.id.ll_industry);
        cb_industry = (CheckBox) findViewById(R.id.cb_industry);

        ll_ict = (LinearLayout) findViewById(R.id.ll_ict);
        cb_ict = (CheckBox) findViewById(R.id.cb_ict);

        ll_culture = (LinearLayout) findViewById(R.id.ll_culture);
        cb_culture = (CheckBox) findViewById(R.id.cb_culture);

        ll_cancle = (LinearLayout) findViewById(R.id.ll_cancle);

        ll_ok = (LinearLayout) findViewById(R.id.ll_ok);
        // OK does not call updateCheckbox first, so the MyApplication fields hold whatever the
        // last box or row click produced, or their earlier values if nothing was clicked.
        ll_ok.setOnClickListener(mOkClickListener);
    }

    void Click_Event() {
        // Tapping a row toggles its checkbox by hand, then recomputes; the same pattern repeats
        // for all seven rows.
        ll_jungchi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_jungchi.toggle();
                updateCheckbox();
            }
        });

        // The CheckBox has already toggled itself on this tap, so the listener only recomputes;
        // toggling here as well would undo the user's tap.
        cb_jungchi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCheckbox();
            }
        });

        ll_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_social.toggle();
                updateCheckbox();
            }
        });

        cb_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCheckbox();
            }
        });

        ll_stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_stock.toggle();
                updateCheckbox();
            }
        });

        cb_stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCheckbox();
            }
        });

        ll_reality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_reality.toggle();
                updateCheckbox();
            }
        });

        cb_reality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCheckbox();
            }
        });

        ll_industry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_industry.toggle();
                updateCheckbox();
            }
        });

        cb_industry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCheckbox();
            }
        });

        ll_ict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_ict.toggle();
                updateCheckbox();
            }
        });

        cb_ict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCheckbox();
            }
        });

        ll_culture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_culture.toggle();
                updateCheckbox();
            }
        });

        cb_culture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCheckbox();
            }
        });

        ll_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Rebuilds both strings from scratch on every call, reading all seven boxes in a fixed order,
     * so the result depends only on the current checkbox state, not on click order. Example: with
     * cb_social and cb_ict ticked, liveGenre becomes "1 5 " and liveGenreName gets two labels,
     * each followed by a space.
     */
    void updateCheckbox() {
        MyApplication.liveGenre = "";
        MyApplication.liveGenreName = "";
        if (cb_jungchi.isChecked()) {
            MyApplication.liveGenre += "0 ";
        }
        if (cb_social.isChecked()) {
            MyApplication.liveGenre += "1 ";
        }
        if (cb_stock.isChecked()) {
            MyApplication.liveGenre += "2 ";
        }
        if (cb_reality.isChecked()) {
            MyApplication.liveGenre += "3 ";
        }
        if (cb_industry.isChecked()) {
            MyApplication.liveGenre += "4 ";
        }
        if (cb_ict.isChecked()) {
            MyApplication.liveGenre += "5 ";
        }
        if (cb_culture.isChecked()) {
            MyApplication.liveGenre += "6 ";
        }

        if (cb_jungchi.isChecked()) {
            MyApplication.liveGenreName += "정치 ";
        }
        if (cb_social.isChecked()) {
            MyApplication.liveGenreName += "정책/사회 ";
        }
        if (cb_stock.isChecked()) {
            MyApplication.liveGenreName += "증권/금융 ";
        }
        if (cb_reality.isChecked()) {
            MyApplication.liveGenreName += "부동산 ";
        }
        if (cb_industry.isChecked()) {
            MyApplication.liveGenreName += "산업 ";
        }
        if (cb_ict.isChecked()) {
            MyApplication.liveGenreName += "ICT/벤쳐 ";
        }
        if (cb_culture.isChecked()) {
            MyApplication.liveGenreName += "문화 ";
        }

        // Dropping the trailing space and turning separators into commas gives "1,5" and "label,
        // label" for the example above. With no box ticked, the first substring gets end index -1
        // and throws; the empty catch swallows it, and both fields stay empty strings.
        try {
            MyApplication.liveGenreName = MyApplication.liveGenreName.substring(0, MyApplication.liveGenreName.length() - 1);
            MyApplication.liveGenreName = MyApplication.liveGenreName.replaceAll(" ", ", ");
            MyApplication.liveGenre = MyApplication.liveGenre.substring(0, MyApplication.liveGenre.length() - 1);
            MyApplication.liveGenre = MyApplication.liveGenre.replaceAll(" ", ",");
            Log.e(TAG, "[dev] ll_ok liveGenre = [" + MyApplication.liveGenreName + "]");
        } catch (Exception e) {

        }
    }
}
