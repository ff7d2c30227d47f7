package com.taltevo.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;

import com.taltevo.android.AppReset;
import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.modual.hotlines.EvaluationSuccessActivity;
import com.taltevo.android.modual.region.RegionSubActivity;
import com.taltevo.android.router.Router;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import standin.StandInServer;

/** Screens of the user part, with the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInData.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void tearDown() throws Exception {
        AppReset.eventBus();
    }

    @Test
    public void districtListShowsTheCitysDistrictsAndReturnsThePick() throws Exception {
        Activity city = Robolectric.buildActivity(Activity.class).setup().get();
        RegionSubActivity.request(city, 110000L, 1);
        Intent intent = shadowOf(city).getNextStartedActivity();
        RegionSubActivity screen = Robolectric.buildActivity(RegionSubActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list_sub_region);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 2);

        assertEquals("110000", server.getReceived().get(server.getReceived().size() - 1).fields.get("parentId"));
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(110108L, result.getLongExtra("sub_region_id", 0));
        assertEquals("Haidian", result.getStringExtra("sub_region_name"));
    }

    @Test
    public void evaluationRouteSendsTheChoiceAndShowsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://hot-line/evaluation?id=7&endTime=1&status=2");
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                com.taltevo.android.modual.hotlines.UpdateEvaluationActivity.class, intent).setup().get();
        ((RadioButton) screen.findViewById(R.id.rb_unsatisfied)).setChecked(true);
        screen.findViewById(R.id.btn_submit).performClick();
        StandInData.waitFor(screen::isFinishing);

        StandInServer.Received sent = server.getReceived().get(server.getReceived().size() - 1);
        assertEquals("/hotline/updateEvaluation", sent.path);
        assertEquals("7", sent.fields.get("id"));
        assertEquals("3", sent.fields.get("evaluation"));
        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(EvaluationSuccessActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals((byte) 3, shown.getByteExtra("evaluation", (byte) 0));
    }
}
