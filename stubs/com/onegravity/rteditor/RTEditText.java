/*
 * Stand-in (a stub) for the Android-RTEditor library's RTEditText (com.1gravity:android-rteditor is not served
 * by the registry here). The app only declares a field of this type, so this is a plain EditText
 * with no rich-text editing.
 */
package com.onegravity.rteditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** A text field (rich-text editing is not provided). */
public class RTEditText extends EditText {

    public RTEditText(Context context) {
        super(context);
    }

    public RTEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
