/*
 * Checks SwipeBackActivity through a minimal subclass. The activity's content is nested inside its
 * SwipeBackLayout, which is the view with id swipe. scrollToFinishActivity slides the content out
 * until the activity finishes.
 */
package com.brivetia.newstong.swipeback;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brivetia.newstong.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

/** A swipe-back screen's content sits inside its SwipeBackLayout, which slides it out to finish. */
@RunWith(AppTestRunner.class)
public class SwipeBackActivityTest {

    /**
     * SwipeBackActivity sets no content of its own, so the subclass gives it a single TextView.
     */
    public static class Screen extends SwipeBackActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setId(View.generateViewId());
            setContentView(text);
        }
    }

    @Test
    public void contentIsInTheLayoutAndScrollingOutFinishes() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().visible().get();
        View content = screen.findViewById(android.R.id.content);
        View parent = content;
        // Walks up from android.R.id.content to the first SwipeBackLayout ancestor; without one
        // the walk ends in an exception.
        while (!(parent instanceof SwipeBackLayout)) {
            parent = (View) parent.getParent();
        }
        assertSame(screen.getSwipeBackLayout(), parent);
        assertSame(parent, screen.getWindow().getDecorView().findViewById(com.brivetia.newstong.R.id.swipe));

        screen.scrollToFinishActivity();
        // Advances the main looper 16 ms per frame for at most 100 frames (1.6 s), stopping as
        // soon as the activity is finishing.
        for (int frame = 0; frame < 100 && !screen.isFinishing(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(screen.isFinishing());
    }
}
