package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.BackendRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The image viewer an article page's image opens. */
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
}
