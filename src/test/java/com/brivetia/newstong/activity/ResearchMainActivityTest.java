/*
 * Tests surveys and quizzes through the research list screen, on a phone-sized layout. Helpers
 * find a list row by its title, scrolling the RecyclerView until that row is laid out, and open
 * whatever screen the row's answer button starts. Others pick an answer row and wait for a titled
 * popup. The tests answer one survey as two users and read its result screen, grade a two-question
 * quiz, and check that a multiple-choice question left empty is refused. Main-looper idles after
 * clicks let the screens' delayed steps and click handling finish before the next tap.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The survey list, answering a survey and a quiz, and a survey's result. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, so the lists lay out the rows the tests tap
public class ResearchMainActivityTest {

    /**
     * The application whose SaveInfo holds the user each survey is answered as.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        // Clears stored answers and participations, so a user can answer the same survey again in
        // the next test.
        BackendRoutes.reset();
    }

    /** The list row of the survey titled title, once the list has loaded. */
    private static View row(Activity list, String title) throws InterruptedException {
        // The list's RecyclerView id is spelled with capitals, unlike the answer list's
        // recycler_view.
        RecyclerView rv = list.findViewById(R.id.RecyclerView);
        return idleUntil(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView t = rv.getChildAt(i).findViewById(R.id.textView_news_Title);
                // contentEquals compares the CharSequence directly, without converting it with
                // toString.
                if (t != null && title.contentEquals(t.getText())) {
                    return rv.getChildAt(i);
                }
            }
            // Scrolling half a screen each pass brings the next rows into view without jumping
            // past a row.
            rv.scrollBy(0, rv.getHeight() / 2); // rows below the screen are laid out as it scrolls
            return null;
        });
    }

    /** Opens the survey from the list as the user, and returns the screen it starts. */
    private Activity open(String user, String title) throws InterruptedException {
        // Set before the list is built, so the list and the screen it opens act as this user.
        SaveInfo.setUser_Id(app, user);
        ResearchMainActivity list = Robolectric.buildActivity(ResearchMainActivity.class).setup().get();
        row(list, title).findViewById(R.id.textView_input).performClick();
        // A survey and a quiz open different screens, so the class to build is read from the
        // started intent.
        Intent next = idleUntil(() -> shadowOf(list).getNextStartedActivity());
        @SuppressWarnings("unchecked")
        Class<Activity> screen = (Class<Activity>) shadowOf(next).getIntentClass();
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static View answerRow(Activity survey, int position) throws InterruptedException {
        RecyclerView rv = survey.findViewById(R.id.recycler_view);
        // Waits until the answers have loaded far enough to have a row at position.
        return idleUntil(() -> rv.getChildCount() > position ? rv.getChildAt(position) : null);
    }

    private void answer(String user, int position) throws InterruptedException {
        // Every answer goes to the same survey, so the result test sees all of them.
        Activity survey = open(user, "올해 가장 큰 경제 뉴스는?");
        answerRow(survey, position).findViewById(R.id.textView_news_answer).performClick();
        // rl_selected submits the chosen answer.
        survey.findViewById(R.id.rl_selected).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again
    }

    /** The newest showing popup other than previous (the progress spinner has no title). */
    private static Dialog popup(Dialog previous) throws InterruptedException {
        return idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != previous && d.isShowing() && d.findViewById(R.id.tv_Title) != null ? d : null;
        });
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void answersAreStoredAndTheResultShowsTheirCounts() throws Exception {
        // nt_user1 picks the answer at position 1.
        answer("nt_user1", 1);
        // The first accepted answer shows the coin popup.
        Dialog done = popup(null);
        assertEquals("코인 지급완료", text(done, R.id.tv_Title));
        answer("nt_user2", 2);
        // Passing done makes the wait skip the first popup and return the new one for nt_user2.
        popup(done);

        // A second answer from nt_user2 must be refused.
        answer("nt_user2", 0);
        // The wait ignores the success toast, so an earlier success cannot pass as the refusal.
        assertEquals("이미 참여한 설문입니다", idleUntil(() -> "성공".equals(ShadowToast.getTextOfLatestToast())
                ? null : ShadowToast.getTextOfLatestToast()));

        // A fresh list, so the participant count is read after both answers.
        ResearchMainActivity list = Robolectric.buildActivity(ResearchMainActivity.class).setup().get();
        View row = row(list, "올해 가장 큰 경제 뉴스는?");
        assertEquals("2명", ((TextView) row.findViewById(R.id.tv_humans)).getText().toString());
        // The row's right-hand cell opens the result screen.
        row.findViewById(R.id.linearLayout_Cell_R).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ResearchResultActivity result = Robolectric.buildActivity(ResearchResultActivity.class, intent).setup().get();
        RecyclerView rv = result.findViewById(R.id.recyclerView);
        // One result row for each of the survey's three answers.
        idleUntil(() -> rv.getChildCount() == 3 ? rv : null);
        String[] counts = new String[3];
        for (int i = 0; i < 3; i++) {
            View r = rv.getChildAt(i);
            counts[i] = ((TextView) r.findViewById(R.id.tv_title)).getText() + " "
                    + ((TextView) r.findViewById(R.id.tv_per)).getText() + " "
                    + ((TextView) r.findViewById(R.id.tv_per_count)).getText();
        }
        // Two answers, at positions 1 and 2: each gets 1 of 2, which is 50%, and position 0 gets 0
        // of 2, which is 0%.
        assertEquals("[금리 인하 0% 0, 환율 급등 50% 1, 코스피 3000 50% 1]", java.util.Arrays.toString(counts));
        // The two users fall in different sexes and in different age bands (30s and 50s), so each
        // shown share is 1 of 2, which is 50%.
        assertEquals("50%", ((TextView) result.findViewById(R.id.tv_male)).getText().toString());
        assertEquals("50%", ((TextView) result.findViewById(R.id.tv_female)).getText().toString());
        assertEquals("50%", ((TextView) result.findViewById(R.id._30s)).getText().toString());
        assertEquals("50%", ((TextView) result.findViewById(R.id._50s)).getText().toString());
    }

    @Test
    public void quizAnswersAreCheckedAndGraded() throws Exception {
        Activity quiz = open("nt_user1", "시사 상식 퀴즈");
        TextView title = quiz.findViewById(R.id.textView_news_Title);
        // Waits until the first question has loaded.
        idleUntil(() -> "한국은행의 기준금리를 정하는 곳은?".contentEquals(title.getText()) ? title : null);
        answerRow(quiz, 1).findViewById(R.id.rb_answer).performClick(); // 국회: wrong
        // Lets the selection register before next is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        quiz.findViewById(R.id.rl_next).performClick();
        // The verdict and the correct answer show as soon as next is pressed.
        assertEquals("오답입니다", ((TextView) quiz.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("정답은 : 금융통화위원회", ((TextView) quiz.findViewById(R.id.tv_answer)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        // Advancing one second runs the delayed move to the second question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> "코스피가 처음 열린 해는?".contentEquals(title.getText()) ? title : null);
        answerRow(quiz, 0).findViewById(R.id.rb_answer).performClick(); // 1980년: right
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing next after the right answer shows the correct verdict for the second question.
        quiz.findViewById(R.id.rl_next).performClick();
        assertEquals("정답입니다", ((TextView) quiz.findViewById(R.id.tv_result)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        // After the last question, the same delay brings up the grade popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog graded = popup(null);
        assertEquals("당신은 준프로!", text(graded, R.id.tv_Title));
        // One right answer out of two gives 50%.
        assertEquals("50% 정답율 달성!", text(graded, R.id.tv_per));
    }

    @Test
    public void aLongSurveysMultipleChoiceQuestionLeftEmptyAsksForAnAnswer() throws Exception {
        Activity survey = open("nt_user1", "2027년 살림살이 전망 조사");
        TextView title = survey.findViewById(R.id.textView_news_Title);
        idleUntil(() -> "내년 가계 소득은 어떻게 될까요?".contentEquals(title.getText()) ? title : null);
        // Ticks the first answer of the first question so it can be passed.
        answerRow(survey, 0).findViewById(R.id.cb_answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        survey.findViewById(R.id.rl_next).performClick();
        // Waits for the second question, which allows up to two choices.
        idleUntil(() -> "가장 줄이고 싶은 지출은? (두 개까지)".contentEquals(title.getText()) ? title : null);
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing next with nothing ticked must be refused with a toast.
        survey.findViewById(R.id.rl_next).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again
        assertEquals("선택답이 없습니다.", ShadowToast.getTextOfLatestToast());
    }
}
