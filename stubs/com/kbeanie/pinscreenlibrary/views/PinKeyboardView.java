/*
 * Stand-in for the PinKeyboardView of the kbeanie pinscreenlibrary (not served by the registry
 * here): a real on-screen number pad (1-9, 0 and a delete key, in four rows of three buttons)
 * that types into the PinEntryView given to setPinEntryView.
 */
package com.kbeanie.pinscreenlibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/** A number pad for a PinEntryView. */
public class PinKeyboardView extends LinearLayout {

    private static final String DELETE_LABEL = "\u232B"; // "erase to the left"

    private PinEntryView pinEntryView;

    public PinKeyboardView(Context context) {
        this(context, null);
    }

    public PinKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        String[][] rows = {
                {"1", "2", "3"},
                {"4", "5", "6"},
                {"7", "8", "9"},
                {"", "0", DELETE_LABEL},
        };
        for (String[] keys : rows) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (String key : keys) {
                row.addView(makeKey(context, key),
                        new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** The view the keys type into. */
    public void setPinEntryView(PinEntryView pinEntryView) {
        this.pinEntryView = pinEntryView;
    }

    private View makeKey(Context context, final String label) {
        Button key = new Button(context);
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        key.setContentDescription(label.equals(DELETE_LABEL) ? "Delete" : label);
        if (label.isEmpty()) {
            key.setEnabled(false);
            key.setVisibility(INVISIBLE);
            return key;
        }
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pinEntryView == null) {
                    return;
                }
                if (label.equals(DELETE_LABEL)) {
                    pinEntryView.removeDigit();
                } else {
                    pinEntryView.addDigit(label.charAt(0) - '0');
                }
            }
        });
        return key;
    }
}
