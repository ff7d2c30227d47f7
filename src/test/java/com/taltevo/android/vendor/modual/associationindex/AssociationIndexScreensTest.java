package com.taltevo.android.vendor.modual.associationindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.modual.associationindex.handler.OfflinePackageHandler;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Association index: the named launchpad layout's tab group of apps. */
@RunWith(RobolectricTestRunner.class)
public class AssociationIndexScreensTest extends ScreensTestBase {

    @Test
    public void aLayoutWithoutATabGroupShowsEmptyAndAsksForNoApps() throws Exception {
        Activity screen = Screens.route("zl://association/main?layoutName=AssocLayout");
        assertEquals("AssocLayout", sent("/launchpad/getLastLaunchPadLayoutByVersionCode").fields.get("name"));
        StandInData.waitFor(() -> Screens.texts(screen).contains(screen.getString(R.string.empty_view_text)));

        assertTrue(Screens.texts(screen).contains(screen.getString(R.string.empty_view_text)));
        assertNull(last("/launchpad/listAllApps"));
    }

    @Test
    public void anOfflinePackageTabWithoutAUrlNamesNoPage() {
        OfflinePackageHandler handler = new OfflinePackageHandler(RuntimeEnvironment.getApplication(),
                Uri.parse("zl://offline-package/open?clientHandlerType=3&realm=pkg"), "");

        assertNull(handler.getFragment());
    }
}
