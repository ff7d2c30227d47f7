/*
 * Shows a single coordinate on a map. actionActivity puts the latitude and longitude into the
 * launch intent, and onCreate reads them back, hides the relocate button and either centers a
 * point at scale 15 or shows a data-error toast.
 */
package com.taltevo.android.vendor.modual.communityenterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.map.MyMapView;
import com.taltevo.android.utils.manager.ToastManager;

public class ShowLocationActivity extends BaseFragmentActivity{

    private MyMapView mMyMapView;
    private MapHelper mMapHelper;

    private static final String LOCATION_LONGITUDE = "location_longitude";
    private static final String LOCATION_LATITUDE = "location_latitude";

    private double longitude;
    private double latitude;

    /**
     * The extra keys are the same constants that parseArgument reads back.
     */
    public static void actionActivity(Context context, double latitude, double longitude){
        Intent intent = new Intent(context, ShowLocationActivity.class);
        intent.putExtra(LOCATION_LATITUDE, latitude);
        intent.putExtra(LOCATION_LONGITUDE, longitude);
        context.startActivity(intent);
    }


    private void parseArgument(){
        final Intent intent = getIntent();
        // Missing extras default to 0, and the check in onCreate treats that as bad data.
        latitude = intent.getDoubleExtra(LOCATION_LATITUDE, 0) ;
        longitude = intent.getDoubleExtra(LOCATION_LONGITUDE, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_location);

        parseArgument();
        mMyMapView = (MyMapView) findViewById(R.id.map_view);
        mMyMapView.getRelocateBtn().setVisibility(View.GONE);

        // If either coordinate is exactly zero, the map stays on screen without a point and
        // mMapHelper is never created.
        if(latitude == 0 || longitude == 0){
            ToastManager.showToastShort(ShowLocationActivity.this, R.string.toast_data_error);
            return ;
        }

        mMapHelper = new MapHelper(TaltevoApp.getContext());
        mMapHelper.showPointOnMap(mMyMapView, latitude, longitude);
        mMapHelper.setMapScale(mMyMapView, 15);
    }

}
