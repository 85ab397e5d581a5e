package com.brivetia.newstong.activity;

import static com.brivetia.newstong.activity.OneLoginMainActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.fragment.MainFragmentTest;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The profile's name change, as the settings open the screen. */
@RunWith(AppTestRunner.class)
public class OneLoginResetProfileActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    private OneLoginResetProfileActivity open(String name) throws InterruptedException {
        OneLoginResetProfileActivity screen = Robolectric.buildActivity(OneLoginResetProfileActivity.class,
                new Intent(app, OneLoginResetProfileActivity.class)
                        .putExtra("onekey", SaveInfo.getOneUserKey(app))).setup().get();
        TextView shown = screen.findViewById(R.id.tv_nickname);
        assertNotNull(MainFragmentTest.idleUntil(() -> name.equals(shown.getText().toString()) ? shown : null));
        return screen;
    }

    @Test
    public void theNewNameIsShown() throws Exception {
        OneLoginChangePWActivityTest.logIn(app);
        OneLoginResetProfileActivity screen = open("김통통");
        type(screen, R.id.input_nickname, "통통 이");
        screen.findViewById(R.id.confirm).performClick();
        assertNotNull(MainFragmentTest.idleUntil(() -> screen.isFinishing() ? screen : null));
        assertEquals("통통이", SaveInfo.getUser_Nick(app));

        open("통통이");
    }
}
