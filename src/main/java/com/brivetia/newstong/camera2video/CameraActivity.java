/*
 * Shows the camera screen and puts a new Camera2VideoFragment into the container only on first
 * creation; after recreation the framework restores the earlier fragment instead.
 */
package com.brivetia.newstong.camera2video;

import android.app.Activity;
import android.os.Bundle;

import com.brivetia.newstong.R;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        if(null == savedInstanceState) {
            getFragmentManager().beginTransaction().replace(R.id.container, Camera2VideoFragment.newInstance()).commit();
        }
    }
}
