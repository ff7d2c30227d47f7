package com.taltevo.android.modual.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.activity.NewTopicActivity;
import com.taltevo.android.modual.mine.activity.MyActivitySearchActivity;
import com.taltevo.android.modual.mine.activity.PostSearchActivity;
import com.taltevo.android.modual.mine.fragment.DraftActivity;
import com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity;
import com.taltevo.android.modual.mine.fragment.MyActivitiesFragment;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.modual.form.Screens;
import com.taltevo.android.router.Router;
import com.taltevo.android.user.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** "Mine": my posts and activities, what I signed up for, searching them, and my drafts. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest extends ScreensTestBase {

    private static Fragment hosted(Activity host, String fragmentClass) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(fragmentClass, intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        return screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Opens the sign-up list by its route, signed in, and waits for its first rows to be laid out. */
    private static EnrollOfMineActivity signUpsWithTheirRowsLaidOut() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.withUser(host);
        Router.open(host, "zl://user-apply/index");
        EnrollOfMineActivity screen = open(EnrollOfMineActivity.class, host);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        sent("/user/listSignupActivities");
        StandInData.waitFor(() -> rowsShown(list) >= 2);
        return screen;
    }

    private static <T extends Activity> T open(Class<T> type, Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void publishRouteShowsMyTopicsActivitiesAndPollsAsTabs() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.withUser(host);
        Router.open(host, "zl://user-publish/index?displayName=Published");
        Fragment fragment = hosted(host, PostAndActivityOfMineFragment.class.getName());
        ViewPager pager = fragment.getView().findViewById(R.id.view_pager);

        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void myActivitiesAskForTheActivitiesIPosted() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.withUser(host);
        MyActivitiesFragment.actionActivity(host);
        assertNotNull(hosted(host, MyActivitiesFragment.class.getName()).getView());
        StandInData.waitFor(() -> last("/user/listPostedActivities") != null);

        assertNotNull(last("/user/listPostedActivities"));
    }

    @Test
    public void signUpsRouteAsksForTheActivitiesISignedUpFor() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.withUser(host);
        int before = server.getReceived().size();
        Router.open(host, "zl://user-apply/index");
        open(EnrollOfMineActivity.class, host);
        StandInData.waitFor(() -> server.getReceived().size() > before && last("/user/listSignupActivities") != null);

        assertNotNull(last("/user/listSignupActivities"));
    }

    @Test
    public void signUpsAreLaidOutAndATapOpensTheSignUp() throws Exception {
        EnrollOfMineActivity screen = signUpsWithTheirRowsLaidOut();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertTrue(rowsShown(list) >= 2);

        list.getChildAt(0).findViewById(R.id.neighbour_container).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.taltevo.android.modual.activity.activity.ActivityApplyDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFavouriteFlagChangedOnARowShowsOnThatRow() throws Exception {
        RecyclerView list = signUpsWithTheirRowsLaidOut().findViewById(R.id.recycler_view);

        byte favorite = com.taltevo.rest.business.FavoriteFlagType.FAVORITE.getCode();
        ((com.taltevo.android.vendor.main.adapter.ActivityAdapter) list.getAdapter()).changeFavStatus(0, favorite);
        java.util.function.Supplier<Byte> shown = () -> ((com.taltevo.rest.activity.ActivityDTO)
                list.getChildAt(0).findViewById(R.id.iv_fav).getTag()).getFavoriteFlag();
        StandInData.waitFor(() -> Byte.valueOf(favorite).equals(shown.get()));
        assertEquals(Byte.valueOf(favorite), shown.get());
    }

    @Test
    public void activitySearchSendsTheKeyword() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyActivitySearchActivity.actionActivity(host);
        MyActivitySearchActivity screen = open(MyActivitySearchActivity.class, host);
        ((EditText) screen.findViewById(R.id.et_search)).setText("yoga");
        StandInData.waitFor(() -> last("/user/listSignupActivities") != null
                && "yoga".equals(last("/user/listSignupActivities").fields.get("keyWord")));

        assertEquals("yoga", last("/user/listSignupActivities").fields.get("keyWord"));
    }

    @Test
    public void activitySearchShowsTheEarlierResultsWhenANewSearchFails() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyActivitySearchActivity.actionActivity(host);
        MyActivitySearchActivity screen = open(MyActivitySearchActivity.class, host);
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("club");
        sent("/user/listSignupActivities", "keyWord", "club");
        StandInData.waitFor(() -> screen.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);

        File refusal = new File(StandInData.dir(), "user/listSignupActivities.envelope.json");
        Files.write(refusal.toPath(), "{\"errorCode\":500,\"errorDescription\":\"busy\"}".getBytes("UTF-8"));
        try {
            search.setText("cup");
            StandInData.waitFor(() -> "busy".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("busy", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, screen.findViewById(R.id.iv_progress_load).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_content).getVisibility());
        } finally {
            refusal.delete();
        }
    }

    @Test
    public void postSearchOfMyOwnPostsSendsTheKeyword() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PostSearchActivity.actionActivity(host, 1);
        PostSearchActivity screen = open(PostSearchActivity.class, host);
        ((EditText) screen.findViewById(R.id.et_search)).setText("parking");
        StandInData.waitFor(() -> last("/user/listUserPostCommunityInfo") != null);

        assertEquals("parking", last("/user/listUserPostCommunityInfo").fields.get("keyWord"));
    }

    @Test
    public void postSearchStopsItsSpinnerWhenASearchFailsAndKeepsTheEarlierPosts() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PostSearchActivity.actionActivity(host, 1);
        PostSearchActivity screen = open(PostSearchActivity.class, host);
        EditText search = screen.findViewById(R.id.et_search);
        File reply = new File(StandInData.dir(), "user/listUserPostCommunityInfo.envelope.json");
        try {
            Files.write(reply.toPath(), "{\"errorCode\":500,\"errorDescription\":\"down\"}".getBytes("UTF-8"));
            search.setText("parking");
            StandInData.waitFor(() -> "down".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, screen.findViewById(R.id.iv_progress_load).getVisibility());

            Files.write(reply.toPath(), ("{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{\"postDtos\":["
                    + "{\"id\":81,\"forumId\":3,\"subject\":\"Parking rules\",\"content\":\"Gate B.\",\"contentType\":\"text\","
                    + "\"creatorNickName\":\"Ma Li\",\"createTime\":1797260000000}]}}").getBytes("UTF-8"));
            search.setText("park");
            StandInData.waitFor(() -> screen.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);

            Files.write(reply.toPath(), "{\"errorCode\":500,\"errorDescription\":\"busy\"}".getBytes("UTF-8"));
            search.setText("parks");
            StandInData.waitFor(() -> "busy".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("busy", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, screen.findViewById(R.id.iv_progress_load).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_content).getVisibility());
        } finally {
            reply.delete();
        }
    }

    @Test
    public void draftsListTheDraftsHandedOver() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DraftActivity.actionActivity(host, 2, "[{\"id\":1,\"subject\":\"First\"},{\"id\":2,\"subject\":\"Second\"}]", 7L, null);
        DraftActivity screen = open(DraftActivity.class, host);
        RecyclerView list = screen.findViewById(R.id.recycler_draft_view);

        // the two drafts and the list's footer
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aDraftsEditOpensTheTopicEditorOnTheDraft() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DraftActivity.actionActivity(host, 1, "[{\"id\":1,\"subject\":\"Lost keys\",\"content\":\"Found by the gate.\"}]", 7L, null);
        DraftActivity screen = open(DraftActivity.class, host);
        RecyclerView list = screen.findViewById(R.id.recycler_draft_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        Screens.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_draft_edit));
        NewTopicActivity editor = open(NewTopicActivity.class, screen);
        List<EditText> inputs = Screens.all(editor.getWindow().getDecorView(), EditText.class);

        // the general editor has only its body field
        assertEquals("Found by the gate.", inputs.get(0).getText().toString());
    }
}
