package com.taltevo.android.vendor.modual.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.vendor.modual.task.activity.SearchTaskActivity;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

/** Screens of the task module, opened as the program opens them, with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest extends ScreensTestBase {

    /**
     * Scans from index `from` on every poll, because the received list keeps growing. The
     * one-element array lets the lambda hand out its match, and a miss fails with everything that
     * was sent.
     */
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

    /**
     * Robolectric only records the intent a host starts. This checks that the intent targets
     * `type`, then builds that activity through its lifecycle with the intent.
     */
    static <T extends Activity> T open(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Router.open must return true, meaning the URL was handled.
     */
    static <T extends Activity> T route(String url, Class<T> type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(host, url));
        return open(host, type);
    }

    /** The search box SearchTaskActivity puts into its action bar. */
    static EditText searchBox(View view) {
        // Depth first, and the first match wins; returns null when the tree holds no
        // NavigatorSearchView.
        if (view instanceof NavigatorSearchView) {
            return ((NavigatorSearchView) view).getEditText();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText box = searchBox(((android.view.ViewGroup) view).getChildAt(i));
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }

    @Test
    public void tasksRouteListsTheFirstTabsTasks() throws Exception {
        // Counted before routing, so the first tab's request, sent while the screen is built, is
        // included.
        int from = server.getReceived().size();
        TaskManageActivity screen = route("zl://workflow/tasks?moduleId=1", TaskManageActivity.class);
        // the first tab (to do) loads when it is shown
        assertEquals("1", sent(from, "/generalTask/listGeneralTasks").fields.get("relationType"));
        assertEquals(screen.getString(R.string.task_manage_title), screen.getTitle().toString());
    }

    @Test
    public void taskDetailRouteAsksForTheTask() throws Exception {
        int from = server.getReceived().size();
        TaskDetailActivity screen = route("zl://workflow/task-detail?taskId=5", TaskDetailActivity.class);
        assertEquals("5", sent(from, "/generalTask/getGeneralTask").fields.get("id"));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // generalTask/getGeneralTask.json: the task, with no operation records
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void searchAsksForTheTabsThenListsTheFoundTasks() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchTaskActivity.actionActivity(host, 1001L, null);
        SearchTaskActivity screen = open(host, SearchTaskActivity.class);
        // Counted after the screen opens, so only the requests of the search below are matched.
        int from = server.getReceived().size();
        EditText box = searchBox(screen.getWindow().getDecorView());
        box.setText("door");
        // The keyboard's search action is what starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInServer.Received tabs = sent(from, "/generalTask/getTabTaskFlag");
        assertEquals("door", tabs.fields.get("searchText"));
        // The organization is the 1001 given to actionActivity.
        assertEquals("1001", tabs.fields.get("organizationId"));
        // generalTask/getTabTaskFlag.json: only the to-do tab has finds; its page searches them
        // the shown page loads at its first layout (a frame: the window laid out as on a device)
        StandInServer.Received[] list = new StandInServer.Received[1];
        View decor = screen.getWindow().getDecorView();
        StandInData.waitFor(() -> {
            // Measured and laid out on every poll, since the page may be added after an earlier
            // pass; 1080x1920 exactly, as on a phone.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            server.getReceived().stream().skip(from).filter(r -> r.path.equals("/generalTask/listGeneralTasks"))
                    .findFirst().ifPresent(r -> list[0] = r);
            return list[0] != null;
        });
        assertNotNull("sent: " + server.getReceived(), list[0]);
        assertEquals("door", list[0].fields.get("searchText"));
        // relationType "1" is the to-do tab, the same value the tasks route sends for its first
        // tab.
        assertEquals("1", list[0].fields.get("relationType"));
        // the page's finds end the search's loading page
        View tabBar = screen.findViewById(R.id.content);
        StandInData.waitFor(() -> tabBar.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tabBar.getVisibility());
    }

    // ---- rules

    @Test
    public void aBlankSearchIsRefusedWithoutAsking() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchTaskActivity.actionActivity(host, 1001L, null);
        SearchTaskActivity screen = open(host, SearchTaskActivity.class);
        int from = server.getReceived().size();
        EditText box = searchBox(screen.getWindow().getDecorView());
        // Whitespace alone counts as blank: the search hint is toasted and nothing is sent.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInData.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.search_hint), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(from, server.getReceived().size());
    }

    @Test
    public void aSearchNoTabHasFindsForShowsTheEmptyTip() throws Exception {
        // Every tab reports 0 finds; the file is deleted in finally so later tests get the usual
        // reply.
        java.io.File none = new java.io.File(StandInData.dir(), "generalTask/getTabTaskFlag.envelope.json");
        java.nio.file.Files.write(none.toPath(), ("{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\","
                + "\"response\":{\"tabTaskFlag\":{\"0\":0,\"1\":0,\"2\":0,\"3\":0}}}").getBytes("UTF-8"));
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            SearchTaskActivity.actionActivity(host, 1001L, null);
            SearchTaskActivity screen = open(host, SearchTaskActivity.class);
            EditText box = searchBox(screen.getWindow().getDecorView());
            box.setText("nothing");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            String empty = screen.getString(R.string.task_search_empty_tip);
            StandInData.waitFor(() -> texts(screen.getWindow().getDecorView()).contains(empty));
            assertTrue(texts(screen.getWindow().getDecorView()).toString(), texts(screen.getWindow().getDecorView()).contains(empty));
        } finally {
            none.delete();
        }
    }

    /**
     * Depth first; a view that is not VISIBLE hides its whole subtree, and empty texts are
     * skipped.
     */
    static List<String> texts(View view) {
        List<String> out = new java.util.ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
                out.add(((android.widget.TextView) view).getText().toString());
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }
}
