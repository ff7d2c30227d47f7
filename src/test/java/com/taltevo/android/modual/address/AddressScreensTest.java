package com.taltevo.android.modual.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.fragment.EnterpriseDetailFragment;
import com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.AddressUserDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Screens of the address module: the user's addresses, their details, and joining a community, company or family. */
@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest extends ScreensTestBase {

    private static <T extends Activity> T open(Class<T> type, Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The join-organization route's screen, once it shows the company (org/getUserAndOrganizationInfo.json: Acme). */
    private static JoinOrganizationActivity joinOrganization() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://address/join-organization?organizationId=501");
        JoinOrganizationActivity screen = open(JoinOrganizationActivity.class, host);
        TextView company = screen.findViewById(R.id.tv_company_name);
        StandInData.waitFor(() -> "Acme".equals(company.getText().toString()));
        return screen;
    }

    /** The user's addresses as the address list request leaves them in the cache: a company and a family. */
    private static void cacheAddresses(Activity context) {
        AddressUserDTO[] dtos = GsonHelper.fromJson("[{\"id\":501,\"name\":\"Acme\",\"type\":2,\"status\":3},"
                + "{\"id\":9,\"name\":\"Room 301\",\"type\":1,\"status\":3}]", AddressUserDTO[].class);
        AddressCache.deleteOldThenInsertNew(context, new ArrayList<>(Arrays.asList(dtos)));
    }

    @Test
    public void addressListRouteShowsTheCachedAddresses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        cacheAddresses(host);
        Router.open(host, "zl://address/list");
        AllAddressActivity screen = open(AllAddressActivity.class, host);
        RecyclerView list = screen.findViewById(R.id.rv_list);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void addressListWithoutAddressesSaysItIsEmpty() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddressOpenHelper.actionActivity(host);
        AllAddressActivity screen = open(AllAddressActivity.class, host);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void companyAddressDetailShowsTheEnterprise() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        cacheAddresses(host);
        AddressDetailActivity.actionActivity(host, 501L);
        AddressDetailActivity detail = open(AddressDetailActivity.class, host);
        assertTrue(detail.isFinishing());
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(EnterpriseDetailFragment.class.getName(), intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);

        assertEquals("Acme", ((TextView) fragment.getView().findViewById(R.id.tv_company)).getText().toString());
    }

    @Test
    public void unknownAddressDetailSaysSoAndCloses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddressDetailActivity.actionActivity(host, 777L);
        AddressDetailActivity detail = open(AddressDetailActivity.class, host);
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(detail.isFinishing());
        assertEquals(detail.getString(R.string.address_not_found), ShadowToast.getTextOfLatestToast());
    }

    public static class Finished {
        int count;

        @Subscribe
        public void on(AuthFinishEvent e) {
            count++;
        }
    }

    @Test
    public void verifyingScreenClosesTheAuthFlowWhenDone() {
        Finished finished = new Finished();
        EventBus.getDefault().register(finished);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthAddressVerifyingActivity.actionActivity(host, false);
        AuthAddressVerifyingActivity screen = open(AuthAddressVerifyingActivity.class, host);
        screen.findViewById(R.id.btn_done).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(1, finished.count);
    }

    @Test
    public void communityChooserSearchesAndClaimingOneGoesToVerifying() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthChooseCommunityActivity.actionActivity(host, (byte) 0);
        AuthChooseCommunityActivity screen = open(AuthChooseCommunityActivity.class, host);
        ((EditText) screen.findViewById(R.id.et_search)).setText("Sunny");
        RecyclerView list = screen.findViewById(R.id.rv_list);
        StandInData.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Sunny", last("/address/searchCommunities").fields.get("keyword"));
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name).performClick();
        StandInData.waitFor(screen::isFinishing);
        assertEquals("3001", last("/address/claimAddress").fields.get("communityId"));
        assertEquals(AuthAddressVerifyingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enterpriseChooserSearchesTheKeywordItWasGiven() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthChooseEnterpriseActivity.actionActivity(host, "Companies", "Acme");
        AuthChooseEnterpriseActivity screen = open(AuthChooseEnterpriseActivity.class, host);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // the stand-in's enterprise and the list's load-more footer
        StandInData.waitFor(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("Acme", last("/userAuth/searchEnterprise").fields.get("keyword"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void familyInvitationLoadsTheFamilyAndJoiningSendsTheRequest() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntoFamilyActivity.actionActivity(host, 9L, null);
        IntoFamilyActivity screen = open(IntoFamilyActivity.class, host);
        TextView name = screen.findViewById(R.id.tv_name);
        StandInData.waitFor(() -> "Sunny Garden".equals(name.getText().toString()));
        assertEquals("9", last("/family/get").fields.get("id"));
        assertEquals("3人", ((TextView) screen.findViewById(R.id.tv_member_count)).getText().toString());

        screen.findViewById(R.id.btn_confirm).performClick();
        StandInData.waitFor(screen::isFinishing);
        assertEquals("9", last("/family/joinFamily").fields.get("id"));
        assertEquals(AllAddressActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void joinOrganizationRouteShowsTheCompanyNotYetJoined() throws Exception {
        JoinOrganizationActivity screen = joinOrganization();

        assertEquals("501", last("/org/getUserAndOrganizationInfo").fields.get("organizationId"));
        assertEquals(screen.getString(R.string.join_company_not_joined), ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_join).getVisibility());
    }

    @Test
    public void addingAnAddressOffersCompanyAndApartmentAndAnApartmentGoesToTheCommunityChooser() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddressOpenHelper.actionActivity(host);
        AllAddressActivity list = open(AllAddressActivity.class, host);
        list.findViewById(R.id.btn_add).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        Activity panel = Robolectric.buildActivity(com.taltevo.android.sdk.widget.panel.base.PanelFullActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View company = panel.findViewById(R.id.btn_add_company);
        View apartment = panel.findViewById(R.id.btn_add_apartment);

        assertEquals(View.VISIBLE, company.getVisibility());
        assertEquals(View.VISIBLE, apartment.getVisibility());
        apartment.performClick();
        assertEquals(AuthChooseCommunityActivity.class.getName(), shadowOf(panel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newCommunityProposalSendsTheNameAndRegion() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.taltevo.android.modual.address.fragment.AddCommunityFragment.request(host, "Beijing", 110000L, "Sunny Hill", 3);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("Beijing", ((TextView) fragment.getView().findViewById(R.id.tv_city)).getText().toString());
        shadowOf(screen).clickMenuItem(R.id.action_commit);
        StandInData.waitFor(screen::isFinishing);

        assertEquals("Sunny Hill", last("/address/suggestCommunity").fields.get("name"));
        assertEquals("110000", last("/address/suggestCommunity").fields.get("regionId"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(3003L, shadowOf(screen).getResultIntent().getLongExtra(
                com.taltevo.android.modual.address.fragment.AddCommunityFragment.KEY_RESULT_COMMUNITY_ID, 0));
    }

    @Test
    public void communityLocatorSearchesTheKeywordInTheCity() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putLong(LocateActivity.KEY_CITY_ID, 110000L);
        bundle.putString(LocateActivity.KEY_CITY_NAME, "Beijing");
        LocateActivity.actionActivityForResult(host, bundle, 4);
        LocateActivity screen = open(LocateActivity.class, host);
        ((EditText) screen.findViewById(R.id.txt_search)).setText("Sunny");
        android.widget.ListView list = screen.findViewById(R.id.list_search_result);
        StandInData.waitFor(() -> last("/address/searchCommunities") != null
                && "110000".equals(last("/address/searchCommunities").fields.get("regionId"))
                && list.getAdapter().getCount() >= 2);

        assertEquals("Sunny", last("/address/searchCommunities").fields.get("keyword"));
        assertTrue(list.getAdapter().getCount() >= 2);
    }

    @Test
    public void communityLocatorReturnsTheHistoryEntryTapped() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // an earlier pick without a city name is kept but not listed
        host.getSharedPreferences("pref_key_location", Activity.MODE_PRIVATE).edit()
                .putString("pref_key_community", "Old Court,3009,,110100;Sunny Garden,3001,Beijing,110100").commit();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putLong(LocateActivity.KEY_CITY_ID, 110000L);
        bundle.putString(LocateActivity.KEY_CITY_NAME, "Beijing");
        LocateActivity.actionActivityForResult(host, bundle, 4);
        LocateActivity screen = open(LocateActivity.class, host);
        android.widget.ListView history = screen.findViewById(R.id.list_history);
        assertEquals("Sunny Garden(Beijing)", String.valueOf(history.getAdapter().getItem(0)));

        history.performItemClick(null, 0, 0);
        assertTrue(screen.isFinishing());
        assertEquals(3001L, shadowOf(screen).getResultIntent().getLongExtra("key_community_id", 0));
    }

    @Test
    public void proofOfAddressOffersAlbumOrCameraForThePicture() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.taltevo.android.modual.address.fragment.AddressIdentifyAccFragment.action(host, 9L);
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        fragment.getView().findViewById(R.id.tv_add).performClick();

        android.app.Dialog choice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(choice != null && choice.isShowing());
    }

    @Test
    public void mapPickerForANewCommunityOpensOnTheMap() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = LocateByMapActivity.buildIntent(host, "Beijing", "");
        LocateByMapActivity screen = Robolectric.buildActivity(LocateByMapActivity.class, intent).setup().get();

        assertTrue(!screen.isFinishing());
        assertTrue(screen.findViewById(R.id.map_view) != null);
    }

    @Test
    public void placeShownReadOnlyHasNoSearchButABackButton() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LocateAddressActivity.actionActivity(host, LocateAddressActivity.buildBundle("Office", 39.9, 116.4));
        LocateAddressActivity screen = open(LocateAddressActivity.class, host);

        assertEquals(View.GONE, screen.findViewById(R.id.frame_search_bar).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_back).getVisibility());
    }

    public static class Picked {
        com.taltevo.android.modual.address.model.Address address;

        @Subscribe
        public void on(com.taltevo.android.modual.address.model.Address a) {
            address = a;
        }
    }

    @Test
    public void placePickerShowsTheSearchAndConfirmingPostsThePlace() {
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LocateAddressActivity.actionActivity(host, LocateAddressActivity.buildBundle("Office", 39.9, 116.4), false);
        LocateAddressActivity screen = open(LocateAddressActivity.class, host);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frame_search_bar).getVisibility());

        shadowOf(screen).clickMenuItem(R.id.menu_locate_address_ok);
        assertTrue(screen.isFinishing());
        assertEquals("Office", picked.address.getName());
        assertEquals(39.9, picked.address.getLatitude(), 1e-9);
    }

    @Test
    public void applyingToJoinTheOrganizationAsksForItsAuthForm() throws Exception {
        JoinOrganizationActivity screen = joinOrganization();

        screen.findViewById(R.id.btn_join).performClick();
        assertEquals("userauth", sent("/admin/community/getUserAuthFormInfo").fields.get("moduleType"));
        StandInData.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(AuthCompanyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
