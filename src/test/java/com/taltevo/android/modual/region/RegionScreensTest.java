package com.taltevo.android.modual.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The city picker (the district list after it is in user/UserScreensTest): the stand-in's cities,
 * a city's districts, and the picked place handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionScreensTest extends ScreensTestBase {

    private static ListView regionList(Activity screen) {
        return screen.findViewById(com.taltevo.android.R.id.list_city);
    }

    @Test
    public void cityPickerListsTheCitiesAndHandsBackCityAndDistrict() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RegionActivity.request(host, 5);
        Intent intent = shadowOf(host).getNextStartedActivity();
        RegionActivity screen = Robolectric.buildActivity(RegionActivity.class, intent).setup().get();
        ListView list = regionList(screen);
        StandInData.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        boolean listed = false;
        for (StandInServer.Received r : server.getReceived()) {
            listed |= r.path.equals("/region/list");
        }
        assertTrue(listed);

        // the row of Beijing opens its districts
        ListAdapter adapter = list.getAdapter();
        int row = -1;
        for (int i = 0; i < adapter.getCount() && row < 0; i++) {
            Object item = adapter.getItem(i);
            if (item instanceof com.taltevo.android.modual.region.adapter.RegionItem
                    && ((com.taltevo.android.modual.region.adapter.RegionItem) item).region != null
                    && "Beijing".equals(((com.taltevo.android.modual.region.adapter.RegionItem) item).region.getName())) {
                row = i;
            }
        }
        assertTrue("no Beijing row", row >= 0);
        list.performItemClick(adapter.getView(row, null, list), row, row);
        Intent sub = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RegionSubActivity.class.getName(), sub.getComponent().getClassName());
        shadowOf(screen).receiveResult(sub, Activity.RESULT_OK,
                new Intent().putExtra("sub_region_id", 110108L).putExtra("sub_region_name", "Haidian"));

        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertNotNull(result);
        assertEquals("BeijingHaidian", result.getStringExtra(RegionActivity.KEY_REGION_NAME));
        assertEquals(110108L, result.getLongExtra(RegionActivity.KEY_REGION_ID, 0));
    }

    @Test
    public void clearingASearchWithoutResultsTakesItsBlankPageAway() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RegionActivity.request(host, 5);
        RegionActivity screen = Robolectric.buildActivity(RegionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View blank = screen.findViewById(com.taltevo.android.R.id.blank);
        EditText search = screen.findViewById(com.taltevo.android.R.id.txt_search);

        search.setText("Atlantis"); // the stand-in finds no city for it
        sent("/region/listRegionByKeyword", "keyword", "Atlantis");
        StandInData.waitFor(() -> blank.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, blank.getVisibility());
        search.setText("");
        assertEquals(View.GONE, blank.getVisibility());
    }
}
