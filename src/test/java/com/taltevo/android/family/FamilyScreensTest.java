package com.taltevo.android.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.Router;
import com.taltevo.android.user.SignedIn;
import com.taltevo.rest.family.FamilyMemberDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;

/** The family screens: its members, one member's profile, and an application to join. */
@RunWith(RobolectricTestRunner.class)
public class FamilyScreensTest extends ScreensTestBase {

    /** The fragment that the FragmentLaunch the host started shows. */
    private static Fragment hosted(Activity host, String fragmentClass) {
        // Takes the host's next started intent, so each call consumes one launch; the fragment
        // name is checked before the screen is built.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(fragmentClass, intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        // FragmentLaunch places its fragment in android.R.id.content.
        return screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void membersListShowsTheFamilyWithTheUserFirst() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The list puts the signed-in user first, so a logon is needed before opening it.
        SignedIn.logon(host);
        FamilyMemberFragment.actionActivity(host, 9L);
        Fragment fragment = hosted(host, FamilyMemberFragment.class.getName());
        ListView list = fragment.getView().findViewById(R.id.contacts_family_member_list);
        // Members load asynchronously; two are expected.
        StandInData.waitFor(() -> list.getAdapter().getCount() == 2);

        // The family id 9 passed in is sent as "id".
        assertEquals("9", last("/family/listOwningFamilyMembers").fields.get("id"));
        // The first row is the user's own member, uid 10001.
        assertEquals(10001L, ((FamilyMemberDTO) list.getItemAtPosition(0)).getMemberUid().longValue());
    }

    @Test
    public void longPressingAnotherMemberAndConfirmingRevokesThem() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.logon(host);
        FamilyMemberFragment.actionActivity(host, 9L);
        Fragment fragment = hosted(host, FamilyMemberFragment.class.getName());
        ListView list = fragment.getView().findViewById(R.id.contacts_family_member_list);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 2);
        ((FamilyMemberFragment) fragment).onItemLongClick(list, null, 1, 1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Wait until the revoked row has left the list.
        StandInData.waitFor(() -> list.getAdapter().getCount() == 1);

        assertEquals("10002", last("/family/revokeMember").fields.get("memberUid"));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void memberInfoShowsTheMembersProfile() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyMemberInfoFragment.actionActivity(host, 10002L);
        Fragment fragment = hosted(host, FamilyMemberInfoFragment.class.getName());
        TextView name = fragment.getView().findViewById(R.id.user_info_tv_name);
        StandInData.waitFor(() -> "Mei".equals(name.getText().toString()));

        assertEquals("10002", last("/user/getFamilyMemberInfo").fields.get("uid"));
        assertEquals("Mei", name.getText().toString());
    }

    @Test
    public void memberApplyRouteShowsTheApplicantAndAgreeingApproves() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String meta = "{\"requestorUid\":10003,\"resourceId\":9,\"requestorNickName\":\"Wei\",\"requestInfo\":\"let me in\"}";
        // The meta JSON carries braces, quotes and spaces, so it must be URI-encoded to survive as
        // a query parameter.
        Router.open(host, "zl://family/member-apply?metaObject=" + Uri.encode(meta));
        Fragment fragment = hosted(host, FamilyMemberApplyHandleFragment.class.getName());
        assertEquals("Wei", ((TextView) fragment.getView().findViewById(R.id.apply_item_user_name)).getText().toString());

        fragment.getView().findViewById(R.id.notice_apply_btn_agree).performClick();
        StandInData.waitFor(() -> last("/family/approveMember") != null);
        // Approving sends resourceId as groupId and requestorUid as userId.
        assertEquals("9", last("/family/approveMember").fields.get("groupId"));
        assertEquals("10003", last("/family/approveMember").fields.get("userId"));
    }

    @Test
    public void familyRouteShowsTheMembersNames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.logon(host);
        Router.open(host, "zl://family/d?familyId=9");
        Fragment fragment = hosted(host, FamilyMemberFragment.class.getName());
        ListView list = fragment.getView().findViewById(R.id.contacts_family_member_list);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 2);
        // A ListView creates no child rows until it is measured and laid out, so exact 1080x1920
        // specs are given before calling getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        TextView first = list.getChildAt(0).findViewById(R.id.tv_name);
        TextView second = list.getChildAt(1).findViewById(R.id.tv_name);
        assertEquals("Lin", first.getText().toString());
        assertEquals("Mei", second.getText().toString());
        // A positive height shows that the row was really laid out, not just bound.
        assertTrue(first.getHeight() > 0);
    }
}
