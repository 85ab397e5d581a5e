/*
 * Drives the one-ID login screens through Robolectric, starting from the main screen's login
 * prompt. Helpers open the login screen, confirm the app's custom alert dialog, type into fields,
 * and follow each screen to the next by building the activity from the intent it started. The join
 * test walks a new number through the SMS code, two password entries, the agreement and the finish
 * screen back to the main screen, then checks the account routes and SaveInfo. The login test
 * checks that a known member's password screen refuses a wrong password and accepts the right one.
 * Both tests share route state, which resetServer clears after each test.
 */
package com.brivetia.newstong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong;
import com.brivetia.newstong.fragment.MainFragmentTest;
import com.brivetia.newstong.stub.AccountRoutes;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One-ID login and join, from the main screen's login entry. */
@RunWith(AppTestRunner.class)
public class OneLoginMainActivityTest {

    /**
     * Shared with the reset tests by static import; paired with MEMBER_PW, the password the login
     * test expects to succeed, and with the key NT00000001 that login saves.
     */
    static final String MEMBER = "01098765432"; // in the stand-in's data
    static final String MEMBER_PW = "tong123!";

    /**
     * The application whose SaveInfo store and started-activity queue the assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        // Runs after every test so route state left by one test, such as a newly joined member,
        // cannot change the next test's answers.
        BackendRoutes.reset();
    }

    /** Waits until from starts an activity of type cls (others skipped) and creates it. */
    public static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        // The started-activity queue belongs to the whole application, so the loop drains and
        // discards intents for other classes, or with no component, until one matches. The lambda
        // returns null while nothing matching has started yet, which keeps the wait going.
        // Discarded intents are gone, so a later call cannot find them.
        Intent intent = MainFragmentTest.idleUntil(() -> {
            Intent n = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (n != null && (n.getComponent() == null || !n.getComponent().getClassName().equals(cls.getName()))) {
                n = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return n;
        });
        // The class name in the message shows which screen never started.
        assertNotNull("not started: " + cls.getSimpleName(), intent);
        // setup() runs create, start and resume, so the views the caller looks up already exist.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The view at id must be an EditText. setText triggers the screen's text watchers, as typing
     * would.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String toastAfter(Activity a, int click) throws InterruptedException {
        // Cleared first so that a toast from an earlier step cannot satisfy the wait; until a new
        // toast shows, the latest toast text is null.
        ShadowToast.reset();
        a.findViewById(click).performClick();
        return MainFragmentTest.idleUntil(ShadowToast::getTextOfLatestToast);
    }

    /** The login screen as the main screen's login prompt opens it (the keyword entry, logged out). */
    static OneLoginMainActivity openLogin() throws InterruptedException {
        MainActivity main = MainFragmentTest.start(new Intent());
        // For a logged-out user this entry asks for a login through a dialog, and confirmDialog
        // accepts it.
        main.findViewById(R.id.linearLayout_Plus).performClick();
        confirmDialog();
        return next(OneLoginMainActivity.class);
    }

    /** Confirms the CustomAlertDialogNewsTong that shows next. */
    static void confirmDialog() throws InterruptedException {
        // Another dialog, such as a progress spinner or one already dismissed, may be the latest
        // at first. So the wait accepts only a showing dialog of this class, and null means it has
        // not appeared yet.
        CustomAlertDialogNewsTong dialog = MainFragmentTest.idleUntil(() ->
                ShadowDialog.getLatestDialog() instanceof CustomAlertDialogNewsTong
                        && ShadowDialog.getLatestDialog().isShowing()
                        ? (CustomAlertDialogNewsTong) ShadowDialog.getLatestDialog() : null);
        // The right button is the confirming one on this dialog.
        dialog.findViewById(R.id.btn_alert_right).performClick();
    }

    /** The password screen the login screen opens for a member's number. */
    public static OneLogintMyProfile_Activity profileFor(OneLoginMainActivity login, String phone)
            throws InterruptedException {
        // A member's number makes login open the password screen, unlike the no-member dialog a
        // new number gets in the join test.
        type(login, R.id.input_phone, phone);
        login.findViewById(R.id.btn_login).performClick();
        return next(OneLogintMyProfile_Activity.class);
    }

    @Test
    public void newNumberJoinsThroughTheChainAndIsLoggedIn() throws Exception {
        // Not yet a member, which the isMember check at the end relies on to prove the join
        // created it.
        String phone = "01055512345";
        OneLoginMainActivity login = openLogin();
        type(login, R.id.input_phone, phone);
        login.findViewById(R.id.btn_login).performClick();
        confirmDialog(); // "가입된 회원정보가 없습니다."

        OneLoginJoinActivity join = next(OneLoginJoinActivity.class);
        join.findViewById(R.id.btn_join).performClick();
        OneLoginRegisterActivity register = next(OneLoginRegisterActivity.class);
        // Reads the code the routes sent to this phone. Without a code the rest of the chain could
        // not be entered.
        String code = AccountRoutes.sms(phone);
        assertNotNull(code);

        // a wrong code is refused and the screen stays
        type(register, R.id.input_registernub, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.btn_register).performClick();
        assertNotNull(MainFragmentTest.idleUntil(() ->
                register.findViewById(R.id.no_equal_layout).getVisibility() == View.VISIBLE ? register : null));
        // peek leaves the queue untouched; null proves the wrong code started no next screen.
        assertNull(shadowOf(app).peekNextStartedActivity());

        type(register, R.id.input_registernub, code);
        register.findViewById(R.id.btn_register).performClick();
        OneLoginFirstSetPWActivity first = next(OneLoginFirstSetPWActivity.class);
        type(first, R.id.input_password1, "new123!!");
        first.findViewById(R.id.btn_next).performClick();
        OneLoginSecondSetPwActivity second = next(OneLoginSecondSetPwActivity.class);
        // The same password as the first entry, so the second screen accepts the match and moves
        // on.
        type(second, R.id.input_password2, "new123!!");
        second.findViewById(R.id.btn_next).performClick();
        OneLoginAgreementActivity agreement = next(OneLoginAgreementActivity.class);
        // Pressing next before any box is ticked must give this toast and not advance.
        assertEquals("약관에 모두 동의를 해주세요.", toastAfter(agreement, R.id.next));
        ((CheckBox) agreement.findViewById(R.id.check_all)).setChecked(true);
        agreement.findViewById(R.id.next).performClick();
        OneLoginFinishActivity finish = next(OneLoginFinishActivity.class);
        finish.findViewById(R.id.next).performClick();
        next(MainActivity.class);

        // A join must create both the account membership and the news membership.
        assertTrue(AccountRoutes.isMember(phone));
        assertTrue(AccountRoutes.isNewsMember(phone));
        assertEquals(phone, SaveInfo.getUser_Id(app));
        // The expected nickname 2345 is the last four digits of 01055512345.
        assertEquals("2345", SaveInfo.getUser_Nick(app));
        // A new member's key is not fixed in advance, so only its presence is checked.
        assertTrue(SaveInfo.getOneUserKey(app).length() > 0);
    }

    @Test
    public void memberLogsInWithTheRightPasswordOnly() throws Exception {
        OneLogintMyProfile_Activity profile = profileFor(openLogin(), MEMBER);
        // The screen shows the member's nickname with the 님 suffix.
        assertEquals("김통통 님", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());

        type(profile, R.id.input_password1, "wrong12!");
        assertEquals("비밀번호를 확인해주세요.", toastAfter(profile, R.id.confirm));
        // A refused password saves no user id, so it stays an empty string.
        assertEquals("", SaveInfo.getUser_Id(app));

        type(profile, R.id.input_password1, MEMBER_PW);
        profile.findViewById(R.id.confirm).performClick();
        next(MainActivity.class);
        assertEquals(MEMBER, SaveInfo.getUser_Id(app));
        // The key saved on login is this member's fixed key.
        assertEquals("NT00000001", SaveInfo.getOneUserKey(app));
    }
}
