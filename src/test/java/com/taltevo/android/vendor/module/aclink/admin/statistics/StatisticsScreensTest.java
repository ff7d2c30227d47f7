package com.taltevo.android.vendor.module.aclink.admin.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.os.Looper;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TabHost;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkEnterpriseActivity;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.TimeTypeFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.CommunityBottomSheetDialogFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.MonthFragment;

import java.util.Calendar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.sevenheaven.segmentcontrol.SegmentControl;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.AuthTypeFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.EnterFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.LeaveFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.DateFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.RuleBottomSheetDialogFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.TimeBottomSheetDialogFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.opendoor.OpenAuthTypeFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.opendoor.OpenDoorMethodFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.opendoor.OpenTimeTypeFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.FaceRecStaticCommand;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.module.aclink.admin.AdminReplies;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.AccessControlActivity;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.AclinkStatisticsActivity;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.OpenDoorRecordActivity;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.EnterRecordActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Admin access control, statistics: the record tabs, the door picker and the record lists. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsScreensTest extends ScreensTestBase {

    static <T extends Activity> T openWithOwnToolbar(Class<T> screen, Intent intent) {
        // these screens install their own Toolbar: the manifest gives them a theme without the window's action bar
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void statisticsShowsThreeRecordTabsAndAsksForTodaysOpenings() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkStatisticsActivity.actionActivity(host);
        AclinkStatisticsActivity screen = openWithOwnToolbar(AclinkStatisticsActivity.class, shadowOf(host).getNextStartedActivity());
        TextView total = screen.findViewById(R.id.tv_open_door_total_count);
        StandInData.waitFor(() -> "128".contentEquals(total.getText()));

        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("开门记录", tabs.getTabAt(0).getText().toString());
        assertEquals("128", total.getText().toString());
        assertNotNull(last("/aclink/appDoorOpenStatic"));
    }

    static AclinkStatisticsActivity statistics() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkStatisticsActivity.actionActivity(host);
        return openWithOwnToolbar(AclinkStatisticsActivity.class, shadowOf(host).getNextStartedActivity());
    }

    static Fragment page(AclinkStatisticsActivity screen, int position) throws Exception {
        ((ViewPager2) screen.findViewById(R.id.pager)).setCurrentItem(position, false);
        StandInData.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("f" + position) != null
                && screen.getSupportFragmentManager().findFragmentByTag("f" + position).getView() != null);
        return screen.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void enterTabShowsTodaysEntriesAndOpensTheirRecords() throws Exception {
        AclinkStatisticsActivity screen = statistics();
        Fragment enter = page(screen, 1);
        assertTrue(enter instanceof EnterFragment);
        TextView total = enter.requireView().findViewById(R.id.tv_open_door_total_count);
        StandInData.waitFor(() -> "42".contentEquals(total.getText()));

        assertEquals("42", total.getText().toString());
        assertTrue(enter.getChildFragmentManager().findFragmentById(R.id.content) instanceof AuthTypeFragment);
        enter.requireView().findViewById(R.id.tv_open_door_record).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnterRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getByteExtra("enterStatus", (byte) -1));
    }

    @Test
    public void leaveTabShowsTodaysExitsAndOpensTheirRecords() throws Exception {
        AclinkStatisticsActivity screen = statistics();
        Fragment leave = page(screen, 2);
        assertTrue(leave instanceof LeaveFragment);
        TextView total = leave.requireView().findViewById(R.id.tv_open_door_total_count);
        StandInData.waitFor(() -> "37".contentEquals(total.getText()));

        assertEquals("37", total.getText().toString());
        leave.requireView().findViewById(R.id.tv_open_door_record).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnterRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getByteExtra("enterStatus", (byte) -1));
    }

    @Test
    public void openDoorSegmentsSwitchBetweenAuthMethodAndTimeCharts() throws Exception {
        AclinkStatisticsActivity screen = statistics();
        Fragment open = page(screen, 0);
        SegmentControl segments = open.requireView().findViewById(R.id.segment_control);
        FragmentManager charts = open.getChildFragmentManager();
        assertTrue(charts.findFragmentById(R.id.content) instanceof OpenAuthTypeFragment);

        segments.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(charts) instanceof OpenDoorMethodFragment);
        segments.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(charts) instanceof OpenTimeTypeFragment);
    }

    static Fragment visible(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void openDoorFiltersOpenTheDayPickerAndTheCountingRules() throws Exception {
        AclinkStatisticsActivity screen = statistics();
        Fragment open = page(screen, 0);
        open.requireView().findViewById(R.id.tv_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment time = open.getChildFragmentManager().findFragmentByTag("open");
        assertTrue(time instanceof TimeBottomSheetDialogFragment);
        assertTrue(time.getChildFragmentManager().findFragmentById(R.id.content) instanceof DateFragment);

        open.requireView().findViewById(R.id.tv_update_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(open.getChildFragmentManager().findFragmentByTag("Dialog") instanceof RuleBottomSheetDialogFragment);
    }

    @Test
    public void openDoorDoorFilterOpensThePickerForTheOwner() throws Exception {
        AclinkStatisticsActivity screen = statistics();
        Fragment open = page(screen, 0);
        open.requireView().findViewById(R.id.tv_ac).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();

        assertEquals(AccessControlActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(0, picker.getByteExtra("ownerType", (byte) -1));
    }

    @Test
    public void doorPickerListsAllAndTheDoorsAndReturnsThePick() throws Exception {
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), AccessControlActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("ownerId", 7L);
        intent.putExtra("ownerType", (byte) 1);
        AccessControlActivity screen = Robolectric.buildActivity(AccessControlActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        StandInData.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);

        assertEquals("7", last("/aclink/listDoorAccessGroup").fields.get("ownerId"));
        assertEquals(3, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        DoorAccessDTO picked = GsonHelper.fromJson(shadowOf(screen).getResultIntent().getStringExtra("ac"), DoorAccessDTO.class);
        assertEquals(Long.valueOf(12), picked.getId());
    }

    @Test
    public void openDoorRecordsShowTheDoorsLogOfTheDay() throws Exception {
        AppDoorOpenStaticCommand cmd = new AppDoorOpenStaticCommand();
        cmd.setOwnerId(7L);
        cmd.setOwnerType((byte) 1);
        cmd.setDoorId(11L);
        cmd.setTimeStamp(1797177600000L);
        cmd.setTimeAxisType((byte) 0);
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), OpenDoorRecordActivity.class);
        intent.putExtra("data", GsonHelper.toJson(cmd));
        intent.putExtra("name", "North gate");
        OpenDoorRecordActivity screen = openWithOwnToolbar(OpenDoorRecordActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        StandInData.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);

        assertEquals("North gate", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(3, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals("11", last("/aclink/getDoorOpenRecord").fields.get("doorId"));
    }

    @Test
    public void enterRecordsAskForTheEntriesOfTheDoor() throws Exception {
        FaceRecStaticCommand cmd = new FaceRecStaticCommand();
        cmd.setOwnerId(7L);
        cmd.setOwnerType((byte) 1);
        cmd.setDoorId(11L);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EnterRecordActivity.actionActivity(host, (byte) 1, GsonHelper.toJson(cmd), "North gate");
        EnterRecordActivity screen = Robolectric.buildActivity(EnterRecordActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("North gate", screen.getTitle().toString());
        assertEquals("1", last("/aclink/faceRecRecord").fields.get("enterStatus"));
        assertEquals("11", last("/aclink/faceRecRecord").fields.get("doorId"));
    }
    @Test
    public void enterpriseStatisticsTabHostsTheThreeRecordTabs() throws Exception {
        Bundle extras = new Bundle();
        extras.putByte("ownerType", (byte) 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkEnterpriseActivity.actionActivity(host, extras);
        AclinkEnterpriseActivity screen = openWithOwnToolbar(AclinkEnterpriseActivity.class, shadowOf(host).getNextStartedActivity());
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        StandInData.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("数据统计") != null
                && screen.findViewById(R.id.tabs) != null);

        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("数据统计") instanceof AclinkStatisticsFragment);
        assertEquals(3, ((TabLayout) screen.findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void aMonthPickedInTheTimeSheetAsksForThatMonthsOpenings() throws Exception {
        AclinkStatisticsActivity screen = statistics();
        Fragment open = page(screen, 0);
        open.requireView().findViewById(R.id.tv_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment time = open.getChildFragmentManager().findFragmentByTag("open");
        SegmentControl kinds = time.requireView().findViewById(R.id.segment_control);
        kinds.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment month = visible(time.getChildFragmentManager());
        assertTrue(month instanceof MonthFragment);

        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        ((DatePicker) month.requireView().findViewById(R.id.datePicker)).updateDate(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH), 1);

        sent("/aclink/appDoorOpenStatic", "timeAxisType", "1");
        assertEquals((lastMonth.get(Calendar.MONTH) + 1) + "月", ((TextView) open.requireView().findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void aDoorPickedForTheEntriesNarrowsThemToIt() throws Exception {
        AclinkStatisticsActivity screen = statistics();
        Fragment enter = page(screen, 1);
        enter.requireView().findViewById(R.id.tv_ac).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        DoorAccessDTO door = new DoorAccessDTO();
        door.setId(12L);
        door.setName("Garage door");
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("ac", GsonHelper.toJson(door)));
        sent("/aclink/faceRecStatic", "doorId", "12");

        assertEquals("Garage door", ((TextView) enter.requireView().findViewById(R.id.tv_ac)).getText().toString());
    }

    @Test
    public void anotherCommunityDropsTheDoorPickedForTheEntries() throws Exception {
        AclinkStatisticsActivity screen = statistics();
        Fragment enter = page(screen, 1);
        enter.requireView().findViewById(R.id.tv_ac).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        DoorAccessDTO door = new DoorAccessDTO();
        door.setId(12L);
        door.setName("Garage door");
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("ac", GsonHelper.toJson(door)));
        sent("/aclink/faceRecStatic", "doorId", "12");
        // the community sheet posts the pick for this page (position 1)
        com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel community =
                new com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel();
        community.setId(9L);
        community.setName("West park");
        community.setData((byte) 0);
        com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseEvent event =
                new com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseEvent();
        event.setPosition(1);
        event.setChooseModel(community);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);

        // all doors of the new community: no door filter left
        assertTrue(!sent("/aclink/faceRecStatic", "ownerId", "9").fields.containsKey("doorId"));
        assertEquals(screen.getString(R.string.aclink_all), ((TextView) enter.requireView().findViewById(R.id.tv_ac)).getText().toString());
    }

    @Test
    public void enterSegmentsSwitchToTheTimeChart() throws Exception {
        AclinkStatisticsActivity screen = statistics();
        Fragment enter = page(screen, 1);
        SegmentControl segments = enter.requireView().findViewById(R.id.segment_control);
        segments.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(visible(enter.getChildFragmentManager()) instanceof TimeTypeFragment);
    }

    @Test
    public void communityFilterOpensTheCommunitySheet() throws Exception {
        AclinkStatisticsActivity screen = statistics();
        Fragment enter = page(screen, 1);
        enter.requireView().findViewById(R.id.tv_community).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(enter.getChildFragmentManager().findFragmentByTag("EnterDialog") instanceof CommunityBottomSheetDialogFragment);
    }
    // ---- rules and error paths

    @Test
    public void aDayWithoutOpeningsShowsTheEmptyPlaceholder() throws Exception {
        AdminReplies.withReply("aclink/getDoorOpenRecord",
                "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{\"dtos\":[]}}", () -> {
            AppDoorOpenStaticCommand cmd = new AppDoorOpenStaticCommand();
            cmd.setOwnerId(7L);
            cmd.setOwnerType((byte) 1);
            cmd.setTimeStamp(1797177600000L);
            cmd.setTimeAxisType((byte) 0);
            Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), OpenDoorRecordActivity.class);
            intent.putExtra("data", GsonHelper.toJson(cmd));
            intent.putExtra("name", "全部");
            OpenDoorRecordActivity screen = openWithOwnToolbar(OpenDoorRecordActivity.class, intent);
            String empty = screen.getString(R.string.aclink_empty_data_placeholder);
            StandInData.waitFor(() -> AdminReplies.shown(screen).contains(empty));

            assertTrue(AdminReplies.shown(screen).contains(empty));
        });
    }
    @Test
    public void theAllRowOfTheDoorPickerReturnsNoDoor() throws Exception {
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), AccessControlActivity.class);
        intent.putExtra("ownerId", 7L);
        intent.putExtra("ownerType", (byte) 1);
        AccessControlActivity screen = Robolectric.buildActivity(AccessControlActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        StandInData.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text).performClick();

        DoorAccessDTO picked = GsonHelper.fromJson(shadowOf(screen).getResultIntent().getStringExtra("ac"), DoorAccessDTO.class);
        assertEquals("全部", picked.getName());
        assertEquals(null, picked.getId());
    }
}
