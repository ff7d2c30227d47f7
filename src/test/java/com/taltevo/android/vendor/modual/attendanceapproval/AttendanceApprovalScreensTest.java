package com.taltevo.android.vendor.modual.attendanceapproval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My attendance approvals: the approval task tabs of the current organization. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceApprovalScreensTest extends ScreensTestBase {

    @Test
    public void approvalRouteShowsTheTaskTabsUnderItsTitle() {
        Activity screen = Screens.route("zl://attendance/approval");
        assertEquals(screen.getString(R.string.attendance_approval_title), screen.getTitle().toString());
        // The approval tasks are hosted as a fragment in layout_settled_base. Only the simple
        // class name is compared.
        assertEquals("MyApprovalTaskFragment", ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.layout_settled_base).getClass().getSimpleName());
        // The full text list is the failure message, so a missing tab label shows what was
        // actually rendered.
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("待审批"));
    }
}
