package com.taltevo.android.vendor.module.aclink.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.AccesscontrolActivity;
import com.taltevo.android.vendor.module.aclink.main.old.BtAccessFragment;
import com.taltevo.android.vendor.module.aclink.main.old.FaceAccessFragment;
import com.taltevo.android.vendor.module.aclink.main.old.LongRangeAccessFragment;
import com.taltevo.android.vendor.module.aclink.main.old.QrAccessFragment;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkChooseActivity;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusNotUploadedFragment;
import com.taltevo.android.vendor.module.aclink.main.old.key.AccessGroupingActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.AuthorizeActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.MyKeysActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.AuthorizerecordActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.AuthorizeresultActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.MyKeyDetailActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.MykeyActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.ShowDeviceListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The legacy door-access screens (aclink/main/old): the old home with its four pages, the old key list and key screens. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest extends ScreensTestBase {

    @After
    public void restoreReplies() throws Exception {
        Replies.restore();
    }

    /**
     * Takes the intent off the host's queue, so each started activity can be read only once.
     */
    static Intent started(Activity host) {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void oldHomeRouteShowsTheFourOpenDoorPages() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Both support flags are 1, and "Old%20door" is decoded into the title "Old door" checked
        // below.
        Router.open(host, "zl://access-control/main/old?isSupportQR=1&isSupportSmart=1&displayName=Old%20door");
        AccesscontrolActivity screen = Robolectric.buildActivity(AccesscontrolActivity.class, started(host)).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The pages are attached after setup, so wait until all four fragments exist.
        StandInData.waitFor(() -> screen.getSupportFragmentManager().getFragments().size() >= 4);

        assertEquals("Old door", screen.getTitle().toString());
        assertEquals(4, pager.getAdapter().getCount());
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        // The fragment list is the failure message, to show which pages were present.
        assertTrue(pages.toString(), pages.stream().anyMatch(f -> f instanceof QrAccessFragment));
        assertTrue(pages.stream().anyMatch(f -> f instanceof BtAccessFragment));
        assertTrue(pages.stream().anyMatch(f -> f instanceof LongRangeAccessFragment));
        assertTrue(pages.stream().anyMatch(f -> f instanceof FaceAccessFragment));
        StandInData.waitFor(() -> last("/aclink/listAdminAesUserKey") != null);
        assertTrue(last("/aclink/listAdminAesUserKey") != null);
        // the remote page lays out the keys it can open
        ListView remote = pages.stream().filter(f -> f instanceof LongRangeAccessFragment).findFirst().get().requireView().findViewById(R.id.listView);
        // Wait until at least two rows are laid out, not merely counted by the adapter.
        StandInData.waitFor(() -> rowsShown(remote) >= 2);
        assertTrue(rowsShown(remote) >= 2);
        // the face page shows the photo's status page (no photo yet)
        Fragment face = pages.stream().filter(f -> f instanceof FaceAccessFragment).findFirst().get();
        // The status page is a child fragment of the face page, not of the activity.
        StandInData.waitFor(() -> face.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FaceStatusNotUploadedFragment));
        assertTrue(face.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FaceStatusNotUploadedFragment));
    }

    @Test
    public void myKeysRouteListsTheKeys() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/mykeys");
        Intent intent = started(host);
        // The mykeys route resolves to MykeyActivity, not MyKeysActivity.
        assertEquals(MykeyActivity.class.getName(), intent.getComponent().getClassName());
        MykeyActivity screen = Robolectric.buildActivity(MykeyActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // The adapter may still be null right after setup, so the null check comes before
        // getCount.
        StandInData.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);

        assertTrue(last("/aclink/listAdminAesUserKey") != null);
        assertTrue(list.getAdapter().getCount() >= 2);
        // the keys are laid out in the list, each with its height
        StandInData.waitFor(() -> rowsShown(list) >= 2);
        assertTrue(rowsShown(list) >= 2);
    }

    @Test
    public void authorisationRecordsListTheHistory() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthorizerecordActivity.actionActivity(host);
        AuthorizerecordActivity screen = Robolectric.buildActivity(AuthorizerecordActivity.class, started(host)).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        StandInData.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);

        assertTrue(last("/aclink/listAuthHistory") != null);
        assertTrue(list.getAdapter().getCount() >= 2);
    }

    @Test
    public void deviceListShowsTheDoorsOfTheGroup() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Of the two ids passed, only 66 is checked, as the groupId sent with
        // listDoorAccessByGroupId.
        ShowDeviceListActivity.actionActivity(host, "Park gates", "QR/Bluetooth", (byte) 0, 5L, 66L, R.drawable.aclink_shape_bg_gradient_dark);
        ShowDeviceListActivity screen = Robolectric.buildActivity(ShowDeviceListActivity.class, started(host)).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        StandInData.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);

        assertEquals("66", last("/aclink/listDoorAccessByGroupId").fields.get("groupId"));
        assertEquals("Park gates", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(list.getAdapter().getCount() >= 3);
    }

    @Test
    public void authorisationResultShowsSuccess() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthorizeresultActivity.actionActivityForResult(host, 3, 0, 1);
        AuthorizeresultActivity screen = Robolectric.buildActivity(AuthorizeresultActivity.class, started(host)).setup().get();
        assertEquals("授权成功", ((TextView) screen.findViewById(R.id.tv_authorizeResult)).getText().toString());
    }

    @Test
    public void authorisationWithoutAPhoneAsksForOne() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthorizeActivity.actionActivity(host, 12L, "Building 3 Lobby", R.drawable.aclink_shape_bg_gradient_dark);
        AuthorizeActivity screen = Robolectric.buildActivity(AuthorizeActivity.class, started(host)).setup().get();
        // Confirming with no phone entered must stop at the toast.
        screen.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oldKeyDetailShowsTheDoorOfTheKey() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyKeyDetailActivity.actionActivity(host, "{\"id\":1001,\"authId\":1101,\"doorId\":11,\"doorName\":\"Main Gate\",\"rightRemote\":1}");
        MyKeyDetailActivity screen = Robolectric.buildActivity(MyKeyDetailActivity.class, started(host)).setup().get();
        assertEquals("Main Gate", ((TextView) screen.findViewById(R.id.tv_door_name)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tv_auth_type)).getText().toString().contains("远程"));
    }

    @Test
    public void keysWithFaceKeysListTheUsersKeys() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyKeysActivity.actionActivity(host, 0);
        MyKeysActivity screen = Robolectric.buildActivity(MyKeysActivity.class, started(host)).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // Both the request and at least two rows are required before the count assertion.
        StandInData.waitFor(() -> last("/aclink/listAdminAesUserKey") != null && list.getAdapter().getCount() >= 2);

        assertTrue(list.getAdapter().getCount() >= 2);
        StandInData.waitFor(() -> rowsShown(list) >= 2);
        assertTrue(rowsShown(list) >= 2);
    }

    @Test
    public void doorGroupingListsTheCategoriesAndOpensTheGroupChoice() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A single category, so the grouping list must show exactly one row.
        ArrayList<AccessCategory> categories = new ArrayList<>();
        AccessCategory park = new AccessCategory();
        park.setId(5L);
        park.setName("Park");
        park.setOwnerType((byte) 0);
        categories.add(park);
        // The door name "Main Gate" becomes the screen title.
        AccessGroupingActivity.actionActivity(host, null, 2, "Main Gate", 11L, categories);
        AccessGroupingActivity screen = Robolectric.buildActivity(AccessGroupingActivity.class, started(host)).setup().get();
        // The list has no id used here. It is taken as the first child of the content root.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);

        assertEquals("Main Gate", screen.getTitle().toString());
        assertEquals(1, list.getAdapter().getCount());
        // A click with a null view at position 0 is enough to open the group choice.
        list.performItemClick(null, 0, 0);
        Intent choose = started(screen);
        assertEquals(AclinkChooseActivity.class.getName(), choose.getComponent().getClassName());
    }
}
