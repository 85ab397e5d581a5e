/*
 * Preloads the editor's fonts once, when the application is created.
 */
package com.onegravity.rteditor.demo;

import android.app.Application;

import com.onegravity.rteditor.fonts.FontManager;

public class RTApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FontManager.preLoadFonts(this);
    }

}
