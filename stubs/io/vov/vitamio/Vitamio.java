/*
 * Stand-in for the Vitamio video engine's Vitamio class (Vitamio is not served by the registry
 * here). The native video engine is not rebuilt: it is never initialized, and isInitialized
 * always answers false.
 */
package io.vov.vitamio;

import android.content.Context;

/** Entry point of the video engine. */
public final class Vitamio {

    private Vitamio() {
    }

    /** Whether the engine's native libraries are ready; always false here (there are none). */
    public static boolean isInitialized(Context context) {
        return false;
    }
}
