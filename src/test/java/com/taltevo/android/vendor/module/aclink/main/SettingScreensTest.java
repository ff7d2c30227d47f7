package com.taltevo.android.vendor.module.aclink.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.setting.AclinkSettingActivity;
import com.taltevo.android.vendor.module.aclink.main.shake.ShakeDeviceChooseActivity;
import com.taltevo.android.vendor.module.aclink.main.shake.util.SharedPreferenceManager;
import com.taltevo.android.vendor.module.aclink.main.setting.OpenDoorRecordActivity;
import com.taltevo.android.vendor.module.aclink.main.setting.SearchOpenDoorActivity;
import com.taltevo.android.vendor.module.aclink.main.setting.SearchTempAuthActivity;
import com.taltevo.android.vendor.module.aclink.main.setting.TempAuthRecordActivity;
import com.taltevo.android.vendor.module.aclink.main.setting.TempAuthRecordDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The door-access settings and records (aclink/main/setting). */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest extends ScreensTestBase {

    @After
    public void restoreReplies() throws Exception {
        Replies.restore();
    }

    static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static AclinkSettingActivity settings() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkSettingActivity.actionActivity(host);
        return Robolectric.buildActivity(AclinkSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void shakeSwitchSendsTheChoice() throws Exception {
        AclinkSettingActivity screen = settings();
        // the door picked for shaking comes back from the door choice
        screen.findViewById(R.id.layout_setting_shake).performClick();
        Intent choose = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShakeDeviceChooseActivity.class.getName(), choose.getComponent().getClassName());
        Intent pick = new Intent().putExtra("door_name", "Garage").putExtra("door_mac", "AA:BB:CC:DD:EE:03");
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, pick);
        screen.findViewById(R.id.layout_shake_switch).performClick();
        StandInData.waitFor(() -> last("/user/updateShakeOpenDoor") != null);

        assertEquals("1", last("/user/updateShakeOpenDoor").fields.get("shakeOpenDoor"));
        assertEquals("AA:BB:CC:DD:EE:03", last("/user/updateShakeOpenDoor").fields.get("hardwareId"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_setting_shake).getVisibility());
    }

    @Test
    public void recordRowsOpenTheirRecords() throws Exception {
        AclinkSettingActivity screen = settings();
        screen.findViewById(R.id.tv_open_door_records).performClick();
        assertEquals(OpenDoorRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.tv_temp_auth_records).performClick();
        assertEquals(TempAuthRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openDoorRecordsListTheUsersLogs() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OpenDoorRecordActivity.Companion.actionActivity(host);
        OpenDoorRecordActivity screen = Robolectric.buildActivity(OpenDoorRecordActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> Rows.of(list) >= 2);

        assertTrue(last("/aclink/queryLogsByUserId") != null);
        assertEquals(2, Rows.of(list));
    }

    @Test
    public void tempAuthRecordsListTheAuthorisations() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TempAuthRecordActivity.Companion.actionActivity(host, (byte) 1);
        TempAuthRecordActivity screen = Robolectric.buildActivity(TempAuthRecordActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> Rows.of(list) >= 2);

        assertEquals("1", last("/aclink/listAuthHistory").fields.get("authType"));
        assertEquals(2, Rows.of(list));
    }

    @Test
    public void openDoorSearchRefusesABlankKeyword() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchOpenDoorActivity.Companion.actionActivity(host);
        SearchOpenDoorActivity screen = Robolectric.buildActivity(SearchOpenDoorActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EditText edit = firstEditText(screen.getWindow().getDecorView());
        edit.setText("  ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(screen.getString(R.string.aclink_search_open_door_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tempAuthSearchSendsTheKeyword() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchTempAuthActivity.Companion.actionActivity(host);
        SearchTempAuthActivity screen = Robolectric.buildActivity(SearchTempAuthActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EditText edit = firstEditText(screen.getWindow().getDecorView());
        edit.setText("Wang");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> Rows.of(list) >= 2);

        assertEquals("Wang", last("/aclink/listAuthHistory").fields.get("keyWord"));
        assertEquals(2, Rows.of(list));
    }

    @Test
    public void tempAuthRecordDetailCancelsTheAuthorisation() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TempAuthRecordDetailActivity.actionActivityForResult(host,
                "{\"id\":901,\"doorName\":\"Main Gate\",\"nickname\":\"Wang\",\"phone\":\"13800000002\",\"authType\":1}", 1);
        TempAuthRecordDetailActivity screen = Robolectric.buildActivity(TempAuthRecordDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(Shown.text(screen.getWindow().getDecorView(), "13800000002"));
        assertTrue(Shown.text(screen.getWindow().getDecorView(), screen.getString(R.string.aclink_cancel)));

        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        StandInData.waitFor(screen::isFinishing);
        assertEquals("901", last("/aclink/deleteDoorAuth").fields.get("id"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aSavedShakeDoorIsNamedOnceTheDoorsArrive() throws Exception {
        SharedPreferenceManager.saveShakeConfig(RuntimeEnvironment.getApplication(), true, "AA:BB:CC:DD:EE:02");
        AclinkSettingActivity screen = settings();
        TextView device = screen.findViewById(R.id.tv_device);
        StandInData.waitFor(() -> last("/aclink/listUserAuth") != null && "Building 3 Lobby".contentEquals(device.getText()));

        assertEquals("Building 3 Lobby", device.getText().toString());
    }

    /** Sets the phone's network (null: none) as the app's net state sees it; gives the one it had. */
    static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo had = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        TaltevoApp.getNetHelper().resume();
        return had;
    }

    @Test
    public void openDoorSearchOpenedOfflineListsTheLogsOnceOnline() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkInfo online = network(null);
        SearchOpenDoorActivity.Companion.actionActivity(host);
        SearchOpenDoorActivity screen = Robolectric.buildActivity(SearchOpenDoorActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        network(online);
        EditText edit = firstEditText(screen.getWindow().getDecorView());
        edit.setText("Lobby");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> last("/aclink/queryLogsByUserId") != null && Rows.of(list) >= 2);

        assertEquals("Lobby", last("/aclink/queryLogsByUserId").fields.get("keyWord"));
        assertEquals(2, Rows.of(list));
    }

    @Test
    public void tempAuthSearchOpenedOfflineListsTheAuthorisationsOnceOnline() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkInfo online = network(null);
        SearchTempAuthActivity.Companion.actionActivity(host);
        SearchTempAuthActivity screen = Robolectric.buildActivity(SearchTempAuthActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        network(online);
        EditText edit = firstEditText(screen.getWindow().getDecorView());
        edit.setText("Wang");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> last("/aclink/listAuthHistory") != null && Rows.of(list) >= 2);

        assertEquals(2, Rows.of(list));
    }

    /** A first page of twelve records (more than the list shows) with a next page. */
    static String twelveRecords() {
        StringBuilder page = new StringBuilder("{\"nextPageAnchor\":9,\"dtos\":[");
        for (int i = 0; i < 12; i++) {
            page.append(i == 0 ? "" : ",").append("{\"id\":").append(901 + i).append(",\"doorName\":\"Main Gate\",\"nickname\":\"Wang\",\"phone\":\"13800000002\",\"authType\":1}");
        }
        return page.append("]}").toString();
    }

    @Test
    public void aFailedNextPageOfTheTempAuthSearchOffersARetry() throws Exception {
        Replies.give("aclink/listAuthHistory", twelveRecords());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchTempAuthActivity.Companion.actionActivity(host);
        SearchTempAuthActivity screen = Robolectric.buildActivity(SearchTempAuthActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EditText edit = firstEditText(screen.getWindow().getDecorView());
        edit.setText("Wang");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> Rows.of(list) >= 12);
        Replies.giveEnvelope("aclink/listAuthHistory", "{\"version\":\"1\",\"errorCode\":10010,\"errorDescription\":\"refused\"}");
        list.scrollToPosition(12);
        sent("/aclink/listAuthHistory", "pageAnchor", "9");
        String retry = screen.getString(com.taltevo.android.R.string.stubs_load_more_fail);
        StandInData.waitFor(() -> Shown.text(list, retry));

        assertTrue(Shown.text(list, retry));
        assertEquals(12, Rows.of(list));
    }

    static long firstPages(String path) {
        return server.getReceived().stream().filter(r -> r.path.equals(path) && !r.fields.containsKey("pageAnchor")).count();
    }

    @Test
    public void tempAuthRecordsRefreshFromTheFirstPageAfterADetailChangesOne() throws Exception {
        Replies.give("aclink/listAuthHistory", twelveRecords());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TempAuthRecordActivity.Companion.actionActivity(host, (byte) 1);
        TempAuthRecordActivity screen = Robolectric.buildActivity(TempAuthRecordActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> Rows.of(list) >= 12);
        // scrolled to the end, the list asks for the next page and adds it below
        list.scrollToPosition(12);
        sent("/aclink/listAuthHistory", "pageAnchor", "9");
        StandInData.waitFor(() -> Rows.of(list) >= 24);
        list.scrollToPosition(0);
        StandInData.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(TempAuthRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        // the detail cancelled the authorisation: the list is asked for again from its first page
        shadowOf(screen).receiveResult(detail, Activity.RESULT_OK, new Intent());
        StandInData.waitFor(() -> firstPages("/aclink/listAuthHistory") == 2 && Rows.of(list) == 12);

        assertEquals(2, firstPages("/aclink/listAuthHistory"));
        assertEquals(12, Rows.of(list));
    }
}
