package com.taltevo.android.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.access.ui.AccessErrorHintFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The blocked-access hint page. */
@RunWith(RobolectricTestRunner.class)
public class AccessScreensTest extends ScreensTestBase {

    /**
     * findViewsWithText matches views whose text contains the given text, ignoring case. Only a
     * visible one is returned, so text in a hidden layout doesn't count.
     */
    private static View shown(Activity page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown()) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void notLoggedInHintOffersTheLogon() throws Exception {
        Intent intent = Screens.started(h -> AccessErrorHintFragment.actionActivity(h, AccessErrorHintFragment.ErrorType.NOT_LOGIN));
        // The hint is a fragment inside a generic host activity, named in this extra.
        assertEquals(AccessErrorHintFragment.class.getName(), intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        Activity page = Screens.open(intent);
        assertTrue(shown(page, page.getString(R.string.access_error_not_login)) != null);

        // Tapping the hint's logon button must start LogonActivity.
        shown(page, page.getString(R.string.access_error_goto_login)).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LogonActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unauthorisedAddressHintOffersTheAddressVerification() throws Exception {
        Activity page = Screens.open(Screens.started(
                h -> AccessErrorHintFragment.actionActivity(h, AccessErrorHintFragment.ErrorType.ADDRESS_UNAUTHROIZED)));
        assertTrue(shown(page, page.getString(R.string.access_error_address_unauthroized)) != null);
        // The address hint must not also show the not-logged-in text.
        assertTrue(shown(page, page.getString(R.string.access_error_not_login)) == null);

        shown(page, page.getString(R.string.access_error_goto_address_verify)).performClick();
        assertTrue(shadowOf(page).getNextStartedActivity() != null);
    }

    @Test
    public void loginCheckSendsATouristToLogonUnlessOnlyCheckingAndPassesOnceLoggedIn() throws Exception {
        Activity host = Screens.host();
        // A true last argument only checks: a tourist fails and nothing is started.
        assertFalse(AccessController.verify(host, Access.AUTH, null, true));
        assertNull(shadowOf(host).getNextStartedActivity());

        // Without that argument, a failed check opens LogonActivity.
        assertFalse(AccessController.verify(host, Access.AUTH));
        assertEquals(LogonActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        Screens.logIn(host);
        // Once logged in, a repeated AUTH passes and starts nothing.
        assertTrue(AccessController.verify(host, new Access[]{Access.AUTH, Access.AUTH}, null, false));
        assertNull(shadowOf(host).getNextStartedActivity());
        // An empty list of requirements fails.
        assertFalse(AccessController.verify(host, new Access[0]));
    }

    @Test
    public void pageLoginCheckShowsTheHintPageInsteadOfTheLogon() throws Exception {
        Activity host = Screens.host();
        // The page variant opens the hint page with type NOT_LOGIN in the "errorType" extra
        // instead of LogonActivity.
        assertFalse(AccessPageController.verify(host, Access.AUTH));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AccessErrorHintFragment.class.getName(), next.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        assertEquals(AccessErrorHintFragment.ErrorType.NOT_LOGIN, next.getIntExtra("errorType", -1));
    }
}
