package com.taltevo.android.vendor.modual.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfActivity;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.vendor.modual.workflow.fragment.ChooseAheadFlowNodeFragment;
import com.taltevo.android.vendor.modual.workflow.fragment.SelectFlowCaseUserRoleFragment;
import com.taltevo.android.vendor.modual.workflow.module.FlowCaseFireBean;
import com.taltevo.rest.flow.FlowCaseUserInfo;
import com.taltevo.rest.flow.FlowStepType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** Screens of the workflow module (flow cases and their buttons), opened as the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowScreensTest extends ScreensTestBase {

    /** Waits for a request to path sent after the first `from` requests, and returns it. */
    static StandInServer.Received sent(int from, String path) throws Exception {
        StandInServer.Received[] found = new StandInServer.Received[1];
        StandInData.waitFor(() -> {
            List<StandInServer.Received> all = server.getReceived();
            for (int i = from; i < all.size(); i++) {
                if (all.get(i).path.equals(path)) {
                    found[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        assertNotNull(path + " not sent; sent: " + server.getReceived(), found[0]);
        return found[0];
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static <T extends Activity> T open(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T route(String url, Class<T> type) {
        Activity host = host();
        assertTrue(Router.open(host, url));
        return open(host, type);
    }

    static int count(RecyclerView list, int expected) throws Exception {
        StandInData.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= expected);
        return list.getAdapter().getItemCount();
    }

    static FlowCaseFireBean fireBean(FlowStepType type, int needProcessor, int needSubject) {
        FlowCaseFireBean bean = new FlowCaseFireBean();
        bean.setFlowCaseId(9L);
        bean.setButtonId(41L);
        bean.setStepCount(3L);
        bean.setFlowStepType(type);
        bean.setNeedProcessor((byte) needProcessor);
        bean.setNeedSubject((byte) needSubject);
        bean.setFlowUserType("processor");
        return bean;
    }

    @Test
    public void detailRouteShowsTheCaseItAsksFor() throws Exception {
        int from = server.getReceived().size();
        FlowCaseDetailActivity screen = route("zl://workflow/detail?flowCaseId=9&moduleId=0", FlowCaseDetailActivity.class);
        StandInServer.Received sent = sent(from, "/flow/getFlowCaseDetailByIdV2");
        assertEquals("9", sent.fields.get("flowCaseId"));
        // a routed link carries no role: the case is shown to its processor
        assertEquals("processor", sent.fields.get("flowUserType"));
        StandInData.waitFor(() -> "Leave request".equals(String.valueOf(screen.getTitle())));
        assertEquals("Leave request", screen.getTitle().toString());
    }

    @Test
    public void detailButtonOpensTheFireButtonScreenForTheTappedButton() throws Exception {
        FlowCaseDetailActivity screen = route("zl://workflow/detail?flowCaseId=9&moduleId=0", FlowCaseDetailActivity.class);
        android.view.ViewGroup buttons = screen.findViewById(R.id.layout_button_container);
        // flow/getFlowCaseDetailByIdV2.json: the processor's buttons Approve and Comment
        StandInData.waitFor(() -> buttons.getChildCount() == 2);
        android.view.View decor = screen.getWindow().getDecorView();
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        TextView comment = (TextView) buttons.getChildAt(1);
        assertEquals("Comment", comment.getText().toString());
        assertTrue(comment.getHeight() > 0);

        comment.performClick();
        FireButtonActivity fire = open(screen, FireButtonActivity.class);
        assertEquals("Comment", fire.getTitle().toString());
        // a comment asks for its text before it is sent
        assertEquals(android.view.View.VISIBLE, fire.findViewById(R.id.edit_container).getVisibility());
        ((EditText) fire.findViewById(R.id.et_edit_text)).setText("Agreed");
        int from = server.getReceived().size();
        shadowOf(fire).clickMenuItem(R.id.menu_action_submit);
        StandInServer.Received sent = sent(from, "/flow/fireButton");
        assertEquals("42", sent.fields.get("buttonId"));
        assertEquals("9", sent.fields.get("flowCaseId"));
        assertEquals("Agreed", sent.fields.get("content"));
        // flow/fireButton.json: the step went through and the screen hands the result back
        StandInData.waitFor(fire::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(fire).getResultCode());
    }

    @Test
    public void searchResultRouteListsTheFlowCases() throws Exception {
        int from = server.getReceived().size();
        SearchFlowCaseResultActivity screen = route("zl://workflow/search-result?moduleId=5&flowCaseSearchType=3",
                SearchFlowCaseResultActivity.class);
        StandInServer.Received sent = sent(from, "/flow/searchFlowCases");
        assertEquals("5", sent.fields.get("moduleId"));
        assertEquals("3", sent.fields.get("flowCaseSearchType"));
        // flow/searchFlowCases.json: two cases, and the list's footer
        assertEquals(3, count(screen.findViewById(R.id.recycler_view), 3));
    }

    @Test
    public void searchRouteSendsTheKeyword() throws Exception {
        SearchFlowCaseActivity screen = route("zl://workflow/search?module_id=5&organization_id=1001&searchType=3",
                SearchFlowCaseActivity.class);
        int from = server.getReceived().size();
        EditText keyword = screen.findViewById(R.id.et_search);
        keyword.setText("leave");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInServer.Received sent = sent(from, "/flow/searchFlowCases");
        assertEquals("leave", sent.fields.get("keyword"));
    }

    @Test
    public void postscriptShowsTheSubjectsContent() throws Exception {
        Activity host = host();
        PostscriptDetailActivity.actionActivity(host, 55L);
        int from = server.getReceived().size();
        PostscriptDetailActivity screen = open(host, PostscriptDetailActivity.class);
        assertEquals("55", sent(from, "/flow/getSubjectById").fields.get("subjectId"));
        TextView content = screen.findViewById(R.id.tv_content);
        StandInData.waitFor(() -> content.getText().length() > 0);
        assertEquals("Please attach the receipt", content.getText().toString());
    }

    @Test
    public void nextHandlerListAsksForTheButtonsProcessors() throws Exception {
        Activity host = host();
        NextSectionHandllerActivity.actionActivityForResult(host, 41L, 9L, "processor", 0, null);
        int from = server.getReceived().size();
        open(host, NextSectionHandllerActivity.class);
        StandInServer.Received sent = sent(from, "/flow/listButtonProcessorSelections");
        assertEquals("41", sent.fields.get("buttonId"));
        assertEquals("9", sent.fields.get("flowCaseId"));
    }

    @Test
    public void nextBranchListShowsTheBranches() throws Exception {
        Activity host = host();
        ChooseNextBranchActivity.actionActivityForResult(host, 9L, 30L, 0L, 3);
        int from = server.getReceived().size();
        ChooseNextBranchActivity screen = open(host, ChooseNextBranchActivity.class);
        assertEquals("30", sent(from, "/flow/listNextBranches").fields.get("conditionNodeId"));
        assertEquals(2, count(screen.findViewById(R.id.recycler_view), 2));
    }

    @Test
    public void nodeFormViewerAsksForTheEventLogsForm() throws Exception {
        Activity host = host();
        WorkflowNodeFormViewerActivity.actionActivity(host, "Form", 66L, true);
        int from = server.getReceived().size();
        WorkflowNodeFormViewerActivity screen = open(host, WorkflowNodeFormViewerActivity.class);
        assertEquals("66", sent(from, "/flow/getFormValueByNodeTrack").fields.get("eventLogId"));
        assertEquals("Form", screen.getTitle().toString());
    }

    @Test
    public void evaluateSendsTheStarsAndComment() throws Exception {
        Activity host = host();
        EvaluateTaskActivity.actionActivityForResult(host, 7L, 9L, 3L, "Leave request", "Leave", "Three days",
                0L, null, 5);
        EvaluateTaskActivity screen = open(host, EvaluateTaskActivity.class);
        assertEquals("Leave request", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        ((RatingBar) screen.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) screen.findViewById(R.id.et_content)).setText("Quick");
        int from = server.getReceived().size();
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
        StandInServer.Received sent = sent(from, "/flow/postEvaluate");
        assertEquals("4", sent.fields.get("star"));
        assertEquals("Quick", sent.fields.get("content"));
        assertEquals("9", sent.fields.get("flowCaseId"));
    }

    @Test
    public void fireButtonSendsTheComment() throws Exception {
        Activity host = host();
        FireButtonActivity.actionActivityForResult(host, "Comment", FlowStepType.COMMENT_STEP,
                fireBean(FlowStepType.COMMENT_STEP, 0, 1));
        FireButtonActivity screen = open(host, FireButtonActivity.class);
        assertEquals("Comment", screen.getTitle().toString());
        ((EditText) screen.findViewById(R.id.et_edit_text)).setText("Looks fine");
        int from = server.getReceived().size();
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
        StandInServer.Received sent = sent(from, "/flow/fireButton");
        assertEquals("41", sent.fields.get("buttonId"));
        assertEquals("Looks fine", sent.fields.get("content"));
        // flow/fireButton.json: the comment step went through
        StandInData.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aheadNodePickerListsTheNodesItAsksFor() throws Exception {
        Activity host = host();
        ChooseAheadFlowNodeFragment.actionActivityForResult(host, 2, fireBean(FlowStepType.REJECT_STEP, 0, 1), null);
        int from = server.getReceived().size();
        FragmentLaunch screen = open(host, FragmentLaunch.class);
        assertEquals("9", sent(from, "/flow/listAheadFlowNodes").fields.get("flowCaseId"));
        assertEquals(2, count(screen.findViewById(R.id.recycler_view), 2));
    }

    @Test
    public void userRolePanelListsTheRoles() throws Exception {
        FlowCaseUserInfo applier = new FlowCaseUserInfo();
        applier.setFlowUserType("applier");
        FlowCaseUserInfo processor = new FlowCaseUserInfo();
        processor.setFlowUserType("processor");
        Activity host = host();
        new PanelHalfDialog.Builder(host)
                .setPanelFragmentBuilder(SelectFlowCaseUserRoleFragment.newBuilder(Arrays.asList(applier, processor))).show();
        PanelHalfActivity screen = open(host, PanelHalfActivity.class);
        assertEquals(2, count(screen.findViewById(R.id.recycler_view), 2));
    }

    // ---- rules and error paths

    static String latestToast() throws Exception {
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void evaluatingWithoutStarsIsRefused() throws Exception {
        Activity host = host();
        EvaluateTaskActivity.actionActivity(host, 9L, null);
        EvaluateTaskActivity screen = open(host, EvaluateTaskActivity.class);
        int from = server.getReceived().size();
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
        assertEquals(screen.getString(R.string.workflow_evaluate_star_required), latestToast());
        assertEquals(from, server.getReceived().size());
    }

    @Test
    public void approvingWithoutAChosenHandlerIsRefused() throws Exception {
        Activity host = host();
        FireButtonActivity.actionActivityForResult(host, "Approve", FlowStepType.APPROVE_STEP,
                fireBean(FlowStepType.APPROVE_STEP, 1, 0));
        FireButtonActivity screen = open(host, FireButtonActivity.class);
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.handler_container).getVisibility());
        int from = server.getReceived().size();
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
        assertEquals("未选中处理人!", latestToast());
        assertEquals(from, server.getReceived().size());
        // the handler row opens the next handler's picker for this button
        screen.findViewById(R.id.handler_container).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(NextSectionHandllerActivity.class.getName(), picker.getComponent().getClassName());
    }

    @Test
    public void aCommentNeedsText() throws Exception {
        Activity host = host();
        FireButtonActivity.actionActivityForResult(host, "Comment", FlowStepType.COMMENT_STEP,
                fireBean(FlowStepType.COMMENT_STEP, 0, 1));
        FireButtonActivity screen = open(host, FireButtonActivity.class);
        int from = server.getReceived().size();
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
        assertEquals("内容不能为空!", latestToast());
        assertEquals(from, server.getReceived().size());
    }

    @Test
    public void aButtonWithNothingToEnterFiresAtOnceAndCloses() throws Exception {
        Activity host = host();
        FireButtonActivity.actionActivityForResult(host, "Withdraw", FlowStepType.ABSORT_STEP,
                fireBean(FlowStepType.ABSORT_STEP, 0, 0));
        int from = server.getReceived().size();
        FireButtonActivity screen = open(host, FireButtonActivity.class);
        assertEquals("41", sent(from, "/flow/fireButton").fields.get("buttonId"));
        // it closes on the reply, handing the caller the OK that makes it refresh
        StandInData.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aButtonFiredAtOnceShowsWhyTheServerRefusedIt() throws Exception {
        java.io.File refusal = new java.io.File(StandInData.dir(), "flow/fireButton.envelope.json");
        java.nio.file.Files.write(refusal.toPath(),
                "{\"version\":\"1\",\"errorCode\":10001,\"errorDescription\":\"case closed\"}".getBytes("UTF-8"));
        try {
            Activity host = host();
            FireButtonActivity.actionActivityForResult(host, "Withdraw", FlowStepType.ABSORT_STEP,
                    fireBean(FlowStepType.ABSORT_STEP, 0, 0));
            FireButtonActivity screen = open(host, FireButtonActivity.class);
            assertEquals("case closed", latestToast());
            assertTrue(!screen.isFinishing());
        } finally {
            refusal.delete();
        }
    }

    @Test
    public void aRejectToAPresetNodeShowsItWithoutAsking() throws Exception {
        FlowCaseFireBean bean = fireBean(FlowStepType.REJECT_STEP, 0, 1);
        bean.setGotoNodeType((byte) 1);
        bean.setGotoNodeName("Applicant");
        Activity host = host();
        FireButtonActivity.actionActivityForResult(host, "Reject", FlowStepType.REJECT_STEP, bean);
        int from = server.getReceived().size();
        FireButtonActivity screen = open(host, FireButtonActivity.class);
        assertEquals("Applicant", ((TextView) screen.findViewById(R.id.handler_reject_node)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_edit_text)).setText("Wrong dates");
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
        sent(from, "/flow/fireButton");
        for (StandInServer.Received r : server.getReceived().subList(from, server.getReceived().size())) {
            assertTrue(r.toString(), !r.path.equals("/flow/listAheadFlowNodes"));
        }
    }

    @Test
    public void aRefusedEvaluationToastsTheReasonAndStays() throws Exception {
        java.io.File refusal = new java.io.File(StandInData.dir(), "flow/postEvaluate.envelope.json");
        java.nio.file.Files.write(refusal.toPath(),
                "{\"version\":\"1\",\"errorCode\":10011,\"errorDescription\":\"already evaluated\"}".getBytes("UTF-8"));
        try {
            Activity host = host();
            EvaluateTaskActivity.actionActivity(host, 9L, null);
            EvaluateTaskActivity screen = open(host, EvaluateTaskActivity.class);
            ((RatingBar) screen.findViewById(R.id.rating_bar)).setRating(3);
            shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
            assertEquals("already evaluated", latestToast());
            assertTrue(!screen.isFinishing());
        } finally {
            refusal.delete();
        }
    }

    @Test
    public void aLogEntryWithAnEmptyExtraIsListedInItsLane() throws Exception {
        java.io.File detail = new java.io.File(StandInData.dir(), "flow/getFlowCaseDetailByIdV2.envelope.json");
        java.nio.file.Files.write(detail.toPath(), ("{\"version\":\"1\",\"errorCode\":200,\"response\":"
                + "{\"id\":9,\"title\":\"Leave request\",\"moduleId\":0,\"lanes\":[{\"laneName\":\"Apply\","
                + "\"isCurrentLane\":1,\"logs\":[{\"id\":5,\"logContent\":\"Submitted\",\"extra\":\"\"}]}]}}").getBytes("UTF-8"));
        try {
            FlowCaseDetailActivity screen = route("zl://workflow/detail?flowCaseId=9&moduleId=0", FlowCaseDetailActivity.class);
            android.view.ViewGroup logs = screen.findViewById(R.id.layout_flow_log_container);
            StandInData.waitFor(() -> "Leave request".equals(String.valueOf(screen.getTitle())));
            // an empty extra parses to no route: the entry is listed without a click target
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            logs.findViewsWithText(found, "Submitted", android.view.View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
        } finally {
            detail.delete();
        }
    }

    @Test
    public void aHandlerPickedFromTheButtonsProcessorsIsShownAndSent() throws Exception {
        Activity host = host();
        FireButtonActivity.actionActivityForResult(host, "Approve", FlowStepType.APPROVE_STEP,
                fireBean(FlowStepType.APPROVE_STEP, 1, 0));
        FireButtonActivity screen = open(host, FireButtonActivity.class);
        screen.findViewById(R.id.handler_container).performClick();
        NextSectionHandllerActivity picker = open(screen, NextSectionHandllerActivity.class);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // flow/listButtonProcessorSelections.json: Wang Fang and Li Lei
        assertEquals(2, count(list, 2));
        android.view.View decor = picker.getWindow().getDecorView();
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        shadowOf(picker).clickMenuItem(R.id.menu_action_submit);
        assertTrue(picker.isFinishing());

        TextView handler = screen.findViewById(R.id.handler_name);
        StandInData.waitFor(() -> "Wang Fang".equals(handler.getText().toString()));
        assertEquals("Wang Fang", handler.getText().toString());
        int from = server.getReceived().size();
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
        StandInServer.Received sent = sent(from, "/flow/fireButton");
        assertTrue(sent.toString(), sent.fields.containsValue("81"));
    }
}
