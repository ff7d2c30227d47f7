package com.taltevo.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.AppReset;
import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.main.Screens;
import com.taltevo.android.vendor.main.fragment.OfflineCacheManageFragment;
import com.taltevo.android.vendor.main.fragment.SettingsGeneralFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The base activity's and fragment's own rules, through FragmentLaunch, the host most screens
 * open in: the fragment it names with the intent's extras as arguments, the navigation bar's
 * title and back button, the repeat-click filter of menu items, the progress dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * Resets the app-wide event bus and x5 state after every test, so the next test does not
     * inherit them.
     */
    @After
    public void tearDown() throws Exception {
        AppReset.eventBus();
        AppReset.x5();
    }

    /**
     * FragmentLaunch puts its fragment in android.R.id.content. The result is null when no
     * fragment was added.
     */
    private static Fragment shown(Activity host) {
        return ((FragmentLaunch) host).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void fragmentLaunchRouteShowsTheNamedFragmentWithTheQueryAsArguments() throws Exception {
        // The route's query parameters, other than the fragment name, become the fragment's
        // arguments. %20 arrives decoded as a space.
        Intent intent = Screens.started(h -> Router.open(h, "zl://internal/activity/fragmentlaunch?fragmentName="
                + UnSupportFragment.class.getName() + "&unsupport_msg=Please%20upgrade"));
        FragmentLaunch host = Screens.open(intent);
        Fragment fragment = shown(host);
        assertTrue(fragment instanceof UnSupportFragment);
        assertEquals("Please upgrade", fragment.getArguments().getString("unsupport_msg"));
        // the unsupported page shows the message in its error state
        assertEquals("Please upgrade", ((TextView) host.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void fragmentLaunchWithoutANameStaysEmpty() throws Exception {
        // With no fragmentName extra, no fragment is added and the host still does not finish.
        FragmentLaunch host = Screens.open(new Intent(Screens.host(), FragmentLaunch.class));
        assertNull(shown(host));
        assertFalse(host.isFinishing());
    }

    @Test
    public void theDisplayNameExtraBecomesTheNavigationBarTitle() throws Exception {
        Activity page = Screens.open(Screens.started(h -> SettingsGeneralFragment.actionActivity(h, "My general")));
        assertEquals("My general", Screens.title(page));
        // Without a display name, the title falls back to the settings_general string.
        Activity plain = Screens.open(Screens.started(SettingsGeneralFragment::actionActivity));
        assertEquals(plain.getString(R.string.settings_general), Screens.title(plain));
    }

    @Test
    public void theNavigationBarsBackButtonFinishesTheScreenUnlessSwitchedOff() throws Exception {
        FragmentLaunch page = Screens.open(Screens.started(SettingsGeneralFragment::actionActivity));
        // Switched off before the click, so the back button leaves the screen open.
        page.setSupportHomeButtonFinish(false);
        page.findViewById(R.id.iv_back).performClick();
        assertFalse(page.isFinishing());

        FragmentLaunch other = Screens.open(Screens.started(SettingsGeneralFragment::actionActivity));
        other.findViewById(R.id.iv_back).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void aMenuItemClickedTwiceWithinTheGapCountsOnce() throws Exception {
        // the offline cache page offers its edit item once a cache exists
        java.io.File cache = new java.io.File(com.taltevo.android.manager.FileManager.getWebFileDir(
                org.robolectric.RuntimeEnvironment.getApplication()), "app-102");
        // mkdirs returns false when the directory already exists. Either outcome means a cache is
        // present.
        assertTrue(cache.mkdirs() || cache.isDirectory());
        FragmentLaunch page = Screens.open(Screens.started(h -> FragmentLaunch.launch(h, OfflineCacheManageFragment.class)));
        MenuItem item = new androidx.appcompat.view.menu.ActionMenuItem(page, 0, R.id.menu_edit, 0, 0, "Edit");
        page.onOptionsItemSelected(item);
        // The second call falls within the repeat-click gap and is dropped. Otherwise the two
        // toggles would cancel out and tv_delete would stay hidden.
        page.onOptionsItemSelected(item);
        assertTrue(page.findViewById(R.id.tv_delete).isShown());
        com.taltevo.android.StandInData.waitPastClickGap(); // the app's clock is the real one
        // Past the gap, this click counts and toggles edit mode off again.
        page.onOptionsItemSelected(item);
        assertFalse(page.findViewById(R.id.tv_delete).isShown());
    }

    @Test
    public void theProgressDialogIgnoresBackAndClosesOnHideAndOnDestroy() throws Exception {
        // The controller is kept so the test can later drive the same activity through to destroy.
        org.robolectric.android.controller.ActivityController<FragmentLaunch> controller =
                Robolectric.buildActivity(FragmentLaunch.class,
                        FragmentLaunch.newIntent(Screens.host(), TodoFragment.class.getName(), null)).setup();
        FragmentLaunch page = controller.get();
        page.showProgress("Saving");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Both the down and the up event of back are sent. The dialog must stay open after the
        // full key press.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        page.hideProgress();
        assertFalse(dialog.isShowing());

        page.showProgress("Saving");
        // This time hideProgress is not called: destroying the activity alone must close the
        // dialog.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }
}
