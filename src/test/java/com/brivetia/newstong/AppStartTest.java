package com.brivetia.newstong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.MenuList;
import com.brivetia.newstong.stub.BackendRoutes;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The application as the manifest starts it, with the menu server answering an error. */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    // runs in the sandbox before the application of the first test starts
    @BeforeClass
    public static void menuServerFails() {
        BackendRoutes.setError(BackendRoutes.MENU_LIST, 503, "서버 점검 중입니다.");
    }

    @AfterClass
    public static void resetServer() {
        BackendRoutes.reset();
    }

    static void idleMainUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void startReadsVersionAndFallsBackToLocalBottomMenu() throws Exception {
        assertSame(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals("2.0.30", Urls.a_version);

        // the menu request fails (503): the saved list, i.e. the three local entries, is used
        idleMainUntil(() -> MyApplication.defaultMenuDataArrayList != null
                && !MyApplication.defaultMenuDataArrayList.isEmpty());
        List<String> names = new ArrayList<>();
        for (MenuList.Categories c : MyApplication.defaultMenuDataArrayList) {
            names.add(c.getMenu_name());
        }
        assertEquals(List.of("증권통", "통통", "맛통"), names);
    }
}
