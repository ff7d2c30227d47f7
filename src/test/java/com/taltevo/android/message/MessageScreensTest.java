package com.taltevo.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.group.GroupChatMemberSearchActivity;
import com.taltevo.android.message.group.GroupChatQrCodeActivity;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.router.Router;
import com.taltevo.android.user.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Screens of the message module: contacts for a new session, group QR code and member search, sessions, conversation, notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest extends ScreensTestBase {

    @Test
    public void contactChooserAsksForTheOrganizationsContactsAndWantsAPickBeforeConfirming() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddressModel company = new AddressModel();
        company.setId(501L);
        company.setName("Acme");
        ContactChooseForNewSessionActivity.actionActivityForResult(host, 3, company);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ContactChooseForNewSessionActivity screen = Robolectric.buildActivity(ContactChooseForNewSessionActivity.class, intent).setup().get();
        // The contact request arrives at the server asynchronously, so the test polls until it is
        // recorded.
        StandInData.waitFor(() -> last("/ui/user/listContactsByScene") != null);

        // The company id travels as the string "501" in organizationId, and the company name
        // becomes the title.
        assertEquals("501", last("/ui/user/listContactsByScene").fields.get("organizationId"));
        assertEquals("Acme", screen.getTitle().toString());
        // Confirming with no contact picked must toast and keep the screen open.
        screen.findViewById(R.id.tv_confirm).performClick();
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.toast_contact_choose), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void groupQrCodeAsksTheServerForACodeAndShowsTheGroup() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The group is passed as JSON. memberCount 5 feeds the member-count text, and the name is
        // sent as the code's description.
        GroupChatQrCodeActivity.actionActivity(host, "{\"id\":77,\"name\":\"Runners\",\"memberCount\":5,"
                + "\"scanDownloadUrl\":\"http://127.0.0.1/join\"}");
        Intent intent = shadowOf(host).getNextStartedActivity();
        GroupChatQrCodeActivity screen = Robolectric.buildActivity(GroupChatQrCodeActivity.class, intent).setup().get();
        StandInData.waitFor(() -> last("/qrcode/newQRCode") != null);

        assertEquals("Runners", ((TextView) screen.findViewById(R.id.tv_groupchat_name)).getText().toString());
        assertEquals("5人", ((TextView) screen.findViewById(R.id.tv_member_count)).getText().toString());
        assertEquals("Runners", last("/qrcode/newQRCode").fields.get("description"));
        // The group id is sent inside actionData as JSON.
        assertTrue(last("/qrcode/newQRCode").fields.get("actionData").contains("\"groupId\":77"));
    }

    @Test
    public void familyQrCodeIsMadeOnTheDeviceWithoutARequest() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Counts the requests received so far, so that lastAfter ignores any newQRCode call made
        // by earlier tests.
        int before = server.getReceived().size();
        GroupChatQrCodeActivity.actionActivity(host, "{\"id\":9,\"name\":\"Room 301\",\"memberCount\":3}",
                GroupChatQrCodeActivity.TYPE_JOIN_FAMILY);
        GroupChatQrCodeActivity screen = Robolectric.buildActivity(GroupChatQrCodeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The family code is drawn on the device, so idling the main looper is enough for the
        // image to be set.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("Room 301", ((TextView) screen.findViewById(R.id.tv_groupchat_name)).getText().toString());
        assertEquals(screen.getString(R.string.message_scan_to_join_apartment), ((TextView) screen.findViewById(R.id.txt_hint)).getText().toString());
        assertNotNull(((android.widget.ImageView) screen.findViewById(R.id.iv_qrcode)).getDrawable());
        assertEquals(null, lastAfter(before, "/qrcode/newQRCode"));
    }

    /**
     * Scans backwards from the newest received request down to index from. Returns the latest one
     * for path, or null if none arrived since.
     */
    private static StandInServer.Received lastAfter(int from, String path) {
        java.util.List<StandInServer.Received> all = server.getReceived();
        for (int i = all.size() - 1; i >= from; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    @Test
    public void memberSearchShowsTheEmptyStateWhenNoCachedMemberMatches() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GroupChatMemberSearchActivity.actionActivity(host, 77L);
        GroupChatMemberSearchActivity screen = Robolectric.buildActivity(GroupChatMemberSearchActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // the search runs on the IME's search action of the bar's field
        EditText field = findEditText(screen.getWindow().getDecorView());
        // The field is focused both on the view and in the shadow before the search action is
        // fired on it directly.
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        field.setText("Lin");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Waits for the list to go GONE; it starts visible, as the blank-keyword test shows.
        StandInData.waitFor(() -> screen.findViewById(R.id.recycler_view).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
    }

    /**
     * Depth-first, returning the first EditText in child order, or null when the tree holds none.
     */
    static EditText findEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void messageTabRouteShowsTheSessionListEmptyForANewUser() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The message routes are opened as a logged-on user.
        SignedIn.logon(host);
        Router.open(host, "zl://message/index");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The route opens FragmentLaunch, naming the fragment in KEY_FRAGMENT_NAME; the fragment
        // sits in android.R.id.content.
        assertEquals(SessionFragment.class.getName(), intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ListView list = fragment.getView().findViewById(R.id.list);

        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void conversationRouteOpensTheChatAndASentTextShowsInIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.logon(host);
        // type=5 and id=10002 pick the session; the other chat tests open the same one.
        Router.open(host, "zl://conversation/open?type=5&id=10002");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_input).getVisibility());

        ((EditText) screen.findViewById(R.id.et_input)).setText("hello");
        screen.findViewById(R.id.btn_send).performClick();
        ListView list = screen.findViewById(R.id.list);
        // Sending is asynchronous: wait for a row, then the input must have been cleared.
        StandInData.waitFor(() -> list.getAdapter().getCount() > 0);
        assertTrue(list.getAdapter().getCount() > 0);
        assertEquals("", ((EditText) screen.findViewById(R.id.et_input)).getText().toString());
    }

    @Test
    public void aSecondTextSentLeavesTheFirstMessageItsOwnText() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.logon(host);
        Router.open(host, "zl://conversation/open?type=5&id=10002");
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.list);
        ((EditText) screen.findViewById(R.id.et_input)).setText("the first");
        screen.findViewById(R.id.btn_send).performClick();
        // Waits for the first text to show as sent before typing the second, so both sends never
        // overlap. The final check catches the second send changing the first message's text.
        StandInData.waitFor(() -> sentTexts(list).size() == 1);
        ((EditText) screen.findViewById(R.id.et_input)).setText("the reply");
        screen.findViewById(R.id.btn_send).performClick();
        StandInData.waitFor(() -> sentTexts(list).size() == 2);

        assertEquals(java.util.Arrays.asList("the first", "the reply"), sentTexts(list));
    }

    /** The texts of the conversation's messages that show as sent (no progress), in list order. */
    private static java.util.List<String> sentTexts(ListView list) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh row for each item, so rows never
            // share views.
            View row = list.getAdapter().getView(i, null, list);
            View sending = row.findViewById(R.id.progressbar);
            // A row counts only if it has a progressbar and it is GONE. Rows still sending, or
            // without one, are skipped.
            if (sending != null && sending.getVisibility() == View.GONE) {
                texts.addAll(com.taltevo.android.modual.form.Screens.texts(row.findViewById(R.id.layout_container)));
            }
        }
        return texts;
    }

    @Test
    public void noticeListRouteOpensTheSendersNoticesReadOnly() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.logon(host);
        Router.open(host, "zl://message/notice-list?senderUid=2001");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), intent.getComponent().getClassName());
        NoticeListActivity screen = Robolectric.buildActivity(NoticeListActivity.class, intent).setup().get();

        assertFalse(screen.isFinishing());
        // Notices are read-only: the input bar is GONE, unlike in a conversation.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_input).getVisibility());
    }

    @Test
    public void conversationWithoutASessionSaysSoAndCloses() throws Exception {
        // An id with no session makes the screen finish during setup; the toast may come
        // afterwards, hence the wait.
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class,
                new Intent().putExtra(ConversationActivity.KEY_SESSION_ID, "no-such-session")).setup().get();
        assertTrue(screen.isFinishing());
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.conversation_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberSearchWithABlankKeywordAsksForOneAndDoesNotSearch() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GroupChatMemberSearchActivity.actionActivity(host, 77L);
        GroupChatMemberSearchActivity screen = Robolectric.buildActivity(GroupChatMemberSearchActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        EditText field = findEditText(screen.getWindow().getDecorView());
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        // Spaces only count as blank: a toast asks for a keyword, no search runs, and the list
        // stays visible.
        field.setText("   ");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(screen.getString(R.string.search_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void aChatWrittenInShowsInTheSessionList() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.logon(host);
        Router.open(host, "zl://conversation/open?type=5&id=10002");
        org.robolectric.android.controller.ActivityController<ConversationActivity> chat =
                Robolectric.buildActivity(ConversationActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ((EditText) chat.get().findViewById(R.id.et_input)).setText("hello");
        chat.get().findViewById(R.id.btn_send).performClick();
        ListView messages = chat.get().findViewById(R.id.list);
        StandInData.waitFor(() -> messages.getAdapter().getCount() > 0);
        // leaving the chat writes its snapshot
        chat.pause();

        Router.open(host, "zl://message/index");
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ListView sessions = fragment.getView().findViewById(R.id.list);
        // Exactly one session is expected: the one the chat just wrote.
        StandInData.waitFor(() -> sessions.getAdapter().getCount() == 1);

        assertEquals(1, sessions.getAdapter().getCount());
        // Tapping that session must reopen the conversation.
        sessions.performItemClick(sessions.getAdapter().getView(0, null, sessions), 0, 0);
        assertEquals(ConversationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
