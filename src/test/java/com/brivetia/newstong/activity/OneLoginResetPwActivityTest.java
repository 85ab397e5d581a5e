package com.brivetia.newstong.activity;

import static com.brivetia.newstong.activity.OneLoginMainActivityTest.MEMBER;
import static com.brivetia.newstong.activity.OneLoginMainActivityTest.next;
import static com.brivetia.newstong.activity.OneLoginMainActivityTest.type;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.MyApplication;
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
        MyApplication.OneID_RestPW = false; // the app keeps it for its process's life
    }

    @Test
    public void resetPasswordLogsIn() throws Exception {
        OneLogintMyProfile_Activity profile =
                OneLoginMainActivityTest.profileFor(OneLoginMainActivityTest.openLogin(), MEMBER);
        profile.findViewById(R.id.btn_resetpw).performClick();
        OneLoginResetPwActivity reset = next(OneLoginResetPwActivity.class);
        reset.findViewById(R.id.btn_join).performClick();
        OneLoginRegisterActivity register = next(OneLoginRegisterActivity.class);
        type(register, R.id.input_registernub, AccountRoutes.sms(MEMBER));
        register.findViewById(R.id.btn_register).performClick();
        OneLoginFirstSetPWActivity first = next(OneLoginFirstSetPWActivity.class);
        type(first, R.id.input_password1, "again789$");
        first.findViewById(R.id.btn_next).performClick();
        OneLoginSecondSetPwActivity second = next(OneLoginSecondSetPwActivity.class);
        type(second, R.id.input_password2, "again789$");
        second.findViewById(R.id.btn_next).performClick();

        profile = next(OneLogintMyProfile_Activity.class);
        type(profile, R.id.input_password1, "again789$");
        profile.findViewById(R.id.confirm).performClick();
        next(MainActivity.class);
        assertEquals(MEMBER, SaveInfo.getUser_Id(app));
    }
}
