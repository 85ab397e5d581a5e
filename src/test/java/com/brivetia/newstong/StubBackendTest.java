package com.brivetia.newstong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivetia.newstong.dto.MenuList;
import com.brivetia.newstong.dto.News_Category;
import com.brivetia.newstong.dto.Version_Return_data;
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter;
import com.brivetia.newstong.stub.BackendRoutes;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import retrofit2.Response;

/** The stand-in server (stubs/server) answers the app's own calls at the app's own URLs. */
@RunWith(AppTestRunner.class)
public class StubBackendTest {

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
        assertEquals(List.of("증권통", "통통", "맛통", "통통TV"), names);
        assertEquals("tomato.solution.tongtong",
                MyApplication.defaultMenuDataArrayList.get(1).getAndroid_package_name());
    }

    @Test
    public void getVersionServesTheDataFileOrWhatATestSets() throws Exception {
        Version_Return_data data = PassTong_RestfulAdapter.getInstance().getVersion().execute().body();
        assertEquals(200, data.getCode());
        assertEquals("2.0.30", data.getData().getAndroid().getVersion());
        assertEquals("N", data.getData().getAndroid().getForce_update());

        BackendRoutes.setVersion("2.0.31", "Y");
        data = PassTong_RestfulAdapter.getInstance().getVersion().execute().body();
        assertEquals("2.0.31", data.getData().getAndroid().getVersion());
        assertEquals("Y", data.getData().getAndroid().getForce_update());

        BackendRoutes.setError(BackendRoutes.VERSION, 503, "서버 점검 중입니다.");
        data = PassTong_RestfulAdapter.getInstance().getVersion().execute().body();
        assertEquals(503, data.getCode());
        assertEquals("서버 점검 중입니다.", data.getMessage());
        assertNull(data.getData());
    }

    @Test
    public void deskListAndUnknownPaths() throws Exception {
        List<News_Category> desks =
                PassTong_RestfulAdapter.getInstance().getNews_Category("user1", "2.0.30").execute().body();
        assertEquals("뉴스통", desks.get(0).getDeskName());
        assertEquals("true", desks.get(0).getIsMyFeed());
        assertEquals("피드", desks.get(0).getCategories().get(0).getCateName());
        assertEquals("false", PassTong_RestfulAdapter.getInstance().getNews_Category("", "2.0.30")
                .execute().body().get(0).getIsMyFeed());

        Response<?> notThere = PassTong_RestfulAdapter.getInstance().getConsumers("user1").execute();
        assertEquals(404, notThere.code());
    }
}
