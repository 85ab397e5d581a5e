/*
 * Opens ImageSwapeActivity with the extras the feed's photo row passes and checks its paging. The
 * adapter is filled asynchronously from the server routes, the arrow buttons move the current
 * item, and relatedImage chooses the starting page. For an article with no photos, the screen
 * closes itself and shows a toast. Server state is reset after each test.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.BackendRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An article's photos, paged as the feed's photo row opens them. */
@RunWith(AppTestRunner.class)
public class ImageSwapeActivityTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /** The screen with the extras the feed's photo row sends for article seq. */
    private static ImageSwapeActivity open(int seq, String relatedImage) {
        // "num" is 1 when the seq's first digit is 1, else 0; for example 1001 gives '1' and so 1,
        // as does 1003.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), ImageSwapeActivity.class.getName())
                .putExtra("ntseq", seq).putExtra("ntposition", 0)
                .putExtra("num", String.valueOf(seq).charAt(0) == '1' ? 1 : 0)
                .putExtra("ntTitle", "기사 제목").putExtra("relatedTitle", "기사 제목")
                .putExtra("relatedImage", relatedImage);
        return Robolectric.buildActivity(ImageSwapeActivity.class, intent).setup().get();
    }

    /** The title on the page of the current item ("n/total" counter), once it is made. */
    private static String shown(ViewPager pager) {
        // Example: current item 1 of an adapter with 3 items gives "2/3".
        String counter = (pager.getCurrentItem() + 1) + "/" + pager.getAdapter().getCount();
        // The pager holds neighbouring pages as children in no fixed order, so the current page is
        // found by its own counter text, not by child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.tv_count2)).getText().toString().equals(counter)) {
                return counter + "|" + ((TextView) page.findViewById(R.id.imageTitle)).getText();
            }
        }
        // Null while the current page is not laid out yet, which keeps idleUntil polling.
        return null;
    }

    @Test
    public void pagesThroughTheArticlesPhotos() throws Exception {
        ImageSwapeActivity activity = open(1001, "https://www.mediaportal.example/img/news/1001.png");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The adapter is set only after the photo list arrives, so it is awaited before its count
        // is read.
        idleUntil(() -> pager.getAdapter());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        activity.findViewById(R.id.iv_right).performClick();
        // Two right clicks from item 0 reach item 2, the last of 3; one left click then returns to
        // item 1.
        activity.findViewById(R.id.iv_right).performClick();
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.iv_left).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3|거래소 객장 모습", idleUntil(() -> shown(pager)));
    }

    @Test
    public void startsOnTheRelatedImageAndClosesWhenThereIsNone() throws Exception {
        ImageSwapeActivity activity = open(1001, "https://www.mediaportal.example/img/photo/1001-3.png");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        idleUntil(() -> pager.getAdapter());
        // This related image is the article's third photo, so the pager starts at index 2 rather
        // than 0.
        assertEquals(2, pager.getCurrentItem());

        ImageSwapeActivity none = open(1003, "https://www.mediaportal.example/img/news/1003.png");
        // Article 1003 has no photos; the screen finishes once the reply is handled, which is why
        // finishing is polled.
        assertTrue(idleUntil(() -> none.isFinishing() ? true : null));
        assertEquals("이미지가 존재하지 않습니다.", ShadowToast.getTextOfLatestToast());
    }
}
