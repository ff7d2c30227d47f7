package com.taltevo.android.vendor.modual.communicationhall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Exchange hall: the park's activities of one category (listActivitiesByNamespaceIdAndTag), with a tag filter. */
@RunWith(RobolectricTestRunner.class)
public class CommunicationHallScreensTest extends ScreensTestBase {

    @Test
    public void exchangeHallRouteListsTheCategorysActivitiesAndOpensOne() throws Exception {
        Activity screen = Screens.route("zl://park-service/exchange-hall?categoryId=3&displayName=Hall");
        ListView list = screen.findViewById(R.id.list_activities);
        StandInData.waitFor(() -> list.getCount() - list.getFooterViewsCount() == 2);

        assertEquals("3", sent("/activity/listActivitiesByNamespaceIdAndTag").fields.get("categoryId"));
        assertEquals("Hall", screen.getTitle().toString());
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Founders coffee morning"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyPage() throws Exception {
        java.io.File empty = Screens.envelope("/activity/listActivitiesByNamespaceIdAndTag",
                "{\"errorCode\":200,\"response\":{\"activities\":[]}}");
        try {
            Activity screen = Screens.route("zl://park-service/exchange-hall?categoryId=3");
            sent("/activity/listActivitiesByNamespaceIdAndTag");
            String emptyText = screen.getString(R.string.empty_view_text);
            StandInData.waitFor(() -> Screens.texts(screen).contains(emptyText));
            assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains(emptyText));
        } finally {
            empty.delete();
        }
    }

    @Test
    public void aChosenFilterTagReloadsTheListWithIt() throws Exception {
        Activity screen = Screens.route("zl://park-service/exchange-hall?categoryId=3");
        sent("/activity/listActivitiesByNamespaceIdAndTag");
        shadowOf(screen).clickMenuItem(R.id.menu_filter);
        ShadowActivity.IntentForResult filter = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(filter);

        Intent choice = new Intent().putExtra("key_activity_category_id", 9L).putExtra("key_activity_category_name", "Sports");
        shadowOf(screen).receiveResult(filter.intent, Activity.RESULT_OK, choice);
        sent("/activity/listActivitiesByNamespaceIdAndTag", "tag", "Sports");
    }

    @Test
    public void choosingAllClearsTheTag() throws Exception {
        Activity screen = Screens.route("zl://park-service/exchange-hall?categoryId=3");
        sent("/activity/listActivitiesByNamespaceIdAndTag");
        int before = server.getReceived().size();
        shadowOf(screen).clickMenuItem(R.id.menu_filter);
        ShadowActivity.IntentForResult filter = shadowOf(screen).getNextStartedActivityForResult();

        Intent all = new Intent().putExtra("key_activity_category_name", screen.getString(R.string.topic_send_target_all));
        shadowOf(screen).receiveResult(filter.intent, Activity.RESULT_OK, all);
        StandInData.waitFor(() -> server.getReceived().stream().skip(before).anyMatch(r -> r.path.equals("/activity/listActivitiesByNamespaceIdAndTag")));
        assertEquals("", last("/activity/listActivitiesByNamespaceIdAndTag").fields.getOrDefault("tag", ""));
    }
}
