/*
 * Opens News_RealTime_Activity with a title extra and checks that its list is filled from the
 * backend routes. Each News_data row pairs a left and a right article, and the right half is
 * flagged blank when there is none. Because of that pairing, three articles become two adapter
 * rows. Once the data arrives, the RecyclerView is measured and laid out by hand so that its first
 * row's views exist for the text checks.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.stub.BackendRoutes;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The real-time news list: the stand-in's articles of the list it asks for, under the title given. */
@RunWith(AppTestRunner.class)
public class News_RealTime_ActivityTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void listShowsTheServersArticles() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), News_RealTime_Activity.class)
                .putExtra("Title", "실시간 뉴스");
        News_RealTime_Activity activity = Robolectric.buildActivity(News_RealTime_Activity.class, intent).setup().get();
        assertEquals("실시간 뉴스", ((TextView) activity.findViewById(R.id.textView_Title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The field is read directly; idleUntil returns once it is non-null, that is, after the
        // asynchronous load has assigned it.
        idleUntil(() -> activity.news_data);
        List<String> titles = new ArrayList<>();
        for (News_data row : activity.news_data) {
            titles.add(row.getNewsbookLeft().getTitle());
            // A blank right half is skipped, so with three articles the second row adds only its
            // left title.
            if (!row.getNewsbookRight().getIsNewsbookRightBlank()) titles.add(row.getNewsbookRight().getTitle());
        }
        assertEquals(List.of("코스피 소식 1: 오늘의 흐름", "환율 소식 2: 오늘의 흐름", "반도체 소식 3: 오늘의 흐름"), titles);
        // Three articles paired two per row give two rows: articles 1 and 2, then article 3 with a
        // blank right half.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row views are only attached after a measure and layout pass; the exact 1080x1920 spec
        // gives the list a fixed size to place at least its first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View firstRow = list.getChildAt(0);
        assertEquals("코스피 소식 1: 오늘의 흐름", ((TextView) firstRow.findViewById(R.id.textView_Title_left)).getText().toString());
        assertEquals("환율 소식 2: 오늘의 흐름", ((TextView) firstRow.findViewById(R.id.textView_Title_right)).getText().toString());
        // The loading bar is hidden once the list has been filled.
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayout_Loadingbar).getVisibility());
    }
}
