package com.taltevo.android.oa.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.OAScreens;
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingEditActivity;
import com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity;
import com.taltevo.android.oa.meeting.activity.OAMinutesEditActivity;
import com.taltevo.android.oa.meeting.bean.OAMeetingEditParameter;
import com.taltevo.android.oa.meeting.bean.OAMinutesEditParameter;
import com.taltevo.android.oa.meeting.fragment.OAMeetingListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Meetings: my meetings (meeting/listMyMeetings.json), a meeting's detail, its minutes and their editors. */
@RunWith(RobolectricTestRunner.class)
public class OAMeetingScreensTest extends ScreensTestBase {

    /** The meeting list of a type (0 coming, 1 finished) in the generic fragment host, once loaded. */
    static FragmentLaunch meetings(int type) throws Exception {
        Activity host = OAScreens.host();
        FragmentLaunch.launch(host, OAMeetingListFragment.class.getName(),
                OAMeetingListFragment.getInstance(host, 1001L, type).getArguments());
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> OAScreens.count(screen.findViewById(R.id.rv_oa_my_meeting_list)) == 3);
        return screen;
    }

    @Test
    public void meetingListAsksForMyMeetingsAndAMeetingOpensItsDetail() throws Exception {
        FragmentLaunch screen = meetings(0);
        StandInServer.Received sent = last("/meeting/listMyMeetings");
        assertEquals("1001", sent.fields.get("organizationId"));
        assertEquals("0", sent.fields.get("endFlag"));
        RecyclerView list = screen.findViewById(R.id.rv_oa_my_meeting_list);
        // two meetings and the footer
        assertEquals(3, OAScreens.count(list));
        assertTrue(OAScreens.rowTexts(list).contains("Weekly sync"));
        OAScreens.tapRow(list, 1);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OAMeetingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(32L, next.getLongExtra("meetingReservationId", 0));
    }

    @Test
    public void meetingListCanBePulledToRefreshAgainAfterItsNextPageLoads() throws Exception {
        try (AutoCloseable reply = OAScreens.reply("meeting/listMyMeetings",
                "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{\"totalNum\":4,\"nextPageOffset\":2,\"dtos\":["
                        + "{\"id\":31,\"subject\":\"Weekly sync\",\"status\":2,\"expectBeginTimestamp\":1797260400000,\"expectEndTimestamp\":1797264000000},"
                        + "{\"id\":32,\"subject\":\"Budget review\",\"status\":2,\"expectBeginTimestamp\":1797267600000,\"expectEndTimestamp\":1797271200000}]}}")) {
            FragmentLaunch screen = meetings(0);
            RecyclerView list = screen.findViewById(R.id.rv_oa_my_meeting_list);
            // the user scrolls down to the footer, and the next page comes in
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            sent("/meeting/listMyMeetings", "pageOffset", "2");
            StandInData.waitFor(() -> OAScreens.count(list) == 5);

            assertTrue(screen.findViewById(R.id.srl_oa_my_meeting_refresh).isEnabled());
        }
    }

    @Test
    public void detailRouteShowsTheSubjectAndTheAttachmentCount() throws Exception {
        Intent intent = OAScreens.route("zl://meeting-reservation/meeting-detail?organizationId=1001&meetingReservationId=31");
        OAMeetingDetailActivity screen = Robolectric.buildActivity(OAMeetingDetailActivity.class, intent).setup().get();
        TextView subject = screen.findViewById(R.id.tv_subject);
        StandInData.waitFor(() -> subject.getText().length() > 0);

        assertEquals("31", last("/meeting/getMeetingReservationDetail").fields.get("meetingReservationId"));
        assertEquals("Weekly sync", subject.getText().toString());
        assertEquals("附件 2 个", ((TextView) screen.findViewById(R.id.tv_attachments)).getText().toString());
    }

    @Test
    public void finishedMeetingOpensItsMinutesInTheEditor() throws Exception {
        FragmentLaunch screen = meetings(1);
        assertEquals("1", last("/meeting/listMyMeetings").fields.get("endFlag"));
        RecyclerView list = screen.findViewById(R.id.rv_oa_my_meeting_list);
        OAScreens.tapRow(list, 0);
        shadowOf(screen).getNextStartedActivity();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit_minutes).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OAMinutesEditActivity.class.getName(), next.getComponent().getClassName());
        OAMinutesEditParameter parameter = (OAMinutesEditParameter) next.getSerializableExtra("parameter");
        assertEquals(Long.valueOf(31), parameter.getMeetingId());
        assertEquals(Long.valueOf(41), parameter.getMeetingRecordId());
    }

    @Test
    public void minutesEditorLoadsTheRecordAndSavesItAsAnUpdate() throws Exception {
        OAMinutesEditParameter parameter = new OAMinutesEditParameter();
        parameter.setOrganizationId(1001L);
        parameter.setMeetingId(31L);
        parameter.setMeetingRecordId(41L);
        Activity host = OAScreens.host();
        OAMinutesEditActivity.actionActivity(host, parameter);
        OAMinutesEditActivity screen = Robolectric.buildActivity(OAMinutesEditActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> last("/meeting/getMeetingRecordDetail") != null);
        assertEquals("41", last("/meeting/getMeetingRecordDetail").fields.get("meetingRecordId"));
        ((EditText) screen.findViewById(R.id.edt_content)).setText("Ship on Monday");
        screen.findViewById(R.id.tv_save).performClick();
        StandInData.waitFor(screen::isFinishing);

        StandInServer.Received sent = last("/meeting/updateMeetingRecord");
        assertEquals("Ship on Monday", sent.fields.get("content"));
        assertEquals("41", sent.fields.get("id"));
    }

    @Test
    public void minutesEditorWantsContentAndCreatesANewRecord() throws Exception {
        OAMinutesEditParameter parameter = new OAMinutesEditParameter();
        parameter.setOrganizationId(1001L);
        parameter.setMeetingId(32L);
        Activity host = OAScreens.host();
        OAMinutesEditActivity.actionActivity(host, parameter);
        OAMinutesEditActivity screen = Robolectric.buildActivity(OAMinutesEditActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.tv_save).performClick();
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入纪要内容", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edt_content)).setText("First notes");
        StandInData.waitPastClickGap();
        screen.findViewById(R.id.tv_save).performClick();
        StandInData.waitFor(screen::isFinishing);
        StandInServer.Received sent = last("/meeting/createMeetingRecord");
        assertEquals("First notes", sent.fields.get("content"));
        assertEquals("32", sent.fields.get("meetingReservationId"));
    }

    @Test
    public void minutesRouteAsksForTheRecord() throws Exception {
        Intent intent = OAScreens.route("zl://meeting-reservation/meeting-recordDetail?organizationId=1001&meetingRecordId=41");
        OAMinutesDetailActivity screen = Robolectric.buildActivity(OAMinutesDetailActivity.class, intent).setup().get();

        assertEquals("1001", sent("/meeting/getMeetingRecordDetail", "meetingRecordId", "41").fields.get("organizationId"));
        assertEquals("会议纪要", screen.getTitle().toString());
    }

    @Test
    public void aMissingRecordShowsThatThereAreNoMinutes() throws Exception {
        try (AutoCloseable reply = OAScreens.reply("meeting/getMeetingRecordDetail", OAScreens.NO_RESPONSE)) {
            Intent intent = OAScreens.route("zl://meeting-reservation/meeting-recordDetail?organizationId=1001&meetingRecordId=40");
            OAMinutesDetailActivity screen = Robolectric.buildActivity(OAMinutesDetailActivity.class, intent).setup().get();
            StandInData.waitFor(() -> OAScreens.texts(screen.getWindow().getDecorView()).contains("暂无纪要"));

            assertTrue(OAScreens.texts(screen.getWindow().getDecorView()).contains("暂无纪要"));
        }
    }

    @Test
    public void meetingEditorLoadsTheSubjectAndSendsTheChange() throws Exception {
        OAMeetingEditParameter parameter = new OAMeetingEditParameter(OAMeetingEditParameter.EDIT_MEETING);
        parameter.setOrganizationId(1001L);
        parameter.setMeetingId(31L);
        Activity host = OAScreens.host();
        OAMeetingEditActivity.actionActivity(host, parameter);
        OAMeetingEditActivity screen = Robolectric.buildActivity(OAMeetingEditActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EditText subject = screen.findViewById(R.id.edt_subject);
        StandInData.waitFor(() -> subject.getText().length() > 0);
        assertEquals("Weekly sync", subject.getText().toString());
        subject.setText("Weekly sync (moved)");
        screen.findViewById(R.id.tv_save).performClick();
        StandInData.waitFor(screen::isFinishing);

        StandInServer.Received sent = last("/meeting/updateMeetingReservation");
        assertEquals("Weekly sync (moved)", sent.fields.get("subject"));
        assertEquals("31", sent.fields.get("meetingReservationId"));
    }

    @Test
    public void aNewMeetingWantsASubjectAndItsTimes() throws Exception {
        Activity host = OAScreens.host();
        OAMeetingEditParameter parameter = new OAMeetingEditParameter(OAMeetingEditParameter.CREATE_MEETING);
        parameter.setOrganizationId(1001L);
        OAMeetingEditActivity.actionActivity(host, parameter);
        OAMeetingEditActivity screen = Robolectric.buildActivity(OAMeetingEditActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("新建会议", screen.getTitle().toString());
        int before = server.getReceived().size();
        screen.findViewById(R.id.tv_save).performClick();
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入会议主题", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edt_subject)).setText("Kick-off");
        StandInData.waitPastClickGap();
        screen.findViewById(R.id.tv_save).performClick();
        StandInData.waitFor(() -> "请选择会议时间".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请选择会议时间", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getReceived().size());
    }

    @Test
    public void minutesRouteShowsTheRecordsText() throws Exception {
        Intent intent = OAScreens.route("zl://meeting-reservation/meeting-recordDetail?organizationId=1001&meetingRecordId=41");
        OAMinutesDetailActivity screen = Robolectric.buildActivity(OAMinutesDetailActivity.class, intent).setup().get();
        TextView content = screen.findViewById(R.id.tv_content);
        StandInData.waitFor(() -> "Ship the release on Friday".equals(content.getText().toString()));

        assertEquals("Ship the release on Friday", content.getText().toString());
    }
}
