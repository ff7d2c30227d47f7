package com.taltevo.android.oa.enterprisenotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.oa.OAScreens;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import standin.StandInServer;

/** Enterprise notices: a bulletin from its route, and the notice list it leads to. */
@RunWith(RobolectricTestRunner.class)
public class OAEnterpriseNoticeScreensTest extends ScreensTestBase {

    static EnterpriseNoticeMainActivity noticeList() throws Exception {
        Intent intent = OAScreens.route("zl://enterprise-bulletin/detail?bulletinId=801&organizationId=1001&showListEntry=1&bulletinTitle=Hello");
        EnterpriseNoticeDetailActivity detail = Robolectric.buildActivity(EnterpriseNoticeDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.tv_enterprise_notice_detail_list_entry).performClick();
        EnterpriseNoticeMainActivity list = Robolectric.buildActivity(EnterpriseNoticeMainActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> OAScreens.count(list.findViewById(R.id.rv_enterprise_notice_list)) == 3);
        return list;
    }

    @Test
    public void bulletinRouteShowsItsTitleAndOpensTheNoticeList() {
        Intent intent = OAScreens.route("zl://enterprise-bulletin/detail?bulletinId=801&organizationId=1001&showListEntry=1&bulletinTitle=Office%20closed");
        EnterpriseNoticeDetailActivity detail = Robolectric.buildActivity(EnterpriseNoticeDetailActivity.class, intent).setup().get();
        assertEquals("Office closed", ((TextView) detail.findViewById(R.id.tv_enterprise_notice_detail_title)).getText().toString());
        View entry = detail.findViewById(R.id.tv_enterprise_notice_detail_list_entry);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(EnterpriseNoticeMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001L, next.getLongExtra("organizationId", 0));
    }

    @Test
    public void bulletinWithoutTheListEntryHidesIt() {
        Intent intent = OAScreens.route("zl://enterprise-bulletin/detail?bulletinId=801&organizationId=1001&bulletinTitle=Hi");
        EnterpriseNoticeDetailActivity detail = Robolectric.buildActivity(EnterpriseNoticeDetailActivity.class, intent).setup().get();
        assertEquals(View.GONE, detail.findViewById(R.id.tv_enterprise_notice_detail_list_entry).getVisibility());
    }

    @Test
    public void noticeListAsksForTheNoticesAndAnUnreadOneOpensAsUnread() throws Exception {
        EnterpriseNoticeMainActivity list = noticeList();
        assertEquals("1001", last("/enterpriseNotice/listEnterpriseNoticeByUserId").fields.get("organizationId"));
        RecyclerView rows = list.findViewById(R.id.rv_enterprise_notice_list);
        assertTrue(OAScreens.rowTexts(rows).contains("Office closed on Friday"));
        OAScreens.tapRow(rows, 0);

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(EnterpriseNoticeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(801L, next.getLongExtra("bulletinId", 0));
        assertTrue(next.getBooleanExtra("is_unread", false));
    }

    @Test
    public void noticeListAsksForTheNextPageWhenScrolledToItsEnd() throws Exception {
        // a first page of 20 notices that says more follow
        StringBuilder notices = new StringBuilder();
        for (int id = 801; id <= 820; id++) {
            notices.append(id == 801 ? "" : ",").append("{\"id\":").append(id).append(",\"title\":\"Notice ").append(id).append("\",\"readFlag\":1}");
        }
        try (AutoCloseable reply = OAScreens.reply("enterpriseNotice/listEnterpriseNoticeByUserId",
                "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{\"nextPageOffset\":2,\"dtos\":[" + notices + "]}}")) {
            Intent intent = OAScreens.route("zl://enterprise-bulletin/detail?bulletinId=801&organizationId=1001&showListEntry=1&bulletinTitle=Hello");
            EnterpriseNoticeDetailActivity detail = Robolectric.buildActivity(EnterpriseNoticeDetailActivity.class, intent).setup().get();
            detail.findViewById(R.id.tv_enterprise_notice_detail_list_entry).performClick();
            EnterpriseNoticeMainActivity list = Robolectric.buildActivity(EnterpriseNoticeMainActivity.class,
                    shadowOf(detail).getNextStartedActivity()).setup().get();
            RecyclerView rows = list.findViewById(R.id.rv_enterprise_notice_list);
            StandInData.waitFor(() -> OAScreens.count(rows) == 21);
            // the list shows after its one second cover; the user scrolls down to the footer and the list comes to rest there
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
            rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));

            sent("/enterpriseNotice/listEnterpriseNoticeByUserId", "pageOffset", "2");
        }
    }

    @Test
    public void markAllReadSendsTheOrganizationAndReloads() throws Exception {
        EnterpriseNoticeMainActivity list = noticeList();
        int before = server.getReceived().size();
        assertTrue(shadowOf(list).clickMenuItem(R.id.menu_action_all_read));
        // the notice requests sent since: a late request of an earlier screen may come in between
        Supplier<List<StandInServer.Received>> sent = () -> server.getReceived().stream().skip(before)
                .filter(r -> r.path.startsWith("/enterpriseNotice/")).collect(Collectors.toList());
        StandInData.waitFor(() -> sent.get().size() >= 2);

        assertEquals("/enterpriseNotice/markAsRead", sent.get().get(0).path);
        assertEquals("1001", sent.get().get(0).fields.get("organizationId"));
        assertEquals("/enterpriseNotice/listEnterpriseNoticeByUserId", sent.get().get(1).path);
    }
}
