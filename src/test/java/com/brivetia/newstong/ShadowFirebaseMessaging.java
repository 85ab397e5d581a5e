package com.brivetia.newstong;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's FCM token (AppTestRunner registers it): on a device Play services issue the app's
 * registration token; Robolectric has none, so the token call answers this device's token.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {

    /** This device's registration token. */
    public static final String TOKEN = "host-device-fcm-token";

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
