package com.brivetia.newstong;

import static org.junit.Assert.assertEquals;

import com.brivetia.newstong.dto.MenuList;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The application's start takes the bottom menu from the server and saves it. */
@RunWith(AppTestRunner.class)
public class BottomMenuTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void appStartGetsTheBottomMenuOfItsNation() throws Exception {
        // MyApplication.onCreate -> setDefaultBottomMenu -> getBottomMenuList("newstong", "KR", ...)
        AppStartTest.idleMainUntil(() -> MyApplication.defaultMenuDataArrayList != null
                && !MyApplication.defaultMenuDataArrayList.isEmpty());
        List<String> names = new ArrayList<>();
        for (MenuList.Categories c : MyApplication.defaultMenuDataArrayList) {
            names.add(c.getMenu_name());
        }
        // the data file's KR entries, not the three local ones; the US entry is filtered out
        assertEquals(List.of("증권통", "통통", "맛통", "통통TV", "뉴스리듬", "뉴스인사이다", "뉴스리듬 종합", "뉴스북"), names);
        assertEquals("tomato.solution.tongtong",
                MyApplication.defaultMenuDataArrayList.get(1).getAndroid_package_name());
        // a list other than the saved one replaces it
        assertEquals(MyApplication.defaultMenuDataArrayList,
                SaveInfo.BottomMenu.get_BottomMenuList(RuntimeEnvironment.getApplication()));
    }
}
