package com.taltevo.android.oa.punch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.punch.fragment.PunchLogFragment;

/**
 * A user's punch records as a month calendar (route attendance/punchClockRecord; extras
 * organizationId, userId, date). A userId of 0 means the current user.
 */
public class PunchRecordActivity extends BaseFragmentActivity {
    private static final String TAG_LOG = "punch_log";

    /**
     * A userId of 0 means the current user.
     */
    public static void actionActivity(Context context, long organizationId, long userId) {
        Intent intent = new Intent(context, PunchRecordActivity.class);
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("userId", userId);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch);
        setTitle(R.string.punch_record);
        // After recreation the restored fragment is kept, not added again.
        if (getSupportFragmentManager().findFragmentByTag(TAG_LOG) == null) {
            PunchLogFragment fragment = new PunchLogFragment();
            // The fragment gets a copy of all extras, including date when the caller set one.
            fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras()));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_punch_container, fragment, TAG_LOG)
                    .commit();
        }
    }
}
