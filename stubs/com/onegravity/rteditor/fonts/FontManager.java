/*
 * Stand-in (a stub) for the Android-RTEditor library's FontManager (com.1gravity:android-rteditor is not
 * served by the registry here). preLoadFonts is called once at start-up; there is no font picker
 * here to use the fonts, so it does nothing.
 */
package com.onegravity.rteditor.fonts;

import android.content.Context;

/** Font loading for the rich-text editor. */
public final class FontManager {

    private FontManager() {
    }

    /** Would load the available fonts ahead of use; does nothing here. */
    public static void preLoadFonts(Context context) {
    }
}
