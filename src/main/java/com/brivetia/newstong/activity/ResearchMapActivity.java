/*
 * Declares a map activity that sets no layout of its own and does nothing when the GoogleMap
 * becomes ready.
 */
package com.brivetia.newstong.activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.brivetia.newstong.base.Base_AppCompatActivity;

public class ResearchMapActivity extends Base_AppCompatActivity implements OnMapReadyCallback {

    @Override
    public void onMapReady(GoogleMap googleMap) {
    }
}
