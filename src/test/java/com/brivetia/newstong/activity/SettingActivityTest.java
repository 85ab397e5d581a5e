/*
 * Tests the settings hub against the backend routes and holds helpers that other screen tests
 * import. follow turns an activity's started intents into a built activity, and openSettings gets
 * there from the main drawer. settle waits out the screen's first network answers, and isOn reads
 * a toggle's state by reflection. Each test signs in by storing the user id in SaveInfo. Each test
 * relies on the @After reset of BackendRoutes, because one test marks a route unreachable.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.ShadowFirebaseMessaging;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.stub.SettingsRoutes;
import com.brivetia.newstong.util.SaveInfo;
import com.zcw.togglebutton.ToggleButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings hub, opened from the main screen's drawer; push settings kept by the stand-in. */
@RunWith(AppTestRunner.class)
public class SettingActivityTest {

    /**
     * Shared with SettingFavoriteKeyActivityTest, which looks up saved genres under this id.
     */
    static final String USER = "01012345678";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /** The activity of the given class that from started last, created as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        // idleUntil keeps idling while the lambda returns null. The lambda drains the
        // started-activity queue and skips intents without a component or for another class, so
        // those skipped intents are lost to later callers.
        Intent intent = idleUntil(() -> {
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            return null;
        });
        // Robolectric does not launch started activities itself, so the found intent is replayed;
        // setup runs create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The settings hub as the drawer's settings entry opens it. */
    public static SettingActivity openSettings(MainActivity main) throws InterruptedException {
        // The drawer row may not exist right away, so it is waited for before the click.
        idleUntil(() -> (android.view.View) main.findViewById(R.id.linearLayout_Left_Set)).performClick();
        return follow(main, SettingActivity.class);
    }

    /**
     * The toggle keeps its state in a private field named "on". A missing field becomes an
     * AssertionError, so the test fails instead of treating the toggle as off.
     */
    static boolean isOn(ToggleButton toggle) {
        try {
            java.lang.reflect.Field on = ToggleButton.class.getDeclaredField("on");
            on.setAccessible(true);
            return on.getBoolean(toggle);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the screen's first answers all land. */
    static void settle() throws InterruptedException {
        // Waits 1.5 seconds of wall-clock time while idleUntil keeps the main looper running, so
        // answers that arrive after the first layout land before the test clicks.
        long settled = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > settled ? true : null);
    }

    /**
     * Clicks the positive button of the newest AlertDialog; if no dialog was shown, the lookup
     * returns null and the call throws.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void keywordPushIsStoredByTheServerForTheDeviceAndShownOnReopening() throws Exception {
        MainActivity main = start(new Intent());
        // Waits until the server holds a push record for the token the messaging shadow hands out,
        // which shows the start registered the device.
        idleUntil(() -> SettingsRoutes.push(ShadowFirebaseMessaging.TOKEN)); // the start registered the device
        SaveInfo.setUser_Id(app, USER); // signing in turns the pushes on, on the server too
        // The server keeps the keyword flag as the text "true" or "false", so it is compared as a
        // string.
        idleUntil(() -> "true".equals(SettingsRoutes.push(ShadowFirebaseMessaging.TOKEN).get("pkeyword").getAsString()) ? true : null);
        SettingActivity settings = openSettings(main);
        assertTrue(idleUntil(() -> isOn(settings.binding.toggleButtonKeyword) ? true : null));
        settle();

        settings.binding.toggleButtonKeyword.performClick();
        // Waits for the local flag to turn false; the server record is then checked to read
        // "false" as well.
        idleUntil(() -> SaveInfo.getisKeyword_push(app) ? null : true);
        assertFalse(isOn(settings.binding.toggleButtonKeyword));
        assertEquals("false", SettingsRoutes.push(ShadowFirebaseMessaging.TOKEN).get("pkeyword").getAsString());
        settings.finish();

        // The reopened screen must overwrite this stale true with the server's value, so the wait
        // below succeeds only once the local flag is false again.
        SaveInfo.setisKeyword_push(app, true); // a stale copy on the device; the server's wins
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(idleUntil(() -> SaveInfo.getisKeyword_push(app) ? null : true));
        assertFalse(isOn(again.binding.toggleButtonKeyword));
        // The newsbook push was never touched here and must still show as on.
        assertTrue(isOn(again.binding.toggleButtonNewsBook));
    }

    @Test
    public void theWalletRowWithNoWalletAppInstalledKeepsTheSettings() {
        // With checkActivities on, Robolectric throws when no activity resolves an intent; the
        // row's click must survive that and leave the hub open.
        shadowOf(app).checkActivities(true); // no app on the device answers the wallet's link
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.binding.linearLayoutWallet.performClick();
        assertFalse(settings.isFinishing());
    }

    @Test
    public void privateNewsbookMovesBackOnFailureAndIsKeptByTheServer() throws Exception {
        SaveInfo.setUser_Id(app, USER);
        SettingActivity settings = openSettings(start(new Intent()));
        settle();
        ToggleButton toggle = settings.binding.tbSettingPrivate;
        // The request to this route now fails, so the toggle must move back to off and the stored
        // setting must stay false.
        BackendRoutes.setUnreachable("/NewsTongSecond/privateNewsBook.aspx");
        toggle.performClick();
        // The toggle asks for confirmation, and the change is only sent after the positive button.
        confirm();
        assertTrue(idleUntil(() -> isOn(toggle) ? null : true));
        assertFalse(SaveInfo.getSettingPrivate(app));

        // With the route reachable again, the same click and confirm turn the setting on.
        BackendRoutes.reset();
        toggle.performClick();
        confirm();
        assertTrue(idleUntil(() -> SaveInfo.getSettingPrivate(app) ? true : null));
        settings.finish();
        // Clearing the local copy proves that the reopened screen takes the on state from the
        // server, not from SaveInfo.
        SaveInfo.setSettingPrivate(app, false);
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(idleUntil(() -> isOn(again.binding.tbSettingPrivate) ? true : null));
    }
}
