/*
 * Tests the main screen and provides helpers that other tests import. idleUntil polls a supplier
 * while running the main looper. start opens MainActivity as a returning user and waits for the
 * tab strip to fill, and tabTitles reads the strip's labels. The tests cover the server's tabs,
 * the bottom menu and the drawer's login prompt; a notice push followed by two back presses; and
 * the live-news hours under two clock times set through BackendRoutes. The last test covers a
 * member's newsbook floating menu, whose home button opens the finance page.
 */
package com.brivetia.newstong.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.MainActivity;
import com.brivetia.newstong.activity.NewsTongSingleWebActivity;
import com.brivetia.newstong.activity.NewsYoutubeActivity;
import com.brivetia.newstong.activity.NoticeActivity;
import com.brivetia.newstong.activity.OneLoginMainActivity;
import com.brivetia.newstong.dialog.CustomAlertDialogNewsInfo;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen after the start: tabs and bottom menu from the server, drawer, push, back. */
@RunWith(AppTestRunner.class)
public class MainFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /**
     * Returns the first non-null value of found, or null once 20 seconds of wall-clock time pass.
     * Each round idles the main looper so posted work runs, then sleeps 5 ms so replies from other
     * threads can arrive. A yes/no condition must therefore be written as cond ? true : null. On a
     * timeout, assertTrue(idleUntil(...)) throws while unboxing the null. Callers that ignore the
     * result carry on and rely on later asserts.
     */
    public static <T> T idleUntil(Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        T value = found.get();
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
            value = found.get();
        }
        return value;
    }

    /** The titles the tab strip shows. */
    public static List<String> tabTitles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        // The strip is the first child of the viewpagertab view. If it is missing or empty, the
        // list is empty, which start reads as "not loaded yet".
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.viewpagertab)).getChildAt(0);
        for (int i = 0; strip != null && i < strip.getChildCount(); i++) {
            // Each child of the strip is cast to TextView, so a tab of any other view type would
            // throw here.
            titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** MainActivity as the start opens it, for a user past the first-run screens. */
    public static MainActivity start(Intent intent) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Both values are stored before the activity is built, because setup runs the first-run
        // checks.
        SaveInfo.setLogoutKey(app, "647");
        SaveInfo.set_First_set(app, "Y");
        // setClassName points the caller's intent, with its extras, at MainActivity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                intent.setClassName(app, MainActivity.class.getName())).setup().get();
        // Tabs appear only after the server's menu is applied, so returning here means the screen
        // is loaded.
        idleUntil(() -> tabTitles(activity).isEmpty() ? null : activity);
        return activity;
    }

    @Test
    public void tabsAndBottomMenuComeFromTheServerAndTheDrawerOpens() throws Exception {
        // the application's start has the server's menu before the main screen opens
        idleUntil(() -> com.brivetia.newstong.MyApplication.defaultMenuDataArrayList.isEmpty() ? null : true);
        MainActivity activity = start(new Intent());
        List<String> titles = tabTitles(activity);
        assertEquals(List.of("피드", "뉴스북", "영상", "브리핑", "AI뉴스", "인기", "속보", "포토", "토마토레터"),
                titles);

        // the bottom menu holds the server's menu entries (saved at the application's start)
        RecyclerView menu = activity.findViewById(R.id.recyclerView_menu);
        // Uses >= so that the adapter may hold more rows than the saved bottom-menu list, but
        // never fewer.
        assertTrue(menu.getAdapter().getItemCount() >= SaveInfo.BottomMenu.get_BottomMenuList(app).size());

        activity.findViewById(R.id.relativeLayout_Open).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // 60 frames of 16 ms, about one second, pass on the looper clock. computeScroll is called
        // each frame so the drawer's slide runs to its end before isDrawerOpen is checked.
        for (int frame = 0; frame < 60; frame++) { // the slide runs frame by frame, as drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView entries = activity.findViewById(R.id.nav_view).findViewById(R.id.recyclerView);
        assertTrue(entries.getAdapter().getItemCount() > 0);

        // the drawer's header asks a guest to log in; without the companion apps, the dialog's
        // cancel opens this app's login
        assertEquals("로그인 해주세요", ((TextView) activity.findViewById(R.id.textView_Login)).getText().toString());
        activity.findViewById(R.id.linearLayout_Login).performClick();
        // The dialog may appear only after the click is processed, so it is polled for.
        Dialog ask = idleUntil(() -> ShadowDialog.getLatestDialog());
        ask.findViewById(R.id.btn_alert_left).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        // Other activities may be started along the way. The loop skips them until the login
        // screen, and the test fails if the queue empties first.
        while (login != null && !OneLoginMainActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(login);
    }

    @Test
    public void pushNoticeOpensNoticesAndBackTwiceLeaves() throws Exception {
        MainActivity activity = start(new Intent().putExtra("type", "notice").putExtra("ntseq", "15"));
        Intent notice = idleUntil(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents with no component, such as implicit ones, are skipped as well as other
            // screens.
            while (next != null && (next.getComponent() == null
                    || !next.getComponent().getClassName().equals(NoticeActivity.class.getName()))) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            return next;
        });
        assertNotNull(notice);
        assertEquals("15", notice.getStringExtra("seq"));

        // The first press starts nothing. Only the second press starts the home intent, so leaving
        // takes two presses.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        activity.getOnBackPressedDispatcher().onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void liveNewsOpensDuringItsHoursElseShowsThem() throws Exception {
        MainActivity activity = start(new Intent());
        MainFragment main = (MainFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_container).getChildFragmentManager().getFragments().get(0);

        // setNow fixes the time the server reports. 08:00 lies inside the 07:00–09:00 window
        // quoted below, so the live screen opens. 10:00 lies outside it, so the info dialog
        // appears instead.
        BackendRoutes.setNow(LocalTime.of(8, 0));
        main.callNewsLiveTime("1");
        Intent live = idleUntil(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && NewsYoutubeActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        assertEquals("1", live.getStringExtra("type"));

        BackendRoutes.setNow(LocalTime.of(10, 0));
        main.callNewsLiveTime("1");
        // The previous live screen was only recorded, not run, so the dialog is matched by type
        // and visibility.
        Dialog info = idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof CustomAlertDialogNewsInfo && d.isShowing() ? d : null;
        });
        StringBuilder shown = new StringBuilder();
        // All text in the dialog's view tree is gathered, so the checks do not depend on which
        // view holds each line.
        collectTexts(info.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("뉴스인사이다 방송 시간이 아닙니다."));
        assertTrue(shown.toString(), shown.toString().contains("방송 시간: 07:00 ~ 09:00"));
    }

    @Test
    public void aMembersNewsbookMenuOpensAndItsHomeOpensTheFinancePage() throws Exception {
        MainActivity activity = start(new Intent());
        // a guest's tap on the drawer's login header sets LoginFlag; the member logs in after it
        activity.findViewById(R.id.linearLayout_Login).performClick();
        // The dialog from this tap is dismissed without a choice. Only the flag the tap set is
        // wanted, then a user id is saved as if logged in.
        idleUntil(() -> ShadowDialog.getLatestDialog()).dismiss();
        SaveInfo.setUser_Id(app, "nt_user1");
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1); // 뉴스북
        // Idling lets the page change reach the floating menu button before its visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View menu = activity.findViewById(R.id.fab_main);
        android.view.View home = activity.findViewById(R.id.fab_home);
        assertTrue(menu.isShown());

        menu.performClick();
        assertNotNull(home.getAnimation()); // the open animation shows the menu
        assertTrue(home.isClickable());
        // Drains every intent started so far, so the next one read comes from the home tap.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        home.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsTongSingleWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("targetUrl").endsWith("/mobile/Finance/FinanceMain.aspx?app=newstong"));
    }

    /**
     * Walks the tree depth-first and appends each TextView's text with a newline, then recurses
     * into every ViewGroup's children in order.
     */
    private static void collectTexts(android.view.View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
