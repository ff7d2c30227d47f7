package com.taltevo.android.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.modual.form.Screens;
import com.taltevo.android.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Screens of clubs (groups): a club's page, joining one, broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest extends ScreensTestBase {

    @Test
    public void clubDetailShowsTheClubAndItsMemberCountOpensTheMembers() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClubDetailActivity.actionActivity(host, 301L);
        ClubDetailActivity screen = Robolectric.buildActivity(ClubDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        StandInData.waitFor(() -> name.getText().length() > 0);

        assertEquals("301", last("/group/get").fields.get("groupId"));
        assertEquals("Hiking club", name.getText().toString());
        assertEquals("Weekend walks in the hills.", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        Screens.click(screen.findViewById(R.id.tv_member_count));
        Intent members = shadowOf(screen).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), members.getComponent().getClassName());
    }

    @Test
    public void clubDetailWithoutAClubSaysSoAndCloses() throws Exception {
        ClubDetailActivity screen = Robolectric.buildActivity(ClubDetailActivity.class,
                new Intent(Robolectric.buildActivity(Activity.class).get(), ClubDetailActivity.class)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals("This group is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinRequestSendsOnlyOnceTheMessageIsWritten() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JoinNormaClubRequestActivity.actionActivity(host, 301L);
        JoinNormaClubRequestActivity screen = Robolectric.buildActivity(JoinNormaClubRequestActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(screen);
        screen.onCreateOptionsMenu(menu); // as the action bar does when it shows the menu
        assertFalse(menu.findItem(R.id.menu_action_submit).isEnabled());

        ((TextInputLayout) screen.findViewById(R.id.text_input_layout)).getEditText().setText("I walk every weekend.");
        assertTrue(menu.findItem(R.id.menu_action_submit).isEnabled());
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
        StandInData.waitFor(() -> last("/group/requestToJoin") != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Request sent, waiting for approval"));
        StandInServer.Received sent = last("/group/requestToJoin");
        assertEquals("301", sent.fields.get("groupId"));
        assertEquals("I walk every weekend.", sent.fields.get("requestText"));
        assertEquals("Request sent, waiting for approval",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void sendBroadcastShowsWhatIsLeftWantsATitleAndSends() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SendBroadcastActivity.actionActivity(host, 301L);
        SendBroadcastActivity screen = Robolectric.buildActivity(SendBroadcastActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView tips = screen.findViewById(R.id.tv_tips);
        StandInData.waitFor(() -> tips.getText().length() > 0);
        assertEquals("Broadcasts you can still send: 3", tips.getText().toString());

        TextInputLayout title = screen.findViewById(R.id.text_input_layout_title);
        TextInputLayout content = screen.findViewById(R.id.text_input_layout_content);
        shadowOf(screen).clickMenuItem(R.id.menu_forum_send);
        assertEquals("Please enter the broadcast title", String.valueOf(title.getError()));
        assertNull(last("/group/createBroadcast"));

        title.getEditText().setText("Saturday hike moved");
        content.getEditText().setText("We meet at 8.");
        StandInData.waitPastClickGap(); // the send item ignores a repeat within the gap
        shadowOf(screen).clickMenuItem(R.id.menu_forum_send);
        StandInData.waitFor(screen::isFinishing);
        StandInServer.Received sent = last("/group/createBroadcast");
        assertEquals("301", sent.fields.get("ownerId"));
        assertEquals("Saturday hike moved", sent.fields.get("title"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void broadcastRouteShowsTheBroadcast() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://group/broadcast?broadcastToken=bc-9");
        BroadcastDetailActivity screen = Robolectric.buildActivity(BroadcastDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        StandInData.waitFor(() -> Screens.texts(root).contains("Saturday hike moved"));

        assertEquals("bc-9", last("/group/getBroadcastByToken").fields.get("broadcastToken"));
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("We meet at 8 instead of 7."));
    }

    @Test
    public void managerApplyRouteShowsTheRequestAndApprovesIt() throws Exception {
        String meta = "{\"requestorUid\":11,\"resourceId\":301,\"requestorNickName\":\"Tang Yi\",\"requestInfo\":\"I can run the rota.\"}";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://group/manager-apply?metaObject=" + java.net.URLEncoder.encode(meta, "UTF-8"));
        com.taltevo.android.base.FragmentLaunch screen = Robolectric.buildActivity(com.taltevo.android.base.FragmentLaunch.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> screen.findViewById(R.id.layout_status_sign).getVisibility() == View.GONE); // the status reply handled (status 1 hides the sign)

        assertEquals("Tang Yi", ((TextView) screen.findViewById(R.id.apply_item_user_name)).getText().toString());
        assertEquals("I can run the rota.", ((TextView) screen.findViewById(R.id.apply_item_content)).getText().toString());
        Screens.click(screen.findViewById(R.id.notice_apply_btn_agree));
        StandInData.waitFor(() -> last("/group/approveAdminRole") != null);
        StandInServer.Received sent = last("/group/approveAdminRole");
        assertEquals("301", sent.fields.get("groupId"));
        assertEquals("11", sent.fields.get("userId"));
    }

    @Test
    public void createClubWantsAnAvatarFirstAndEditsTheNameOnItsOwnPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreateClubActivity.actionActivity(host, (byte) 0);
        CreateClubActivity screen = Robolectric.buildActivity(CreateClubActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        shadowOf(screen).clickMenuItem(R.id.menu_complete);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Please set an avatar", ShadowToast.getTextOfLatestToast());
        assertNull(last("/group/create"));

        Screens.click(screen.findViewById(R.id.layout_name));
        Intent name = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.taltevo.android.group.fragment.ClubEditorFragment.class.getName(),
                name.getStringExtra(com.taltevo.android.base.FragmentLaunch.KEY_FRAGMENT_NAME));
        assertEquals(20, name.getIntExtra("text_num_limit", 0));
    }

    @Test
    public void createClubKeepsTheTakenAvatarWhenASecondCaptureIsCancelledAndCompleteUploadsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreateClubActivity.actionActivity(host, (byte) 0);
        CreateClubActivity screen = Robolectric.buildActivity(CreateClubActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);

        Screens.click(screen.findViewById(R.id.layout_avatar));
        Screens.click(Screens.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.picture_camera)));
        Intent capture = shadowOf(screen).getNextStartedActivity();
        java.io.File photo = new java.io.File(capture.getStringExtra("output_path"));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("output_path", photo.getPath()));

        Screens.click(screen.findViewById(R.id.layout_avatar)); // a second capture, cancelled
        Screens.click(Screens.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.picture_camera)));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        ((TextView) screen.findViewById(R.id.tv_name)).setText("Chess club");
        ((TextView) screen.findViewById(R.id.tv_category)).setText("Games");
        ((TextView) screen.findViewById(R.id.tv_desc)).setText("Weekly games.");

        shadowOf(screen).clickMenuItem(R.id.menu_complete);
        StandInData.waitFor(() -> server.getReceived().toString().contains("/upload/"));
        assertTrue(server.getReceived().toString(), server.getReceived().toString().contains("/upload/"));
    }

    @Test
    public void myClubsListsTheClubsOfTheType() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyClubActivity.actionActivity(host, (byte) 0);
        MyClubActivity screen = Robolectric.buildActivity(MyClubActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> last("/group/listPublicGroups") != null && shown(list).contains("Chess club"));

        assertEquals("0", last("/group/listPublicGroups").fields.get("clubType"));
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Chess club"));
    }

    @Test
    public void broadcastsListTheClubsBroadcastsAndLetASenderWriteOne() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BroadcastActivity.actionActivity(host, 301L, true, null);
        BroadcastActivity screen = Robolectric.buildActivity(BroadcastActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> last("/group/listBroadcasts") != null && list.getAdapter().getItemCount() >= 2);

        assertEquals("301", last("/group/listBroadcasts").fields.get("ownerId"));
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("New route map"));
        shadowOf(screen).clickMenuItem(R.id.menu_action_send_broadcast);
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(SendBroadcastActivity.class.getName(), send.getComponent().getClassName());
    }

    @Test
    public void clubsRouteListsTheCommunitysPublicClubs() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://group/index");
        Intent intent = shadowOf(host).getNextStartedActivity();
        com.taltevo.android.base.FragmentLaunch screen = Robolectric.buildActivity(com.taltevo.android.base.FragmentLaunch.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> last("/group/listGroupsByNamespaceId") != null && shown(list).contains("Photo club"));

        assertEquals("1", last("/group/listGroupsByNamespaceId").fields.get("clubType")); // ordinary clubs unless isGuild=1
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Photo club"));
    }

    @Test
    public void chooseTextOffersTheRegisteredCapitalRangesAndReturnsThePick() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClubChooseTextActivity.actionActivityForResult(host, "Registered capital", ClubChooseTextActivity.TYPE_REGISTER_CAPITAL, null, 5);
        ClubChooseTextActivity screen = Robolectric.buildActivity(ClubChooseTextActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        android.widget.ListView list = screen.findViewById(R.id.list_view);
        assertTrue(list.getAdapter().getCount() > 1);

        String second = String.valueOf(((com.taltevo.android.group.adapter.ClubTextAdapter) list.getAdapter()).getItem(1).getText());
        list.performItemClick(null, 1, 0);
        assertTrue(screen.isFinishing());
        assertEquals(second, shadowOf(screen).getResultIntent().getStringExtra(ClubChooseTextActivity.KEY_TEXT));
    }

    @Test
    public void chooseTextForTheIndustryShowsTheEmptyPageWhenTheServerSendsNoTypes() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClubChooseTextActivity.actionActivityForResult(host, "Industry", ClubChooseTextActivity.TYPE_INDUSTRY, null, 5);
        ClubChooseTextActivity screen = Robolectric.buildActivity(ClubChooseTextActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        String empty = screen.getString(R.string.empty_view_text);
        sent("/group/listIndustryTypes"); // the stand-in holds no types: a success reply without a response
        StandInData.waitFor(() -> Screens.texts(root).contains(empty));

        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains(empty));
        assertEquals(0, ((android.widget.ListView) screen.findViewById(R.id.list_view)).getAdapter().getCount());
        assertFalse(screen.isFinishing());
    }
    static java.util.List<String> shown(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return Screens.texts(list);
    }

    @Test
    public void membersListTheClubsMembersByRoleAndTheSearchRowOpensAMemberSearch() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MemberActivity.actionActivity(host, 301L, 4L, false, (byte) 1); // as the club page's member count does, for an ordinary club
        MemberActivity screen = Robolectric.buildActivity(MemberActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> last("/group/listMembersInStatus") != null && shown(list).contains("Xu Lei"));

        assertEquals("301", last("/group/listMembersInStatus").fields.get("groupId"));
        assertEquals(java.util.Arrays.asList("Club creator", "Tang Yi", "Club manager", "Luo Fang", "Club member", "Xu Lei"),
                shown(list).subList(shown(list).indexOf("Club creator"), shown(list).indexOf("Xu Lei") + 1));
        Screens.click(list.getChildAt(0)); // the search row above the sections
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchClubActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(SearchClubActivity.TYPE_MEMBER, search.getIntExtra("type", 0));
    }

    @Test
    public void searchClubWantsAKeywordThenListsTheClubsFound() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchClubActivity.actionActivity(host, SearchClubActivity.TYPE_CLUB, null, (byte) 0); // as the clubs list's search row does
        SearchClubActivity screen = Robolectric.buildActivity(SearchClubActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        android.widget.EditText input = screen.getWindow().getDecorView().findViewById(R.id.search_src_text);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);

        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Please enter a keyword", ShadowToast.getTextOfLatestToast());
        assertNull(last("/group/listGroupsByNamespaceId"));

        input.setText("club ");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        StandInData.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals("club", last("/group/listGroupsByNamespaceId").fields.get("keywords"));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_tips).getVisibility());
        assertTrue(shown(list).toString(), shown(list).containsAll(java.util.Arrays.asList("Hiking club", "Photo club")));
    }

    @Test
    public void joinGuildClubChecksTheFormOnSubmitNameFirstThenAValidEmail() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JoinGuildClubRequestActivity.actionActivity(host, 302L); // as ClubHelper does for a guild
        JoinGuildClubRequestActivity screen = Robolectric.buildActivity(JoinGuildClubRequestActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        shadowOf(screen).clickMenuItem(R.id.menu_complete);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());

        java.util.List<android.widget.EditText> inputs = Screens.all(screen.getWindow().getDecorView(), android.widget.EditText.class);
        for (android.widget.EditText input : inputs) {
            input.setText("not-an-email");
        }
        shadowOf(screen).clickMenuItem(R.id.menu_complete);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        assertNull(last("/group/requestToJoin"));
    }

    static com.taltevo.android.base.FragmentLaunch applyRoute(String route) throws Exception {
        String meta = "{\"requestorUid\":12,\"resourceId\":301,\"requestorNickName\":\"Luo Fang\",\"requestInfo\":\"Can I join?\"}";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, route + "?metaObject=" + java.net.URLEncoder.encode(meta, "UTF-8"));
        return Robolectric.buildActivity(com.taltevo.android.base.FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void memberApplyRouteRefusesTheRequestWithTheReasonGiven() throws Exception {
        com.taltevo.android.base.FragmentLaunch screen = applyRoute("zl://group/member-apply");
        StandInData.waitFor(() -> screen.findViewById(R.id.layout_status_sign).getVisibility() == View.GONE); // the status reply handled (status 1 hides the sign)
        assertEquals("Luo Fang", ((TextView) screen.findViewById(R.id.apply_item_user_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.notice_apply_btn_refuse).getVisibility()); // status 1: waiting for approval

        Screens.click(screen.findViewById(R.id.notice_apply_btn_refuse));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        Screens.all(dialog.getWindow().getDecorView(), android.widget.EditText.class).get(0).setText("Club is full");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StandInData.waitFor(() -> last("/group/rejectJoinRequest") != null);
        StandInServer.Received sent = last("/group/rejectJoinRequest");
        assertEquals("301", sent.fields.get("groupId"));
        assertEquals("12", sent.fields.get("userId"));
        assertEquals("Club is full", sent.fields.get("rejectText"));
    }

    @Test
    public void inviteApplyRouteAcceptsTheInvitation() throws Exception {
        com.taltevo.android.base.FragmentLaunch screen = applyRoute("zl://group/invite-apply");
        StandInData.waitFor(() -> screen.findViewById(R.id.layout_status_sign).getVisibility() == View.GONE); // the status reply handled (status 1 hides the sign)

        Screens.click(screen.findViewById(R.id.notice_apply_btn_agree));
        StandInData.waitFor(() -> last("/group/acceptInvitation") != null && "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("301", last("/group/acceptInvitation").fields.get("groupId"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
