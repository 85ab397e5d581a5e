/*
 * Covers two ways into ImgViewerActivity. A single imgurl extra makes it load one image into its
 * ImageView. A card-news link in SingleWebviewActivity's WebView starts it with the article's
 * cards in a ViewPager, opened on the tapped card. Each test delivers window focus explicitly
 * after setup. Server state is reset after each test.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.BackendRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The image viewer an article page's image or card news opens. */
@RunWith(AppTestRunner.class)
public class ImgViewerActivityTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void anArticleImageIsShownScaledToTheScreen() throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), ImgViewerActivity.class.getName())
                .putExtra("imgurl", "https://www.mediaportal.example/img/news/1001.png");
        ActivityController<ImgViewerActivity> controller = Robolectric.buildActivity(ImgViewerActivity.class, intent).setup();
        controller.windowFocusChanged(true);
        ImageView image = controller.get().findViewById(R.id.ImgViewer);
        // a decode that fails still sets a drawable, one without a bitmap
        assertNotNull(idleUntil(() -> image.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null));
    }

    @Test
    public void aCardNewsImageOpensTheViewerOnItsCardAmongTheArticlesCards() throws Exception {
        SingleWebviewActivity article = Robolectric.buildActivity(SingleWebviewActivity.class, new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), SingleWebviewActivity.class.getName())
                .putExtra("seq", "1001").putExtra("AllianceSeq", "12")).setup().get();
        WebView web = article.findViewById(R.id.webView);
        // The custom-scheme link must be handled by the client, which returns true, not loaded as
        // a page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "newstong://img?ntSeq=1001&name=https://www.mediaportal.example/img/cardnews_1"));
        // Polled because the viewer may be started only after queued work runs.
        Intent open = idleUntil(() -> shadowOf(article).getNextStartedActivity());
        // Started activities are only recorded, not launched, so the recorded intent is used to
        // build the viewer here.
        ImgViewerActivity viewer = Robolectric.buildActivity(ImgViewerActivity.class, open).setup()
                .windowFocusChanged(true).get();
        ViewPager pager = viewer.findViewById(R.id.ViewPager);
        // The pager is shown and given its adapter only once the card list is known; both are
        // awaited.
        idleUntil(() -> pager.getVisibility() == View.VISIBLE && pager.getAdapter() != null ? pager : null);
        assertEquals(3, pager.getAdapter().getCount());
        // The tapped card sits at position 1 among the article's 3 cards, so the pager opens there
        // instead of at 0.
        assertEquals(1, pager.getCurrentItem());
        // Cards other than the shown one are loaded too; the last card's bitmap is already
        // present.
        assertNotNull(viewer.getCardnewsimgbitmap()[2]);
    }
}
