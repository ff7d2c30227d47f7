package com.taltevo.android.vendor.module.aclink.admin.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.dropdownview.DropDownView;
import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.module.aclink.admin.AdminReplies;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkChooseSceneActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.sql.Timestamp;

import standin.StandInServer;

/** Admin access control, monitoring: the monitor tabs, warning settings, camera search and a warning's detail. */
@RunWith(RobolectricTestRunner.class)
public class MonitorScreensTest extends ScreensTestBase {

    static MonitorActivity openMonitor() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control3/index?ownerType=1&appId=5");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MonitorActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MonitorActivity.class, intent).setup().get();
    }

    @Test
    public void enterpriseMonitorRouteChecksThePrivilegeAndShowsTheCameras() throws Exception {
        MonitorActivity screen = openMonitor();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("5", last("/aclink/monitor/checkMonitorPrivilege").fields.get("appId"));
        assertEquals("MONITOR", last("/aclink/monitor/checkMonitorPrivilege").fields.get("privilegeType").toUpperCase());
        assertEquals("1", last("/aclink/monitor/listCurrentVideo").fields.get("ownerType"));
    }

    @Test
    public void communityMonitorRouteAsksForTheSceneFirst() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control3/index?ownerType=0&appId=5");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AclinkChooseSceneActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void warningTabListsTheWarningsByDate() throws Exception {
        MonitorActivity screen = openMonitor();
        TabHost tabs = screen.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(1);
        StandInData.waitFor(() -> screen.findViewById(R.id.list) != null
                && ((ListView) screen.findViewById(R.id.list)).getAdapter().getCount() > 1);

        ListView list = screen.findViewById(R.id.list);
        // one date header and its two warnings, plus the loading footer
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(last("/aclink/monitor/listExceptionWarning") != null);
    }

    @Test
    public void settingShowsTheServersWarningStateAndSendsASwitch() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.actionActivity(host);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        SwitchCompat warning = screen.findViewById(R.id.switch_warning);
        StandInData.waitFor(warning::isChecked);

        assertTrue(warning.isChecked());
        warning.setChecked(false);
        sent("/aclink/monitor/switchExceptionWarning", "status", "0");
    }

    @Test
    public void labelSearchShowsTheLabelsAndOpensTheSearchForOne() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchMonitorByLabelActivity.actionActivity(host);
        SearchMonitorByLabelActivity screen = Robolectric.buildActivity(SearchMonitorByLabelActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView labels = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> labels.getAdapter().getItemCount() == 2);

        assertEquals(2, labels.getAdapter().getItemCount());
        labels.measure(0, 0);
        labels.layout(0, 0, 1000, 1000);
        labels.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchMonitorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4L, next.getSerializableExtra("labelId"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cameraSearchSendsTheKeywordAndShowsTheCameras() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchMonitorActivity.actionActivity(host, "gate", null, "");
        SearchMonitorActivity screen = Robolectric.buildActivity(SearchMonitorActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("gate", last("/aclink/monitor/listCurrentVideo").fields.get("keyWord"));
    }

    @Test
    public void aFailedLabelSearchIsRepeatedByRetry() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchMonitorActivity.actionActivity(host, "", 4L, "Gate");
        SearchMonitorActivity[] screen = new SearchMonitorActivity[1];
        AdminReplies.withReply("aclink/monitor/listCurrentVideo",
                "{\"version\":\"1\",\"errorCode\":10010,\"errorDescription\":\"refused\"}", () -> {
            screen[0] = Robolectric.buildActivity(SearchMonitorActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            String retry = screen[0].getString(R.string.button_retry);
            StandInData.waitFor(() -> AdminReplies.shown(screen[0]).contains(retry));
        });
        int before = server.getReceived().size();
        screen[0].findViewById(R.id.btn_navigator).performClick();
        RecyclerView list = screen[0].findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(server.getReceived().size() > before);
        assertEquals("4", last("/aclink/monitor/listCurrentVideo").fields.get("labelId"));
    }

    @Test
    public void warningDetailShowsTheCameraAndDoorOfTheWarning() {
        AclinkExceptionDTO dto = new AclinkExceptionDTO();
        dto.setCameraName("North gate camera");
        dto.setDoorAccessName("North gate");
        dto.setOwnerName("Taltevo Park");
        dto.setExceptionType((byte) 1);
        dto.setCreateTime(new Timestamp(1797235200000L));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExceptionDetailActivity.actionActivity(host, GsonHelper.toJson(dto));
        ExceptionDetailActivity screen = Robolectric.buildActivity(ExceptionDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals("North gate camera（North gate）", ((TextView) screen.findViewById(R.id.tv_camera_info)).getText().toString());
        assertEquals("Taltevo Park", ((TextView) screen.findViewById(R.id.tv_owner_name)).getText().toString());
        assertEquals(screen.getString(R.string.aclink_exception_type_crowd), ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
    }
    @Test
    public void aWarningOpensItsDetail() throws Exception {
        MonitorActivity screen = openMonitor();
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        StandInData.waitFor(() -> screen.findViewById(R.id.list) != null
                && ((ListView) screen.findViewById(R.id.list)).getAdapter().getCount() > 1);
        ListView list = screen.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExceptionDetailActivity.class.getName(), next.getComponent().getClassName());
        AclinkExceptionDTO shown = GsonHelper.fromJson(next.getStringExtra("json"), AclinkExceptionDTO.class);
        assertEquals("Garage camera", shown.getCameraName());
    }

    @Test
    public void theStatusFilterAsksForTheOfflineCameras() throws Exception {
        MonitorActivity screen = openMonitor();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        DropDownView filter = screen.findViewById(R.id.dropdownview);
        filter.performClick();
        java.lang.reflect.Field popup = DropDownView.class.getDeclaredField("popup");
        popup.setAccessible(true);
        ((ListPopupWindow) popup.get(filter)).performItemClick(2);

        sent("/aclink/monitor/listCurrentVideo", "status", "0");
    }

    @Test
    public void theWarningTabsSettingsItemOpensTheAlarmSettings() throws Exception {
        MonitorActivity screen = openMonitor();
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        StandInData.waitFor(() -> screen.findViewById(R.id.list) != null
                && ((ListView) screen.findViewById(R.id.list)).getAdapter().getCount() > 1);
        shadowOf(screen).clickMenuItem(R.id.menu_settings);

        assertEquals(SettingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNextPageOfWarningsIsAddedBelowTheFirst() throws Exception {
        AdminReplies.withReply("aclink/monitor/listExceptionWarning",
                "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{\"nextPageAnchor\":7,"
                        + "\"dates\":[{\"date\":\"2026-12-14\",\"dtos\":[{\"cameraId\":490,\"cameraName\":\"North gate camera\",\"exceptionType\":0},"
                        + "{\"cameraId\":489,\"cameraName\":\"Garage camera\",\"exceptionType\":1}]}]}}", () -> {
            MonitorActivity screen = openMonitor();
            ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(1);
            StandInData.waitFor(() -> screen.findViewById(R.id.list) != null
                    && ((ListView) screen.findViewById(R.id.list)).getAdapter().getCount() > 1);
            ListView list = screen.findViewById(R.id.list);
            ExceptionWarningFragment warnings = null;
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof ExceptionWarningFragment) {
                    warnings = (ExceptionWarningFragment) f;
                }
            }
            // the user drags the list to its bottom
            int count = list.getAdapter().getCount();
            warnings.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            warnings.onScroll(list, 0, count, count);
            sent("/aclink/monitor/listExceptionWarning", "pageAnchor", "7");
            StandInData.waitFor(() -> list.getAdapter().getCount() > count);

            // two pages of one date header and its two warnings, plus the loading footer
            assertEquals(7, list.getAdapter().getCount());
        });
    }

    // ---- rules and error paths

    @Test
    public void aRefusedMonitorPrivilegeAsksForNoCamerasAndHidesTheFilter() throws Exception {
        AdminReplies.withReply("aclink/monitor/checkMonitorPrivilege",
                "{\"version\":\"1\",\"errorCode\":100055,\"errorDescription\":\"No monitor privilege\"}", () -> {
            int before = server.getReceived().size();
            MonitorActivity screen = openMonitor();
            StandInData.waitFor(() -> screen.findViewById(R.id.dropdownview).getVisibility() == View.GONE);

            assertEquals(View.GONE, screen.findViewById(R.id.dropdownview).getVisibility());
            for (StandInServer.Received r : server.getReceived().subList(before, server.getReceived().size())) {
                assertTrue(!r.path.equals("/aclink/monitor/listCurrentVideo"));
            }
        });
    }

    @Test
    public void aFailedCameraListShowsTheEmptyVideoState() throws Exception {
        AdminReplies.withReply("aclink/monitor/listCurrentVideo",
                "{\"version\":\"1\",\"errorCode\":500,\"errorDescription\":\"busy\"}", () -> {
            MonitorActivity screen = openMonitor();
            String empty = screen.getString(R.string.aclink_monitor_empty_video);
            StandInData.waitFor(() -> AdminReplies.shown(screen).contains(empty));

            assertTrue(AdminReplies.shown(screen).contains(empty));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.dropdownview).getVisibility());
        });
    }
}
