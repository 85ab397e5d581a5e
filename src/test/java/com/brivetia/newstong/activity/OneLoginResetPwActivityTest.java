/*
 * Tests the forgotten-password path, which runs from the member's password screen through an SMS
 * code and two password entries and back to the password screen. The reset helper reuses the login
 * test's helpers by static import. One test then logs in with the new password. The other joins a
 * new number afterwards, so the code read for that number must be the one its own request
 * produced. Route state is cleared after each test.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.activity.OneLoginMainActivityTest.MEMBER;
import static com.brivetia.newstong.activity.OneLoginMainActivityTest.confirmDialog;
import static com.brivetia.newstong.activity.OneLoginMainActivityTest.next;
import static com.brivetia.newstong.activity.OneLoginMainActivityTest.type;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.AccountRoutes;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A forgotten password reset by SMS code, from the password screen of the login. */
@RunWith(AppTestRunner.class)
public class OneLoginResetPwActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /** Resets the member's password to pw; the password screen that opens after it. */
    private static OneLogintMyProfile_Activity reset(String pw) throws Exception {
        // Starts from the main screen's login entry, so the whole path to the password screen runs
        // first.
        OneLogintMyProfile_Activity profile =
                OneLoginMainActivityTest.profileFor(OneLoginMainActivityTest.openLogin(), MEMBER);
        profile.findViewById(R.id.btn_resetpw).performClick();
        OneLoginResetPwActivity reset = next(OneLoginResetPwActivity.class);
        // On the reset screen btn_join is the button that sends the SMS code.
        reset.findViewById(R.id.btn_join).performClick();
        OneLoginRegisterActivity register = next(OneLoginRegisterActivity.class);
        // The code the routes sent to MEMBER for this reset.
        type(register, R.id.input_registernub, AccountRoutes.sms(MEMBER));
        register.findViewById(R.id.btn_register).performClick();
        OneLoginFirstSetPWActivity first = next(OneLoginFirstSetPWActivity.class);
        type(first, R.id.input_password1, pw);
        first.findViewById(R.id.btn_next).performClick();
        OneLoginSecondSetPwActivity second = next(OneLoginSecondSetPwActivity.class);
        type(second, R.id.input_password2, pw);
        second.findViewById(R.id.btn_next).performClick();
        // The flow returns to the password screen, not to the main screen, so the caller must
        // still log in.
        return next(OneLogintMyProfile_Activity.class);
    }

    @Test
    public void resetPasswordLogsIn() throws Exception {
        // The same password is typed in both password steps and then used to log in.
        OneLogintMyProfile_Activity profile = reset("again789$");
        type(profile, R.id.input_password1, "again789$");
        profile.findViewById(R.id.confirm).performClick();
        next(MainActivity.class);
        // The user id is saved only after the login with the new password succeeds.
        assertEquals(MEMBER, SaveInfo.getUser_Id(app));
    }

    @Test
    public void aJoinAfterAResetTakesItsRightCode() throws Exception {
        // The reset leaves a code issued for MEMBER; the join below must still get its own code
        // for the new number.
        reset("again789$");
        String phone = "01055512345";
        OneLoginMainActivity login = OneLoginMainActivityTest.openLogin();
        type(login, R.id.input_phone, phone);
        login.findViewById(R.id.btn_login).performClick();
        confirmDialog(); // "가입된 회원정보가 없습니다."
        next(OneLoginJoinActivity.class).findViewById(R.id.btn_join).performClick();
        OneLoginRegisterActivity register = next(OneLoginRegisterActivity.class);
        // If the routes handed back MEMBER's code here, the register screen would refuse it and
        // stay.
        type(register, R.id.input_registernub, AccountRoutes.sms(phone));
        register.findViewById(R.id.btn_register).performClick();
        // Reaching the first password screen proves the code was accepted.
        next(OneLoginFirstSetPWActivity.class);
    }
}
