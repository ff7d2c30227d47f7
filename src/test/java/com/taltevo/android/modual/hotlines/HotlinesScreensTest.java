package com.taltevo.android.modual.hotlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.hotlines.event.ColseMsgFunctionEvent;
import com.taltevo.android.modual.hotlines.fragment.HistoryConversationsFragment;
import com.taltevo.android.modual.hotlines.fragment.HotlinesFragment;
import com.taltevo.android.router.Router;
import com.taltevo.android.user.SignedIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hotlines: the community's hotlines, a past conversation and the hotline chat (the evaluation
 * screens are in user/UserScreensTest).
 */
@RunWith(RobolectricTestRunner.class)
public class HotlinesScreensTest extends ScreensTestBase {

    @Test
    public void hotlineRouteListsTheCommunitysHotlines() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://park-service/hot-line?displayName=Hotlines");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(HotlinesActivity.class.getName(), intent.getComponent().getClassName());
        HotlinesActivity screen = Robolectric.buildActivity(HotlinesActivity.class, intent).setup().get();
        HotlinesFragment fragment = null;
        // The fragment is found by type among everything the activity holds. If several match, the
        // last one wins.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof HotlinesFragment) {
                fragment = (HotlinesFragment) f;
            }
        }
        assertNotNull(fragment);
        ListView list = fragment.getView().findViewById(R.id.listview);
        // getCount() also counts header and footer views, so this only waits for the list to fill;
        // the exact row count is checked below.
        StandInData.waitFor(() -> last("/hotline/getHotlineList") != null && list.getAdapter().getCount() >= 2);

        assertEquals("Hotlines", ((TextView) screen.getSupportActionBar().getCustomView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    /**
     * The index route hosts HotlinesFragment inside FragmentLaunch, not HotlinesActivity, so the
     * list is looked up on the activity itself.
     */
    @Test
    public void hotlineIndexRouteAsksForTheHotlinesAndShowsTheirRows() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://hot-line/index?displayName=Hotlines");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(HotlinesFragment.class.getName(), intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        // hotline/getHotlineList.json: Property desk and Security
        StandInData.waitFor(() -> last("/hotline/getHotlineList") != null && list.getAdapter() != null
                && list.getAdapter().getCount() - list.getFooterViewsCount() == 2);

        // Measures and lays out the whole window at a fixed 1080x1920. The height and child-row
        // checks below only hold once the list has been laid out.
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        assertTrue(list.getHeight() > 0);
        assertTrue(list.getChildCount() >= 2);
        assertTrue(list.getChildAt(0).getHeight() > 0);
        List<String> shown = new ArrayList<>();
        texts(list, shown);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Property desk", "Security")));
    }

    /**
     * Collects the text of every TextView under v, depth first, in child order. Buttons and
     * EditTexts are TextViews, so their text is collected too.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void pastConversationShowsItsRecords() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The id 31 is expected back as the "id" field of the records request, as a string.
        HistoryConversationsFragment.actionActivity(host, "Property desk", 31L);
        Intent intent = shadowOf(host).getNextStartedActivity();
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_list_conversations);
        StandInData.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        assertEquals("31", last("/hotline/listConversationRecords").fields.get("id"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void hotlineChatSaysWhenTheServiceClosedIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Signs in before the chat screen is built.
        SignedIn.logon(host);
        Intent intent = new Intent(host, HotlinesConversationActivity.class)
                .putExtra(ConversationActivity.KEY_TYPE, ConversationActivity.TYPE_USER).putExtra(ConversationActivity.KEY_ID, 20001L);
        HotlinesConversationActivity screen = Robolectric.buildActivity(HotlinesConversationActivity.class, intent).setup().get();
        // The screen must still be open before the event, so the toast below comes from the event.
        assertFalse(screen.isFinishing());
        EventBus.getDefault().post(new ColseMsgFunctionEvent());
        // The event may be handled after post() returns, so the test waits for a toast before
        // checking its text.
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(screen.getString(R.string.hotlines_conversation_closed), ShadowToast.getTextOfLatestToast());
    }
}
