package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.OAScreens;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** Attendance: the punch page, its record and the punch-clock tools. */
@RunWith(RobolectricTestRunner.class)
public class OAPunchScreensTest extends ScreensTestBase {

    static PunchActivity punch() throws Exception {
        Intent intent = OAScreens.route("zl://attendance/punch?organizationId=1001");
        PunchActivity screen = Robolectric.buildActivity(PunchActivity.class, intent).setup().get();
        StandInData.waitFor(() -> last("/techpark/punch/getPunchDayStatus") != null
                && last("/techpark/punch/listPunchSupportiveAddress") != null);
        return screen;
    }

    @Test
    public void punchRouteAsksForTheDaysStatusAndThePlacesToPunchAt() throws Exception {
        PunchActivity screen = punch();

        assertEquals("1001", last("/techpark/punch/getPunchDayStatus").fields.get("enterpriseId"));
        assertNotNull(last("/techpark/punch/getPunchDayStatus").fields.get("timeZone"));
        assertEquals("1001", last("/techpark/punch/listPunchSupportiveAddress").fields.get("enterpriseId"));
        assertEquals("考勤打卡", screen.getTitle().toString());
    }

    @Test
    public void aWorkdayBeforeTheFirstPunchOffersTheOnDutyPunch() throws Exception {
        PunchActivity screen = punch();
        // punchType 0 (on duty, techpark/punch/getPunchDayStatus.json): the punch area shows
        StandInData.waitFor(() -> screen.findViewById(R.id.rl_punch_container) != null
                && screen.findViewById(R.id.rl_punch_container).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_punch_container).getVisibility());
    }

    @Test
    public void aWorkdayWithItsPunchLogsButNoPunchDateStillOffersTheOnDutyPunch() throws Exception {
        // punchType 0 with the interval's rule times, and no punchDate (as in getPunchDayStatus.json)
        try (AutoCloseable reply = OAScreens.reply("techpark/punch/getPunchDayStatus",
                "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":"
                        + "{\"punchType\":0,\"punchIntervalNo\":1,\"timeRuleName\":\"Standard day\",\"intervals\":[{\"punchIntervalNo\":1,"
                        + "\"punchLogs\":[{\"ruleTime\":32400000},{\"ruleTime\":64800000}]}]}}")) {
            PunchActivity screen = punch();
            StandInData.waitFor(() -> screen.findViewById(R.id.rl_punch_container) != null
                    && screen.findViewById(R.id.rl_punch_container).getVisibility() == View.VISIBLE);

            assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_punch_container).getVisibility());
        }
    }

    @Test
    public void withoutARuleThePunchAreaStaysHidden() throws Exception {
        try (AutoCloseable reply = OAScreens.reply("techpark/punch/getPunchDayStatus",
                "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{}}")) {
            PunchActivity screen = punch();
            // the day's status handled: the loading page gives way to the content
            StandInData.waitFor(() -> screen.findViewById(R.id.relative_punch_container).getVisibility() == View.VISIBLE);

            assertEquals(View.GONE, screen.findViewById(R.id.rl_punch_container).getVisibility());
        }
    }

    @Test
    public void aDayAlreadyPunchedShowsTheFinishedPageWithItsRule() throws Exception {
        // punchType 2 (finished) today: the punch clock page shows its finished state
        try (AutoCloseable reply = OAScreens.reply("techpark/punch/getPunchDayStatus",
                "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":"
                        + "{\"punchType\":2,\"punchIntervalNo\":1,\"timeRuleName\":\"Standard day\"}}")) {
            PunchActivity screen = punch();
            StandInData.waitFor(() -> screen.findViewById(R.id.ll_punch_finish).getVisibility() == View.VISIBLE);

            assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_punch_finish).getVisibility());
            assertEquals("Standard day", ((TextView) screen.findViewById(R.id.tv_punch_finish_rule)).getText().toString());
        }
    }

    @Test
    public void recordMenuOpensThePunchRecord() throws Exception {
        PunchActivity screen = punch();
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_action_punch_record));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PunchRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001L, next.getLongExtra("organizationId", 0));

        // the record: its month calendar (PunchLogFragment) with today selected
        PunchRecordActivity record = Robolectric.buildActivity(PunchRecordActivity.class, next).setup().get();
        assertEquals("打卡记录", record.getTitle().toString());
        MaterialCalendarView month = record.findViewById(R.id.mcv_punch_record_month);
        assertEquals(CalendarDay.today(), month.getSelectedDate());
    }

    @Test
    public void wifiToolSaysWhenWifiIsOffAndShowsTheConnectedNetwork() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        FragmentLaunch tool = Robolectric.buildActivity(FragmentLaunch.class, OAScreens.route("zl://attendance/punchClockTool?type=1")).setup().get();
        TextView info = tool.findViewById(R.id.tv_punch_tool_info);
        assertEquals("Wi-Fi未打开", info.getText().toString());

        wifi.setWifiEnabled(true);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setSSID("\"Office\"");
        shadowOf(connection).setBSSID("00:11:22:33:44:55");
        shadowOf(wifi).setConnectionInfo(connection);
        tool.findViewById(R.id.tv_punch_tool_refresh).performClick();
        assertEquals("名称：Office\nMAC：00:11:22:33:44:55", info.getText().toString());
    }

    @Test
    public void locationToolSaysWhenThereIsNoFix() {
        // the location service gives no fix on this machine
        FragmentLaunch tool = Robolectric.buildActivity(FragmentLaunch.class, OAScreens.route("zl://attendance/punchClockTool?type=0")).setup().get();
        assertEquals("定位失败，请重试", ((TextView) tool.findViewById(R.id.tv_punch_tool_info)).getText().toString());
    }
}
