/*
 * Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (firebase-dynamic-links is not served
 * by the registry here). Dynamic links are not rebuilt: getDynamicLink returns an already
 * completed, successful Task whose result is null, i.e. "the app was not opened by a dynamic
 * link".
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Entry point for reading the dynamic link an app was started with. */
public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /**
     * The dynamic link in {@code intent}. Always a completed Task with a null result here: no
     * dynamic link is ever found.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return Tasks.forResult(null);
    }
}
