package com.taltevo.android.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.contacts.activity.DepartmentChooseActivity;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.type.EnterpriseContactsView;
import com.taltevo.android.oa.OAScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Screens of the contacts module: the member application, the contact card and editor, the scene contacts. */
@RunWith(RobolectricTestRunner.class)
public class ContactsScreensTest extends ScreensTestBase {

    /** The application screen as its route opens it, with the message's meta object. */
    static FragmentLaunch application(int manageFlag) throws Exception {
        String meta = "{\"id\":55,\"requestorUid\":10005,\"resourceId\":1001,\"requestorNickName\":\"Wang\","
                + "\"contactName\":\"Wang Wei\",\"phoneNo\":\"13900000005\",\"requestInfo\":\"Please add me\","
                + "\"enterpriseManageFlag\":" + manageFlag + "}";
        Intent intent = OAScreens.route("zl://enterprise/member-apply?metaObject=" + Uri.encode(meta));
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        // the status sign starts visible and only the status reply (waiting: status 1) hides it
        StandInData.waitFor(() -> screen.findViewById(R.id.layout_status_sign).getVisibility() == View.GONE
                && screen.findViewById(R.id.notice_apply_btn_agree).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void memberApplicationShowsTheApplicantAndApprovesIt() throws Exception {
        FragmentLaunch screen = application(0);

        // the status comes from pm/getRequestInfo (status 1: waiting for approval)
        assertNotNull(last("/pm/getRequestInfo"));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_status_sign).getVisibility());
        assertEquals("Wang", ((TextView) screen.findViewById(R.id.apply_item_user_name)).getText().toString());
        assertEquals("Wang Wei", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.notice_apply_btn_refuse).getVisibility());
        screen.findViewById(R.id.notice_apply_btn_agree).performClick();
        StandInData.waitFor(() -> last("/contact/approveContact") != null);

        StandInServer.Received sent = last("/contact/approveContact");
        assertEquals("1001", sent.fields.get("enterpriseId"));
        assertEquals("10005", sent.fields.get("userId"));
    }

    @Test
    public void memberApplicationRouteWithoutItsMessageOpensTheEmptyScreen() throws Exception {
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                OAScreens.route("zl://enterprise/member-apply")).setup().get();

        assertEquals("", ((TextView) screen.findViewById(R.id.apply_item_user_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_status_sign).getVisibility());
    }

    @Test
    public void aManagerAddsTheApplicantThroughTheContactEditor() throws Exception {
        FragmentLaunch screen = application(1);
        screen.findViewById(R.id.notice_apply_btn_agree).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContactEditActivity.class.getName(), next.getComponent().getClassName());

        ContactEditActivity editor = Robolectric.buildActivity(ContactEditActivity.class, next).setup().get();
        EditText name = editor.findViewById(R.id.edt_name);
        assertEquals("Wang Wei", name.getText().toString());
        assertEquals("13900000005", ((EditText) editor.findViewById(R.id.edt_phone)).getText().toString());
        editor.findViewById(R.id.tv_save).performClick();
        StandInData.waitFor(editor::isFinishing);

        StandInServer.Received sent = last("/archives/addArchivesContact");
        assertEquals("Wang Wei", sent.fields.get("contactName"));
        assertEquals("13900000005", sent.fields.get("contactToken"));
        assertEquals("1001", sent.fields.get("organizationId"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void contactEditorWantsANameAndPicksTheDepartmentInItsChooser() throws Exception {
        FragmentLaunch screen = application(1);
        screen.findViewById(R.id.notice_apply_btn_agree).performClick();
        ContactEditActivity editor = Robolectric.buildActivity(ContactEditActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.edt_name)).setText(" ");
        int before = server.getReceived().size();
        editor.findViewById(R.id.tv_save).performClick();
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getReceived().size());

        editor.findViewById(R.id.tv_department).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(DepartmentChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001L, next.getLongExtra("organizationId", 0));
        DepartmentChooseActivity chooser = Robolectric.buildActivity(DepartmentChooseActivity.class, next).setup().get();
        assertEquals("请选择部门", chooser.getTitle().toString());
        assertNotNull(chooser.findViewById(R.id.recycler_view));
    }

    @Test
    public void contactCardAsksForTheMembersArchiveAndShowsIt() throws Exception {
        Activity host = OAScreens.host();
        ContactInfoFragment.newInstance(host, 10001L, 1L, null, true, 1001L);
        Intent intent = shadowOf(host).getNextStartedActivity();
        FragmentLaunch card = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        TextView name = card.findViewById(R.id.tv_name);
        StandInData.waitFor(() -> name.getText().length() > 0);

        StandInServer.Received sent = last("/newOrg/findArchivesContact");
        assertEquals("10001", sent.fields.get("userId"));
        assertEquals("1001", sent.fields.get("organizationId"));
        assertEquals("Lin Qing", name.getText().toString());
        assertEquals("Taltevo/Sales", ((TextView) card.findViewById(R.id.tv_department)).getText().toString());
        assertEquals("13800000001", ((TextView) card.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_call).getVisibility());
    }

    @Test
    public void enterpriseContactsAskForTheScenesContactsOfTheOrganization() throws Exception {
        Activity host = OAScreens.host();
        EnterpriseContactsView.actionEnterpriseContacts(host, false, 1001L, "Taltevo", null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("com.taltevo.android.contacts.fragment.NewContactsFragment", intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        StandInData.waitFor(() -> last("/ui/user/listContactsByScene") != null
                && last("/ui/user/checkContactAdmin") != null);

        assertEquals("1001", last("/ui/user/listContactsByScene").fields.get("organizationId"));
        assertEquals("1001", last("/ui/user/checkContactAdmin").fields.get("organizationId"));
    }

    @Test
    public void shareToContactsPickerAsksForTheScenesContacts() throws Exception {
        Activity host = OAScreens.host();
        ContactsMultiChooseActivity.actionActivityForResult(host, 1, null, ContactsMultiChooseActivity.Type.SHARE.getCode());
        StandInData.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ContactsMultiChooseActivity.class.getName(), intent.getComponent().getClassName());
        int before = server.getReceived().size();
        Robolectric.buildActivity(ContactsMultiChooseActivity.class, intent).setup().get();
        java.util.function.BooleanSupplier asked = () -> server.getReceived().stream().skip(before)
                .anyMatch(r -> r.path.equals("/ui/user/listContactsByScene"));
        StandInData.waitFor(asked);

        assertTrue(server.getReceived().toString(), asked.getAsBoolean());
    }

    @Test
    public void anAcceptedApplicationShowsItsResultInsteadOfTheButtons() throws Exception {
        try (AutoCloseable reply = OAScreens.reply("pm/getRequestInfo",
                "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{\"status\":3,\"text\":\"Welcome aboard\"}}")) {
            String meta = "{\"requestorUid\":10005,\"resourceId\":1001,\"requestorNickName\":\"Wang\"}";
            Intent intent = OAScreens.route("zl://enterprise/member-apply?metaObject=" + Uri.encode(meta));
            FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
            // the status sign is visible from the start; the status line is written only by the reply
            StandInData.waitFor(() -> screen.getString(R.string.notice_apply_agree_done).equals(
                    ((TextView) screen.findViewById(R.id.apply_item_approve_status)).getText().toString()));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_status_sign).getVisibility());

            assertEquals(View.GONE, screen.findViewById(R.id.notice_apply_btn_agree).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.notice_apply_btn_refuse).getVisibility());
            assertEquals("Welcome aboard", ((TextView) screen.findViewById(R.id.tv_status_note)).getText().toString());
        }
    }
}
