package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.News_adapter;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.fragment.MainPageFragment;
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

/** The article pager: opened from the feed, its newstong:// commands, related swipe, delete. */
@RunWith(AppTestRunner.class)
public class News_RunningText_Relate_ActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /**
     * The component is set on the given intent itself, so an intent captured from the feed keeps
     * its extras and is simply retargeted.
     */
    private static News_RunningText_Relate_Activity open(Intent intent) {
        return Robolectric.buildActivity(News_RunningText_Relate_Activity.class,
                intent.setClassName(RuntimeEnvironment.getApplication(),
                        News_RunningText_Relate_Activity.class.getName())).setup().get();
    }

    private static void swipeLeft(News_RunningText_Relate_Activity activity) {
        // The gesture runs from 5 px inside the right edge to 5 px from the left within 50 ms,
        // nearly the full screen width, read as a swipe to the left.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        long t = SystemClock.uptimeMillis();
        // Both events are sent through the activity's dispatchTouchEvent, so any gesture handling
        // the activity does before its views see the events is included.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width - 5, 100, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 100, 0));
    }

    @Test
    public void aFeedRowOpensItsArticleAndTheRelatedSwipeShowsTheNextOne() throws Exception {
        MainActivity main = start(new Intent());
        ViewPager tabs = main.findViewById(R.id.viewpager);
        tabs.setCurrentItem(0);
        // Walks from the navigation host to its first fragment and that fragment's children,
        // looking for the MainPageFragment of tab 0 whose list already has items; it returns null
        // until the feed has loaded.
        RecyclerView list = idleUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container)
                    .getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                if (f instanceof MainPageFragment && f.getArguments().getInt("position") == 0 && f.getView() != null) {
                    RecyclerView r = f.getView().findViewById(R.id.recyclerView);
                    if (r.getAdapter() != null && r.getAdapter().getItemCount() > 0) return r;
                }
            }
            return null;
        });
        RecyclerView.ViewHolder row = idleUntil(() -> {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(1, 0);
            return list.findViewHolderForAdapterPosition(1);
        });
        // the feed adapter's row click on the second headline
        ((News_adapter) list.getAdapter()).getOnClickListener().onClick(row.itemView);
        // The article at index 1 of the shared list is the one the row stands for; the seq check
        // below confirms the started intent carries it.
        News_data clicked = MyApplication.getApp_news_data().get(1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(News_RunningText_Relate_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(String.valueOf(clicked.getSeq()), opened.getStringExtra("seq"));

        News_RunningText_Relate_Activity article = open(opened);
        String url = shadowOf(article.getWebView()).getLastLoadedUrl();
        // The URL joins the clicked article's seq, its alliance seq and the stored user id onto
        // CONTENT_URL.
        assertEquals(Urls.CONTENT_URL + clicked.getSeq() + "&AllianceSeq=" + clicked.getAllianceSeq()
                + "&userid=" + SaveInfo.getUser_Id(app), url);

        // the page names its related articles; a swipe to the left shows the next one
        WebViewClient client = shadowOf(article.getWebView()).getWebViewClient();
        // The relate command names the next article's seq and alliance; the pager page checked
        // below is expected to load exactly this pair.
        assertTrue(client.shouldOverrideUrlLoading(article.getWebView(),
                "newstong://relate?ntSeq1=1003&AllianceSeq1=31"));
        swipeLeft(article);
        ViewPager pager = article.getPager();
        // After the swipe the pager takes the WebView's place and sits on item 1, the first
        // related article.
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, article.getWebView().getVisibility());
        assertEquals(1, pager.getCurrentItem());
        String shown = idleUntil(() -> {
            // The pager may keep several pages attached, so each child is searched for a WebView
            // whose URL starts with the related article's seq and alliance.
            for (int i = 0; i < pager.getChildCount(); i++) {
                WebView page = pager.getChildAt(i).findViewById(R.id.webView);
                String loaded = page == null ? null : shadowOf(page).getLastLoadedUrl();
                if (loaded != null && loaded.startsWith(Urls.CONTENT_URL + "1003&AllianceSeq=31")) return loaded;
            }
            return null;
        });
        assertTrue(shown != null);
    }

    @Test
    public void commandsOpenTheImageViewerTheCommentsAndRelatedArticles() throws Exception {
        News_RunningText_Relate_Activity article = open(new Intent().putExtra("seq", "1001")
                .putExtra("AllianceSeq", "12"));
        WebView web = article.getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The name parameter is the image URL itself; the activity passes it to the viewer
        // together with a card-news URL built from this article's seq, 1001.
        assertTrue(client.shouldOverrideUrlLoading(web,
                "newstong://img?name=https://www.mediaportal.example/img/news/1001.png"));
        Intent viewer = shadowOf(article).getNextStartedActivity();
        assertEquals(ImgViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("https://www.mediaportal.example/img/news/1001.png", viewer.getStringExtra("imgurl"));
        assertEquals(Urls.CARDNEWS_URL + "?ntseq=1001", viewer.getStringExtra("imgurlJson"));
        // the viewer shows that image, fetched from the server
        ImgViewerActivity shown = Robolectric.buildActivity(ImgViewerActivity.class, viewer).setup()
                .windowFocusChanged(true).get();
        ImageView image = shown.findViewById(R.id.ImgViewer);
        // The image view counts as shown only once a BitmapDrawable is set on it, which happens
        // after the image has been fetched.
        assertTrue(idleUntil(() -> image.getDrawable() instanceof BitmapDrawable ? true : null));

        assertTrue(client.shouldOverrideUrlLoading(web, "newstong://comment"));
        Intent comments = shadowOf(article).getNextStartedActivity();
        assertEquals(HybridWebActivity.class.getName(), comments.getComponent().getClassName());
        // Only the prefix is checked, because the user id follows it.
        assertTrue(comments.getStringExtra("url").startsWith(Urls.COMMENT_LIST + "?userid="));
        HybridWebActivity commentPage = Robolectric.buildActivity(HybridWebActivity.class, comments).setup().get();
        assertEquals(comments.getStringExtra("url"),
                shadowOf((WebView) commentPage.findViewById(R.id.webview)).getLastLoadedUrl());

        // The view command opens another instance of this same activity, carrying the seq and the
        // names parameter over as extras.
        assertTrue(client.shouldOverrideUrlLoading(web, "newstong://view?ntSeq=1004&AllianceSeq=12&names=관련"));
        Intent related = shadowOf(article).getNextStartedActivity();
        assertEquals(News_RunningText_Relate_Activity.class.getName(), related.getComponent().getClassName());
        assertEquals("1004", related.getStringExtra("seq"));
        assertEquals("관련", related.getStringExtra("names"));

        assertTrue(client.shouldOverrideUrlLoading(web, "newstong://realtime?ntSeq=1005&catename=속보&nttitle=t"));
        Intent realtime = shadowOf(article).getNextStartedActivity();
        assertEquals(SingleWebviewActivity.class.getName(), realtime.getComponent().getClassName());
        assertTrue(realtime.getBooleanExtra("isRealTime", false));

        // other links stay inside the page
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        // An ordinary https link starts no activity, even though the client returns true for it.
        assertEquals(null, shadowOf(article).getNextStartedActivity());
    }

    /**
     * The pager of one's own articles (Type 3) on article seq, listed after the articles before,
     * its option menu's delete confirmed.
     */
    private News_RunningText_Relate_Activity deleteAs(String userId, int seq, int... before) throws Exception {
        // Ownership is decided by this user id, so the same helper yields either an allowed delete
        // or a refused one depending on the seq it is given.
        SaveInfo.setUser_Id(app, userId);
        ArrayList<News_data> mine = new ArrayList<>();
        // Articles listed before are added first, so the target sits at index before.length rather
        // than 0; each entry holds only a seq.
        for (int other : before) {
            News_data listed = new News_data();
            listed.setSeq(other);
            mine.add(listed);
        }
        News_data own = new News_data();
        own.setSeq(seq);
        mine.add(own);
        MyApplication.getApp().setApp_news_data(mine);
        // Type 3 marks the list as one's own, which is why the option button is expected to be
        // visible.
        News_RunningText_Relate_Activity article = open(new Intent().putExtra("Type", 3)
                .putExtra("seq", String.valueOf(seq)).putExtra("AllianceSeq", "12"));
        assertEquals(View.VISIBLE, article.getImageView_Option().getVisibility());
        article.getImageView_Option().performClick();
        androidx.appcompat.app.AlertDialog options = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick takes the view, the position and the id; position 2 is the delete
        // entry.
        options.getListView().performItemClick(null, 2, 2); // 삭제
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with the positive button sends the delete request; the helper returns without
        // waiting for the answer.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return article;
    }

    @Test
    public void deletingOnesOwnArticleAsksTheServerAndCloses() throws Exception {
        News_RunningText_Relate_Activity article = deleteAs("writer01", 1002);
        // The server's answer is asynchronous, so the test polls until the screen is finishing.
        assertTrue(idleUntil(() -> article.isFinishing() ? true : null));
        assertTrue(ArticleRoutes.isDeleted(1002));
        // A successful delete also sets the application's sub-refresh flag.
        assertTrue(MyApplication.is_Sub_Refresh);
    }

    @Test
    public void theArticleShownIsTheOneDeletedWhereverItStandsInTheList() throws Exception {
        // With 1025 at index 0 and 1002 at index 1, the next checks require that only the seq the
        // intent names is deleted.
        News_RunningText_Relate_Activity article = deleteAs("writer01", 1002, 1025);
        assertTrue(idleUntil(() -> article.isFinishing() ? true : null));
        assertTrue(ArticleRoutes.isDeleted(1002));
        assertFalse(ArticleRoutes.isDeleted(1025));
    }

    @Test
    public void anotherWritersArticleIsRefusedAndTheArticleStays() throws Exception {
        // 1003 belongs to another writer on the server side, so writer01's request is expected to
        // be refused.
        News_RunningText_Relate_Activity article = deleteAs("writer01", 1003);
        // A refusal leaves nothing to poll for, so the main looper is pumped for a fixed 2 s
        // before the checks that nothing changed.
        long end = System.currentTimeMillis() + 2_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(article.isFinishing());
        assertFalse(ArticleRoutes.isDeleted(1003));
    }
}
