/*
 * Checks that personalized-news settings survive a round trip. A first FeedActivity refuses to go
 * on until a gender is picked, then sends a gender, a birth year and two genres. A second
 * FeedActivity, built afterwards for the same user, must load and show those same choices.
 * BackendRoutes.reset after each test clears what the first activity stored, so no saved settings
 * carry into another test.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.activity.SettingActivityTest.USER;
import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Personalized news: gender, birth year and genres saved on the server and shown again. */
@RunWith(AppTestRunner.class)
public class FeedActivityTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void settingsAreSentAndLoadedAgain() throws Exception {
        // Stored before either activity is built, so both screens act for the same user id.
        SaveInfo.setUser_Id(RuntimeEnvironment.getApplication(), USER);
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        // With nothing chosen, "next" must stop at the gender alert.
        feed.findViewById(R.id.textView_next).performClick();
        assertEquals("성별을 선택해 주세요.", message(ShadowAlertDialog.getLatestAlertDialog()));

        feed.findViewById(R.id.button2).performClick();
        feed.findViewById(R.id.ll_yearpicker).performClick();
        // The year picker is a plain Dialog, so it is fetched as the latest dialog. Confirming
        // with ll_ok without scrolling accepts its default year, which the check after reload
        // expects to be 20 years before the current year.
        Dialog year = ShadowDialog.getLatestDialog();
        year.findViewById(R.id.ll_ok).performClick();
        feed.findViewById(R.id.button11).performClick();
        feed.findViewById(R.id.button21).performClick();
        feed.findViewById(R.id.textView_next).performClick();
        // The save completes asynchronously, so idleUntil keeps idling while the lambda returns
        // null, that is, until the completion alert's message appears.
        idleUntil(() -> "맞춤 뉴스 설정이 완료되었습니다.".equals(message(ShadowAlertDialog.getLatestAlertDialog())) ? true : null);

        FeedActivity again = Robolectric.buildActivity(FeedActivity.class).setup().get();
        // Derived from the clock so the check holds in any year: with current year Y the label
        // must read (Y - 20) followed by the "년 생" suffix.
        String born = (Calendar.getInstance().get(Calendar.YEAR) - 20) + "년 생";
        idleUntil(() -> born.equals(((TextView) again.findViewById(R.id.tv_year)).getText().toString()) ? true : null);
        assertTrue(((CheckBox) again.findViewById(R.id.button2)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.button11)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.button21)).isChecked());
        // button12 was never clicked, so false here shows that only the chosen genres come back
        // checked.
        assertFalse(((CheckBox) again.findViewById(R.id.button12)).isChecked());
    }

    /**
     * Returns null while no alert exists yet, so polling callers keep waiting instead of failing
     * on a null dialog.
     */
    private static String message(AlertDialog dialog) {
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
