/*
 * Exercises the desking tasks RequestDeskingNewsConfigs and RequestDeskingNewsConfigsNew against
 * DeskingRoutes. Each test executes a task and blocks on get(), then finds the popup it showed
 * through the classes' static fields and clicks its buttons. The flags the server stores are then
 * read back from DeskingRoutes. The popups, the copied seq and the start flags are static, so they
 * are cleared before every test, and BackendRoutes is reset after it.
 */
package com.brivetia.newstong.util;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.MainActivity;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.stub.DeskingRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The desking tools: the popup an admin gets on a long press on an article of the main desk. */
@RunWith(AppTestRunner.class)
public class RequestDeskingNewsConfigsTest {

    @Before
    public void noPopupYet() {
        // These static fields outlive a test. A popup left over from an earlier test would satisfy
        // popupButton's wait before the new task had shown anything.
        RequestDeskingNewsConfigs.popupWindow = null;
        RequestDeskingNewsConfigs.popupWindowList = null;
        MyApplication.isGpaste = false;
        RequestDeskingNewsConfigsNew.popupWindowList = null;
        MyApplication.isStart_popup = false;
    }

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /**
     * What News_adapter's long-press listener does for a row of the main desk: the task on the
     * activity, waited for, with the row's article seq. (The main desk's rows hold their articles
     * inside row items whose own seq is 0, so the seqs here are the data file's articles.)
     */
    private static String longPress(MainActivity activity, int seq) throws Exception {
        // get() blocks until the background work returns its result string, the server's JSON that
        // tests check for AdminInfo. The popup is shown afterwards on the main looper.
        return new RequestDeskingNewsConfigs(activity).execute(seq).get();
    }

    private static Button popupButton(int id) throws InterruptedException {
        // Waits until a popup exists and is showing, then looks the button up in its content view.
        PopupWindow popup = idleUntil(() -> RequestDeskingNewsConfigs.popupWindow != null
                && RequestDeskingNewsConfigs.popupWindow.isShowing() ? RequestDeskingNewsConfigs.popupWindow : null);
        return popup.getContentView().findViewById(id);
    }

    private static String textOnceChanged(Button button, String from) throws InterruptedException {
        // Returns the label as soon as it differs from `from`, which happens only after the
        // server's answer has updated the button.
        return idleUntil(() -> from.equals(button.getText().toString()) ? null : button.getText().toString());
    }

    private static String title(ListView rows, int position) {
        // Inflates the row straight from the adapter, so a title can be read without the ListView
        // being laid out.
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.title)).getText().toString();
    }

    private static MainActivity signedIn(String user) throws InterruptedException {
        // The user id must be stored before the activity starts; the tasks send it with their
        // requests.
        SaveInfo.setUser_Id(RuntimeEnvironment.getApplication(), user);
        return start(new Intent());
    }

    @Test
    public void anAdminsHeadlineChangeReachesTheServer() throws Exception {
        MainActivity activity = signedIn("desker01");
        assertTrue(longPress(activity, 1001).contains("\"AdminInfo\":\"Y\""));
        Button headline = popupButton(R.id.button51);
        assertEquals("비헤드라인", headline.getText().toString());
        // The task records the long-pressed article's seq, which is the key DeskingRoutes stores
        // flags under.
        int seq = RequestDeskingNewsConfigs.ntSeq_current;
        assertEquals("F", DeskingRoutes.flag(seq, "Headline"));

        // Each click toggles the flag on the server: F becomes T with the label changing to the
        // other state, and the second click reverses both.
        headline.performClick();
        assertEquals("헤드라인", textOnceChanged(headline, "비헤드라인"));
        assertEquals("T", DeskingRoutes.flag(seq, "Headline"));
        headline.performClick();
        assertEquals("비헤드라인", textOnceChanged(headline, "헤드라인"));
        assertEquals("F", DeskingRoutes.flag(seq, "Headline"));
    }

    @Test
    public void aReaderGetsNoDeskingTools() throws Exception {
        MainActivity activity = signedIn("reader01");
        assertTrue(longPress(activity, 1001).contains("\"AdminInfo\":\"N\""));
        // Runs the task's result handling on the main looper. For a non-admin it never creates a
        // popup.
        shadowOf(Looper.getMainLooper()).idle(); // the task's result
        assertNull(RequestDeskingNewsConfigs.popupWindow);
    }

    @Test
    public void aCopiedArticlePastedOnAnotherFormsAGroupThatListsBoth() throws Exception {
        MainActivity activity = signedIn("desker01");
        longPress(activity, 1001);
        popupButton(R.id.button31).performClick(); // G 복사
        // The copy closes the popup. Waiting for that keeps the next long press from finding this
        // popup still showing.
        idleUntil(() -> RequestDeskingNewsConfigs.popupWindow.isShowing() ? null : activity);
        int copied = MyApplication.ntSeq_saved;

        longPress(activity, 1002);
        Button paste = popupButton(R.id.button31);
        // Once a seq is saved in MyApplication, the same button offers pasting.
        assertEquals("G 붙이기", paste.getText().toString());
        int target = RequestDeskingNewsConfigs.ntSeq_current;
        paste.performClick();
        assertEquals("G 복사", textOnceChanged(paste, "G 붙이기"));
        // The copied article's overlap flag holds the seq it was pasted onto.
        assertEquals(String.valueOf(target), DeskingRoutes.flag(copied, "overlap"));

        // Dismissed so that popupButton waits for the popup of the next long press, not this one.
        RequestDeskingNewsConfigs.popupWindow.dismiss();
        longPress(activity, 1002);
        Button group = popupButton(R.id.button61);
        // The group button shows that article 1002 now belongs to a group.
        assertEquals("그룹뉴스 적용중", group.getText().toString());
        group.performClick();
        PopupWindow titles = idleUntil(() -> RequestDeskingNewsConfigs.popupWindowList);
        ListView rows = titles.getContentView().findViewById(R.id.listview);
        // The group lists both articles, 1001's and 1002's, in seq order.
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("코스피 소식 1: 오늘의 흐름", title(rows, 0));
        assertEquals("환율 소식 2: 오늘의 흐름", title(rows, 1));
    }

    /** The search screen's desking task: a change asked for after the spinner was cancelled with back. */
    @Test
    public void aChangeAfterTheSpinnerWasCancelledStillReachesTheServer() throws Exception {
        MainActivity activity = signedIn("desker01");
        RequestDeskingNewsConfigsNew task = new RequestDeskingNewsConfigsNew(activity);
        // The constructor shows a progress dialog. Cancelling it before execute must not stop the
        // request.
        RequestDeskingNewsConfigsNew.introprogressDialog.cancel();
        assertEquals("F", DeskingRoutes.flag(1001, "Headline"));
        // With 3 as the second argument, the task turns the headline flag of 1001 from F to T.
        task.execute(1001, 3).get();
        assertEquals("T", DeskingRoutes.flag(1001, "Headline"));
    }

    @Test
    public void aGroupListClosedWithBackOpensAgain() throws Exception {
        MainActivity activity = signedIn("desker01");
        // Arguments (1002, 7, 0) make the task open the group-list popup for article 1002.
        new RequestDeskingNewsConfigsNew(activity).execute(1002, 7, 0).get();
        PopupWindow first = idleUntil(() -> RequestDeskingNewsConfigsNew.popupWindowList);
        // The back key is sent to the popup's content view, which closes the popup.
        first.getContentView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!first.isShowing());

        new RequestDeskingNewsConfigsNew(activity).execute(1002, 7, 0).get();
        // A second run stores a new popup object rather than keeping the closed one, so the list
        // shows again.
        assertTrue(idleUntil(() -> RequestDeskingNewsConfigsNew.popupWindowList != first ? true : null) != null);
    }
}
