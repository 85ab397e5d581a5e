/*
 * Changes the seeded member's password through OneLoginChangePWActivity and proves the change by
 * logging in again. The logIn helper starts the main screen and waits for the device token to
 * reach the push route. It then writes the member's id, key and nickname into SaveInfo, so the
 * change screen sees a logged-in user. Helpers shared with OneLoginMainActivityTest type into
 * fields, click a button and return the toast shown, and wait for the next activity.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.activity.OneLoginMainActivityTest.MEMBER;
import static com.brivetia.newstong.activity.OneLoginMainActivityTest.MEMBER_PW;
import static com.brivetia.newstong.activity.OneLoginMainActivityTest.next;
import static com.brivetia.newstong.activity.OneLoginMainActivityTest.toastAfter;
import static com.brivetia.newstong.activity.OneLoginMainActivityTest.type;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.ShadowFirebaseMessaging;
import com.brivetia.newstong.fragment.MainFragmentTest;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.stub.SettingsRoutes;
import com.brivetia.newstong.util.SaveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The password change of a logged-in member, as the settings open it. */
@RunWith(AppTestRunner.class)
public class OneLoginChangePWActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /** The seeded member, logged in after the start registered the device's push token. */
    static void logIn(Application app) throws InterruptedException {
        MainFragmentTest.start(new Intent());
        // Member data is written only after the push record for the shadow token has been seen, so
        // the start-up registration has completed first.
        MainFragmentTest.idleUntil(() -> SettingsRoutes.push(ShadowFirebaseMessaging.TOKEN));
        SaveInfo.setUser_Id(app, MEMBER);
        SaveInfo.setOneUserKey(app, "NT00000001");
        SaveInfo.setUser_Nick(app, "김통통");
    }

    @Test
    public void theNewPasswordTakesEffectOnTheNextLogin() throws Exception {
        logIn(app);
        // The realnub extra carries the member id whose password is being changed.
        OneLoginChangePWActivity change = Robolectric.buildActivity(OneLoginChangePWActivity.class,
                new Intent(app, OneLoginChangePWActivity.class).putExtra("realnub", MEMBER)).setup().get();
        type(change, R.id.input_password1, "wrong12!");
        type(change, R.id.input_password2, "next456#");
        type(change, R.id.input_password3, "next456#");
        // A wrong current password with matching new ones is refused, leaving the old password in
        // place for the retry below.
        assertEquals("현재 비밀번호가 맞지않습니다", toastAfter(change, R.id.btn_next));

        type(change, R.id.input_password1, MEMBER_PW);
        // Only the current-password field is retyped; the two new-password fields still hold the
        // matching values.
        assertEquals("비밀번호 변경완료", toastAfter(change, R.id.btn_next));
        // A successful change moves on to MainActivity.
        next(MainActivity.class);

        // Clearing SaveInfo logs the member out, so the login below has to pass the server's
        // password check.
        SaveInfo.Clear_Info(app);
        OneLogintMyProfile_Activity profile =
                OneLoginMainActivityTest.profileFor(OneLoginMainActivityTest.openLogin(), MEMBER);
        type(profile, R.id.input_password1, MEMBER_PW);
        // The old password is refused after the change.
        assertEquals("비밀번호를 확인해주세요.", toastAfter(profile, R.id.confirm));
        type(profile, R.id.input_password1, "next456#");
        profile.findViewById(R.id.confirm).performClick();
        next(MainActivity.class);
        // The stored user id shows that the login with the new password succeeded.
        assertEquals(MEMBER, SaveInfo.getUser_Id(app));
    }
}
