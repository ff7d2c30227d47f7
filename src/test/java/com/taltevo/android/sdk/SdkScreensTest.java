package com.taltevo.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.AppReset;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.AccessErrorFragment;
import com.taltevo.android.sdk.widget.dialog.ShareActivity;
import com.taltevo.android.sdk.widget.dialog.ShareBottomDialog;
import com.taltevo.android.sdk.widget.dialog.ShareToContactsActivity;
import com.taltevo.android.sdk.widget.panel.base.PanelFullActivity;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfActivity;
import com.taltevo.android.sdk.widget.panel.demo.PanelBaseDemoFragment;
import com.taltevo.android.sdk.widget.panel.demo.PanelDemoFragment;
import com.taltevo.android.sdk.widget.panel.demo.TestFullPanelFragment0;
import com.taltevo.android.sdk.widget.panel.demo.TestPanelFragment1;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens of the sdk module: the panel hosts and demos, the access error page, sharing. */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {

    @After
    public void tearDown() throws Exception {
        AppReset.eventBus();
        AppReset.x5();
    }

    private static Activity fragment(Class<?> type, Bundle args) throws Exception {
        return Screens.open(Screens.started(h -> FragmentLaunch.launch(h, type.getName(), args)));
    }

    private static boolean hosts(FragmentActivity host, Class<?> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void panelDemoListOpensTheBaseDemo() throws Exception {
        Activity page = fragment(PanelDemoFragment.class, null);
        page.findViewById(R.id.tv_panel_base).performClick();
        assertEquals(PanelBaseDemoFragment.class.getName(),
                shadowOf(page).getNextStartedActivity().getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
    }

    @Test
    public void halfPanelShowsThePanelFragmentItWasGiven() throws Exception {
        Activity demo = fragment(PanelBaseDemoFragment.class, null);
        demo.findViewById(R.id.tv_panel).performClick();
        Intent next = shadowOf(demo).getNextStartedActivity();
        assertEquals(PanelHalfActivity.class.getName(), next.getComponent().getClassName());
        PanelHalfActivity panel = Screens.open(next);
        assertTrue(hosts(panel, TestPanelFragment1.class));
        assertTrue(panel.findViewById(R.id.btn_next).isShown());
    }

    @Test
    public void fullPanelShowsThePanelFragmentItWasGiven() throws Exception {
        Activity demo = fragment(PanelBaseDemoFragment.class, null);
        demo.findViewById(R.id.tv_full_panel_draggable).performClick();
        Intent next = shadowOf(demo).getNextStartedActivity();
        assertEquals(PanelFullActivity.class.getName(), next.getComponent().getClassName());
        PanelFullActivity panel = Screens.open(next);
        assertTrue(hosts(panel, TestFullPanelFragment0.class));
    }

    @Test
    public void accessErrorPageShowsItsTextAndSendsAGuestToLogOn() throws Exception {
        Bundle args = AccessErrorFragment.newInstance(0, "Log on to use this service", "Log on").getArguments();
        Activity page = fragment(AccessErrorFragment.class, args);
        assertEquals("Log on to use this service", ((TextView) page.findViewById(R.id.tv_desc)).getText().toString());
        TextView button = page.findViewById(R.id.btn_navigator);
        assertEquals("Log on", button.getText().toString());
        button.performClick();
        assertEquals(LogonActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareOfAWebItemToOtherAppsSendsItsTitleAndLink() {
        Activity host = Screens.host();
        ShareActivity.action(host, true, 3, 0, "other", "Park news", "Summary", "http://127.0.0.1/news/3", null);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Park news") && text.contains("http://127.0.0.1/news/3"));
    }

    @Test
    public void shareToContactsGoesThroughTheContactsRelay() {
        Activity host = Screens.host();
        ShareActivity.action(host, true, 3, 5, "contacts", "Park news", "Summary", "http://127.0.0.1/news/3", null);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Intent relayIntent = shadowOf(share).getNextStartedActivity();
        assertEquals(ShareToContactsActivity.class.getName(), relayIntent.getComponent().getClassName());

        // the relay asks for the contacts; coming back without a pick ends it
        ShareToContactsActivity relay = Robolectric.buildActivity(ShareToContactsActivity.class, relayIntent).setup().get();
        Intent choose = shadowOf(relay).getNextStartedActivity();
        assertTrue(choose.getComponent().getClassName(), choose.getComponent().getClassName().endsWith("ContactsMultiChooseActivity"));
        shadowOf(relay).receiveResult(choose, Activity.RESULT_CANCELED, null);
        assertTrue(relay.isFinishing());
    }

    /** The conversation messages stored so far, each link the app sent or is sending. */
    private static int messagesStored(Activity context) {
        try (android.database.Cursor rows = context.getContentResolver().query(
                com.taltevo.android.cache.provider.CacheProvider.CacheUri.CONVERSATION_MESSAGE, null, null, null, null)) {
            return rows == null ? 0 : rows.getCount();
        }
    }

    @Test
    public void everyShareToAContactSendsTheLinkThoughThePoolThreadsAreReused() throws Exception {
        Activity host = Screens.host();
        Screens.logIn(host);
        // the app's pool has four threads, so the fifth share at the latest runs on one an earlier share ran on
        for (int i = 1; i <= 5; i++) {
            ShareActivity.action(host, true, 3, 5, "contacts", "Park news " + i, "Summary", "http://127.0.0.1/news/" + i, null);
            ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            ShareToContactsActivity relay = Robolectric.buildActivity(ShareToContactsActivity.class,
                    shadowOf(share).getNextStartedActivity()).setup().get();
            ShareToContactsActivity.ShareContact contact = new ShareToContactsActivity.ShareContact();
            contact.id = 2001L;
            contact.type = 5;
            Intent picked = new Intent().putExtra(ShareToContactsActivity.class.getName(), new java.util.ArrayList<>(java.util.Arrays.asList(contact)));
            shadowOf(relay).receiveResult(shadowOf(relay).getNextStartedActivity(), Activity.RESULT_OK, picked);
            int sent = i;
            com.taltevo.android.StandInData.waitFor(() -> messagesStored(host) == sent);
            assertEquals("links stored after share " + i, i, messagesStored(host));
        }
    }

    @Test
    public void shareOfAPostWithoutThePostJustCloses() {
        Activity host = Screens.host();
        ShareActivity.action(host, 0, null);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(share.isFinishing());
    }

    @Test
    public void shareSheetOffersItsTargetsAndCancelCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareBottomDialog sheet = ShareBottomDialog.newInstance(3, "app", "Park news", "Summary", "http://127.0.0.1/news/3", null);
        sheet.show(host.getSupportFragmentManager(), "share");
        host.getSupportFragmentManager().executePendingTransactions();
        GridView grid = sheet.getDialog().findViewById(R.id.share_grid);
        assertTrue(grid.getAdapter().getCount() > 0);
        sheet.getDialog().findViewById(R.id.btn_share_cancel).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void shareDialogStartsTheQueryOfALinkWithoutOne() {
        Activity host = Screens.host();
        com.taltevo.android.sdk.widget.dialog.ShareDialog dialog = new com.taltevo.android.sdk.widget.dialog.ShareDialog(
                host, 3, null, "Park news", "Summary", "http://127.0.0.1/news/3", null, true);
        dialog.show();
        GridView grid = dialog.findViewById(R.id.share_grid);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news/3?shareType=App", share.getStringExtra("key_content_url"));
    }

    private static Fragment find(androidx.fragment.app.FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void datePickerDemoPicksTheGivenDayAndReportsItOnConfirm() throws Exception {
        FragmentLaunch page = (FragmentLaunch) fragment(com.taltevo.android.sdk.widget.panel.demo.DatePickerDemoFragment.class, null);
        ((android.widget.EditText) page.findViewById(R.id.edit_select)).setText("2026-12-24 10:30");
        page.findViewById(R.id.tv_picker_1).performClick();
        // the picker is a half panel: its own activity, bound to the dialog when its page is made
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PanelHalfActivity.class.getName(), next.getComponent().getClassName());
        PanelHalfActivity panel = Screens.open(next);
        Fragment picker = find(panel.getSupportFragmentManager(),
                com.taltevo.android.sdk.widget.dialog.timepicker.PanelDatePickerFragment2.class);
        // it builds its wheels on the app's thread pool and reports a confirm only once they are shown
        android.view.View wheels = picker.getView().findViewById(R.id.layout_wheel);
        com.taltevo.android.StandInData.waitFor(() -> wheels.getVisibility() == android.view.View.VISIBLE);
        picker.getView().findViewById(R.id.tv_confirm).performClick();
        com.taltevo.android.StandInData.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        String shown = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        assertEquals("2026年12月24日", shown);
    }

    private static void clickText(Activity page, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void halfPanelPushesTheNextPageAndBackReturnsToTheFirst() throws Exception {
        Activity demo = fragment(PanelBaseDemoFragment.class, null);
        demo.findViewById(R.id.tv_panel).performClick();
        PanelHalfActivity panel = Screens.open(shadowOf(demo).getNextStartedActivity());
        panel.findViewById(R.id.btn_next).performClick();
        panel.getSupportFragmentManager().executePendingTransactions();
        assertTrue(hosts(panel, com.taltevo.android.sdk.widget.panel.demo.TestPanelFragment2.class));
        assertEquals(2, panel.getSupportFragmentManager().getBackStackEntryCount());
        panel.onBackPressed();
        panel.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, panel.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(hosts(panel, com.taltevo.android.sdk.widget.panel.demo.TestPanelFragment2.class));
    }

    @Test
    public void actionPanelListsItsItemsAndReportsThePick() throws Exception {
        Activity demo = fragment(com.taltevo.android.sdk.widget.panel.demo.PanelActionDemoFragment.class, null);
        clickText(demo, "list");
        Intent next = shadowOf(demo).getNextStartedActivity();
        PanelHalfActivity panel = Screens.open(next);
        assertTrue(hosts(panel, com.taltevo.android.sdk.widget.panel.dialog.ActionPanelFragment.class));
        clickText(panel, "\u64cd\u4f5c2");
        com.taltevo.android.StandInData.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("\u64cd\u4f5c2", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dateTimePickerClearReachesTheCallerInsteadOfATime() throws Exception {
        FragmentLaunch page = (FragmentLaunch) fragment(com.taltevo.android.sdk.widget.panel.demo.DatePickerDemoFragment.class, null);
        page.findViewById(R.id.tv_picker_0).performClick();
        PanelHalfActivity panel = Screens.open(shadowOf(page).getNextStartedActivity());
        Fragment picker = find(panel.getSupportFragmentManager(),
                com.taltevo.android.sdk.widget.dialog.timepicker.PanelDatePickerFragment0.class);
        android.view.View clear = picker.getView().findViewById(R.id.tv_clear);
        assertTrue(clear.isShown());
        clear.performClick();
        com.taltevo.android.StandInData.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("\u6e05\u9664", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
