/*
 * Opens BriefingActivity for a seq that has no briefing and checks the empty outcome. Once the
 * first fragment's progress bar is gone, the list must have no rows and the no-data text must stay
 * hidden.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.BackendRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** One briefing (BriefingActivity) by the seq its caller passes. */
@RunWith(AppTestRunner.class)
public class BriefingActivityTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void anUnknownSeqLeavesTheListEmpty() throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), BriefingActivity.class.getName())
                .putExtra("Seq", "9999");
        BriefingActivity activity = Robolectric.buildActivity(BriefingActivity.class, intent).setup().get();
        // The page fragment is added after setup, so the test polls until the fragment manager
        // holds one.
        Fragment page = idleUntil(() -> activity.getSupportFragmentManager().getFragments().isEmpty()
                ? null : activity.getSupportFragmentManager().getFragments().get(0));
        View loading = page.getView().findViewById(R.id.progressBar);
        // The progress bar turning GONE marks the end of the load. Checking the list earlier could
        // see an adapter that is not yet filled.
        idleUntil(() -> loading.getVisibility() == View.GONE ? loading : null);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, page.getView().findViewById(R.id.textView_nodata).getVisibility());
    }
}
