package com.taltevo.android.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.developer.uidebug.UiTestFragment;
import com.taltevo.android.developer.uidebug.smartrefresh.SmartRefreshDeepDemoFragment;
import com.taltevo.android.developer.uidebug.smartrefresh.SmartRefreshLayoutDemoFragment;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.main.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The developer pages: server setting, request queue, function and UI demos. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperScreensTest extends ScreensTestBase {

    private static Activity fragment(Class<?> type, Bundle args) throws Exception {
        return Screens.open(Screens.started(h -> FragmentLaunch.launch(h, type.getName(), args)));
    }

    private static boolean shows(Activity page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void developerOptionsRefuseAServerWithoutSchemeAndKeepAValidOne() throws Exception {
        Activity page = Screens.open(Screens.started(DeveloperOptionsActivity::action));
        EditText base = page.findViewById(R.id.et_server_base);
        String current = StaticUtils.getServerBase();
        assertEquals(current, base.getText().toString());
        base.setText("127.0.0.1:8080");
        page.findViewById(R.id.btn_save_server_base).performClick();
        assertEquals(page.getString(R.string.developer_server_base_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(current, StaticUtils.getServerBase());

        base.setText(current);
        page.findViewById(R.id.btn_save_server_base).performClick();
        assertEquals(page.getString(R.string.developer_server_base_saved), ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.btn_function_debug).performClick();
        assertEquals(FunctionDebugFragment.class.getName(),
                shadowOf(page).getNextStartedActivity().getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
    }

    @Test
    public void functionDebugOpensTheOaDemoAndTheStringList() throws Exception {
        Activity page = fragment(FunctionDebugFragment.class, null);
        assertEquals("功能调试", Screens.title(page));
        page.findViewById(R.id.btn_oa_demo).performClick();
        assertEquals(OADemoFragment.class.getName(),
                shadowOf(page).getNextStartedActivity().getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        page.findViewById(R.id.btn_i18n).performClick();
        assertEquals(TextFragment.class.getName(),
                shadowOf(page).getNextStartedActivity().getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
    }

    @Test
    public void stringListShowsEveryStringByName() throws Exception {
        Activity page = fragment(TextFragment.class, null);
        String text = ((TextView) page.findViewById(R.id.text)).getText().toString();
        assertTrue(text.contains("about_us: " + page.getString(R.string.about_us) + "\n"));
    }

    @Test
    public void oaDemoOpensTheAssociatesDebugPage() throws Exception {
        Activity page = fragment(OADemoFragment.class, null);
        assertEquals("OA Demo", Screens.title(page));
        page.findViewById(R.id.tv_oa_associates).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("AssociatesDebugActivity"));
    }

    @Test
    public void requestDebuggerListsTheQueueUnderItsHeaders() throws Exception {
        Activity page = fragment(RequestDebugerFragment.class, null);
        ListView list = page.findViewById(R.id.listview);
        StandInData.waitFor(() -> list.getAdapter().getCount() >= 3);
        assertEquals("--- Current ---", list.getAdapter().getItem(0).toString());
        // requests cancelled as earlier tests ended stay listed (their finish, posted to the looper, was dropped
        // with the test), so the header can sit below the fold: scroll to it as a user would
        int header = 0;
        while (header < list.getAdapter().getCount() && !"--- Network Queue ---".equals(list.getAdapter().getItem(header).toString())) {
            header++;
        }
        list.setSelection(header);
        StandInData.waitFor(() -> shows(page, "--- Network Queue ---"));
        assertTrue(shows(page, "--- Network Queue ---"));
    }

    @Test
    public void tintPageShowsItsTitle() throws Exception {
        Activity page = fragment(TintFragment.class, null);
        assertEquals("Tint着色", Screens.title(page));
        assertTrue(page.findViewById(R.id.iv_1).isShown());
    }

    @Test
    public void uiTestShowsTheChosenStateAfterItsFakeLoad() throws Exception {
        Bundle args = new Bundle();
        args.putInt(UiTestFragment.UI_STATUS, 3);
        Activity page = fragment(UiTestFragment.class, args);
        assertTrue(!shows(page, "暂时还没有内容"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UiTestFragment.mDelayMillis));
        assertTrue(shows(page, "暂时还没有内容"));
        assertEquals(View.GONE, page.findViewById(R.id.content_container).getVisibility());
    }

    @Test
    public void uiTestLeftBeforeItsFakeLoadEndsDoesNotCrash() throws Exception {
        Bundle args = new Bundle();
        args.putInt(UiTestFragment.UI_STATUS, 6);
        org.robolectric.android.controller.ActivityController<FragmentLaunch> page = org.robolectric.Robolectric.buildActivity(FragmentLaunch.class,
                Screens.started(h -> FragmentLaunch.launch(h, UiTestFragment.class.getName(), args))).setup();
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UiTestFragment.mDelayMillis));
        assertTrue(page.get().isDestroyed());
    }

    @Test
    public void refreshDemoMenuOpensTheDeepDemoWhichLoadsAPageOnEntry() throws Exception {
        Activity menu = fragment(SmartRefreshLayoutDemoFragment.class, null);
        menu.findViewById(R.id.tv_deep_demo).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(SmartRefreshDeepDemoFragment.class.getName(), next.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));

        Activity demo = Screens.open(next);
        RecyclerView list = demo.findViewById(R.id.recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
        // the demo's fake load takes 3 s after the refresh starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
