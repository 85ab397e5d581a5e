/*
 * Reaches NoticeActivity from the settings hub opened on the main screen and waits for the notice
 * list from the backend routes. It then checks the second row's title. Clicking that row has to
 * open NoticeDetailActivity, and its WebView URL is compared with the app version parameter
 * blanked, since that value depends on the build.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.activity.SettingActivityTest.follow;
import static com.brivetia.newstong.activity.SettingActivityTest.openSettings;
import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.BackendRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The notices of the settings hub: the stand-in's list, a row opens its page. */
@RunWith(AppTestRunner.class)
public class NoticeActivityTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void noticesComeFromTheServerAndARowOpensItsPage() throws Exception {
        SettingActivity settings = openSettings(start(new Intent()));
        settings.binding.linearLayoutNotice.performClick();
        NoticeActivity notices = follow(settings, NoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // Position 1 is the second notice; polling until its holder exists covers both the
        // asynchronous load and the layout.
        RecyclerView.ViewHolder row = idleUntil(() -> list.findViewHolderForAdapterPosition(1));
        assertEquals("연말 서버 점검 일정 안내",
                ((TextView) row.itemView.findViewById(R.id.textView_Title)).getText().toString());

        row.itemView.performClick();
        // follow picks the started detail activity out of the notice screen's started intents and
        // builds it.
        NoticeDetailActivity detail = follow(notices, NoticeDetailActivity.class);
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        // replaceAll blanks whatever follows a_version= up to the next &, so the check does not
        // depend on the version string; seq=14 is the row that was clicked.
        assertEquals("https://mnew.mediaportal.example:444/NewsTongSecond/noticeview.aspx?seq=14&os=AOS&a_version=",
                url.replaceAll("a_version=[^&]*", "a_version="));
    }
}
