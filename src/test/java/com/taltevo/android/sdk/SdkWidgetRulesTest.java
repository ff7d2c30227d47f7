package com.taltevo.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.AppReset;
import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.vendor.main.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules of the widgets the screens rest on: MildClickListener, UiProgress, BottomDialog,
 * BottomMultistageDialog and ZLTabLayout.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkWidgetRulesTest {

    @After
    public void tearDown() throws Exception {
        AppReset.eventBus();
        AppReset.x5();
    }

    private static final class Counting extends MildClickListener {
        final List<Integer> clicked = new ArrayList<>();

        @Override
        public void onMildClick(View v) {
            clicked.add(v.getId());
        }
    }

    // ---- MildClickListener ----

    @Test
    public void aRepeatedClickWithinTheIntervalIsIgnoredAndALaterOneCounts() throws Exception {
        Activity host = Screens.host();
        View view = new View(host);
        view.setId(R.id.btn_submit);
        Counting listener = new Counting();
        view.setOnClickListener(listener);
        view.performClick();
        view.performClick();
        assertEquals(1, listener.clicked.size());

        long gap = System.currentTimeMillis() + MildClickListener.RESPONSE_GAP_TIME + 100; // the app's clock is the real one
        StandInData.waitFor(() -> System.currentTimeMillis() > gap);
        view.performClick();
        assertEquals(2, listener.clicked.size());
    }

    @Test
    public void theIntervalIsCountedPerViewId() {
        Activity host = Screens.host();
        View first = new View(host);
        first.setId(R.id.btn_submit);
        View second = new View(host);
        second.setId(R.id.btn_next);
        Counting listener = new Counting();
        first.setOnClickListener(listener);
        second.setOnClickListener(listener);
        first.performClick();
        second.performClick();
        assertEquals(Arrays.asList(R.id.btn_submit, R.id.btn_next), listener.clicked);
    }

    // ---- UiProgress ----

    private static final class Progress {
        final FrameLayout root;
        final View content;
        final UiProgress progress;
        final List<String> callbacks = new ArrayList<>();

        Progress(Activity host) {
            root = new FrameLayout(host);
            content = new View(host);
            root.addView(content);
            host.setContentView(root);
            progress = new UiProgress(host, new UiProgress.Callback() {
                @Override
                public void todoAfterError() {
                    callbacks.add("error");
                }

                @Override
                public void todoAfterEmpty() {
                    callbacks.add("empty");
                }

                @Override
                public void todoAfterNetworkBlocked() {
                    callbacks.add("network");
                }
            });
            progress.attach(root, content);
        }

        TextView desc() {
            return progress.getView().findViewById(R.id.tv_desc);
        }

        Button button() {
            return progress.getView().findViewById(R.id.btn_navigator);
        }
    }

    @Test
    public void loadingHidesTheContentAndShowsTheSpinner() {
        Progress p = new Progress(Screens.host());
        assertTrue(p.content.isShown());
        assertFalse(p.progress.getView().isShown());
        p.progress.loading();
        assertEquals(UiProgress.LOADING, p.progress.getProgress());
        assertFalse(p.content.isShown());
        assertTrue(p.progress.getView().findViewById(R.id.progressbar).isShown());
        assertFalse(p.progress.getView().findViewById(R.id.layout_desc).isShown());
    }

    @Test
    public void successShowsTheContentAgain() {
        Progress p = new Progress(Screens.host());
        p.progress.loading();
        p.progress.loadingSuccess();
        assertEquals(UiProgress.LOADING_SUCCESS, p.progress.getProgress());
        assertTrue(p.content.isShown());
        assertFalse(p.progress.getView().isShown());
    }

    @Test
    public void emptyShowsItsTextWithoutAButton() {
        Activity host = Screens.host();
        Progress p = new Progress(host);
        p.progress.loadingSuccessButEmpty();
        assertEquals(UiProgress.LOADING_SUCCESS_BUT_EMPTY, p.progress.getProgress());
        assertFalse(p.content.isShown());
        assertEquals(host.getString(R.string.empty_view_text), p.desc().getText().toString());
        assertFalse(p.button().isShown());
        assertFalse(p.progress.getView().findViewById(R.id.progressbar).isShown());
    }

    @Test
    public void errorOffersARetryThatReachesTheCallback() {
        Activity host = Screens.host();
        Progress p = new Progress(host);
        p.progress.error("Server down");
        assertEquals(UiProgress.ERROR, p.progress.getProgress());
        assertEquals("Server down", p.desc().getText().toString());
        assertEquals(host.getString(R.string.button_retry), p.button().getText().toString());
        p.button().performClick();
        assertEquals(Arrays.asList("error"), p.callbacks);
    }

    @Test
    public void aBlockedNetworkRetryReachesItsOwnCallback() {
        Progress p = new Progress(Screens.host());
        p.progress.networkblocked();
        assertEquals(UiProgress.NETWORK_BLOCKED, p.progress.getProgress());
        p.button().performClick();
        assertEquals(Arrays.asList("network"), p.callbacks);
    }

    @Test
    public void statesWithoutAButtonHideIt() {
        Activity host = Screens.host();
        Progress p = new Progress(host);
        p.progress.noPermission("No access");
        assertEquals(UiProgress.NO_PERMISSION, p.progress.getProgress());
        assertEquals("No access", p.desc().getText().toString());
        assertFalse(p.button().isShown());
        p.progress.apiErrorWithoutBtn();
        assertEquals(host.getString(R.string.uiprogress_api_error), p.desc().getText().toString());
        assertFalse(p.button().isShown());
    }

    // ---- BottomDialog ----

    private static List<TextView> buttons(BottomDialog dialog) {
        LinearLayout list = dialog.findViewById(R.id.item_layout);
        List<TextView> buttons = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView) {
                buttons.add((TextView) list.getChildAt(i));
            }
        }
        return buttons;
    }

    @Test
    public void bottomDialogShowsItsItemsThenCancelAndDisablesGreyItems() {
        Activity host = Screens.host();
        BottomDialog dialog = new BottomDialog(host, Arrays.asList(
                new BottomDialogItem(1, "Take photo"), new BottomDialogItem(2, "Not now", 2)));
        dialog.setMessage("Pick one");
        dialog.show();
        List<TextView> buttons = buttons(dialog);
        assertEquals(3, buttons.size());
        assertEquals("Take photo", buttons.get(0).getText().toString());
        assertTrue(buttons.get(0).isEnabled());
        assertFalse(buttons.get(1).isEnabled());
        assertEquals(host.getString(R.string.cancel), buttons.get(2).getText().toString());
        assertEquals("Pick one", ((TextView) dialog.findViewById(R.id.title_msg)).getText().toString());
    }

    @Test
    public void aBottomDialogItemReachesTheListenerAndClosesTheDialog() {
        Activity host = Screens.host();
        List<Integer> picked = new ArrayList<>();
        BottomDialog dialog = new BottomDialog(host, Arrays.asList(new BottomDialogItem(1, "Take photo")),
                item -> picked.add(item.id));
        dialog.show();
        buttons(dialog).get(0).performClick();
        assertEquals(Arrays.asList(1), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelReachesTheListenerAsTheCancelItem() {
        Activity host = Screens.host();
        List<Integer> picked = new ArrayList<>();
        BottomDialog dialog = new BottomDialog(host, Arrays.asList(new BottomDialogItem(1, "Take photo")),
                item -> picked.add(item.id));
        dialog.show();
        buttons(dialog).get(1).performClick();
        assertEquals(Arrays.asList(BottomDialog.INDEX_CANCEL), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aBlockedRequestWithoutAConnectionSaysTheNetworkIsOff() {
        Activity host = Screens.host();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) host.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Progress p = new Progress(host);
        p.progress.networkblocked(408);
        assertEquals(UiProgress.NETWORK_NO, p.progress.getProgress());
        assertEquals(host.getString(R.string.toast_net_un_connected), p.desc().getText().toString());
    }

    @Test
    public void aMultistageDialogKeepsItsTitleWhenItsItemsAreRebuilt() {
        Activity host = Screens.host();
        com.taltevo.android.sdk.widget.dialog.BottomMultistageDialog dialog = new com.taltevo.android.sdk.widget.dialog.BottomMultistageDialog(
                host, new ArrayList<>(Arrays.asList(new com.taltevo.android.sdk.widget.dialog.BottomMultistagDialogItem(1, "Floor 1"))));
        dialog.setMessage("Pick a floor");
        dialog.updateItems();
        dialog.show();
        assertEquals("Pick a floor", ((TextView) dialog.findViewById(R.id.tv_title_msg)).getText().toString());
    }

    @Test
    public void aTabBarColouredBeforeItHasTabsTakesTheColour() {
        Activity host = Screens.host();
        com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout tabs = new com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout(host);
        host.setContentView(tabs);
        tabs.configColor(android.graphics.Color.BLACK, android.graphics.Color.GRAY, android.graphics.Color.RED);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(android.graphics.Color.BLACK, ((android.graphics.drawable.ColorDrawable) tabs.getBackground()).getColor());
    }
}
