/*
 * Opens NewsRunningTextSingleActivity directly, as the my-page list would, with Type 3, a seq, an
 * alliance seq, and a one-entry list holding that seq in the application's shared article list. It
 * checks the content URL that gets loaded. It also checks that a link to an app the device lacks
 * keeps the screen open. Finally, it confirms that the action-bar option menu's delete finishes
 * the screen and marks the article deleted in the article routes.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.stub.ArticleRoutes;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** One article of one's own list (Type 3, as the my-page list opens it): shown, then deleted. */
@RunWith(AppTestRunner.class)
public class NewsRunningTextSingleActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void showsOnesArticleAndDeletesIt() throws Exception {
        // This id becomes the userid parameter of the content URL checked below.
        SaveInfo.setUser_Id(app, "writer02");
        News_data own = new News_data();
        own.setSeq(1003);
        ArrayList<News_data> mine = new ArrayList<>();
        mine.add(own);
        // The activity reads its articles from the application's shared list, so this list holds
        // an entry with the same seq the intent names.
        MyApplication.getApp().setApp_news_data(mine);
        NewsRunningTextSingleActivity article = Robolectric.buildActivity(NewsRunningTextSingleActivity.class,
                new Intent().setClassName(app, NewsRunningTextSingleActivity.class.getName())
                        .putExtra("Type", 3).putExtra("seq", "1003").putExtra("AllianceSeq", "31")).setup().get();
        WebView web = article.findViewById(R.id.webView);
        // CONTENT_URL ends where the seq goes: 1003, then AllianceSeq 31, then the stored user id
        // writer02 are joined onto it.
        assertEquals(Urls.CONTENT_URL + "1003&AllianceSeq=31&userid=writer02", shadowOf(web).getLastLoadedUrl());
        // a link to an app the device does not have leaves the article shown
        shadowOf(app).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "otherapp://open?id=7"));
        assertFalse(article.isFinishing());
        shadowOf(app).checkActivities(false);

        View option = article.getSupportActionBar().getCustomView().findViewById(R.id.imageView_Option);
        assertEquals(View.VISIBLE, option.getVisibility());
        option.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete answer arrives asynchronously, so the test polls until the screen is
        // finishing before asking the routes.
        assertTrue(idleUntil(() -> article.isFinishing() ? true : null));
        assertTrue(ArticleRoutes.isDeleted(1003));
    }
}
