package com.taltevo.android.statistics;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.services.Jobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.StandInServer;

/** The statistics service the app's start enqueues. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.Recorder.class)
public class StatisticsTest extends ScreensTestBase {

    /**
     * Clears the static work list, since the app's start enqueues work anew for each test.
     */
    @After
    public void clearJobs() {
        Jobs.clear();
    }

    @Test
    public void appStartPostsTheDeviceInfo() throws Exception {
        Intent work = Jobs.last(EHAction.EH_LOCAL_ACTION_STATISTICS);
        assertNotNull("the app's start enqueues it", work);
        Jobs.run(Robolectric.buildService(StatisticsIntentService.class).create().get(), work);
        boolean posted = false;
        // The loop runs over a copy, so requests that arrive while it runs do not disturb it.
        for (StandInServer.Received r : new ArrayList<>(server.getReceived())) {
            posted |= r.path.equals("/stat/event/postDevice");
        }
        // On failure, the message lists every request the server got.
        assertTrue(server.getReceived().toString(), posted);
    }
}
