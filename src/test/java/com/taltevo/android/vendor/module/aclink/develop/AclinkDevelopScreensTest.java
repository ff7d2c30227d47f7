package com.taltevo.android.vendor.module.aclink.develop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;

import com.taltevo.android.AppReset;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.aclink.main.AclinkHomeActivity;
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The developer entry of the access-control module (aclink/develop). */
@RunWith(RobolectricTestRunner.class)
public class AclinkDevelopScreensTest {

    /**
     * AppReset clears static state that would otherwise carry into the next test in the same
     * process.
     */
    @After
    public void tearDown() throws Exception {
        AppReset.eventBus();
        AppReset.x5();
    }

    @Test
    public void testRouteListsTheModulesAndOpensThem() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The developer list is reached only through its route; the plain host activity records
        // the intent the router starts.
        Router.open(host, "zl://access-control/test");
        Intent intent = shadowOf(host).getNextStartedActivity();
        AclinkTestActivity screen = Robolectric.buildActivity(AclinkTestActivity.class, intent).setup().get();
        ListView list = screen.getListView();
        // Nine rows. The positions clicked below (1, 2 and 8) depend on this order.
        assertEquals(9, list.getAdapter().getCount());

        list.performItemClick(new View(screen), 1, 1);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(AclinkHomeActivity.class.getName(), home.getComponent().getClassName());
        // Row 1 passes this fixed display name along with the home screen.
        assertEquals("门禁", home.getStringExtra("displayName"));
        list.performItemClick(new View(screen), 2, 2);
        assertEquals(MySmartCardKeyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageJumpRowOpensTheAccessControlHomeByItsAction() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/test");
        AclinkTestActivity screen = Robolectric.buildActivity(AclinkTestActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Row 8 is the message-jump row.
        screen.getListView().performItemClick(new View(screen), 8, 8);
        Intent jump = shadowOf(screen).getNextStartedActivity();

        // This row launches by action rather than by class, so the manifest must map the action to
        // AclinkHomeActivity.
        assertEquals(EHAction.EH_LOCAL_ACLINK_MAIN, jump.getAction());
        ResolveInfo target = screen.getPackageManager().resolveActivity(jump, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(AclinkHomeActivity.class.getName(), target.activityInfo.name);
        // The home screen must accept an intent that carries only the action, without finishing at
        // once.
        assertFalse(Robolectric.buildActivity(AclinkHomeActivity.class, jump).setup().get().isFinishing());
    }
}
