package com.taltevo.android.vendor.module.aclink.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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
import com.taltevo.android.vendor.module.aclink.main.old.view.UnlockView;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The legacy door-access screens (aclink/main/old): the old home with its four pages, the old key list and key screens. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest extends ScreensTestBase {

    @After
    public void restoreReplies() throws Exception {
        Replies.restore();
    }

    static Intent started(Activity host) {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void oldHomeRouteShowsTheFourOpenDoorPages() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/main/old?isSupportQR=1&isSupportSmart=1&displayName=Old%20door");
        AccesscontrolActivity screen = Robolectric.buildActivity(AccesscontrolActivity.class, started(host)).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        StandInData.waitFor(() -> screen.getSupportFragmentManager().getFragments().size() >= 4);

        assertEquals("Old door", screen.getTitle().toString());
        assertEquals(4, pager.getAdapter().getCount());
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        assertTrue(pages.toString(), pages.stream().anyMatch(f -> f instanceof QrAccessFragment));
        assertTrue(pages.stream().anyMatch(f -> f instanceof BtAccessFragment));
        assertTrue(pages.stream().anyMatch(f -> f instanceof LongRangeAccessFragment));
        assertTrue(pages.stream().anyMatch(f -> f instanceof FaceAccessFragment));
        StandInData.waitFor(() -> last("/aclink/listAdminAesUserKey") != null);
        assertTrue(last("/aclink/listAdminAesUserKey") != null);
        // the remote page lays out the keys it can open
        ListView remote = pages.stream().filter(f -> f instanceof LongRangeAccessFragment).findFirst().get().requireView().findViewById(R.id.listView);
        StandInData.waitFor(() -> rowsShown(remote) >= 2);
        assertTrue(rowsShown(remote) >= 2);
        // the face page shows the photo's status page (no photo yet)
        Fragment face = pages.stream().filter(f -> f instanceof FaceAccessFragment).findFirst().get();
        StandInData.waitFor(() -> face.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FaceStatusNotUploadedFragment));
        assertTrue(face.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FaceStatusNotUploadedFragment));
    }

    @Test
    public void myKeysRouteListsTheKeys() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/mykeys");
        Intent intent = started(host);
        assertEquals(MykeyActivity.class.getName(), intent.getComponent().getClassName());
        MykeyActivity screen = Robolectric.buildActivity(MykeyActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.listView);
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
        StandInData.waitFor(() -> last("/aclink/listAdminAesUserKey") != null && list.getAdapter().getCount() >= 2);

        assertTrue(list.getAdapter().getCount() >= 2);
        StandInData.waitFor(() -> rowsShown(list) >= 2);
        assertTrue(rowsShown(list) >= 2);
    }

    @Test
    public void doorGroupingListsTheCategoriesAndOpensTheGroupChoice() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<AccessCategory> categories = new ArrayList<>();
        AccessCategory park = new AccessCategory();
        park.setId(5L);
        park.setName("Park");
        park.setOwnerType((byte) 0);
        categories.add(park);
        AccessGroupingActivity.actionActivity(host, null, 2, "Main Gate", 11L, categories);
        AccessGroupingActivity screen = Robolectric.buildActivity(AccessGroupingActivity.class, started(host)).setup().get();
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);

        assertEquals("Main Gate", screen.getTitle().toString());
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent choose = started(screen);
        assertEquals(AclinkChooseActivity.class.getName(), choose.getComponent().getClassName());
    }

    static final String KEYS = "aclink/listAdminAesUserKey";
    static final String PAGE_1 = "{\"nextPageAnchor\":5,\"aesUserKeys\":[{\"id\":1001,\"authId\":1101,\"doorId\":11,\"doorName\":\"Main Gate\",\"rightRemote\":1,\"status\":1,\"keyType\":1},"
            + "{\"id\":1002,\"authId\":1102,\"doorId\":13,\"doorName\":\"Garage\",\"rightRemote\":1,\"status\":1,\"keyType\":1}]}";
    static final String PAGE_2 = "{\"aesUserKeys\":[{\"id\":1003,\"authId\":1103,\"doorId\":14,\"doorName\":\"North Gate\",\"rightRemote\":1,\"status\":1,\"keyType\":1},"
            + "{\"id\":1004,\"authId\":1104,\"doorId\":15,\"doorName\":\"Lobby\",\"rightRemote\":1,\"status\":1,\"keyType\":1}]}";

    /** The list's own rows, its header and footer left out. */
    static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static long requests(String path, String field, String value) {
        return server.getReceived().stream().filter(r -> r.path.equals(path) && value.equals(r.fields.get(field))).count();
    }

    /** The old home's remote page, once its first page of keys is listed. */
    static LongRangeAccessFragment remotePage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/main/old?isSupportQR=1&isSupportSmart=1&displayName=Old%20door");
        AccesscontrolActivity screen = Robolectric.buildActivity(AccesscontrolActivity.class, started(host)).setup().get();
        StandInData.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LongRangeAccessFragment));
        LongRangeAccessFragment page = (LongRangeAccessFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LongRangeAccessFragment).findFirst().get();
        ListView list = page.requireView().findViewById(R.id.listView);
        StandInData.waitFor(() -> rowsShown(list) >= 2);
        return page;
    }

    @Test
    public void aRemoteKeyWithoutAStatusIsListed() throws Exception {
        Replies.give(KEYS, "{\"aesUserKeys\":[{\"id\":1001,\"authId\":1101,\"doorId\":11,\"doorName\":\"Main Gate\",\"rightRemote\":1},"
                + "{\"id\":1002,\"authId\":1102,\"doorId\":13,\"doorName\":\"Garage\",\"rightRemote\":1}]}");
        ListView list = remotePage().requireView().findViewById(R.id.listView);
        assertTrue(rowsShown(list) >= 2);
    }

    @Test
    public void theRemotePageAddsTheNextPageBelowTheFirstOnce() throws Exception {
        Replies.give(KEYS, PAGE_1);
        LongRangeAccessFragment page = remotePage();
        ListView list = page.requireView().findViewById(R.id.listView);
        Replies.give(KEYS, PAGE_2);
        // the user drags the list to its end; the list reports the scroll more than once
        page.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        page.onScroll(list, 0, list.getCount(), list.getCount());
        page.onScroll(list, 0, list.getCount(), list.getCount());
        sent("/aclink/listAdminAesUserKey", "pageAnchor", "5");
        StandInData.waitFor(() -> rows(list) >= 4);

        assertEquals(4, rows(list));
        assertEquals(1, requests("/aclink/listAdminAesUserKey", "pageAnchor", "5"));
    }

    @Test
    public void theRemotePageShowsNoLoadingFooterBeforeTheUserAsksForTheNextPage() throws Exception {
        Replies.give(KEYS, PAGE_1);
        ListView list = remotePage().requireView().findViewById(R.id.listView);
        // the first page has a next one, but nothing loads until the user drags the list to its end
        View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void aRemoteSliderLeftOpenStaysOpenThroughARelayout() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UnlockView slider = LayoutInflater.from(host).inflate(R.layout.aclink_item_longrange, null).findViewById(R.id.view_unlock);
        slider.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 600, 48);
        slider.setStateUnlock(false);
        // the tip text changes, and the slider is laid out again
        slider.setTipsText("Opening");
        slider.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 600, 48);

        assertTrue(!slider.isLocked());
    }

    @Test
    public void myKeysPullToRefreshAsksForTheFirstPageAgain() throws Exception {
        Replies.give(KEYS, PAGE_1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MykeyActivity.actionActivity(host, MykeyActivity.TYPE_ALL);
        MykeyActivity screen = Robolectric.buildActivity(MykeyActivity.class, started(host)).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        StandInData.waitFor(() -> rows(list) >= 2);
        server.clear();
        // the user pulls the list down
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipe_refresh_layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

        assertEquals(null, sent("/aclink/listAdminAesUserKey").fields.get("pageAnchor"));
    }

    @Test
    public void myKeysAddTheNextPageBelowTheFirstOnce() throws Exception {
        Replies.give(KEYS, PAGE_1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MykeyActivity.actionActivity(host, MykeyActivity.TYPE_ALL);
        MykeyActivity screen = Robolectric.buildActivity(MykeyActivity.class, started(host)).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        StandInData.waitFor(() -> rows(list) >= 2);
        Replies.give(KEYS, PAGE_2);
        // the user drags the list to its end; the list reports the scroll more than once
        screen.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        screen.onScroll(list, 0, list.getCount(), list.getCount());
        screen.onScroll(list, 0, list.getCount(), list.getCount());
        sent("/aclink/listAdminAesUserKey", "pageAnchor", "5");
        StandInData.waitFor(() -> rows(list) >= 4);

        assertEquals(4, rows(list));
        assertEquals(1, requests("/aclink/listAdminAesUserKey", "pageAnchor", "5"));
    }

    @Test
    public void myKeysWithoutAResponseBodyShowTheEmptyPage() throws Exception {
        Replies.giveEnvelope(KEYS, "{\"errorCode\":200,\"errorDescription\":\"OK\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MykeyActivity.actionActivity(host, MykeyActivity.TYPE_ALL);
        MykeyActivity screen = Robolectric.buildActivity(MykeyActivity.class, started(host)).setup().get();
        String empty = screen.getString(R.string.aclink_empty_key_placeholder);
        StandInData.waitFor(() -> Shown.text(screen.getWindow().getDecorView(), empty));

        assertTrue(Shown.text(screen.getWindow().getDecorView(), empty));
    }

    @Test
    public void authorisationRecordsWithoutAResponseBodyShowTheEmptyPage() throws Exception {
        Replies.giveEnvelope("aclink/listAuthHistory", "{\"errorCode\":200,\"errorDescription\":\"OK\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthorizerecordActivity.actionActivity(host);
        AuthorizerecordActivity screen = Robolectric.buildActivity(AuthorizerecordActivity.class, started(host)).setup().get();
        StandInData.waitFor(() -> Shown.text(screen.getWindow().getDecorView(), "暂无授权记录"));

        assertTrue(Shown.text(screen.getWindow().getDecorView(), "暂无授权记录"));
    }

    @Test
    public void aRecycledRecordRowWithoutAStartTimeShowsNoTime() throws Exception {
        Replies.give("aclink/listAuthHistory", "{\"dtos\":[{\"id\":901,\"doorName\":\"Main Gate\",\"nickname\":\"Wang\",\"status\":1,\"validFromMs\":1765700000000,\"doorId\":11},"
                + "{\"id\":902,\"doorName\":\"Garage\",\"nickname\":\"Zhao\",\"status\":1,\"doorId\":13}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthorizerecordActivity.actionActivity(host);
        AuthorizerecordActivity screen = Robolectric.buildActivity(AuthorizerecordActivity.class, started(host)).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        StandInData.waitFor(() -> rows(list) >= 2);
        // the list hands the first record's row to the second, as it does while scrolling
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().length() > 0);
        row = list.getAdapter().getView(1, row, list);

        assertEquals("", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void keysWithoutAPhotoSyncBodyStillListTheKeys() throws Exception {
        Replies.giveEnvelope("aclink/getPhotoSyncResult", "{\"errorCode\":200,\"errorDescription\":\"OK\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyKeysActivity.actionActivity(host, 0);
        MyKeysActivity screen = Robolectric.buildActivity(MyKeysActivity.class, started(host)).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        sent("/aclink/getPhotoSyncResult");
        StandInData.waitFor(() -> RestRequestManager.mRequestQueue.getCurrentRequests().isEmpty() && rowsShown(list) >= 2);

        assertTrue(rowsShown(list) >= 2);
    }
}
