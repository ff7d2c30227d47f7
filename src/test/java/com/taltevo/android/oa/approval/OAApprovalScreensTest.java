package com.taltevo.android.oa.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.form.ui.FormEditActivity;
import com.taltevo.android.oa.OAScreens;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.approval.activity.ApprovalCancellationRulesActivitiy;
import com.taltevo.android.oa.approval.activity.OAApprovalEditActivity;
import com.taltevo.android.oa.approval.fragment.ApprovalListFragment;
import com.taltevo.android.oa.approval.fragment.PunchExceptionApprovalFragment;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.vendor.modual.attendanceapproval.MyAttendanceApprovalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Approvals: starting one (its form), the list of approvals to start, my approval tasks, the rules page. */
@RunWith(RobolectricTestRunner.class)
public class OAApprovalScreensTest extends ScreensTestBase {

    @Test
    public void approvalRouteFindsTheApprovalsFormAndOpensIt() throws Exception {
        Intent intent = OAScreens.route("zl://approval/create?approvalId=12&displayName=Leave");
        ApprovalActivity screen = Robolectric.buildActivity(ApprovalActivity.class, intent).setup().get();
        // The screen closes once it has handed off to the form, so finishing marks the reply as
        // handled.
        StandInData.waitFor(screen::isFinishing);

        // The route's approvalId is sent as the request's approvalId field.
        assertEquals("12", last("/enterpriseApproval/getFlowFormIdByApprovalId").fields.get("approvalId"));
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(FormEditActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(99L, form.getLongExtra("formId", 0));
        assertEquals("Leave", form.getStringExtra("displayName"));
        // businessData must carry the approval id. Only containment is checked, not its format.
        assertTrue(form.getStringExtra("businessData").contains("12"));
    }

    @Test
    public void anApprovalWithoutAFormSaysSoAndCloses() throws Exception {
        // try-with-resources removes the override even if an assertion fails. Otherwise later
        // tests would also get the bare envelope.
        try (AutoCloseable reply = OAScreens.reply("enterpriseApproval/getFlowFormIdByApprovalId", OAScreens.NO_RESPONSE)) {
            Intent intent = OAScreens.route("zl://approval/create?approvalId=14");
            ApprovalActivity screen = Robolectric.buildActivity(ApprovalActivity.class, intent).setup().get();
            StandInData.waitFor(screen::isFinishing);

            assertEquals("请配置表单", ShadowToast.getTextOfLatestToast());
            // With no form id in the reply, nothing is started.
            assertEquals(null, shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void anApprovalWithNeitherSourceNorFormClosesAtOnce() {
        Activity host = OAScreens.host();
        // The empty bundle carries no source and no form, so the screen must close during setup.
        // It is checked without any waitFor.
        ApprovalActivity.actionActivity(host, new Bundle());
        ApprovalActivity screen = Robolectric.buildActivity(ApprovalActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertTrue(screen.isFinishing());
        assertEquals("请配置表单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void approvalListGroupsTheApprovalsAndStartsTheTappedOne() throws Exception {
        Activity host = OAScreens.host();
        Bundle args = new Bundle();
        args.putLong("organizationId", 1001L);
        ApprovalListFragment.newInstance(host, args);
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view_approval_list);
        // Three rows: one group row plus its two approvals.
        StandInData.waitFor(() -> OAScreens.count(list) == 3);
        assertEquals("1001", last("/enterpriseApproval/listAvailableEnterpriseApprovals").fields.get("ownerId"));
        // the group HR and its approvals Leave and Overtime
        assertTrue(OAScreens.rowTexts(list).containsAll(java.util.Arrays.asList("HR", "Leave", "Overtime")));
        // Position 0 is the group row, so position 1 is the first approval. Its id, 12, must come
        // out as sourceId.
        OAScreens.tapRow(list, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApprovalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12L, next.getLongExtra("sourceId", 0));
    }

    @Test
    public void myApprovalTasksAskForTheToDoCasesAndTheDoneTabForTheLog() throws Exception {
        Intent intent = OAScreens.route("zl://attendance/approval");
        MyAttendanceApprovalActivity screen = Robolectric.buildActivity(MyAttendanceApprovalActivity.class, intent).setup().get();
        // the task list loads 300 ms after it shows
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));

        // the to-do tab (search type 3) asks; the tabs' requests go out side by side, so they may arrive in any order
        sent("/flow/searchFlowCases", "flowCaseSearchType", "3");
        // the done tab reads the operation log instead
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The done tab also loads after a delay, so the looper is advanced past it again after
        // switching.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        StandInData.waitFor(() -> last("/flow/searchFlowOperateLogs") != null);
        assertTrue(last("/flow/searchFlowOperateLogs") != null);
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.layout_tab);
        // Three tabs: to-do, done and copied-to-me.
        assertEquals(3, tabs.getTabCount());
    }

    @Test
    public void attendanceApprovalsAskForTheRoutesOrganization() throws Exception {
        Intent intent = OAScreens.route("zl://attendance/approval?organizationId=1001");
        Robolectric.buildActivity(MyAttendanceApprovalActivity.class, intent).setup();
        // the task list loads 300 ms after it shows
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // each tab asks: to-do and copied-to-me the flow cases, done the operation log
        java.util.List<StandInServer.Received> asked = new java.util.ArrayList<>();
        StandInData.waitFor(() -> {
            // The list is rebuilt on every poll, so requests seen on earlier polls are not counted
            // twice.
            asked.clear();
            for (StandInServer.Received r : server.getReceived()) {
                if (r.path.equals("/flow/searchFlowCases") || r.path.equals("/flow/searchFlowOperateLogs")) {
                    asked.add(r);
                }
            }
            // Waits for exactly three. A fourth request would keep this from passing.
            return asked.size() == 3;
        });

        // The message lists what was received when the count is off.
        assertEquals(asked.toString(), 3, asked.size());
        for (StandInServer.Received r : asked) {
            // Every tab's request, whichever endpoint, must carry the route's organizationId.
            assertEquals(r.toString(), "1001", r.fields.get("organizationId"));
        }
    }

    @Test
    public void cancellationRulesShowUnderTheButtonsName() {
        Activity host = OAScreens.host();
        ApprovalCancellationRulesActivitiy.actionActivity(host, "Withdraw");
        ApprovalCancellationRulesActivitiy screen = Robolectric.buildActivity(ApprovalCancellationRulesActivitiy.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // The button name passed to the starter becomes the title.
        assertEquals("Withdraw", screen.getTitle().toString());
    }

    @Test
    public void punchExceptionApprovalSendsTheUserToThePunchRecord() {
        Activity host = OAScreens.host();
        Bundle args = new Bundle();
        args.putLong("organizationId", 1001L);
        FragmentLaunch.launch(host, PunchExceptionApprovalFragment.class.getName(), args);
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The commit button both starts the punch record and finishes this screen.
        screen.findViewById(R.id.smb_commit).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PunchRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001L, next.getLongExtra("organizationId", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void approvalButtonFormOpensUnderTheButtonsName() throws Exception {
        Activity host = OAScreens.host();
        // The first argument, 10001, is the request code. The fifth, 9, is the flow case id
        // checked below.
        OAApprovalEditActivity.actionActivityForReuslt(10001, host, 5L, "Reject", 1001L, 9L, 3L, 1L);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(9L, intent.getLongExtra("flowCaseId", 0));
        OAApprovalEditActivity screen = Robolectric.buildActivity(OAApprovalEditActivity.class, intent).setup().get();
        StandInData.waitFor(() -> last("/flow/getCurrentNodeForm") != null);

        // the form of the flow case's current node
        assertEquals("9", last("/flow/getCurrentNodeForm").fields.get("flowCaseId"));
        // The button name must appear somewhere in the visible window, whichever view shows it.
        assertTrue(OAScreens.texts(screen.getWindow().getDecorView()).contains("Reject"));
    }
}
