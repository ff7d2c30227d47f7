package com.taltevo.android.vendor.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.vendor.custom.rongjiang.activity.RjRealNameAuthenticationActivity;
import com.taltevo.android.vendor.custom.rongjiang.fragment.LaunchpadRongjiangFragment;
import com.taltevo.android.vendor.custom.rongjiang.fragment.LaunchpadZhuanXiangFragment;
import com.taltevo.android.vendor.custom.wanzhihui.AccountForWanZhiHuiFragment;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.Screens;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.rest.user.UserInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Screens of the customers' own variants (vendor/custom). */
@RunWith(RobolectricTestRunner.class)
public class VendorCustomScreensTest extends ScreensTestBase {

    /**
     * an empty id number must stop the submit on the client: the hint toast shows and no request
     * goes out.
     */
    @Test
    public void realNameCheckAsksForTheIdNumberFirst() throws Exception {
        Activity page = Screens.open(Screens.started(h -> RjRealNameAuthenticationActivity.actionActivity(h, 7, 1)));
        // the request count before the click, so the last assertion can prove the empty submit
        // sent nothing.
        int before = server.getReceived().size();
        page.findViewById(R.id.btn_submit).performClick();
        // waits until a toast exists before its text is compared.
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(page.getString(R.string.rj_real_name_id_number_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getReceived().size());
    }

    /**
     * the phone number is not typed on this page; it comes from the cached user set up below.
     */
    @Test
    public void realNameCheckSendsTheIdAndPhoneAndReturnsOk() throws Exception {
        Activity host = Screens.host();
        UserInfo user = new UserInfo();
        // this cached phone is what the request must carry as phoneNumber.
        user.setPhones(java.util.Collections.singletonList("13800000001"));
        UserCacheSupport.update(host, user);
        RjRealNameAuthenticationActivity page = Screens.open(
                Screens.started(h -> RjRealNameAuthenticationActivity.actionActivity(h, 7, 1)));
        ((EditText) page.findViewById(R.id.et_id_number)).setText("110101199001011234");
        page.findViewById(R.id.btn_submit).performClick();
        // the page finishing marks the reply as handled, so the request and the result code can be
        // checked after this.
        StandInData.waitFor(page::isFinishing);

        assertEquals("13800000001", sent("/dz/rongjiang/getUserAuthInfo", "idNumber", "110101199001011234").fields.get("phoneNumber"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void rongjiangLaunchpadShowsTheHomeTitleOnItsFirstTab() throws Exception {
        // opened through actionActivity, this is the first tab, so the fixed home title replaces
        // the "Park services" display name.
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
        // index 1 is the second tab, counting from 0; any tab past the first shows its display
        // name and no search action.
        args.putInt("index", 1);
        Activity page = Screens.open(Screens.started(
                h -> FragmentLaunch.launch(h, LaunchpadRongjiangFragment.class.getName(), args)));
        Toolbar toolbar = page.findViewById(R.id.tool_bar);
        assertEquals("Park services", ((TextView) toolbar.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(toolbar.getMenu().findItem(R.id.menu_action_search).isVisible());
    }

    @Test
    public void wanzhihuiAccountShowsTheUserAndOpensTheirApplications() throws Exception {
        // logged in here; the guest test below shows the same click leads elsewhere without a
        // logon.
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
        // the message is the class that was actually started, so a failure shows where the guest
        // was sent.
        assertTrue(next.getComponent().getClassName(), !TaskManageActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void rongjiangMainScreenGivesTheUsersIdentityItsOwnThirdTab() throws Exception {
        // the server's own tabs (indexFlag TRUE) number five, the third named for the stand-in's identity
        // (dz/rongjiang/getUserAuthInfo.json: authType 1)
        String identity = Screens.host().getString(R.string.rongjiang_auth_type_community);
        // one server tab entry, with configJson as JSON escaped inside a string;
        // String.format(tab, "Park", "ParkLayout") gives
        // {"type":1,"name":"Park","configJson":"{\"layoutName\":\"ParkLayout\"}"}.
        String tab = "{\"type\":1,\"name\":\"%s\",\"configJson\":\"{\\\"layoutName\\\":\\\"%s\\\"}\"}";
        // this file replaces the reply to user/getUserSystemInfo for this test only; the finally
        // block deletes it so later tests see the usual reply.
        File tabs = new File(StandInData.dir(), "user/getUserSystemInfo.envelope.json");
        int launchpadType = ContextHelper.getCurrentLaunchpadType(); // the Rongjiang launchpad changes it for the process
        // four type 1 tabs, then "Me" as type 2; the third tab's name is the identity plus " zone"
        // and its layout is CommunityLayout.
        Files.write(tabs.toPath(), ("{\"errorCode\":200,\"response\":{\"contentServer\":\"http://127.0.0.1\",\"indexFlag\":1,"
                + "\"customIndexDtos\":[" + String.format(tab, "Home", "HomeLayout") + "," + String.format(tab, "Park", "ParkLayout")
                + "," + String.format(tab, identity + " zone", "CommunityLayout") + "," + String.format(tab, "News", "NewsLayout")
                + ",{\"type\":2,\"name\":\"Me\"}]}}").getBytes("UTF-8"));
        try {
            Screens.logIn(Screens.host());
            MainActivity main = Screens.open(Screens.started(h -> MainActivity.actionByLogon(h, null)));
            // the main fragment appears only after the tabs load, so the tab bar is read after
            // this wait.
            StandInData.waitFor(() -> main.getMainFragment() != null);
            ViewGroup bar = main.findViewById(R.id.layout_main_tabs);
            assertEquals(5, bar.getChildCount());
            // only requests made after this point count, so a CommunityLayout request made earlier
            // cannot satisfy the wait.
            int from = server.getReceived().size();
            // child 2 is the third tab, the one named for the identity.
            bar.getChildAt(2).performClick();
            StandInData.waitFor(() -> server.getReceived().stream().skip(from)
                    .anyMatch(r -> "CommunityLayout".equals(r.fields.get("name"))));

            LaunchpadZhuanXiangFragment page = zhuanXiang(main.getMainFragment().getChildFragmentManager());
            assertNotNull(page);
            Toolbar toolbar = page.requireView().findViewById(R.id.tool_bar);
            // the toolbar shows the bare identity string, not the tab's "identity zone" name.
            assertEquals(identity, ((TextView) toolbar.findViewById(R.id.tv_title)).getText().toString());
            assertTrue(server.getReceived().stream().skip(from).anyMatch(r -> "CommunityLayout".equals(r.fields.get("name"))));
        } finally {
            // restores the usual reply and the launchpad type, even when an assertion above fails.
            tabs.delete();
            ContextHelper.setCurrentLaunchpadType(launchpadType);
        }
    }

    /**
     * depth-first search of the fragment tree: each fragment is checked before its children, and
     * the first match is returned; null when none matches.
     */
    private static LaunchpadZhuanXiangFragment zhuanXiang(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof LaunchpadZhuanXiangFragment) {
                return (LaunchpadZhuanXiangFragment) f;
            }
            LaunchpadZhuanXiangFragment found = zhuanXiang(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
