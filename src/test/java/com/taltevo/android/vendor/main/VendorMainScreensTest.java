package com.taltevo.android.vendor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.vendor.main.fragment.container.ContainerFragment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.app.mmkv.UserSettingCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.PasswordModifyActivity;
import com.taltevo.android.vendor.main.fragment.AccountFragment;
import com.taltevo.android.vendor.main.fragment.ApplicationTabFragment;
import com.taltevo.android.vendor.main.fragment.AppStorageFragment;
import com.taltevo.android.vendor.main.fragment.OfflineCacheManageFragment;
import com.taltevo.android.vendor.main.fragment.ProblemDiagnosisFragment;
import com.taltevo.android.vendor.main.fragment.ProblemLogUploadFragment;
import com.taltevo.android.vendor.main.fragment.SettingsAccountFragment;
import com.taltevo.android.vendor.main.fragment.SettingsGeneralFragment;
import com.taltevo.rest.user.UserInfo;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import java.io.File;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.fragment.SettingsFragment;
import com.taltevo.android.vendor.main.fragment.SettingsNoticeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Screens of vendor-main: the main screen, settings and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class VendorMainScreensTest extends ScreensTestBase {

    @Test
    public void settingsExitLogsOffAndReturnsToLogon() throws Exception {
        Screens.logIn(Screens.host());
        Activity settings = Screens.open(Screens.started(SettingsFragment::actionActivity));
        settings.findViewById(R.id.tv_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup items = dialog.findViewById(R.id.item_layout);
        int from = server.getReceived().size();
        items.getChildAt(1).performClick(); // the exit item, after its divider
        StandInData.waitFor(() -> server.getReceived().stream().skip(from).anyMatch(r -> r.path.equals("/user/logonOff")));

        assertTrue(server.getReceived().stream().skip(from).anyMatch(r -> r.path.equals("/user/logonOff")));
        assertFalse(LocalPreferences.isLoggedIn(settings));
        assertTrue(settings.isFinishing());
        assertEquals(LogonActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsShareAsksForTheAppsLinkAndCopiesIt() throws Exception {
        Screens.logIn(Screens.host());
        Activity settings = Screens.open(Screens.started(SettingsFragment::actionActivity));
        settings.findViewById(R.id.layout_app_share).performClick();
        StandInData.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        assertTrue(server.getReceived().toString(), sent("/user/getAppInfo") != null);

        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found,
                settings.getString(R.string.dialog_copy_link), android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View item = found.get(0);
        while (!item.isClickable() && item.getParent() instanceof android.view.View) {
            item = (android.view.View) item.getParent();
        }
        item.performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) settings.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/app/download", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void settingsRowOpensTheNoticeSettings() throws Exception {
        Activity settings = Screens.open(Screens.started(SettingsFragment::actionActivity));
        assertFalse(settings.findViewById(R.id.tv_exit).isShown());
        settings.findViewById(R.id.layout_notice_settings).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingsNoticeFragment.class.getName(), next.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
    }

    @Test
    public void noticeSettingsRowFlipsItsSwitchAndStoresIt() throws Exception {
        Activity notice = Screens.open(Screens.started(SettingsNoticeFragment::actionActivity));
        SwitchCompat voice = notice.findViewById(R.id.switch_voice);
        boolean before = voice.isChecked();
        notice.findViewById(R.id.layout_voice).performClick();
        assertEquals(!before, voice.isChecked());
        assertEquals(!before, UserSettingCache.getNotificationVoiceStatus());
    }

    @Test
    public void generalSettingsOpenProblemDiagnosis() throws Exception {
        Activity general = Screens.open(Screens.started(SettingsGeneralFragment::actionActivity));
        general.findViewById(R.id.layout_problem_diagnosis).performClick();
        Intent next = shadowOf(general).getNextStartedActivity();
        assertEquals(ProblemDiagnosisFragment.class.getName(), next.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
    }

    @Test
    public void problemDiagnosisSwitchStoresLogCollectionAndHidesTheHint() throws Exception {
        Activity page = Screens.open(Screens.started(h -> FragmentLaunch.launch(h, ProblemDiagnosisFragment.class)));
        SwitchCompat collect = page.findViewById(R.id.switch_collect_logs);
        collect.setChecked(false);
        assertTrue(page.findViewById(R.id.tv_collect_switch_hint).isShown());
        collect.setChecked(true);
        assertFalse(page.findViewById(R.id.tv_collect_switch_hint).isShown());
        assertTrue(UserSettingCache.mmkv.decodeBool("open_log_collections"));
    }

    @Test
    public void logUploadCountsTheTypedCharacters() throws Exception {
        Activity page = Screens.open(Screens.started(h -> FragmentLaunch.launch(h, ProblemLogUploadFragment.class)));
        TextView limit = page.findViewById(R.id.tv_text_limit);
        assertEquals(page.getString(R.string.formater_text_limit, "0", "200"), limit.getText().toString());
        ((EditText) page.findViewById(R.id.editTextTextMultiLine)).setText("app hangs");
        assertEquals(page.getString(R.string.formater_text_limit, "9", "200"), limit.getText().toString());
        // the description is capped at 200 characters
        EditText text = page.findViewById(R.id.editTextTextMultiLine);
        text.setText(new String(new char[250]).replace('\0', 'x'));
        assertEquals(200, text.getText().length());
        assertEquals(page.getString(R.string.formater_text_limit, "200", "200"), limit.getText().toString());
    }

    @Test
    public void storageClearsTheCache() throws Exception {
        Activity page = Screens.open(Screens.started(h -> FragmentLaunch.launch(h, AppStorageFragment.class)));
        assertEquals(page.getString(R.string.settings_storage), Screens.title(page));
        page.findViewById(R.id.layout_clear_cache).performClick();
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(page.getString(R.string.toast_clear_catch_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineCachesAreListedAndDeletedInEditMode() throws Exception {
        File cache = new File(FileManager.getWebFileDir(RuntimeEnvironment.getApplication()), "app-101");
        assertTrue(cache.mkdirs() || cache.isDirectory());
        Activity page = Screens.open(Screens.started(h -> FragmentLaunch.launch(h, OfflineCacheManageFragment.class.getName())));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        shadowOf(page).clickMenuItem(R.id.menu_edit);
        page.findViewById(R.id.cb_checkall).performClick();
        page.findViewById(R.id.tv_delete).performClick();
        assertFalse(cache.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aboutUsShowsTheVersion() throws Exception {
        Activity page = Screens.open(Screens.started(AboutUsActivity::action));
        assertEquals(page.getString(R.string.about_us), Screens.title(page));
        assertEquals(page.getString(R.string.app_version, StaticUtils.getVersionName()),
                ((TextView) page.findViewById(R.id.text_version)).getText().toString());
    }

    @Test
    public void guidanceWithoutPicturesGoesOnToLogon() throws Exception {
        Activity page = Screens.open(Screens.started(AppGuidanceActivity::actionActivity));
        assertTrue(page.isFinishing());
        assertEquals(LogonActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountSecurityShowsThePhoneAndAsksThePasswordRuleBeforeTheChange() throws Exception {
        Activity host = Screens.host();
        UserInfo user = new UserInfo();
        user.setPhones(java.util.Collections.singletonList("13800000001"));
        UserCacheSupport.update(host, user);
        Activity page = Screens.open(Screens.started(SettingsAccountFragment::actionActivity));
        assertEquals("13800000001", ((TextView) page.findViewById(R.id.tv_phone)).getText().toString());
        page.findViewById(R.id.layout_modify_password).performClick();
        StandInData.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);

        assertTrue(server.getReceived().toString(), sent("/user/getUserRegisterSetting") != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PasswordModifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("^[0-9A-Za-z]{8,16}$", next.getStringExtra("passwordRegex"));
    }

    @Test
    public void accountTabOpensTheSettingsWithItsRowText() throws Exception {
        Activity page = Screens.open(Screens.started(h -> FragmentLaunch.launch(h, AccountFragment.class)));
        assertEquals(page.getString(R.string.login_or_signup), ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        page.findViewById(R.id.layout_setting).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SettingsFragment.class.getName(), next.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        assertEquals(((TextView) page.findViewById(R.id.tv_setting)).getText().toString(), next.getStringExtra("displayName"));
    }

    @Test
    public void mainScreenOpensTheLogonRouteOnceItsTabsShow() throws Exception {
        Screens.logIn(Screens.host());
        Intent intent = Screens.started(h -> MainActivity.actionByLogon(h, "zl://hot-line/evaluation?id=7&endTime=1&status=2"));
        MainActivity main = Screens.open(intent);
        StandInData.waitFor(() -> main.getMainFragment() != null);
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals("com.taltevo.android.modual.hotlines.UpdateEvaluationActivity", route.getComponent().getClassName());
        assertEquals(7L, route.getLongExtra("id", 0));
        // back keeps the main screen, in the background
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void containerPageAsksForItsLayoutAndSaysSoWhenTheServerFails() throws Exception {
        File refusal = new File(StandInData.dir(), "launchpadbase/getLaunchPadLayout.envelope.json");
        refusal.getParentFile().mkdirs();
        java.nio.file.Files.write(refusal.toPath(), "{\"errorCode\":500,\"errorDescription\":\"down\"}".getBytes("UTF-8"));
        try {
            Bundle params = new Bundle();
            params.putString(ContainerFragment.KEY_DISPLAY_NAME, "Services");
            params.putLong(ContainerFragment.KEY_LAYOUT_ID, 21L);
            Activity page = Screens.open(Screens.started(h -> ContainerFragment.actionActivity(h, params)));
            assertEquals("Services", ((Toolbar) page.findViewById(R.id.tool_bar)).getTitle().toString());
            TextView empty = page.findViewById(R.id.tv_empty);
            StandInData.waitFor(() -> empty.getText().length() > 0);

            sent("/launchpadbase/getLaunchPadLayout", "id", "21");
            assertEquals(page.getString(R.string.launchpad_layout_failed), empty.getText().toString());
        } finally {
            refusal.delete();
        }
    }

    /** The main screen's pager makes the tab with newInstance; here an empty FragmentLaunch hosts it. */
    private static ApplicationTabFragment applicationTab(Bundle args) throws Exception {
        FragmentLaunch host = Screens.open(new Intent(Screens.host(), FragmentLaunch.class));
        ApplicationTabFragment tab = ApplicationTabFragment.newInstance(args);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab).commitNow();
        StandInData.waitFor(() -> tab.getChildFragment() != null && tab.getChildFragment().isAdded());
        return tab;
    }

    @Test
    public void applicationTabShowsTheFragmentOfItsRoute() throws Exception {
        Bundle args = new Bundle();
        args.putString(ApplicationTabFragment.KEY_ROUTER, "zl://container/index?displayName=Services&layoutName=ServiceMarketLayout");
        ApplicationTabFragment tab = applicationTab(args);
        assertTrue(tab.getChildFragment() instanceof ContainerFragment);
        assertEquals("Services", ((Toolbar) tab.getView().findViewById(R.id.tool_bar)).getTitle().toString());
    }

    @Test
    public void applicationTabOfALocalConfigShowsTheNamedFragmentOrTheUnsupportedPage() throws Exception {
        Bundle args = new Bundle();
        args.putBoolean(ApplicationTabFragment.KEY_IS_LOCAL_CONFIG, true);
        args.putString(ApplicationTabFragment.KEY_FRAGMENT_NAME, SettingsGeneralFragment.class.getName());
        assertTrue(applicationTab(args).getChildFragment() instanceof SettingsGeneralFragment);

        args.putString(ApplicationTabFragment.KEY_FRAGMENT_NAME, "com.taltevo.android.NoSuchFragment");
        assertTrue(applicationTab(args).getChildFragment() instanceof com.taltevo.android.base.UnSupportFragment);
    }

    @Test
    public void addressSwitchWithoutAddressesOffersTheCurrentCommunity() throws Exception {
        Activity page = Screens.open(Screens.started(AddressSwitchImageModeActivity::actionActivity));
        android.widget.ListView list = page.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void addressSwitchShowsTheAddressesCachedWhileItIsOpen() throws Exception {
        Activity page = Screens.open(Screens.started(AddressSwitchImageModeActivity::actionActivity));
        android.widget.ListView list = page.findViewById(R.id.list_view);
        assertEquals(1, rowsShown(list));

        com.taltevo.rest.community.CommunityInfoDTO park = new com.taltevo.rest.community.CommunityInfoDTO();
        park.setId(41L);
        park.setName("Taltevo Park");
        park.setCommunityType((byte) 0);
        com.taltevo.rest.user.AddressUserDTO home = new com.taltevo.rest.user.AddressUserDTO();
        home.setId(8L);
        home.setName("Home");
        home.setType((byte) 1);
        home.setCommunityInfoDtos(java.util.Arrays.asList(park));
        com.taltevo.rest.user.AddressUserDTO office = new com.taltevo.rest.user.AddressUserDTO();
        office.setId(9L);
        office.setName("Office");
        office.setType((byte) 2);
        office.setCommunityInfoDtos(java.util.Arrays.asList(park));
        com.taltevo.android.cache.AddressCache.deleteOldThenInsertNew(page, java.util.Arrays.asList(home, office));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(list.getAdapter().getCount() >= 2);
        assertEquals(list.getAdapter().getCount(), rowsShown(list));
    }

    @Test
    public void launchpadTabsShowATitleBarOnlyWhenOpaque() throws Exception {
        Bundle args = new Bundle();
        args.putString(ContainerFragment.KEY_DISPLAY_NAME, "Home");
        Activity lucent = Screens.open(Screens.started(h -> FragmentLaunch.launch(h,
                com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment.class.getName(), args)));
        assertFalse(lucent.findViewById(R.id.tool_bar).isShown());
        Activity opaque = Screens.open(Screens.started(h -> FragmentLaunch.launch(h,
                com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment.class.getName(), args)));
        assertTrue(opaque.findViewById(R.id.tool_bar).isShown());
        assertEquals("Home", ((Toolbar) opaque.findViewById(R.id.tool_bar)).getTitle().toString());
    }

    @Test
    public void newsFlashListShowsTheServersNews() throws Exception {
        Activity page = Screens.open(Screens.started(h -> FragmentLaunch.launch(h,
                com.taltevo.android.vendor.main.fragment.NewsFlashListFragment.class)));
        android.widget.ListView list = page.findViewById(R.id.list_shots);
        StandInData.waitFor(() -> list.getAdapter().getCount() >= 3);
        assertTrue(server.getReceived().toString(), sent("/ui/news/listNewsByScene") != null);
        // the two news of the stand-in's reply, then the loading footer
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void activitiesPageAsksForTheCategorysActivities() throws Exception {
        // no stand-in list here: the reply's cache write and the page's cursor loader can lock each
        // other up in CacheProvider (call holds a transaction, then waits for ensureTable's lock)
        Activity page = Screens.open(Screens.started(h -> com.taltevo.android.vendor.main.fragment.ActivitiesFragment
                .actionActivity(h, "Events", 0, 5L)));
        assertEquals("Events", Screens.title(page));
        sent("/ui/user/listNearbyActivitiesByScene", "categoryId", "5");
    }

    @Test
    public void activityTabsComeFromTheServersCategories() throws Exception {
        Activity page = Screens.open(Screens.started(h -> com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment
                .actionActivity(h, "Events", "{\"categoryId\": 4, \"style\": 1}")));
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.viewpager);
        StandInData.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // the tabs' own lists follow the category request
        StandInServer.Received sent = server.getReceived().stream()
                .filter(r -> r.path.equals("/activity/listActivityCategory")).reduce((a, b) -> b).get();
        assertEquals("4", sent.fields.get("categoryId"));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Events", Screens.title(page));
    }

    @Test
    public void assetManagementTakesItsTitleFromTheServersLayout() throws Exception {
        Bundle args = new Bundle();
        args.putBoolean("key_index", false);
        args.putString(ContainerFragment.KEY_LAYOUT_NAME, "AssetLayout");
        Activity page = Screens.open(Screens.started(h -> FragmentLaunch.launch(h,
                com.taltevo.android.vendor.main.fragment.AssetManagementFragment.class.getName(), args)));
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        assertEquals(page.getString(R.string.combo_asset_management), toolbar.getTitle().toString());
        StandInData.waitFor(() -> last("/launchpad/getLastLaunchPadLayoutByVersionCode") != null
                && "Assets".equals(String.valueOf(toolbar.getTitle())));
        assertEquals("AssetLayout", last("/launchpad/getLastLaunchPadLayoutByVersionCode").fields.get("name"));
        assertEquals("Assets", toolbar.getTitle().toString());
    }

    @Test
    public void assetManagementTabSearchOpensTheSearch() throws Exception {
        Screens.logIn(Screens.host());
        Bundle args = new Bundle();
        args.putString(ContainerFragment.KEY_LAYOUT_NAME, "AssetLayout");
        Activity page = Screens.open(Screens.started(h -> FragmentLaunch.launch(h,
                com.taltevo.android.vendor.main.fragment.AssetManagementFragment.class.getName(), args)));
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        StandInData.waitFor(() -> "Assets".equals(String.valueOf(toolbar.getTitle())));

        toolbar.getMenu().performIdentifierAction(R.id.menu_action_search, 0);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(com.taltevo.android.vendor.modual.search.SearchV2Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void postsRouteOpensTheInfoFlowAndAsksForItsTopics() throws Exception {
        Intent intent = Screens.started(h -> com.taltevo.android.router.Router.open(h, "zl://post/index?displayName=Forum&forumEntryId=3"));
        assertEquals(com.taltevo.android.vendor.main.fragment.InfoFlowFragment.class.getName(),
                intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        int before = server.getReceived().size();
        Activity page = Screens.open(intent);
        StandInData.waitFor(() -> server.getReceived().subList(before, server.getReceived().size()).stream()
                .anyMatch(r -> r.path.equals("/ui/forum/getTopicQueryFilters")));
        StandInServer.Received sent = server.getReceived().subList(before, server.getReceived().size()).stream()
                .filter(r -> r.path.equals("/ui/forum/getTopicQueryFilters")).findFirst().get();
        assertEquals("discovery", sent.fields.get("filterType"));
        assertFalse(page.isFinishing());
    }

}
