package com.taltevo.android.vendor.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import com.taltevo.android.AppReset;
import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.vendor.custom.rongjiang.activity.RjRealNameAuthenticationActivity;
import com.taltevo.android.vendor.custom.rongjiang.fragment.LaunchpadRongjiangFragment;
import com.taltevo.android.vendor.custom.wanzhihui.AccountForWanZhiHuiFragment;
import com.taltevo.android.vendor.main.Screens;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.rest.user.UserInfo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Screens of the customers' own variants (vendor/custom). */
@RunWith(RobolectricTestRunner.class)
public class VendorCustomScreensTest {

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
        AppReset.x5();
    }

    private static StandInServer.Received last() {
        return server.getReceived().get(server.getReceived().size() - 1);
    }

    @Test
    public void realNameCheckAsksForTheIdNumberFirst() throws Exception {
        Activity page = Screens.open(Screens.started(h -> RjRealNameAuthenticationActivity.actionActivity(h, 7, 1)));
        int before = server.getReceived().size();
        page.findViewById(R.id.btn_submit).performClick();
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(page.getString(R.string.rj_real_name_id_number_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getReceived().size());
    }

    @Test
    public void realNameCheckSendsTheIdAndPhoneAndReturnsOk() throws Exception {
        Activity host = Screens.host();
        UserInfo user = new UserInfo();
        user.setPhones(java.util.Collections.singletonList("13800000001"));
        UserCacheSupport.update(host, user);
        RjRealNameAuthenticationActivity page = Screens.open(
                Screens.started(h -> RjRealNameAuthenticationActivity.actionActivity(h, 7, 1)));
        ((EditText) page.findViewById(R.id.et_id_number)).setText("110101199001011234");
        page.findViewById(R.id.btn_submit).performClick();
        StandInData.waitFor(page::isFinishing);

        assertEquals("/dz/rongjiang/getUserAuthInfo", last().path);
        assertEquals("110101199001011234", last().fields.get("idNumber"));
        assertEquals("13800000001", last().fields.get("phoneNumber"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void rongjiangLaunchpadShowsTheHomeTitleOnItsFirstTab() throws Exception {
        Activity page = Screens.open(Screens.started(
                h -> LaunchpadRongjiangFragment.actionActivity(h, "Park services", "ServiceMarketLayout")));
        Toolbar toolbar = page.findViewById(R.id.tool_bar);
        assertEquals(page.getString(R.string.launchpad_for_rongjiang_title),
                ((TextView) toolbar.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(toolbar.getMenu().findItem(R.id.menu_action_search).isVisible());
    }

    @Test
    public void rongjiangLaunchpadOnTheSecondTabShowsItsNameWithoutActions() throws Exception {
        Bundle args = new Bundle();
        args.putString("displayName", "Park services");
        args.putInt("index", 1);
        Activity page = Screens.open(Screens.started(
                h -> FragmentLaunch.launch(h, LaunchpadRongjiangFragment.class.getName(), args)));
        Toolbar toolbar = page.findViewById(R.id.tool_bar);
        assertEquals("Park services", ((TextView) toolbar.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(toolbar.getMenu().findItem(R.id.menu_action_search).isVisible());
    }

    @Test
    public void wanzhihuiAccountShowsTheUserAndOpensTheirApplications() throws Exception {
        Screens.logIn(Screens.host());
        UserInfo user = new UserInfo();
        user.setNickName("Lin");
        UserCacheSupport.update(Screens.host(), user);
        Activity page = Screens.open(Screens.started(h -> FragmentLaunch.launch(h, AccountForWanZhiHuiFragment.class)));
        assertEquals("Lin", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        page.findViewById(R.id.layout_application).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TaskManageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wanzhihuiAccountSendsAGuestToLogOnFirst() throws Exception {
        Activity page = Screens.open(Screens.started(h -> FragmentLaunch.launch(h, AccountForWanZhiHuiFragment.class)));
        page.findViewById(R.id.layout_application).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName(), !TaskManageActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
