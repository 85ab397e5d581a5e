/*
 * Checks how pushes reach the article web screen and how that screen handles its custom-scheme
 * links. pushed starts the main screen with a push intent, drains its started intents until one
 * targets SingleWebviewActivity, and builds that activity from it. title reads the action bar's
 * custom title view. The last test calls the web view's client directly with custom-scheme URLs
 * and checks the resulting intents and server state. It signs a user in between two calls, so the
 * first desk link is refused and the second goes through.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.stub.ArticleRoutes;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push articles (MainFragment.processPush opens SingleWebviewActivity on them) and the page's commands. */
@RunWith(AppTestRunner.class)
public class SingleWebviewActivityTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /** The SingleWebviewActivity the main screen opens for the push, started from its intent. */
    private static SingleWebviewActivity pushed(Intent push) throws Exception {
        MainActivity main = start(push);
        Intent opened = idleUntil(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            // Intents for other activities are consumed and dropped; while the result is null,
            // idleUntil keeps idling.
            while (next != null && !SingleWebviewActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(main).getNextStartedActivity();
            }
            return next;
        });
        return Robolectric.buildActivity(SingleWebviewActivity.class, opened).setup().get();
    }

    private static String title(SingleWebviewActivity activity) {
        return ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_Title))
                .getText().toString();
    }

    @Test
    public void aBreakingNewsPushOpensItsArticle() throws Exception {
        SingleWebviewActivity article = pushed(new Intent().putExtra("type", "sokbo")
                .putExtra("ntseq", "1007").putExtra("AllianceSeq", "12").putExtra("title", "속보 기사"));
        WebView web = article.findViewById(R.id.webView);
        // With no signed-in user, the URL ends in an empty userid. The push's ntseq and
        // AllianceSeq follow the content URL.
        assertEquals(Urls.CONTENT_URL + "1007&AllianceSeq=12&userid=", shadowOf(web).getLastLoadedUrl());
        // The push's title extra is not shown; the bar shows a fixed label for breaking news.
        assertEquals("속보", title(article));
    }

    @Test
    public void aKeywordPushOpensItsArticleUnderTheKeywordTitle() throws Exception {
        SingleWebviewActivity article = pushed(new Intent().putExtra("type", "keyword")
                .putExtra("ntseq", "1008").putExtra("AllianceSeq", "12").putExtra("catename", "속보"));
        WebView web = article.findViewById(R.id.webView);
        assertEquals(Urls.CONTENT_URL + "1008&AllianceSeq=12&userid=", shadowOf(web).getLastLoadedUrl());
        // The catename extra is not shown either; keyword pushes get their own fixed bar title.
        assertEquals("키워드 뉴스", title(article));
    }

    @Test
    public void goingToANewsbookSubscribesToItFirstAndMailSharesTheArticle() throws Exception {
        // Built directly with a seq extra, so no main screen or push is involved.
        SingleWebviewActivity article = Robolectric.buildActivity(SingleWebviewActivity.class, new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), SingleWebviewActivity.class.getName())
                .putExtra("seq", "1007").putExtra("AllianceSeq", "12")).setup().get();
        WebView web = article.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link to desk 7 that is neither personal nor subscribed, so going there needs a
        // subscription first.
        String toDesk = "newstong://tomaindesk?deskid=7&deskuserid=desk7&isPersonalAlliance=N&isSubscription=N";

        // without a signed-in user the server refuses and the article stays
        assertTrue(client.shouldOverrideUrlLoading(web, toDesk));
        // There is nothing to wait for, so the loop idles for a fixed 1.5 seconds to give the
        // refused request time to come back before checking that the article stays.
        long end = System.currentTimeMillis() + 1_500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(article.isFinishing());

        SaveInfo.setUser_Id(RuntimeEnvironment.getApplication(), "reader01");
        assertTrue(client.shouldOverrideUrlLoading(web, toDesk));
        // Once signed in, the client subscribes reader01 to desk 7, starts MainActivity with type
        // tomaindesk and the desk id, and finishes the article.
        Intent main = idleUntil(() -> shadowOf(article).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("tomaindesk", main.getStringExtra("type"));
        assertEquals("7", main.getStringExtra("deskId"));
        assertTrue(ArticleRoutes.isSubscribed("reader01", "7"));
        assertTrue(article.isFinishing());

        // The link's title parameter becomes the first line of the mail text, followed by the
        // share URL with the article's seq 1007.
        assertTrue(client.shouldOverrideUrlLoading(web, "newstong://mail?title=속보 기사"));
        Intent mail = idleUntil(() -> shadowOf(article).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("속보 기사\n" + Urls.SHARE_TARGET + "?ntSeq=1007", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
