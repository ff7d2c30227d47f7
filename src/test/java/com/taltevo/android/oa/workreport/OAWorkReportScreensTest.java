package com.taltevo.android.oa.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.OAScreens;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.workreport.activity.WorkReportModelActivity;
import com.taltevo.android.oa.workreport.fragment.WorkReportFormV2EditFragment;
import com.taltevo.android.oa.workreport.fragment.WorkReportReciverListFragment;
import com.taltevo.android.oa.workreport.fragment.WorkReportReporterListFragment;
import com.taltevo.android.oa.workreport.fragment.WorkReportTableListFragment;
import com.taltevo.android.oa.workreport.fragment.WorkReportWriteReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Work reports: the report kinds to write, writing one, the reports written and received, a report's detail. */
@RunWith(RobolectricTestRunner.class)
public class OAWorkReportScreensTest extends ScreensTestBase {

    /** A fragment of the module in the generic host, with the organization and extra arguments. */
    static FragmentLaunch open(Class<?> fragment, Bundle args) {
        Activity host = OAScreens.host();
        args.putLong("organizationId", 1001L);
        FragmentLaunch.launch(host, fragment.getName(), args);
        return Robolectric.buildActivity(FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void reportKindsAreAskedForAndOneOpensItsWriter() throws Exception {
        FragmentLaunch screen = open(WorkReportTableListFragment.class, new Bundle());
        RecyclerView list = screen.findViewById(R.id.rv_workreport_table_list);
        StandInData.waitFor(() -> OAScreens.count(list) == 2);

        StandInServer.Received sent = last("/workReport/listActiveWorkReports");
        assertEquals("1001", sent.fields.get("ownerId"));
        assertEquals("EhOrganizations", sent.fields.get("ownerType"));
        OAScreens.tapRow(list, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WorkReportWriteReportFragment.class.getName(), next.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        assertEquals(22L, next.getLongExtra("reportId", 0));
        assertEquals("Weekly report", next.getStringExtra("displayName"));
    }

    @Test
    public void reportKindsLoadMoreAsksForThePageAfterTheAnchor() throws Exception {
        try (AutoCloseable reply = OAScreens.reply("workReport/listActiveWorkReports",
                "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{\"nextPageAnchor\":100,"
                        + "\"reports\":[{\"reportId\":21,\"reportName\":\"Daily report\",\"reportType\":0}]}}")) {
            FragmentLaunch screen = open(WorkReportTableListFragment.class, new Bundle());
            RecyclerView list = screen.findViewById(R.id.rv_workreport_table_list);
            StandInData.waitFor(() -> OAScreens.count(list) == 1);

            // the list's bottom reached: the next page is asked for
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof WorkReportTableListFragment) {
                    ((WorkReportTableListFragment) f).listActiveWorkReports();
                }
            }
            assertEquals("1001", sent("/workReport/listActiveWorkReports", "pageAnchor", "100").fields.get("ownerId"));
        }
    }

    @Test
    public void writerWantsContentToSubmitButSavesAnEmptyDraft() throws Exception {
        Bundle args = new Bundle();
        args.putLong("reportId", 21L);
        args.putString("displayName", "Daily report");
        FragmentLaunch screen = open(WorkReportWriteReportFragment.class, args);
        assertEquals("Daily report", ((TextView) screen.findViewById(R.id.tv_workreport_write_name)).getText().toString());
        int before = server.getReceived().size();
        screen.findViewById(R.id.tv_workreport_write_submit).performClick();
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写汇报内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getReceived().size());

        screen.findViewById(R.id.tv_workreport_write_draft).performClick();
        StandInData.waitFor(() -> "草稿已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("21", last("/workReport/postWorkReportDraftVal").fields.get("reportId"));
        assertEquals("草稿已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writerSubmitsTheContentAndCloses() throws Exception {
        Bundle args = new Bundle();
        args.putLong("reportId", 21L);
        FragmentLaunch screen = open(WorkReportWriteReportFragment.class, args);
        ((EditText) screen.findViewById(R.id.et_workreport_write_content)).setText("Wrote the tests");
        screen.findViewById(R.id.tv_workreport_write_submit).performClick();
        StandInData.waitFor(screen::isFinishing);

        StandInServer.Received sent = last("/workReport/postWorkReportVal");
        assertEquals("21", sent.fields.get("reportId"));
        assertEquals("1001", sent.fields.get("ownerId"));
        assertTrue(sent.fields.toString(), sent.fields.containsValue("Wrote the tests"));
    }

    @Test
    public void aWrittenReportOpensWithItsContentInTheFormEditor() throws Exception {
        FragmentLaunch screen = open(WorkReportFormV2EditFragment.class,
                WorkReportFormV2EditFragment.getBundle(1001L, 31L, 21L, null, "Daily report"));
        EditText content = screen.findViewById(R.id.et_workreport_write_content);
        StandInData.waitFor(() -> content.getText().length() > 0);

        assertEquals("31", last("/workReport/getWorkReportValDetail").fields.get("reportValId"));
        assertEquals("Finished the report screens", content.getText().toString());
    }

    @Test
    public void submittedReportsAreListedAndOneOpensItsDetail() throws Exception {
        FragmentLaunch screen = open(WorkReportReporterListFragment.class, new Bundle());
        RecyclerView list = screen.findViewById(R.id.rv_workreport_reporter_list);
        // two reports and the footer
        StandInData.waitFor(() -> OAScreens.count(list) == 3);

        assertEquals("1001", last("/workReport/listSubmittedWorkReportsVal").fields.get("ownerId"));
        OAScreens.tapRow(list, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WorkReportDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31L, next.getLongExtra("reportValId", 0));
    }

    @Test
    public void submittedReportsWithAnotherPageShowTheLoadingIndicatorBelowThem() throws Exception {
        try (AutoCloseable reply = OAScreens.reply("workReport/listSubmittedWorkReportsVal",
                "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{\"nextPageOffset\":2,"
                        + "\"reportVals\":[{\"reportValId\":31,\"createTime\":1797260400000,\"updateTime\":1797260400000,\"reportId\":21,\"title\":\"Daily report of Lin\"}]}}")) {
            FragmentLaunch screen = open(WorkReportReporterListFragment.class, new Bundle());
            RecyclerView list = screen.findViewById(R.id.rv_workreport_reporter_list);
            StandInData.waitFor(() -> OAScreens.count(list) == 2);
            OAScreens.rowTexts(list); // lays the rows out

            View footer = list.findViewHolderForAdapterPosition(1).itemView;
            assertEquals(View.VISIBLE, footer.getVisibility());
            assertEquals(View.VISIBLE, footer.findViewById(R.id.loading_indicator_view).getVisibility());
        }
    }

    @Test
    public void receivedReportsAreAskedForTheOrganization() throws Exception {
        FragmentLaunch screen = open(WorkReportReciverListFragment.class, new Bundle());
        RecyclerView list = screen.findViewById(R.id.rv_workreport_reciver_list);
        StandInData.waitFor(() -> last("/workReport/listReceivedWorkReportsVal") != null
                && OAScreens.count(list) > 0);

        assertEquals("1001", last("/workReport/listReceivedWorkReportsVal").fields.get("ownerId"));
        assertEquals(3, OAScreens.count(list));
    }

    @Test
    public void reportDetailAsksForTheReportAndShowsItsTitle() throws Exception {
        Bundle args = new Bundle();
        args.putLong("organizationId", 1001L);
        args.putLong("reportId", 21L);
        args.putLong("reportValId", 31L);
        Activity host = OAScreens.host();
        WorkReportDetailActivity.actionActivity(host, args);
        WorkReportDetailActivity screen = Robolectric.buildActivity(WorkReportDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView title = screen.findViewById(R.id.tv_workreport_detail_report_title);
        StandInData.waitFor(() -> title.getText().length() > 0);

        assertEquals("31", last("/workReport/getWorkReportValDetail").fields.get("reportValId"));
        assertEquals("Daily report of Lin", title.getText().toString());
    }

    @Test
    public void detailRouteShowsAMultiLineValueOfTheReport() throws Exception {
        String report = "{\"reportValId\": 31, \"createTime\": 1797260400000, \"updateTime\": 1797260400000, \"reportId\": 21,"
                + " \"title\": \"Daily report of Lin\", \"applierName\": \"Lin\", \"reportType\": 0, \"values_v2\": [{\"fieldName\": \"Done today\","
                + " \"fieldType\": \"MULTI_LINE_TEXT\", \"fieldValue\": \"{\\\"text\\\":\\\"Mended the list layouts\\\"}\"}]}";
        try (AutoCloseable reply = OAScreens.reply("workReport/getWorkReportValDetail",
                "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":" + report + "}")) {
            Intent intent = OAScreens.route("zl://work-report/details?reportId=21&reportValId=31&organizationId=1001");
            WorkReportDetailActivity screen = Robolectric.buildActivity(WorkReportDetailActivity.class, intent).setup().get();
            StandInData.waitFor(() -> OAScreens.texts(screen.getWindow().getDecorView()).contains("Mended the list layouts"));

            assertEquals("31", last("/workReport/getWorkReportValDetail").fields.get("reportValId"));
            assertTrue(OAScreens.texts(screen.getWindow().getDecorView()).toString(),
                    OAScreens.texts(screen.getWindow().getDecorView()).contains("Mended the list layouts"));
        }
    }

    @Test
    public void reportModelsAreListed() throws Exception {
        Activity host = OAScreens.host();
        WorkReportModelActivity.actionActivity(host, 1001L);
        WorkReportModelActivity screen = Robolectric.buildActivity(WorkReportModelActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_workreport_model_list);
        // two models and the footer
        StandInData.waitFor(() -> OAScreens.count(list) == 3);

        assertEquals("1001", last("/workReport/listActiveWorkReports").fields.get("ownerId"));
        assertEquals(3, OAScreens.count(list));
    }
}
