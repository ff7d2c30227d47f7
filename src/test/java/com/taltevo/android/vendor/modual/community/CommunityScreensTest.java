package com.taltevo.android.vendor.modual.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Community switch: the scene's communities (listCommunitiesByScene); the pick becomes the current one. */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest extends ScreensTestBase {

    @Test
    public void switchListsTheScenesCommunitiesAndMakesThePickCurrent() throws Exception {
        Activity screen = Screens.start(host -> CommunitySwitchActivity.actionActivityForResult(host, 1001));
        ListView list = screen.findViewById(R.id.list_attachments);
        // The list fills only after the reply arrives, so waiting for its two rows keeps the
        // asserts below from seeing an empty list.
        StandInData.waitFor(() -> list.getCount() == 2);

        assertTrue(sent("/ui/community/listCommunitiesByScene").fields.containsKey("sceneToken"));
        assertEquals(screen.getString(R.string.community_switch_title), screen.getTitle().toString());
        assertTrue(Screens.texts(list).contains("Hill Park"));
        // Position 1 is the second row, the community with id 22 named "Hill Park".
        list.performItemClick(null, 1, 1);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(22L, shadowOf(screen).getResultIntent().getLongExtra("communityId", 0));
        assertEquals("Hill Park", ((CommunityModel) shadowOf(screen).getResultIntent().getSerializableExtra("community")).getName());
        // The pick is also stored as the current community, not only returned in the result
        // intent.
        assertEquals(Long.valueOf(22L), CommunityHelper.getCommunityId());
    }
}
