package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.punch.fragment.PunchClockFragment;
import com.taltevo.android.sdk.map.OALocationService;
import com.taltevo.android.utils.Utils;

/**
 * Attendance punch clock (routes attendance/punch and attendance/index; extras organizationId,
 * appId, displayName). It owns the location service that the location punch areas use, and its
 * menu opens the punch records.
 */
public class PunchActivity extends BaseFragmentActivity {
    /**
     * Lets a recreated activity find its restored clock fragment instead of adding a second one.
     */
    private static final String TAG_CLOCK = "punch_clock";

    /**
     * Location for the punch areas of this screen; started and stopped by them.
     */
    public OALocationService locationService;

    /**
     * Used when the intent carries no organizationId.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * Passes only the organization. The title then falls back to the default punch title.
     */
    public static void actionActivity(Context context, long organizationId) {
        Intent intent = new Intent(context, PunchActivity.class);
        intent.putExtra("organizationId", organizationId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch);
        // Created before the clock fragment is committed, so the punch areas find it. The
        // application context keeps it from holding this activity.
        locationService = new OALocationService(getApplicationContext());

        // Works on a copy, so putting organizationId does not change the intent's own extras. The
        // fragment always receives an organizationId, even when the caller gave none.
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        bundle.putLong("organizationId", mOrganizationId);
        String displayName = bundle.getString("displayName");
        setTitle(Utils.isNullString(displayName) ? getString(R.string.punch_title) : displayName);

        // After recreation the restored fragment is kept.
        if (getSupportFragmentManager().findFragmentByTag(TAG_CLOCK) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_punch_container, PunchClockFragment.newInstance(bundle), TAG_CLOCK)
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_action_punch_record, Menu.NONE, R.string.punch_record)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_punch_record) {
            // A userId of 0 opens the current user's records.
            PunchRecordActivity.actionActivity(this, mOrganizationId, 0L);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops location when the screen goes, whatever the punch areas left running.
        if (locationService != null) {
            locationService.stop();
        }
        super.onDestroy();
    }
}
