package com.taltevo.android.modual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.activity.activity.ActivityApplyDetailActivity;
import com.taltevo.android.modual.activity.activity.ActivityAttachmentsActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.modual.form.Screens;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.main.adapter.ActivityAdapter;
import com.taltevo.rest.activity.ActivityDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.StandInServer;

/** Screens of the activity (event) module, opened by their routes and callers. */
@RunWith(RobolectricTestRunner.class)
public class ActivityScreensTest extends ScreensTestBase {

    static Intent route(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, url);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void detailRouteShowsTheActivityAndLetsItsCreatorOpenTheSignUps() throws Exception {
        ActivityDetailActivity screen = Robolectric.buildActivity(ActivityDetailActivity.class,
                route("zl://activity/detail?activityId=601")).setup().get();
        View root = screen.getWindow().getDecorView();
        StandInData.waitFor(() -> Screens.texts(root).contains("Lantern riddles night"));

        assertEquals("601", last("/activity/findActivityDetails").fields.get("activityId"));
        List<String> shown = Screens.texts(root);
        assertTrue(shown.toString(), shown.contains("Hall 2") && shown.contains("已报名2人"));
        Screens.click(Screens.button(root, "报名名单"));
        Intent signUps = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityEnrollDetailFragment.class.getName(), signUps.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        Screens.click(Screens.button(root, "活动附件"));
        assertEquals(ActivityAttachmentsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enrollDetailRouteListsTheSignedUpMembers() throws Exception {
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                route("zl://activity/enroll-detail?activityId=601")).setup().get();
        ListView list = screen.findViewById(R.id.list_enroll_members);
        StandInData.waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);

        assertEquals("601", last("/activity/findActivityDetails").fields.get("activityId"));
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void attachmentsRouteListsTheFilesAndOpensOne() throws Exception {
        ActivityAttachmentsActivity screen = Robolectric.buildActivity(ActivityAttachmentsActivity.class,
                route("zl://activity/attachment?activityId=601")).setup().get();
        // the list shows (Screens.all lists visible views) once the reply is in
        StandInData.waitFor(() -> !Screens.all(screen.getWindow().getDecorView(), ListView.class).isEmpty());
        ListView list = Screens.all(screen.getWindow().getDecorView(), ListView.class).get(0);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 2);

        assertEquals("601", last("/activity/listActivityAttachments").fields.get("activityId"));
        assertEquals("route map.pdf", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 0);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1/rules.docx", open.getDataString());
    }

    @Test
    public void applyDetailCancelsTheSignUpAfterConfirming() throws Exception {
        ActivityDTO signedUp = new ActivityDTO();
        signedUp.setActivityId(601L);
        signedUp.setSubject("Lantern riddles night");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityApplyDetailActivity.actionActivity(host, signedUp);
        ActivityApplyDetailActivity screen = Robolectric.buildActivity(ActivityApplyDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.texts(root).contains("Lantern riddles night"));

        Screens.click(Screens.button(root, "取消报名"));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInData.waitFor(screen::isFinishing);
        assertEquals("601", last("/activity/cancelSignup").fields.get("activityId"));
        assertEquals("已取消报名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addActivityWantsSubjectStartAndPlaceThenPublishesTheTopic() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddActivityActivity.actionActivity(host, 1, true, 9L, null);
        AddActivityActivity screen = Robolectric.buildActivity(AddActivityActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        List<EditText> inputs = Screens.all(root, EditText.class);
        View publish = Screens.button(root, "发布");

        Screens.click(publish);
        assertEquals("请输入活动主题", ShadowToast.getTextOfLatestToast());
        inputs.get(0).setText("Book swap");
        inputs.get(1).setText("2026-12-27 10:00");
        Screens.click(publish);
        assertEquals("请输入活动地点", ShadowToast.getTextOfLatestToast());
        assertNull(last("/ui/forum/newTopicByScene"));

        inputs.get(3).setText("Library");
        Screens.click(publish);
        StandInData.waitFor(screen::isFinishing);
        StandInServer.Received sent = last("/ui/forum/newTopicByScene");
        assertEquals("Book swap", sent.fields.get("subject"));
        assertEquals("9", sent.fields.get("categoryId"));
        assertEquals("1", sent.fields.get("officialFlag"));
        assertTrue(sent.fields.get("embeddedJson"), sent.fields.get("embeddedJson").contains("Library"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** The list of the page's activities that lays out its rows. */
    static RecyclerView activityList(View root) {
        if (root instanceof RecyclerView && root.isShown() && ((RecyclerView) root).getAdapter() instanceof ActivityAdapter
                && rowsShown((RecyclerView) root) >= 2) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = activityList(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void indexRouteLaysOutTheActivitiesAndATapOpensOne() throws Exception {
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                route("zl://activity/index?categoryId=4")).setup().get();
        View root = screen.getWindow().getDecorView();
        sent("/ui/user/listNearbyActivitiesByScene");
        StandInData.waitFor(() -> activityList(root) != null);
        RecyclerView list = activityList(root);
        assertTrue(rowsShown(list) >= 2);

        list.getChildAt(0).findViewById(R.id.neighbour_container).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void indexRouteLabelsAFinishedActivityWithItsEnd() throws Exception {
        File page = new File(StandInData.dir(), "ui/user/listNearbyActivitiesByScene.envelope.json");
        Files.write(page.toPath(), ("{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{\"activities\":["
                + "{\"activityId\":81,\"postId\":801,\"subject\":\"Lunchtime run\",\"startTime\":\"2026-12-21 12:00:00\",\"stopTime\":\"2026-12-21 13:00:00\",\"processStatus\":3},"
                + "{\"activityId\":82,\"postId\":802,\"subject\":\"Startup law talk\",\"startTime\":\"2026-12-23 18:30:00\",\"stopTime\":\"2026-12-23 20:00:00\",\"processStatus\":1}]}}").getBytes("UTF-8"));
        try {
            FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                    route("zl://activity/index?categoryId=4")).setup().get();
            View root = screen.getWindow().getDecorView();
            StandInData.waitFor(() -> activityList(root) != null);
            RecyclerView list = activityList(root);

            assertEquals("12月21日 13:00" + screen.getString(R.string.over),
                    ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_process_status)).getText().toString());
            assertEquals("12月23日 18:30" + screen.getString(R.string.about_to_begin),
                    ((android.widget.TextView) list.getChildAt(1).findViewById(R.id.tv_process_status)).getText().toString());
        } finally {
            page.delete();
        }
    }

    @Test
    public void officialActivitiesScrolledToTheEndAskForTheNextPage() throws Exception {
        File page = new File(StandInData.dir(), "ui/activity/listOfficialActivitiesByScene.json");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), ("{\"nextPageAnchor\":7,\"activities\":["
                + "{\"activityId\":81,\"postId\":801,\"subject\":\"Lunchtime run\",\"startTime\":\"2026-12-21 12:00:00\"},"
                + "{\"activityId\":82,\"postId\":802,\"subject\":\"Startup law talk\",\"startTime\":\"2026-12-23 18:30:00\"}]}").getBytes("UTF-8"));
        try {
            FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                    route("zl://activity/list-official?categoryId=3")).setup().get();
            View root = screen.getWindow().getDecorView();
            StandInData.waitFor(() -> activityList(root) != null);
            RecyclerView list = activityList(root);

            // the user drags the list up to its end and lets go
            long now = android.os.SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f;
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, list.getHeight() - 10, 0));
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_MOVE, x, list.getHeight() - 50, 0));
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 500, android.view.MotionEvent.ACTION_MOVE, x, 10, 0));
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 3000, android.view.MotionEvent.ACTION_MOVE, x, 10, 0));
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 3000, android.view.MotionEvent.ACTION_UP, x, 10, 0));
            sent("/ui/activity/listOfficialActivitiesByScene", "pageAnchor", "7");
        } finally {
            page.delete();
        }
    }

    @Test
    public void officialActivitiesRouteAsksForTheCategoryAndShowsItsEmptyPageOnARefusal() throws Exception {
        // a refusal: a list reply would be written to the cache that the page's loader reads on
        // another thread, which Robolectric's one-connection SQLite can lock (see the report)
        File refusal = new File(StandInData.dir(), "ui/activity/listOfficialActivitiesByScene.envelope.json");
        refusal.getParentFile().mkdirs();
        Files.write(refusal.toPath(), "{\"errorCode\":10010,\"errorDescription\":\"none\"}".getBytes("UTF-8"));
        try {
            FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                    route("zl://activity/list-official?categoryId=3")).setup().get();
            View root = screen.getWindow().getDecorView();
            StandInData.waitFor(() -> Screens.texts(root).contains("暂无活动"));

            assertEquals("3", last("/ui/activity/listOfficialActivitiesByScene").fields.get("categoryId"));
            assertTrue(Screens.texts(root).contains("暂无活动"));
        } finally {
            refusal.delete();
        }
    }
}
