/*
 * Feeds RemoteMessages to the messaging service, then checks the notification it posts and the
 * intent behind its tap. posted() runs onMessageReceived and asserts that exactly one notification
 * exists. text() reads one notification extra as a string. The newsletter test starts MainActivity
 * with the tap's saved intent and follows it to the newsletter screen. It then checks the URL
 * loaded there and the article screen that opens next. The keyword test checks only the tap
 * intent's extras.
 */
package com.brivetia.newstong.fcm;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.activity.MainActivity;
import com.brivetia.newstong.activity.NewsLetterSubscribeActivity;
import com.brivetia.newstong.activity.NewsTongSingleWebActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.stub.BackendRoutes;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push's data keys post a notification; its tap opens the main screen, which routes it. */
@RunWith(AppTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    private Notification posted(RemoteMessage message) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification must exist, so each test can post only once and must start with
        // none.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static String text(Notification notification, String key) {
        // A missing extra becomes the text "null" here. The equality check then fails instead of
        // throwing.
        return String.valueOf(notification.extras.getCharSequence(key));
    }

    @Test
    public void aNewsletterPushsTapOpensThatNewsletterAndItsArticle() throws Exception {
        Notification shown = posted(new RemoteMessage.Builder("newstong@fcm.googleapis.com")
                .addData("flag", "newsletter").addData("message", "뉴스레터가 도착했습니다")
                .addData("title", "12월 셋째 주 뉴스레터")
                .addData("letterUrl", Urls.NEWS_LETTER_SEQ_URL + "?seq=31&ntseq=1001").build());
        // The push's "message" value becomes the notification title, and its "title" value becomes
        // the body text.
        assertEquals("뉴스레터가 도착했습니다", text(shown, Notification.EXTRA_TITLE));
        assertEquals("12월 셋째 주 뉴스레터", text(shown, Notification.EXTRA_TEXT));

        MainActivity main = start(shadowOf(shown.contentIntent).getSavedIntent());
        // MainActivity may start other screens first. The loop drains started intents until it
        // reaches the newsletter one, and the poll repeats while none has appeared.
        Intent opened = idleUntil(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            while (next != null && !NewsLetterSubscribeActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(main).getNextStartedActivity();
            }
            return next;
        });
        NewsLetterSubscribeActivity letter = Robolectric.buildActivity(NewsLetterSubscribeActivity.class, opened).setup().get();
        // seq is kept, ntseq is dropped and os=AOS is added, so "?seq=31&ntseq=1001" loads as
        // "?seq=31&os=AOS".
        assertEquals(Urls.NEWS_LETTER_SEQ_URL + "?seq=31&os=AOS", shadowOf(letter.getBinding().webView).getLastLoadedUrl());
        Intent article = shadowOf(letter).getNextStartedActivity();
        assertEquals(NewsTongSingleWebActivity.class.getName(), article.getComponent().getClassName());
        // The dropped ntseq=1001 reaches the article screen as ntSeq. AllianceSeq and userid are
        // empty because no user is logged in.
        assertEquals(Urls.CONTENT_NEW_URL + "?ntSeq=1001&AllianceSeq=&userid=", article.getStringExtra("targetUrl"));
    }

    @Test
    public void aKeywordPushNamesItsCategoryAndCarriesItToTheMainScreen() {
        Notification shown = posted(new RemoteMessage.Builder("newstong@fcm.googleapis.com")
                .addData("flag", "keyword").addData("catename", "경제").addData("ntseq", "1001")
                .addData("title", "코스피 소식 1: 오늘의 흐름").build());
        // For a keyword push the title is fixed. The body is the category in brackets followed by
        // the push's title, as in "[경제] " plus the headline.
        assertEquals("키워드 알림", text(shown, Notification.EXTRA_TITLE));
        assertEquals("[경제] 코스피 소식 1: 오늘의 흐름", text(shown, Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("keyword", tap.getStringExtra("type"));
        assertEquals("경제", tap.getStringExtra("catename"));
        assertEquals("1001", tap.getStringExtra("ntseq"));
    }
}
