/*
 * Drives a guest from the main screen's drawer to the login screen, then checks the answers that
 * screen logs for a wrong password and a right one. The drawer is laid out by hand until its edit
 * entry exists, and the confirmation dialog's right button is pressed. SettingActivityTest.follow
 * then picks up the started LoginActivity. logIn fills the phone and password fields, clicks login
 * and waits until the logged answers reach the given total, so each attempt finishes before the
 * next one starts.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.fragment.MainFragmentTest;
import com.brivetia.newstong.stub.BackendRoutes;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The phone and password login the drawer's 편집 opens for a guest. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /** What the screen logged of the answers to its login calls. */
    private static List<String> answers() {
        // Only messages starting with isSuccessful are kept. Other lines logged under the screen's
        // tag are dropped, so the list holds one entry per answered login call, in call order.
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LoginActivity")) {
            if (item.msg.startsWith("isSuccessful")) logged.add(item.msg);
        }
        return logged;
    }

    private static void logIn(LoginActivity login, String password, int answered) throws InterruptedException {
        ((EditText) login.findViewById(R.id.phone)).setText("01098765432");
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.ll_login_btn).performClick();
        // answered is a running total, not a per-call count. The second attempt waits for 2
        // because the first attempt's entry stays in the log.
        idleUntil(() -> answers().size() == answered ? true : null);
    }

    @Test
    public void logsInAMemberAndRefusesAWrongPassword() throws Exception {
        MainActivity main = MainFragmentTest.start(new Intent());
        RecyclerView drawer = main.findViewById(R.id.nav_view).findViewById(R.id.recyclerView);
        // The drawer has no size of its own in the test. On every poll it is measured and laid out
        // at 1080 by 5000, until its rows are bound and the edit entry can be found.
        View edit = idleUntil(() -> {
            drawer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            drawer.layout(0, 0, 1080, 5000);
            return drawer.findViewById(R.id.textView_edit);
        });
        edit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_right).performClick();
        LoginActivity login = SettingActivityTest.follow(main, LoginActivity.class);

        logIn(login, "wrong-pass", 1);
        logIn(login, "tong123!", 2);
        assertEquals(List.of("isSuccessful : false", "isSuccessful : true"), answers());
    }
}
