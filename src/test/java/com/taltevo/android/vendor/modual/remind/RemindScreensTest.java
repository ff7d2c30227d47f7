package com.taltevo.android.vendor.modual.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.router.Router;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelFullActivity;
import com.taltevo.android.vendor.modual.remind.activity.RemindDetailActivity;
import com.taltevo.android.vendor.modual.remind.activity.RemindMainActivity;
import com.taltevo.android.vendor.modual.remind.activity.RemindSearchActivity;
import com.taltevo.android.vendor.modual.remind.activity.RemindTableActivity;
import com.taltevo.android.vendor.modual.remind.activity.RemindWorkmateGroupActivity;
import com.taltevo.android.vendor.modual.remind.fragment.CreateRemindFragment;
import com.taltevo.android.vendor.modual.remind.fragment.CreateRemindTagFragment;
import com.taltevo.android.vendor.modual.remind.fragment.RemindNoticeSettingFragment;
import com.taltevo.android.vendor.modual.remind.fragment.RemindNoticeSettingPanelFragment;
import com.taltevo.android.vendor.modual.remind.fragment.RemindSharingListFragment;
import com.taltevo.android.vendor.modual.remind.fragment.RemindTagSettingFragment;
import com.taltevo.android.vendor.modual.remind.fragment.RemindListFragment;
import com.taltevo.android.vendor.modual.remind.fragment.RemindTagSettingPanelFragment;
import com.taltevo.android.vendor.modual.remind.fragment.WorkmateRemindHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Screens of the reminders module, opened the way the program opens them, with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class RemindScreensTest extends ScreensTestBase {

    /** Waits for a request to path sent after the first `from` requests, and returns it. */
    static StandInServer.Received sent(int from, String path) throws Exception {
        StandInServer.Received[] found = new StandInServer.Received[1];
        StandInData.waitFor(() -> {
            java.util.List<StandInServer.Received> all = server.getReceived();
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

    static Intent route(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(host, url));
        return shadowOf(host).getNextStartedActivity();
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The screen the host started, built and shown. */
    static <T extends Activity> T open(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A full panel as the program shows one: PanelFullDialog starts PanelFullActivity with the panel's builder. */
    static PanelFullActivity panel(BasePanelFullFragment.Builder builder) {
        Activity host = host();
        new PanelFullDialog.Builder(host).setHideStatusBar(false).setDraggable(false).setPanelFragmentBuilder(builder).show();
        return open(host, PanelFullActivity.class);
    }

    /** A fragment the program shows through FragmentLaunch with its own arguments. */
    static FragmentLaunch launch(Class<? extends Fragment> fragment, Bundle args) {
        Activity host = host();
        FragmentLaunch.launch(host, fragment.getName(), args);
        return open(host, FragmentLaunch.class);
    }

    static int count(Activity screen, int listId, int expected) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        StandInData.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= expected);
        return list.getAdapter().getItemCount();
    }

    /** The main screen from its route, once its pages (mine, the trustee of remind/listRemindTrusteesList.json, workmates) stand. */
    static RemindMainActivity main() throws Exception {
        RemindMainActivity screen = Robolectric.buildActivity(RemindMainActivity.class,
                route("zl://remind/main?organizationId=1001")).setup().get();
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.tab_layout);
        StandInData.waitFor(() -> tabs.getTabCount() == 3);
        return screen;
    }

    /** The reminder page (RemindListFragment) of targetId, once its view stands. */
    static RemindListFragment page(RemindMainActivity screen, Long targetId) throws Exception {
        RemindListFragment[] page = new RemindListFragment[1];
        StandInData.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof RemindListFragment && f.getView() != null
                        && java.util.Objects.equals(((RemindListFragment) f).getTargetUserId(), targetId)) {
                    page[0] = (RemindListFragment) f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The rows the reminder page of targetId shows, once it shows expected rows. */
    static int shownReminds(RemindMainActivity screen, Long targetId, int expected) throws Exception {
        RecyclerView list = page(screen, targetId).getView().findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> list.getAdapter().getItemCount() >= expected);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void mainRouteShowsTodaysRemindsOnMyPage() throws Exception {
        int from = server.getReceived().size();
        RemindMainActivity screen = main();
        assertEquals("1001", sent(from, "/remind/listRemindTrusteesList").fields.get("ownerId"));
        StandInServer.Received list = sent(from, "/remind/getSelfRemindsByDate");
        assertEquals("1001", list.fields.get("ownerId"));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date()),
                list.fields.get("dateTime"));
        sent(from, "/remind/getRemindFilterSetting");
        sent(from, "/remind/listRemindRedBadges");
        // the two reminders of remind/getSelfRemindsByDate.json
        assertEquals(2, shownReminds(screen, com.taltevo.android.preferences.LocalPreferences.getUid(screen), 2));
        assertEquals(screen.getString(R.string.remind_list_my_title), screen.getTitle().toString());
    }

    @Test
    public void trusteePageAsksForTheTrusteesReminds() throws Exception {
        RemindMainActivity screen = main();
        shownReminds(screen, com.taltevo.android.preferences.LocalPreferences.getUid(screen), 2);
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // the trustee page's own requests, not the own page's (which may still ask again)
        assertEquals("1001", sent("/remind/getSelfRemindsByDate", "targetId", "601").fields.get("ownerId"));
        sent("/remind/getRemindFilterSetting", "targetId", "601");
        assertEquals(2, shownReminds(screen, 601L, 2));
    }

    @Test
    public void tappingTheMonthTitleOpensTheMonthAndHidesTheList() throws Exception {
        RemindMainActivity screen = main();
        long me = com.taltevo.android.preferences.LocalPreferences.getUid(screen);
        shownReminds(screen, me, 2);
        android.view.View page = page(screen, me).getView();
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.layout_remind_list_container).getVisibility());
        page.findViewById(R.id.tv_date).performClick();
        assertEquals(android.view.View.GONE, page.findViewById(R.id.layout_remind_list_container).getVisibility());
    }

    @Test
    public void detailRouteShowsTheRemindItAsksFor() throws Exception {
        int from = server.getReceived().size();
        RemindDetailActivity screen = Robolectric.buildActivity(RemindDetailActivity.class,
                route("zl://remind/detail?remindId=77&organizationId=1001")).setup().get();
        assertEquals("77", sent(from, "/remind/getRemindDetail").fields.get("id"));
        TextView title = screen.findViewById(R.id.tv_remind_title);
        StandInData.waitFor(() -> title.getText().length() > 0);
        assertEquals("Budget review", title.getText().toString());
    }

    @Test
    public void detailOfMyOwnRemindShowsLabelledEditAndDeleteButtons() throws Exception {
        RemindDetailActivity screen = Robolectric.buildActivity(RemindDetailActivity.class,
                route("zl://remind/detail?remindId=77&organizationId=1001")).setup().get();
        TextView edit = screen.findViewById(R.id.btn_edit);
        StandInData.waitFor(() -> edit.isShown());
        assertEquals(screen.getString(R.string.menu_edit), edit.getText().toString());
        TextView delete = screen.findViewById(R.id.btn_delete);
        assertTrue(delete.isShown());
        assertEquals(screen.getString(R.string.button_delete), delete.getText().toString());
        // an invitee's leave button has its label too
        assertEquals(screen.getString(R.string.remind_detail_quit), ((TextView) screen.findViewById(R.id.btn_exit)).getText().toString());
    }

    @Test
    public void searchSendsTheKeywordAndListsTheFinds() throws Exception {
        Activity host = host();
        RemindSearchActivity.actionActivity(host, null, 1001L);
        RemindSearchActivity screen = open(host, RemindSearchActivity.class);
        int from = server.getReceived().size();
        EditText keyword = screen.findViewById(R.id.edit_keyword);
        keyword.setText("dentist");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInServer.Received sent = sent(from, "/remind/searchSelfReminds");
        assertEquals("dentist", sent.fields.get("keyword"));
        assertEquals("1001", sent.fields.get("ownerId"));
        assertEquals(2, count(screen, R.id.recycler_view, 2));
    }

    @Test
    public void tableShowsItsTitleAndAsksForTheColleaguesBusyTimes() throws Exception {
        Activity host = host();
        Colleague colleague = new Colleague();
        colleague.setSourceId(501L);
        colleague.setSourceName("Wang Fang");
        RemindTableActivity.actionActivity(host, "Busy times", null, null, 1797206400000L, 1797210000000L,
                java.util.Collections.singletonList(colleague), 1001L, null);
        int from = server.getReceived().size();
        RemindTableActivity screen = open(host, RemindTableActivity.class);
        StandInServer.Received sent = sent(from, "/remind/getColleagueGroupBusyTime");
        assertEquals("501", sent.fields.get("colleagueUidList[0]"));
        assertEquals("1797206400000", sent.fields.get("startTime"));
        assertEquals("Busy times", screen.getTitle().toString());
    }

    @Test
    public void workmateGroupsAreAskedForTheTargetUser() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment caller = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(caller, "caller").commitNow();
        RemindWorkmateGroupActivity.actionActivityForResult(caller, 1001L, 601L, null, 7);
        int from = server.getReceived().size();
        open(host, RemindWorkmateGroupActivity.class);
        StandInServer.Received sent = sent(from, "/remind/listRemindColleagueGroups");
        assertEquals("601", sent.fields.get("targetId"));
    }

    @Test
    public void createPanelSendsTheTypedRemind() throws Exception {
        PanelFullActivity screen = panel(CreateRemindFragment.create(1001L, null, null, 1797206400000L));
        ((EditText) screen.findViewById(R.id.edit_title)).setText("Call the plumber");
        int from = server.getReceived().size();
        screen.findViewById(R.id.btn_done).performClick();
        StandInServer.Received sent = sent(from, "/remind/createRemind");
        assertEquals("Call the plumber", sent.fields.get("planDescription"));
        assertEquals("1001", sent.fields.get("ownerId"));
    }

    @Test
    public void newTagPanelAsksForTheTagColours() throws Exception {
        int from = server.getReceived().size();
        panel(CreateRemindTagFragment.newBuilder(1001L, null, null));
        sent(from, "/remind/getRemindTagColors");
    }

    @Test
    public void noticeSettingListsTheServersNoticeTypes() throws Exception {
        int from = server.getReceived().size();
        FragmentLaunch screen = launch(RemindNoticeSettingFragment.class, RemindNoticeSettingFragment.newBundle(2, 77L, "r-77"));
        sent(from, "/remind/getRemindSettings");
        assertEquals(3, count(screen, R.id.rv_remind_setting_list, 3));
    }

    @Test
    public void noticeSettingPanelShowsTheNoticeTypes() throws Exception {
        int from = server.getReceived().size();
        PanelFullActivity screen = panel(RemindNoticeSettingPanelFragment.newBuilder(1001L, 2, 77L, "r-77"));
        sent(from, "/remind/getRemindSettings");
        assertEquals(3, count(screen, R.id.rv_remind_setting_list, 3));
    }

    @Test
    public void tagSettingListsTheUsersTags() throws Exception {
        int from = server.getReceived().size();
        FragmentLaunch screen = launch(RemindTagSettingFragment.class, RemindTagSettingFragment.newBundle(1001L, 11L, 77L, "r-77", 601L));
        StandInServer.Received sent = sent(from, "/remind/listUserRemindTags");
        assertEquals("601", sent.fields.get("targetId"));
        // the two tags and the "add a tag" row
        assertEquals(3, count(screen, R.id.rv_remind_setting_list, 3));
    }

    @Test
    public void tagSettingPanelListsTheUsersTags() throws Exception {
        int from = server.getReceived().size();
        PanelFullActivity screen = panel(RemindTagSettingPanelFragment.newBuilder(1001L, 11L, 77L, "r-77", 601L));
        sent(from, "/remind/listUserRemindTags");
        assertEquals(3, count(screen, R.id.rv_remind_setting_list, 3));
    }

    @Test
    public void sharingListAsksForTheRemindsMembers() throws Exception {
        int from = server.getReceived().size();
        launch(RemindSharingListFragment.class, RemindSharingListFragment.newInstance(77L, "r-77", 1001L, null, null));
        StandInServer.Received sent = sent(from, "/remind/getRemindDetail");
        assertEquals("r-77", sent.fields.get("remindIdentifier"));
    }

    @Test
    public void anEmptySharingListsAddButtonOpensTheContactPicker() throws Exception {
        // remind/getRemindDetail.json: the remind has no share list at all
        FragmentLaunch screen = launch(RemindSharingListFragment.class, RemindSharingListFragment.newInstance(77L, "r-77", 1001L, 9L, 19L));
        TextView empty = screen.findViewById(R.id.tv_desc);
        StandInData.waitFor(() -> "暂无受邀人".contentEquals(empty.getText()));
        screen.findViewById(R.id.btn_navigator).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void workmateHistoryListsWhoBrowsed() throws Exception {
        int from = server.getReceived().size();
        FragmentLaunch screen = launch(WorkmateRemindHistoryFragment.class, WorkmateRemindHistoryFragment.newInstance(1001L, null, null));
        assertEquals("1001", sent(from, "/remind/listRemindBrowsingLogs").fields.get("ownerId"));
        // the two browsers and the list's closing row
        assertEquals(3, count(screen, R.id.recycler_view, 3));
    }

    // ---- rules and error paths

    @Test
    public void aBlankSearchClearsTheListWithoutAsking() throws Exception {
        Activity host = host();
        RemindSearchActivity.actionActivity(host, null, 1001L);
        RemindSearchActivity screen = open(host, RemindSearchActivity.class);
        int from = server.getReceived().size();
        EditText keyword = screen.findViewById(R.id.edit_keyword);
        keyword.setText("   ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(from, server.getReceived().size());
    }

    @Test
    public void aRefusedCreateToastsTheReasonAndLetsTheUserRetry() throws Exception {
        java.io.File refusal = new java.io.File(StandInData.dir(), "remind/createRemind.envelope.json");
        java.nio.file.Files.write(refusal.toPath(),
                "{\"version\":\"1\",\"errorCode\":10010,\"errorDescription\":\"time is taken\"}".getBytes("UTF-8"));
        try {
            PanelFullActivity screen = panel(CreateRemindFragment.create(1001L, null, null, 1797206400000L));
            ((EditText) screen.findViewById(R.id.edit_title)).setText("Call the plumber");
            screen.findViewById(R.id.btn_done).performClick();
            StandInData.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
            assertEquals("time is taken", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
            assertTrue(screen.findViewById(R.id.btn_done).isEnabled());
        } finally {
            refusal.delete();
        }
    }

    @Test
    public void createPanelKeepsDoneDisabledUntilATitleIsTyped() throws Exception {
        PanelFullActivity screen = panel(CreateRemindFragment.create(1001L, null, null, 1797206400000L));
        android.view.View done = screen.findViewById(R.id.btn_done);
        assertFalse(done.isEnabled());
        ((EditText) screen.findViewById(R.id.edit_title)).setText("  ");
        assertFalse(done.isEnabled());
        ((EditText) screen.findViewById(R.id.edit_title)).setText("Dentist");
        assertTrue(done.isEnabled());
    }

    @Test
    public void editPanelLoadsTheRemindItEdits() throws Exception {
        int from = server.getReceived().size();
        PanelFullActivity screen = panel(CreateRemindFragment.edit(1001L, 77L, "r-77", null, null));
        assertEquals("77", sent(from, "/remind/getRemindDetail").fields.get("id"));
        EditText title = screen.findViewById(R.id.edit_title);
        StandInData.waitFor(() -> title.getText().length() > 0);
        assertEquals("Budget review", title.getText().toString());
    }
}
