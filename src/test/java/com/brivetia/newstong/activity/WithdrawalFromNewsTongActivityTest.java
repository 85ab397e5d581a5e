/*
 * Logs a member in through the OneLogin test helper and opens the withdrawal screen. It then
 * confirms two dialogs, first the question and then the server's reply, after which MainActivity
 * must be started. AccountRoutes must then no longer list the member, and SaveInfo's user id and
 * nickname must be empty strings.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.activity.OneLoginMainActivityTest.MEMBER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.AccountRoutes;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Leaving NewsTong, as the settings open the screen. */
@RunWith(AppTestRunner.class)
public class WithdrawalFromNewsTongActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void withdrawalRemovesTheMemberAndLogsOut() throws Exception {
        OneLoginChangePWActivityTest.logIn(app);
        // Membership is checked before the withdrawal, so the later false can only come from this
        // screen.
        assertTrue(AccountRoutes.isNewsMember(MEMBER));
        WithdrawalFromNewsTongActivity screen = Robolectric.buildActivity(WithdrawalFromNewsTongActivity.class,
                new Intent(app, WithdrawalFromNewsTongActivity.class)).setup().get();
        screen.findViewById(R.id.rl_withdrawal).performClick();
        OneLoginMainActivityTest.confirmDialog(); // the question
        OneLoginMainActivityTest.confirmDialog(); // the server's answer
        // Leaving the service returns the user to the main screen, and the asserts below show the
        // user is logged out.
        OneLoginMainActivityTest.next(MainActivity.class);

        assertFalse(AccountRoutes.isNewsMember(MEMBER));
        assertEquals("", SaveInfo.getUser_Id(app));
        assertEquals("", SaveInfo.getUser_Nick(app));
    }
}
