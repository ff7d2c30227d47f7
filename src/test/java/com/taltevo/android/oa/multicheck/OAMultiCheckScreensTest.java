package com.taltevo.android.oa.multicheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.oa.OAScreens;
import com.taltevo.android.oa.multicheck.activity.CommunityFormMultiSelectListActivity;
import com.taltevo.android.oa.multicheck.activity.CommunityFormMultiSelectSearchListActivity;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectListActivity;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectSearchListActivity;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectViewerActivity;
import com.taltevo.android.oa.multicheck.activity.UserOrganizationFormMultiSelectListActivity;
import com.taltevo.android.oa.multicheck.activity.UserOrganizationFormMultiSelectSearchListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The form's multi-choice pickers: plain values, communities and the user's organizations. */
@RunWith(RobolectricTestRunner.class)
public class OAMultiCheckScreensTest extends ScreensTestBase {

    static List<FormMultiSelectListActivity.Item> colours() {
        List<FormMultiSelectListActivity.Item> items = new ArrayList<>();
        for (String value : new String[]{"Red", "Green", "Blue"}) {
            FormMultiSelectListActivity.Item item = new FormMultiSelectListActivity.Item();
            item.setValue(value);
            item.setPinYin(value.toLowerCase());
            items.add(item);
        }
        return items;
    }

    static FormMultiSelectListActivity colourPicker() {
        Intent intent = FormMultiSelectListActivity.newIntent(OAScreens.host(), "Colours", colours(),
                new ArrayList<>(Arrays.asList("Green")));
        return Robolectric.buildActivity(FormMultiSelectListActivity.class, intent).setup().get();
    }

    /** Taps a row of a list view below its headers (the pickers swallow taps closer than the click gap). */
    static void tapItem(ListView list, int row) throws Exception {
        StandInData.waitPastClickGap();
        int position = row + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types a keyword into a search page and lets its half-second search delay pass. */
    static void search(Activity screen, String keyword) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.search_src_text)).setText(keyword);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // the search itself runs in a background task: wait for its result (rows, or the empty tip)
        ListView list = screen.findViewById(R.id.list_view);
        StandInData.waitFor(() -> list.getAdapter().getCount() > 0
                || screen.findViewById(R.id.tv_empty_tip).getVisibility() == View.VISIBLE);
    }

    @Test
    public void valuePickerTogglesTheTappedValueAndReturnsTheSelection() throws Exception {
        FormMultiSelectListActivity screen = colourPicker();
        assertEquals("已选择(1)", text(screen, R.id.tv_selected_count));
        tapItem(screen.findViewById(R.id.list_view), 0);
        assertEquals("已选择(2)", text(screen, R.id.tv_selected_count));
        screen.findViewById(R.id.btn_confirm).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("[\"Green\",\"Red\"]", shadowOf(screen).getResultIntent().getStringExtra("list"));
    }

    @Test
    public void selectAllPicksEveryValueAndAgainNoneWhichDisablesConfirm() throws Exception {
        FormMultiSelectListActivity screen = colourPicker();
        // three values: no search header (it shows above eight)
        assertEquals(View.GONE, screen.findViewById(R.id.layout_header).getVisibility());
        screen.findViewById(R.id.layout_check_box).performClick();
        assertEquals("已选择(3)", text(screen, R.id.tv_selected_count));
        StandInData.waitPastClickGap();
        screen.findViewById(R.id.layout_check_box).performClick();

        assertEquals("已选择(0)", text(screen, R.id.tv_selected_count));
        assertFalse(screen.findViewById(R.id.btn_confirm).isEnabled());
    }

    @Test
    public void valueSearchFindsByTextAndReturnsThePick() throws Exception {
        FormMultiSelectListActivity picker = colourPicker();
        FormMultiSelectSearchListActivity.actionActivityForResult(picker,
                com.taltevo.android.volley.vendor.tools.GsonHelper.toJson(colours()), "[\"Green\"]", 0);
        Intent next = shadowOf(picker).getNextStartedActivity();
        FormMultiSelectSearchListActivity screen = Robolectric.buildActivity(FormMultiSelectSearchListActivity.class, next).setup().get();
        search(screen, "bl");
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        tapItem(list, 0);

        assertTrue(screen.isFinishing());
        assertEquals("[\"Green\",\"Blue\"]", shadowOf(screen).getResultIntent().getStringExtra("list"));
    }

    @Test
    public void searchTapOnAnAlreadyChosenValueUnchoosesItStaysAndBackShowsThePickerWithoutIt() throws Exception {
        FormMultiSelectListActivity picker = colourPicker();
        FormMultiSelectSearchListActivity.actionActivityForResult(picker,
                com.taltevo.android.volley.vendor.tools.GsonHelper.toJson(colours()), "[\"Green\"]", 0);
        Intent next = shadowOf(picker).getNextStartedActivity();
        FormMultiSelectSearchListActivity screen = Robolectric.buildActivity(FormMultiSelectSearchListActivity.class, next).setup().get();
        search(screen, "gre");
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        tapItem(list, 0);
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        shadowOf(picker).receiveResult(next, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        assertEquals("已选择(0)", text(picker, R.id.tv_selected_count));
    }

    @Test
    public void viewerListsTheChosenValuesUnderTheFieldsName() {
        Activity host = OAScreens.host();
        FormMultiSelectViewerActivity.actionActivity(host, "Colours", Arrays.asList("Red", "Blue"));
        FormMultiSelectViewerActivity screen = Robolectric.buildActivity(FormMultiSelectViewerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals("Colours", screen.getTitle().toString());
        assertEquals(2, ((ListView) screen.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    static CommunityFormMultiSelectListActivity communityPicker() throws Exception {
        Intent intent = CommunityFormMultiSelectListActivity.newIntent(OAScreens.host(), "Projects", null, null);
        CommunityFormMultiSelectListActivity screen = Robolectric.buildActivity(CommunityFormMultiSelectListActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        StandInData.waitFor(() -> list.getAdapter().getCount() > 2);
        return screen;
    }

    @Test
    public void communityPickerListsAllCommunitiesFromTheReply() throws Exception {
        CommunityFormMultiSelectListActivity screen = communityPicker();

        assertTrue(last("/community/listAllCommunities") != null);
        // community/listAllCommunities.json: Science Park A and Riverside Garden
        assertTrue(OAScreens.texts(screen.findViewById(R.id.list_view)).containsAll(Arrays.asList("Science Park A", "Riverside Garden")));
    }

    @Test
    public void communitySearchFindsTheCachedCommunityAndReturnsIt() throws Exception {
        CommunityFormMultiSelectListActivity picker = communityPicker();
        CommunityFormMultiSelectSearchListActivity.actionActivityForResult(picker, "[]", "[]", 0);
        CommunityFormMultiSelectSearchListActivity screen = Robolectric.buildActivity(
                CommunityFormMultiSelectSearchListActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        search(screen, "River");
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        tapItem(list, 0);

        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("list").contains("Riverside Garden"));
    }

    @Test
    public void organizationPickerAsksForTheUsersAddressesAndSaysWhenThereIsNone() throws Exception {
        Intent intent = UserOrganizationFormMultiSelectListActivity.newIntent(OAScreens.host(), "Companies", null, null);
        UserOrganizationFormMultiSelectListActivity screen = Robolectric.buildActivity(
                UserOrganizationFormMultiSelectListActivity.class, intent).setup().get();
        StandInData.waitFor(() -> OAScreens.texts(screen.getWindow().getDecorView()).contains("当前无公司可选择"));

        assertTrue(last("/user/listUserAddress") != null);
        assertTrue(OAScreens.texts(screen.getWindow().getDecorView()).contains("当前无公司可选择"));
    }

    @Test
    public void organizationSearchMatchesTheNameAndReturnsThePick() throws Exception {
        Activity host = OAScreens.host();
        String all = "[{\"id\":1001,\"name\":\"Taltevo\"},{\"id\":1002,\"name\":\"Acme Works\"}]";
        UserOrganizationFormMultiSelectSearchListActivity.actionActivityForResult(host, all, "[]", 0);
        UserOrganizationFormMultiSelectSearchListActivity screen = Robolectric.buildActivity(
                UserOrganizationFormMultiSelectSearchListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        search(screen, "acme");
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        tapItem(list, 0);

        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("list").contains("1002"));
    }
}
