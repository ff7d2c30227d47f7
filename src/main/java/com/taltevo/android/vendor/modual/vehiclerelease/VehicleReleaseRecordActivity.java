package com.taltevo.android.vendor.modual.vehiclerelease;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.workflow.fragment.TaskFragment;

/**
 * The user's vehicle release applications: the flow case list of the release module, filtered
 * by the bundle (searchType, caseStatus, moduleId, ownerId) as TaskFragment reads it.
 */
public class VehicleReleaseRecordActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, Bundle args, String title) {
        Intent intent = new Intent(context, VehicleReleaseRecordActivity.class);
        intent.putExtras(args);
        intent.putExtra("displayName", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_release_record);
        String title = getIntent().getStringExtra("displayName");
        if (title != null) {
            setTitle(title);
        }
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_container, TaskFragment.newInstance(args))
                    .commit();
        }
    }
}
