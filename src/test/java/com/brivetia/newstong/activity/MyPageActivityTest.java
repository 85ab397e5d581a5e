package com.brivetia.newstong.activity;

import static com.brivetia.newstong.activity.SettingNewsCafeActivityTest.start;
import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.fragment.MyPageFragment;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** MY 뉴스북, as the drawer opens it: one's own posts. */
@RunWith(AppTestRunner.class)
public class MyPageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void listsOnesOwnPosts() throws Exception {
        SaveInfo.setUser_Id(app, "writer02");
        MyPageActivity page = start(MyPageActivity.class, new Intent());
        ViewPager pager = page.findViewById(R.id.viewpager);
        MyPageFragment posts = (MyPageFragment) pager.getAdapter().instantiateItem(pager, 0);
        List<News_data> rows = idleUntil(posts::getNews_data);
        List<Integer> seqs = new ArrayList<>();
        for (News_data row : rows) {
            if (row.getIsNewsbook()) {
                seqs.add(row.getNewsbook().getSeq());
            }
        }
        assertEquals(List.of(1027, 1003), seqs);
    }
}
