/*
 * A fragment that shows a tabbed forum page whose tabs come from a launch-pad layout group with
 * the widget "Tab". Once the view exists it reads its arguments, sets up the toolbar and the
 * progress view, then shows the cached layout group and app list before asking the server for the
 * latest layout. The layout reply either leads straight to the tab-item request or is parsed for a
 * Tab group whose id drives that request, and the item reply rebuilds the pager and tabs. A
 * main-thread handler and a cache observer keep the toolbar's message alert current, using delayed
 * messages that replace any pending one.
 */
package com.taltevo.android.forum.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.forum.adapter.ForumIndexAdapter;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRequest;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.modual.associationindex.AssociationUtils;
import com.taltevo.android.vendor.modual.search.SearchV2Activity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRestResponse;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsResponse;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 论坛入口
 * only support tab
 */
public class ForumIndexFragment extends BaseFragment implements UiProgress.Callback, RestCallback, StandardMainFragment.OnCurrentPageListener {

    /**
     * Delay in milliseconds for the handler messages; because each send first removes the pending
     * message of the same kind, several triggers within 200 ms lead to one menu update.
     */
    private static final int DELAY_MSG = 200;

    /**
     * Handled only by rescheduling MSG_NEW_HINT, and only while the fragment is added.
     */
    private static final int MSG_REFRESH_ADDRESS_HINT = 0;
    /**
     * Handled by calling updateMenu to refresh the search icon and the message alert.
     */
    private static final int MSG_NEW_HINT = 1;


    /**
     * Request ids that onRestComplete switches on through request.getId().
     */
    private static final int REST_GET_LAUNCHPAD_LAYOUT = 1;
    private static final int REST_LIST_ALL_APPS = 2;

    private Toolbar mToolbar;
    private FrameLayout mTopLayout;
    private ZLTabLayout mZLTabLayout;
    private ViewPager mViewPager;
    private ForumIndexAdapter mAdapter;

    /**
     * Defaults that an argument of the same key replaces; mLayoutName also feeds both the API key
     * and the layout request.
     */
    private String mLayoutName = "ForumLayout";
    private String mItemLocation = "/forum";
    private LaunchPadLayoutDTO mLaunchPadLayoutDTO;
    /**
     * Stays null until a Tab group is found in the cache or the server layout; it is part of both
     * the item cache key and the item request.
     */
    private Long mGroupId = null;
    /**
     * Bundle.getLong returns 0 for a missing key, so after parseArgument runs on a non-empty
     * bundle this is never null; updateFromRemote falls back to the cached version only when it is
     * null.
     */
    private Long mVersionCode = null;
    /**
     * When non-empty, this argument name takes precedence over the layout's own display name in
     * updateTitle.
     */
    private String mDisplayName = "";
    /**
     * loadItemCache clears and refills this same list, while the item reply may swap in a new list
     * from LaunchPadApp.wrap.
     */
    private List<LaunchPadApp> mLaunchPadApps = new ArrayList<>();

    private UiProgress mProgress;
    private ItemGroupDTO mLayoutGroup;
    private ChangeNotifier mChangeNotifier;

    /**
     * Set only by onCurrentPageClick; it lets the item reply replace tabs that are already
     * showing.
     */
    private boolean mNeedToRefresh = false;

    private boolean mIndex = false; // 是否入口 --》 是否携带back按钮

    /**
     * Putting key_index makes the bundle non-empty, so parseArgument takes its branch and also
     * reads the other keys with their defaults.
     */
    public static ForumIndexFragment newInstance(boolean index) {
        ForumIndexFragment instance = new ForumIndexFragment();
        Bundle args = new Bundle();
        args.putBoolean("key_index", index);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_index, container, false);
        // Must run before the padding check and before onViewCreated, because both rely on mIndex.
        parseArgument();
        // Only index pages get a top padding equal to the status bar height, so their content
        // starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean index = mIndex;
            if (index) {
                view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Stops cache notifications and drops pending handler messages, so a delayed updateMenu
        // cannot run after the view is gone.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }

        if (this.mMainHandler != null) {
            this.mMainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    private void parseArgument() {
        Bundle args = getArguments();
        // With null or empty arguments every field keeps its default, which leaves mIndex false
        // and mVersionCode null.
        if(args != null && !args.isEmpty()){
            mLayoutName = args.getString("layoutName", mLayoutName);
            mItemLocation = args.getString("itemLocation", mItemLocation);
            mVersionCode = args.getLong("versionCode");
            mDisplayName = args.getString("displayName");
            // A bundle without key_index counts as an index page.
            mIndex = args.getBoolean("key_index", true);
            String param = args.getString("param");
            // A parseable param replaces the flag with its key_index entry; a parse error is
            // logged and the earlier value stays.
            if (!Utils.isNullString(param)) {
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    mIndex = jsonObject.optBoolean("key_index");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initViews() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Index pages get the search and message-alert menu; other pages hide the host's action
        // bar and use a back icon that finishes the activity.
        if (mIndex) {
            mToolbar.inflateMenu(R.menu.menu_main_information);
            updateMenu();
        } else {
            // Hide action bar.
            getSupportActionBar().hide();
            // 非入口自己添加 back button
            int color = R.color.sdk_color_black_light;
            mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(getActivity(), color, R.drawable.ic_ab_back_mtrl_am_alpha));
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }

        // Falls back to "发现" when no display name was passed.
        if(Utils.isNullString(mDisplayName)){
            mDisplayName = "发现";
        }
        mToolbar.setTitle(mDisplayName);

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mZLTabLayout = (ZLTabLayout) findViewById(R.id.custom_tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.pager);

        mProgress = new UiProgress(getContext(), this);
        // The progress view is attached over the top layout and the pager and starts in the
        // loading state until a cache or server result arrives.
        mProgress.attach(mTopLayout, mViewPager, 8);
        mProgress.loading();
    }

    /**
     * Order of precedence: the argument name first, then the name supplied by the layout, and "发现"
     * only when both are empty.
     */
    private void updateTitle(String displayName){
        if(Utils.isNullString(mDisplayName) && Utils.isNullString(displayName)){
            mToolbar.setTitle("发现");
        }else if(!Utils.isNullString(mDisplayName)){
            mToolbar.setTitle(mDisplayName);
        }else{
            mToolbar.setTitle(displayName);
        }
    }

    private void updateMenu(){
        // The menu exists only on index pages; the alert item's action provider is cast to
        // MessageAlterProvider and told to refresh.
        if (mIndex && mToolbar != null) {
            mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);
            MessageAlterProvider alterProvider = (MessageAlterProvider) MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.menu_alert));
            alterProvider.update();
        }
    }

    private void initListeners() {
        mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);

        // The observer watches only the message snapshot URI and is registered after the first
        // delayed messages are queued.
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[] { CacheProvider.CacheUri.MESSAGE_SNAPSHOT }, mContentListener);

        // Both messages are queued 200 ms out; MSG_REFRESH_ADDRESS_HINT then re-queues
        // MSG_NEW_HINT, so updateMenu runs roughly 200 ms and again 400 ms after setup.
        if (mMainHandler != null) {
            mMainHandler.removeMessages(MSG_NEW_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);

            mMainHandler.removeMessages(MSG_REFRESH_ADDRESS_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_REFRESH_ADDRESS_HINT, DELAY_MSG);
        }

        if (mChangeNotifier != null) {
            mChangeNotifier.register();
        }

        // Only when hosted by MainActivity does the main fragment report taps on the current page,
        // which reach onCurrentPageClick.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            StandardMainFragment mainFragment = activity.getMainFragment();
            if (mainFragment != null) {
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }
    }

    //更新Layout和Item
    private void loadData(){
        // The cache is read first so tabs can appear at once; the server request then runs whether
        // or not the cache had data.
        loadLayoutCache();
        updateFromRemote();
    }

    private void loadLayoutCache() {
        List<ItemGroupDTO> layoutGroup = StandardLaunchPadLayoutCache.getLayoutGroup(getActivity(), getApiKey());
        // Each matching Tab group overwrites mLayoutGroup and reloads items, so the last Tab group
        // in the cached list wins.
        for (ItemGroupDTO item : layoutGroup) {
            // tab layout
            if (item != null && item.getWidget().equals("Tab")) {
                mLayoutGroup = item;
                mGroupId = mLayoutGroup.getGroupId();
                //进一步加载下Item
                loadItemCache();
            }
        }
        // The cached display name goes through the same precedence rules as the server one.
        updateTitle(StandardLaunchPadLayoutCache.getLaunchPadLayoutDisplayName(getContext(), getApiKey()));
    }

    private void loadItemCache(){
        mLaunchPadApps.clear();
        // The cache key is built from mGroupId, so this must run after the group id is set.
        mLaunchPadApps.addAll(LaunchPadAppsCache.get(getContext(), getListAllAppsCacheKey()));
        if(mLaunchPadApps != null && mLaunchPadApps.size() != 0){
            updateUi();
            mProgress.loadingSuccess();
        }else{
            // An empty cache shows the empty state; its retry calls updateFromRemote.
            mProgress.loadingSuccessButEmpty();
        }
    }

    private synchronized void updateUi(){
        // A new adapter is built on each call; clearing views in layout first drops the pages of
        // the previous adapter.
        mAdapter = new ForumIndexAdapter(getChildFragmentManager(), mLaunchPadApps);
        mViewPager.removeAllViewsInLayout();
        mViewPager.setAdapter(mAdapter);

        // The off-screen limit equals the page count, so every tab's page stays alive, for example
        // five apps give a limit of five.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());

        mZLTabLayout.setupWithViewPager(mViewPager);
        mZLTabLayout.setTabItems(AssociationUtils.wrap(mLaunchPadApps));
        mZLTabLayout.setOnTabListener(mOnTabSelectedListener);

    }

    private ZLTabLayout.OnTabListener mOnTabSelectedListener = new ZLTabLayout.OnTabListener() {
        public void onTabSelected(TabLayout.Tab tab){
            // Selecting a tab moves the pager to the same position; reselecting does nothing.
            mViewPager.setCurrentItem(tab.getPosition());
        }
        public void onTabUnselected(TabLayout.Tab tab) {
            // no-op
        }
        public void onTabReselected(TabLayout.Tab tab) {
            // no-op
        }
    };

    /**
     * Builds a layout request with the version code set to null and returns its API key, which the
     * layout cache reads and the layout cache update use.
     */
    private String getApiKey() {
        GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
        cmd.setVersionCode(null);
        cmd.setName(mLayoutName);
        cmd.setSceneToken(SceneHelper.getToken());
        GetLastLaunchPadLayoutByVersionCodeRequest request = new GetLastLaunchPadLayoutByVersionCodeRequest(getContext(), cmd);
        return request.getApiKey();
    }

    private void updateFromRemote() {
        GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
        // An explicit version code from the arguments wins; otherwise the version stored in the
        // layout cache is sent.
        if (mVersionCode == null) {
            cmd.setVersionCode(StandardLaunchPadLayoutCache.getLaunchPadLayoutVersion(getContext(), getApiKey()));
        } else {
            cmd.setVersionCode(mVersionCode);
        }
        cmd.setName(mLayoutName);
        cmd.setSceneToken(SceneHelper.getToken());

        GetLastLaunchPadLayoutByVersionCodeRequest request = new GetLastLaunchPadLayoutByVersionCodeRequest(getActivity(), cmd);
        request.setRestCallback(this);
        request.setId(REST_GET_LAUNCHPAD_LAYOUT);
        // The reply comes back to onRestComplete under REST_GET_LAUNCHPAD_LAYOUT.
        executeRequest(request.call());
    }

    /**
     * Requests the apps of the current mGroupId, with the same command that getListAllAppsCacheKey
     * builds.
     */
    private void getTabItems(){
        ListAllAppsCommand command = new ListAllAppsCommand();
        command.setGroupId(mGroupId);
        command.setContext(ContextHelper.getAppContext());
        ListAllAppsRequest request = new ListAllAppsRequest(getContext(), command);
        request.setRestCallback(this);
        request.setId(REST_LIST_ALL_APPS);
        executeRequest(request.call());
    }

    private String getListAllAppsCacheKey(){
        ListAllAppsCommand command = new ListAllAppsCommand();
        command.setGroupId(mGroupId);
        command.setContext(ContextHelper.getAppContext());
        ListAllAppsRequest request = new ListAllAppsRequest(getContext(), command);
        return request.getCustomCacheKey();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_LAUNCHPAD_LAYOUT:
                mLaunchPadLayoutDTO = ((GetLastLaunchPadLayoutByVersionCodeRestResponse) response).getResponse();
                // A false result from the cache update means the layout has not changed, so the
                // group id taken from the cache is used to fetch the tabs directly.
                boolean update = StandardLaunchPadLayoutCache.update(getContext(), getApiKey(), mLaunchPadLayoutDTO);
                if(!update){
                    //布局未更新，直接取Tab列表
                    getTabItems();
                    return true;
                }
                if (mLaunchPadLayoutDTO != null) {
                    if (!Utils.isNullString(mLaunchPadLayoutDTO.getLayoutJson())) {
                        try {
                            JsonObject jObj = GsonHelper.fromJson(mLaunchPadLayoutDTO.getLayoutJson(), JsonObject.class);
                            // The title uses the layout's displayName only when the key exists and
                            // is not JSON null.
                            updateTitle(jObj.has("displayName") && !jObj.get("displayName").isJsonNull() ? jObj.get("displayName").getAsString() : null);
                            Type type = new TypeToken<List<ItemGroupDTO>>() {
                            }.getType();
                            List<ItemGroupDTO> groups = GsonHelper.newGson().fromJson(jObj.get("groups").toString(), type);
                            // The first Tab group sets the group id and starts the item request;
                            // later groups are ignored here.
                            for (ItemGroupDTO item : groups) {
                                // tab layout
                                if (item != null && item.getWidget().equals("Tab")) {
                                    mLayoutGroup = item;
                                    mGroupId = item.getGroupId();

                                    //取Tab列表
                                    getTabItems();
                                    return true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mProgress.loadingSuccessButEmpty();
                            return true;
                        }
                    }
                }

                // Reached when there is no layout JSON or no Tab group: loading ends in the
                // success state without any new tabs.
                mProgress.loadingSuccess();
                return true;

            case REST_LIST_ALL_APPS:
                //如果没有更新，判断一下，现在本地有没有Items数据
                if (mNeedToRefresh || (mLaunchPadApps == null || mLaunchPadApps.size() == 0)) {
                    if (mLaunchPadApps == null) {
                        mLaunchPadApps = new ArrayList<>();
                    } else {
                        mLaunchPadApps.clear();
                    }
                    // The pager and tabs are emptied first, so a reply without apps leaves no
                    // stale tabs behind.
                    updateUi();

                    ListAllAppsResponse listAllAppsRestResponse = ((ListAllAppsRestResponse) response).getResponse();
                    if (listAllAppsRestResponse != null) {
                        if (!CollectionUtils.isEmpty(listAllAppsRestResponse.getDefaultDtos())) {
                            // The list is replaced by the wrapped default apps and the UI is built
                            // a second time from them.
                            mLaunchPadApps = LaunchPadApp.wrap(listAllAppsRestResponse.getDefaultDtos());
                            updateUi();
                        }
                    }

                    if(mLaunchPadApps != null && mLaunchPadApps.size() != 0){
                        mProgress.loadingSuccess();
                    }else{
                        mProgress.loadingSuccessButEmpty();
                    }
                }
        }
        return true;
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the fragment.
     */
    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_ADDRESS_HINT) {
                if (ForumIndexFragment.this.isAdded()) {
                    mMainHandler.removeMessages(MSG_NEW_HINT);
                    mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
                }
            } else if (msg.what == MSG_NEW_HINT) {
                updateMenu();
            }
        }
    };

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = item -> {

        // When the AUTH check fails the click is consumed and nothing happens.
        if (!AccessController.verify(getActivity(), Access.AUTH)) {
            return true;
        }

        if (item.getItemId() == R.id.menu_action_search) {
            SearchV2Activity.actionActivity(getContext());
            // The search click is logged only on index pages.
            if (mIndex) {
                StatisticsUtils.logNavigationClick("搜索");
            }
        }
        return true;
    };


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Any request error shows the network-blocked state with its code; its retry runs
        // updateFromRemote again.
        mProgress.networkblocked(errorCode);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // A request that reaches QUIT also shows the network-blocked state, without an error
            // code.
            case QUIT:
                mProgress.networkblocked();
                break;
        }
    }

    private ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        public void onContentDirty(Uri uri) {
            // A change to the message snapshot re-queues the menu refresh 200 ms later and
            // replaces any refresh already pending.
            if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            }
        }
    };

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterEmpty() {
        // Retrying from the empty state starts again from the layout request.
        updateFromRemote();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        updateFromRemote();
    }

    @Override
    public void onCurrentPageClick() {
        // The flag lets the next item reply replace the tabs already shown, then the whole layout
        // and item chain runs again.
        mNeedToRefresh = true;
        updateFromRemote();
    }
}
