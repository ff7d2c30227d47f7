package com.taltevo.android.vendor.modual.attendanceapproval;

import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.approval.fragment.MyApprovalTaskFragment;
import com.taltevo.android.utils.Utils;

/**
 * My attendance approvals (route attendance/approval): the approval tasks (to do, done, copied
 * to me) of the current organization.
 */
public class MyAttendanceApprovalActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_settled_base);
        // The base class's mActionBarTitle is used when it is set. Otherwise the default title is
        // used.
        setTitle(Utils.isNullString(mActionBarTitle) ? getString(R.string.attendance_approval_title) : mActionBarTitle);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and replacing it again would drop its state.
        if (savedInstanceState == null) {
            MyApprovalTaskFragment fragment = MyApprovalTaskFragment.newInstance();
            // the route's organizationId (and todoSignal) are the fragment's arguments
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_settled_base, fragment)
                    .commit();
        }
    }
}
