package com.taltevo.android.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.activity.AddTagActivity;
import com.taltevo.android.forum.activity.FeedbackActivity;
import com.taltevo.android.forum.activity.ForumFlowCaseActivity;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.bulletin.BulletinDetailActivity;
import com.taltevo.android.forum.bulletin.BulletinHistoryFragment;
import com.taltevo.android.forum.fragment.TextReviewFragment;
import com.taltevo.android.modual.form.Screens;
import com.taltevo.android.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** Screens of the forum: bulletins, posts, the post editor, tags and feedback. */
@RunWith(RobolectricTestRunner.class)
public class ForumScreensTest extends ScreensTestBase {

    static Intent route(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, url);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Makes the server refuse a path (an error envelope) until the returned file is deleted. */
    static File refuse(String path) throws Exception {
        File refusal = new File(StandInData.dir(), path + ".envelope.json");
        Files.write(refusal.toPath(), "{\"errorCode\":10010,\"errorDescription\":\"community closed\"}".getBytes("UTF-8"));
        return refusal;
    }

    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void bulletinRouteAsksForTheCommunitysAnnouncementsAndListsThem() throws Exception {
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                route("zl://bulletin/index?communityId=5")).setup().get();
        ListView list = screen.findViewById(R.id.list_shots);
        StandInData.waitFor(() -> rows(list) == 2);

        StandInServer.Received sent = last("/announcement/listAnnouncement");
        assertEquals("5", sent.fields.get("communityId"));
        assertEquals("8", sent.fields.get("pageSize"));
        assertEquals(2, rows(list)); // written to the bulletin cache and read back by the list's loader
    }

    @Test
    public void bulletinListIgnoresATapOnItsLoadingFooter() throws Exception {
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                route("zl://bulletin/index?communityId=5")).setup().get();
        ListView list = screen.findViewById(R.id.list_shots);
        StandInData.waitFor(() -> rows(list) == 2);

        list.performItemClick(null, list.getCount() - 1, 0); // the footer row below the two announcements
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(2, rows(list));
    }

    @Test
    public void bulletinHistoryRouteAsksForTheExpiredAnnouncementsTenAtATime() throws Exception {
        File refusal = refuse("announcement/listAnnouncement");
        try {
            Intent intent = route("zl://bulletin/history?communityId=5");
            assertEquals(BulletinHistoryFragment.class.getName(), intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
            FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
            StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

            StandInServer.Received sent = last("/announcement/listAnnouncement");
            assertEquals("5", sent.fields.get("communityId"));
            assertEquals("10", sent.fields.get("pageSize"));
            assertEquals("community closed", ShadowToast.getTextOfLatestToast());
            assertEquals(0, rows(screen.findViewById(R.id.list_shots)));
        } finally {
            refusal.delete();
        }
    }

    @Test
    public void bulletinDetailRouteShowsTheAnnouncement() throws Exception {
        BulletinDetailActivity screen = Robolectric.buildActivity(BulletinDetailActivity.class,
                route("zl://bulletin/detail?bulletinId=901&communityId=5")).setup().get();
        TextView subject = screen.findViewById(R.id.tv_subject);
        StandInData.waitFor(() -> subject.getText().length() > 0);

        assertEquals("901", last("/announcement/getAnnouncement").fields.get("id"));
        assertEquals("Water cut on Friday", subject.getText().toString());
        assertEquals("From 9 to 12.", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Like (3)", ((TextView) screen.findViewById(R.id.tv_like)).getText().toString());
    }

    @Test
    public void postRouteShowsThePostAndItsComments() throws Exception {
        PostDetailActivity screen = Robolectric.buildActivity(PostDetailActivity.class,
                route("zl://post/d?forumId=1&topicId=77")).setup().get();
        View root = screen.getWindow().getDecorView();
        StandInData.waitFor(() -> Screens.texts(root).contains("It is mine, thanks!"));

        assertEquals("77", last("/forum/getTopic").fields.get("topicId"));
        assertEquals("tok-77", last("/comment/listComments").fields.get("ownerToken"));
        List<String> shown = Screens.texts(root);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Who lost a blue umbrella?", "Chen Jing", "It is mine, thanks!", "Come to the desk.")));
    }

    @Test
    public void postEditorRouteWantsATitleThenSendsTheTopic() throws Exception {
        PostEditorActivity screen = Robolectric.buildActivity(PostEditorActivity.class,
                route("zl://post/new?forumId=1&contentCategory=1001")).setup().get();
        View root = screen.getWindow().getDecorView();
        List<android.widget.EditText> inputs = Screens.all(root, android.widget.EditText.class);

        shadowOf(screen).clickMenuItem(R.id.menu_forum_send);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入标题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(last("/ui/forum/newTopicByScene"));

        inputs.get(0).setText("Spare desk lamp");
        inputs.get(1).setText("Free to a good home.");
        StandInData.waitPastClickGap(); // the send menu item, like every tap here, ignores a repeat within the gap
        shadowOf(screen).clickMenuItem(R.id.menu_forum_send);
        StandInData.waitFor(screen::isFinishing);
        StandInServer.Received sent = last("/ui/forum/newTopicByScene");
        assertEquals("1", sent.fields.get("forumId"));
        assertTrue(sent.fields.get("subject"), sent.fields.get("subject").endsWith(" | Spare desk lamp")); // the topic editor puts its label before the title
        assertEquals("Free to a good home.", sent.fields.get("content"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void feedbackEditorSendsItsFirstFieldAsTheSubject() throws Exception {
        PostEditorActivity screen = Robolectric.buildActivity(PostEditorActivity.class,
                route("zl://post/new?forumId=3&contentCategory=-1")).setup().get();
        List<android.widget.EditText> inputs = Screens.all(screen.getWindow().getDecorView(), android.widget.EditText.class);

        inputs.get(0).setText("Lift is noisy");
        inputs.get(1).setText("It squeaks between floors 3 and 4.");
        shadowOf(screen).clickMenuItem(R.id.menu_forum_send);
        StandInData.waitFor(screen::isFinishing);
        StandInServer.Received sent = last("/ui/forum/newTopicByScene");
        assertEquals("Lift is noisy", sent.fields.get("subject"));
        assertEquals("It squeaks between floors 3 and 4.", sent.fields.get("content"));
    }

    @Test
    public void feedbackListsTheUsersFeedbackPostsAndItsButtonOpensTheFeedbackEditor() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackActivity.actionActivity(host, 3L);
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.list_shots);
        StandInData.waitFor(() -> rows(list) == 2);

        assertEquals("3", last("/forum/listTopics").fields.get("forumId"));
        assertEquals(2, rows(list));
        Screens.click(screen.findViewById(R.id.floating_actions_button));
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(PostEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(-1L, editor.getLongExtra(PostEditorActivity.KEY_CONTENT_CATEGORY, 0));
    }

    @Test
    public void forumFlowCaseShowsWhoAppliedAndWhen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ForumFlowCaseActivity.actionActivity(host, 55L);
        ForumFlowCaseActivity screen = Robolectric.buildActivity(ForumFlowCaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView name = screen.findViewById(R.id.tv_apply_name);
        StandInData.waitFor(() -> name.getText().length() > 0);

        assertEquals("55", last("/admin/forum/getPreviewInfo").fields.get("id"));
        assertEquals("Zhao Min提交申请", name.getText().toString());
        assertEquals("2026-12-10 09:30", ((TextView) screen.findViewById(R.id.tv_apply_time)).getText().toString());
    }

    @Test
    public void textReviewShowsTheTextAndZoomsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TextReviewFragment.action(host, "Meet at gate 3, see www.example.com");
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView text = screen.findViewById(R.id.text);

        assertEquals("Meet at gate 3, see www.example.com", text.getText().toString());
        float size = text.getTextSize();
        Screens.click(screen.findViewById(R.id.zoom_in));
        assertEquals(size + 1f, text.getTextSize(), 0.01f);
        Screens.click(screen.findViewById(R.id.zoom_out));
        assertEquals(size, text.getTextSize(), 0.01f);
    }

    @Test
    public void linkDialogCancelledWithTheKeyboardDownLeavesItDown() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.taltevo.android.forum.dialog.LinkInputDialog dialog =
                new com.taltevo.android.forum.dialog.LinkInputDialog(host, (http, name) -> { }, 0, null, null);
        dialog.show();
        android.view.inputmethod.InputMethodManager keyboard = host.getSystemService(android.view.inputmethod.InputMethodManager.class);
        assertTrue(!shadowOf(keyboard).isSoftInputVisible());

        Screens.click(dialog.findViewById(R.id.tv_cancel));
        assertTrue(!dialog.isShowing());
        assertTrue(!shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void addTagShowsTheHotTagsOfTheService() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddTagActivity screen = Robolectric.buildActivity(AddTagActivity.class,
                AddTagActivity.buildIntent(host, null, "topic", 9L, null)).setup().get();
        View hot = screen.findViewById(R.id.hot_tags_view);
        StandInData.waitFor(() -> Screens.texts(hot).contains("Second hand"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_hot_tags).getVisibility());

        StandInServer.Received sent = last("/hotTag/listHotTag");
        assertEquals("topic", sent.fields.get("serviceType"));
        assertEquals("9", sent.fields.get("categoryId"));
        assertTrue(Screens.texts(hot).toString(), Screens.texts(hot).containsAll(Arrays.asList("Lost and found", "Second hand")));
    }

    @Test
    public void addTagSearchesANewKeywordFromItsFirstPage() throws Exception {
        File found = new File(StandInData.dir(), "hotTag/queryTopicHotTags.json");
        Files.write(found.toPath(), "{\"nextPageAnchor\":5,\"tags\":[{\"name\":\"Desk lamp\"}]}".getBytes("UTF-8"));
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            AddTagActivity screen = Robolectric.buildActivity(AddTagActivity.class,
                    AddTagActivity.buildIntent(host, null, "topic", 9L, null)).setup().get();
            android.widget.EditText search = screen.findViewById(R.id.et_search_plate);
            TextView create = screen.findViewById(R.id.iv_tag_create_name);

            search.setText("lamp");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the screen searches 200 ms after typing stops
            sent("/hotTag/queryTopicHotTags", "keyword", "lamp");
            StandInData.waitFor(() -> "lamp".equals(create.getText().toString())); // the reply, with its next-page anchor, is in
            search.setText("desk");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

            StandInServer.Received sent = sent("/hotTag/queryTopicHotTags", "keyword", "desk");
            assertNull(sent.fields.get("pageAnchor"));
        } finally {
            found.delete();
        }
    }
    @Test
    public void postRouteShowsAWrittenArticleAsItsWebPage() throws Exception {
        File article = new File(StandInData.dir(), "forum/getTopic.envelope.json");
        Files.write(article.toPath(), ("{\"version\":\"1\",\"errorCode\":200,\"response\":{\"id\":78,\"forumId\":1,"
                + "\"subject\":\"Spring clean-up day\",\"embeddedAppId\":21,"
                + "\"embeddedJson\":\"{\\\"contentType\\\":\\\"create\\\",\\\"content\\\":\\\"http://127.0.0.1/article/78\\\"}\"}}").getBytes("UTF-8"));
        try {
            PostDetailActivity screen = Robolectric.buildActivity(PostDetailActivity.class,
                    route("zl://post/d?forumId=1&topicId=78")).setup().get();
            StandInData.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.content_container) != null);

            assertEquals("78", last("/forum/getTopic").fields.get("topicId"));
            androidx.fragment.app.Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.content_container);
            assertEquals(com.taltevo.android.forum.activity.PostWebFragment.class, shown.getClass());
            assertEquals("http://127.0.0.1/article/78", shown.getArguments().getString("url"));
        } finally {
            article.delete();
        }
    }

    @Test
    public void postRouteShowsALinkPostsAbstractWhenItHasNeitherTitleNorText() throws Exception {
        File link = new File(StandInData.dir(), "forum/getTopic.envelope.json");
        Files.write(link.toPath(), ("{\"version\":\"1\",\"errorCode\":200,\"response\":{\"id\":79,\"forumId\":1,\"ownerToken\":\"tok-79\",\"embeddedAppId\":21,"
                + "\"embeddedJson\":\"{\\\"contentType\\\":\\\"link\\\",\\\"title\\\":\\\"Bike rules\\\",\\\"contentAbstract\\\":\\\"Park bikes by gate 2 only.\\\",\\\"content\\\":\\\"http://127.0.0.1/rules\\\"}\"}}").getBytes("UTF-8"));
        try {
            PostDetailActivity screen = Robolectric.buildActivity(PostDetailActivity.class,
                    route("zl://post/d?forumId=1&topicId=79")).setup().get();
            View root = screen.getWindow().getDecorView();
            StandInData.waitFor(() -> Screens.texts(root).contains("Bike rules"));

            assertEquals("79", last("/forum/getTopic").fields.get("topicId"));
            assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("Park bikes by gate 2 only."));
        } finally {
            link.delete();
        }
    }

    @Test
    public void collectionRoutesFirstTabListsTheUsersFavouriteTopics() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://user-collection/index?displayName=Favourites");
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rv_shots); // the topics tab, a PostShotsFragment
        StandInData.waitFor(() -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        StandInServer.Received sent = last("/user/listTopicFavorite");
        assertTrue(server.getReceived().toString(), sent != null && sent.fields.toString().contains("topic"));
        assertEquals(2, list.getAdapter().getItemCount()); // the one favourite and the footer
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals(Arrays.asList("Wu Hao", "Where can I park a bike?"), Screens.texts(list));
    }

    @Test
    public void visibleScopeListsTheParkGroupTicksThePassedRegionAndReturnsThePick() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment.buildIntent(host, Arrays.asList(22L))).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 2);

        assertEquals("discovery", last("/ui/forum/getTopicSentScopes").fields.get("scopeType"));
        shadowOf(screen).clickMenuItem(R.id.menu_confirm);
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("South park", result.getStringExtra(com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment.KEY_DISPLAY));
        assertEquals("[22]", result.getStringExtra(com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment.KEY_SELECT_REGION_ID_LIST));
        assertEquals(4L, result.getSerializableExtra(com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment.KEY_FORUM_ID));
    }
    @Test
    public void forumTabAsksForItsLayoutAndShowsItsTitleWithABackButtonOffTheMainScreen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("layoutName", "ForumLayout");
        args.putBoolean("key_index", false);
        FragmentLaunch.launch(host, com.taltevo.android.vendor.main.ComboType.FORUM.getClazz(), args); // the class the forum combo names
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> last("/launchpad/getLastLaunchPadLayoutByVersionCode") != null);

        assertEquals("ForumLayout", last("/launchpad/getLastLaunchPadLayoutByVersionCode").fields.get("name"));
        androidx.appcompat.widget.Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertEquals("发现", String.valueOf(toolbar.getTitle())); // no display name given
        assertTrue(toolbar.getNavigationIcon() != null);
    }
}
