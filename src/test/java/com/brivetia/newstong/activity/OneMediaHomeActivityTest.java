/*
 * Tests a newsbook's home screen, started with a Title and a deskid extra, for a guest and for the
 * logged-in user nt_user1. The home helper waits until the screen's article list has loaded. The
 * tests then read its News_data and binding, or tap the first row's pay, subscribe and following
 * controls and check the routes, the row's views and the next started activity. The logged-in user
 * is set in SaveInfo before each screen starts, and resetServer clears route state after each
 * test.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.activity.SettingNewsCafeActivityTest.start;
import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.dialog.CustomAlertDialogSubscribePay;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.stub.ArticleRoutes;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.stub.NewsCafeRoutes;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** One newsbook's home, as the newsbook lists open it (Title, deskid). */
@RunWith(AppTestRunner.class)
public class OneMediaHomeActivityTest {

    /**
     * The application whose SaveInfo decides whether the screen treats the user as a guest or as
     * nt_user1.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /**
     * Starts the screen with SettingNewsCafeActivityTest's start helper. The list is null until
     * the desk's request answers, so the wait returns null until then.
     */
    private OneMediaHomeActivity home(String deskid) throws InterruptedException {
        OneMediaHomeActivity home = start(OneMediaHomeActivity.class,
                new Intent().putExtra("Title", "뉴스북").putExtra("deskid", deskid));
        assertTrue(idleUntil(() -> home.getNews_data() != null ? true : null));
        return home;
    }

    @Test
    public void listsItsArticlesNewestFirst() throws Exception {
        // Set before the screen starts, so its requests are made as this user.
        SaveInfo.setUser_Id(app, "nt_user1");
        OneMediaHomeActivity home = home("41");
        List<Integer> seqs = new ArrayList<>();
        for (News_data row : home.getNews_data()) {
            // Only newsbook rows count; other rows in the list are skipped.
            if (row.getIsNewsbook()) {
                seqs.add(row.getNewsbook().getSeq());
            }
        }
        // The expected order does not follow seq order, so it checks the order the screen lists
        // the articles in.
        assertEquals(List.of(1026, 1002, 1025), seqs);
        // The title comes from the desk's own data, not from the Title extra passed in.
        assertEquals("김필진의 경제노트", home.getBinding().textViewTitle.getText().toString());
    }

    @Test
    public void thePayDialogsPurchaseEndsUnpaid() throws Exception {
        // a guest is sent to the login first
        OneMediaHomeActivity guests = home("41");
        RecyclerView rows = guests.findViewById(R.id.recyclerView);
        // Taps the first row's pay control as the guest.
        idleUntil(() -> rows.getChildCount() > 0 ? rows.getChildAt(0) : null).findViewById(R.id.linearLayout_Sub_Pay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the guest's alert starts the login screen.
        assertEquals(OneLoginMainActivity.class.getName(),
                idleUntil(() -> shadowOf(guests).getNextStartedActivity()).getComponent().getClassName());

        // The same desk again, now as a logged-in member.
        SaveInfo.setUser_Id(app, "nt_user1");
        OneMediaHomeActivity home = home("41");
        RecyclerView list = home.findViewById(R.id.recyclerView);
        View top = idleUntil(() -> list.getChildCount() > 0 ? list.getChildAt(0) : null);
        View pay = top.findViewById(R.id.linearLayout_Sub_Pay);
        // The pay control shows while the desk is unpaid.
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A member gets the subscription pay dialog, not the guest's alert.
        assertTrue(dialog instanceof CustomAlertDialogSubscribePay);
        dialog.findViewById(R.id.ll_sub_pay).performClick();
        idleUntil(() -> null == null ? true : null);
        // Tapping pay records no purchase, so the row stays unpaid with InAppPayed F and the pay
        // control still shows.
        assertTrue(NewsCafeRoutes.purchases().isEmpty());
        assertEquals("F", home.getNews_data().get(0).getMyPage_list_data().getInAppPayed());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.linearLayout_Sub_Pay).getVisibility());
    }

    @Test
    public void subscribingIsStoredAndTheRowShowsIt() throws Exception {
        SaveInfo.setUser_Id(app, "nt_user1");
        OneMediaHomeActivity home = home("41");
        RecyclerView list = home.findViewById(R.id.recyclerView);
        View subscribe = idleUntil(() -> list.getChildCount() > 0 ? list.getChildAt(0) : null)
                .findViewById(R.id.ll_follower_not);
        // ll_follower_not shows only while the user is not subscribed.
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        subscribe.performClick();
        // The routes confirm that the subscription for nt_user1 and desk 41 was stored.
        assertNotNull(idleUntil(() -> ArticleRoutes.isSubscribed("nt_user1", "41") ? true : null));
        // Waits for the row to redraw with the subscribed layout; the not-subscribed layout must
        // then be gone.
        View row = idleUntil(() -> list.getChildAt(0).findViewById(R.id.ll_follower_finish).getVisibility()
                == View.VISIBLE ? list.getChildAt(0) : null);
        assertNotNull(row);
        assertEquals(View.GONE, row.findViewById(R.id.ll_follower_not).getVisibility());
    }

    @Test
    public void onOnesOwnNewsbookTheFollowingCountOpensTheFollowingTab() throws Exception {
        SaveInfo.setUser_Id(app, "nt_user1");
        // Desk 43 is nt_user1's own newsbook, so the row shows the following count.
        OneMediaHomeActivity home = home("43");
        RecyclerView list = home.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() > 0 ? list.getChildAt(0) : null).findViewById(R.id.ll_following).performClick();
        // The click starts the activity at once, so no wait is needed.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingNewsCafeActivity.class.getName(), opened.getComponent().getClassName());
        // Type 2 opens the following tab; the default 0 makes a missing extra fail.
        assertEquals(2, opened.getIntExtra("Type", 0));
    }
}
