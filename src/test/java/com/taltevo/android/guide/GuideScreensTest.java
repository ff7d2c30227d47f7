package com.taltevo.android.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.AppReset;
import com.taltevo.android.R;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.Stash;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The first-run guide: its pages come from the guide config the logon screen reads (GuideConfig
 * stashes it; the app ships no cfg/guide.json, so the tests stash one as GuideConfig would).
 */
@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {

    /**
     * Runs after every test so that state left in the event bus or by AppReset.x5 does not carry
     * into the next test.
     */
    @After
    public void tearDown() throws Exception {
        AppReset.eventBus();
        AppReset.x5();
    }

    /**
     * Stashes three texts under TAG_DATA_OBJECT, so every page-count check below expects 3. Only
     * the first text carries a colour. Call it before ZlGuide.start.
     */
    private static void guideConfig(GuideStyle style) {
        Stash.put("TAG_DATA_OBJECT", new Guide(style.getCode(), Arrays.asList(
                new Text("Welcome", "#333333", "Your park in your pocket", null),
                new Text("Doors", null, "Open them with your phone", null),
                new Text("Services", null, "Book, pay, ask", null))));
    }

    /**
     * Takes the intent the host last fired and checks that it targets type. It then builds that
     * screen from the very same intent so its extras reach it. Fails with a NullPointerException
     * if the host started nothing.
     */
    private static <T extends FragmentActivity> T started(Class<T> type, Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Setting the pager's item only queues work on the main looper. Idling the looper lets the
     * fragment at index be created and get its view.
     */
    private static Fragment page(FragmentActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.pager);
        pager.setCurrentItem(index);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Matches on the "position" argument, defaulting to -1 so a fragment without it never
        // matches. Returns null when no fragment with a view has that position.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments() != null && f.getArguments().getInt("position", -1) == index) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void guideWithLogoShowsOnePagePerTextAndTheLogo() {
        guideConfig(GuideStyle.ALL);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start must return true for a style matching the stashed config.
        assertTrue(ZlGuide.start(host, GuideStyle.ALL));
        GuideActivity screen = started(GuideActivity.class, host);
        ViewPager pager = screen.findViewById(R.id.pager);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.logo).getVisibility());
        assertTrue(page(screen, 0) instanceof GuideFragment);
        assertEquals("Welcome", ((TextView) page(screen, 0).getView().findViewById(R.id.text1)).getText().toString());
    }

    @Test
    public void enteringFromTheGuideOpensTheLogonAndTheGuideIsNotShownAgain() {
        guideConfig(GuideStyle.NO_LOGO);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host counts as guided before the enter click and must not afterwards. That switch is
        // what keeps the guide from showing again.
        assertTrue(ZlGuide.isGuided(host));
        ZlGuide.start(host, GuideStyle.NO_LOGO);
        GuideActivity screen = started(GuideActivity.class, host);
        assertEquals(View.GONE, screen.findViewById(R.id.logo).getVisibility());
        // One click must both finish the guide and start the logon screen.
        screen.findViewById(R.id.tv_enter).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(LogonActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ZlGuide.isGuided(host));
    }

    @Test
    public void slidingGuideUsesTheSlidePages() {
        guideConfig(GuideStyle.ALL_SLIDE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlGuide.start(host, GuideStyle.ALL_SLIDE);
        GuideActivity screen = started(GuideActivity.class, host);

        // ALL_SLIDE pages are GuideFragment3, yet the first text still lands in text1.
        assertTrue(page(screen, 0) instanceof GuideFragment3);
        assertEquals("Welcome", ((TextView) page(screen, 0).getView().findViewById(R.id.text1)).getText().toString());
    }

    @Test
    public void guideWithoutLogoOrTitlesUsesTheSecondGuideScreen() {
        guideConfig(GuideStyle.NO_LOGO_TITLE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlGuide.start(host, GuideStyle.NO_LOGO_TITLE);
        // NO_LOGO_TITLE starts GuideActivity2 rather than GuideActivity. started() fails on the
        // wrong class.
        GuideActivity2 screen = started(GuideActivity2.class, host);
        ViewPager pager = screen.findViewById(R.id.pager);

        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(page(screen, 0) instanceof GuideFragment2);
        screen.findViewById(R.id.tv_enter).performClick();
        assertEquals(LogonActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideTestScreenWithoutAConfigFallsBackToTheSecondGuideScreen() {
        // Nothing is stashed in this test; TestActivity's container click still has to lead to
        // GuideActivity2.
        Activity host = Robolectric.buildActivity(TestActivity.class).setup().get();
        host.findViewById(R.id.container1).performClick();
        assertEquals(GuideActivity2.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
