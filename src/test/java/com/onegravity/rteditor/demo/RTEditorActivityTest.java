/*
 * Drives the article editor screens under Robolectric. RTEditorActivity is built with the userid
 * and nickname extras, and its action-bar buttons save a draft or move on to RTEditorActivity2.
 * Activities are built separately, so each result is handed back by hand with receiveResult. One
 * test restores a saved draft through FileListActivity. The other registers an article and checks
 * what EditorRoutes and the my-page list call return.
 */
package com.onegravity.rteditor.demo;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.stub.EditorRoutes;
import com.google.gson.JsonObject;
import com.onegravity.rteditor.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The article editor as the share entry and the writing screens open it (userid, nickname). */
@RunWith(AppTestRunner.class)
public class RTEditorActivityTest {

    /**
     * The application context is used to build the editor's intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /**
     * Opens the editor with the same extras the share entry and the writing screens pass.
     */
    private RTEditorActivity editor() {
        return Robolectric.buildActivity(RTEditorActivity.class, new Intent(app, RTEditorActivity.class)
                .putExtra("userid", "writer01").putExtra("nickname", "필진9")).setup().get();
    }

    /**
     * The save and register buttons live in the action bar's custom view, not in the content view.
     */
    private static void click(Activity activity, int id) {
        ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getCustomView()
                .findViewById(id).performClick();
    }

    @Test
    public void draftSavedAndPickedFromTheListComesBack() {
        RTEditorActivity first = editor();
        first.et_title.setText("임시 제목");
        first.mRTMessageField.setText("임시 본문");
        click(first, R.id.tv_save);

        RTEditorActivity second = editor();
        // A fresh editor starts empty even with a draft saved, so the restored text below must
        // come from the picked draft.
        assertEquals("", second.et_title.getText().toString());
        second.findViewById(R.id.tv_filelist).performClick();
        // The list screen is started for a result; its intent is replayed to build
        // FileListActivity.
        Intent list = shadowOf(second).getNextStartedActivityForResult().intent;
        FileListActivity files = Robolectric.buildActivity(FileListActivity.class, list).setup().get();
        assertEquals("임시저장 1", FileListActivity.tv_count.getText().toString());
        ListView drafts = files.findViewById(android.R.id.list);
        // Picking the first draft finishes the list screen with a result that identifies the
        // draft.
        drafts.performItemClick(drafts.getAdapter().getView(0, null, drafts), 0, 0);
        assertTrue(files.isFinishing());
        // The result is delivered by hand to the second editor, which fills its fields from the
        // draft.
        shadowOf(second).receiveResult(list, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());

        assertEquals("임시 제목", second.et_title.getText().toString());
        assertEquals("임시 본문", second.mRTMessageField.getText().toString());
        // Equal timestamps show that the editor took over the saved draft's identity rather than
        // starting a new one.
        assertEquals(first.curTimestamp, second.curTimestamp);
    }

    @Test
    public void registeringSendsTheArticleAndReturnsRegistered() throws Exception {
        RTEditorActivity first = editor();
        first.et_title.setText("새 기사");
        first.mRTMessageField.setText("기사 본문입니다");
        click(first, R.id.tv_register);
        // Registering opens the second step, RTEditorActivity2, for a result.
        Intent next = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(RTEditorActivity2.class.getName(), next.getComponent().getClassName());
        RTEditorActivity2 second = Robolectric.buildActivity(RTEditorActivity2.class, next).setup().get();

        // visibility not chosen: refused, nothing sent
        second.findViewById(R.id.btn_next).performClick();
        assertEquals("글 공개여부를 선택해 주세요.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused attempt sends nothing, so EditorRoutes holds no article for this user.
        assertTrue(EditorRoutes.articlesOf("writer01").isEmpty());

        second.rbRealOwnYes.setChecked(true);
        second.et_tag_input.setText("경제");
        second.findViewById(R.id.btn_next).performClick();
        // Dialogs other than the completion message are skipped while waiting.
        AlertDialog done = idleUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && "글 등록이 완료되었습니다".equals(String.valueOf(shadowOf(d).getMessage())) ? d : null;
        });
        assertNotNull(done);
        List<JsonObject> mine = EditorRoutes.articlesOf("writer01");
        assertEquals(1, mine.size());
        assertEquals("새 기사", mine.get(0).get("Title").getAsString());
        assertEquals("기사 본문입니다", mine.get(0).get("Content").getAsString());
        assertEquals("필진9", mine.get(0).get("Author").getAsString());
        assertEquals("경제", mine.get(0).get("Tags").getAsString());
        // the writer's newsbook (my page's list call) holds it
        java.util.ArrayList<com.brivetia.newstong.dto.MyPage_List_data> book =
                (java.util.ArrayList) com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter.getInstance()
                        .getMyPageList("1", "writer01", "").execute().body();
        assertTrue(book.get(0).getNewslist().stream().anyMatch(a -> "새 기사".equals(a.getTitle())));

        // The neutral button closes the dialog and finishes the second step once the looper has
        // run.
        done.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
        // Passing the second step's result on makes the first editor finish too, with RESULT_OK
        // and param_result "registered".
        shadowOf(first).receiveResult(next, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        assertTrue(first.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertEquals("registered", shadowOf(first).getResultIntent().getStringExtra("param_result"));
    }
}
