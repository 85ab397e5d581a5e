package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.stub.BackendRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Push articles: MainFragment.processPush opens SingleWebviewActivity on the pushed article. */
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
        assertEquals(Urls.CONTENT_URL + "1007&AllianceSeq=12&userid=", shadowOf(web).getLastLoadedUrl());
        assertEquals("속보", title(article));
    }

    @Test
    public void aKeywordPushOpensItsArticleUnderTheKeywordTitle() throws Exception {
        SingleWebviewActivity article = pushed(new Intent().putExtra("type", "keyword")
                .putExtra("ntseq", "1008").putExtra("AllianceSeq", "12").putExtra("catename", "속보"));
        WebView web = article.findViewById(R.id.webView);
        assertEquals(Urls.CONTENT_URL + "1008&AllianceSeq=12&userid=", shadowOf(web).getLastLoadedUrl());
        assertEquals("키워드 뉴스", title(article));
    }
}
