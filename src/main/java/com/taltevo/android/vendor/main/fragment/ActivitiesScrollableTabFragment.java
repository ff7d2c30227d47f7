/*
 * Shows activity categories as tabs over a ViewPager, either as a main page tab (mIndex true, with
 * its own toolbar, title view and menu) or as a standalone page using the host's title. Arguments
 * are read in onCreate into the category id, tab style and action data. onViewCreated then builds
 * the views, toolbar and listeners, shows the cached category list and requests a fresh one. A
 * successful response refills the shared list, rebuilds tabs and pages and writes the cache.
 * Address or community changes request the list again, while message snapshot changes trigger a
 * delayed menu badge refresh through the handler.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.ActivityCategoryCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.activity.ActivityUtils;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.activity.ListActivityCategoryRequest;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.adapter.ActivitiesTabAdapter;
import com.taltevo.android.vendor.modual.search.SearchV2Activity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.activity.ListActivityCategoryRestResponse;
import com.taltevo.rest.common.ActivityActionData;
import com.taltevo.rest.ui.activity.ListActivityCategoryCommand;
import com.taltevo.rest.ui.activity.ListActivityCategoryReponse;
import com.taltevo.rest.widget.AssociactionCategoryStyle;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesScrollableTabFragment extends BaseFragment implements RestCallback
        , AddressHelper.OnAddressChangedListener, ChangeNotifier.ContentListener
        , StandardMainFragment.OnCurrentPageListener, CommunityHelper.OnCommunityChangedListener {

    private static final String TAG = ActivitiesScrollableTabFragment.class.getName();
    private static final String KEY_PARAM = "param";
    private static final String KEY_INDEX = "key_index";
    /**
     * True when hosted as a main page tab: the toolbar, custom title view, menu, statistics and
     * current-page click forwarding all depend on it.
     */
    private boolean mIndex = false;
    /**
     * Parent category sent with the list request; it is also part of the cache key through
     * generateApiKey.
     */
    private Long mCategoryId = null;
    /**
     * Style code mapped to a ZLTabLayout style number in updateUi; null keeps the default style.
     */
    private Byte mTabStyle = null;

    private ChangeNotifier mObserver;
    private Toolbar mToolbar;
    private TextView mTvTitle;
    private ZLTabLayout mZLTabLayout;
    private ViewPager mViewPager;
    private ActivitiesTabAdapter mAdapter;
    /**
     * The same list object is refilled in place by loadCache and onRestComplete and handed to the
     * adapter on each updateUi.
     */
    private List<ActivityCategoryDTO> mActivityCategoryDTOs = new ArrayList<>();
    /**
     * Passed to the adapter for every page; built from the JSON param or assembled from separate
     * argument keys.
     */
    private ActivityActionData mActivityActionData;

    /**
     * Lets onRestComplete tell the category list response apart from other requests.
     */
    private static final int REST_ID_LIST_ACTIVITY_CATEGORY = 1;

    /**
     * Sets no displayName, so onResume falls back to the default title string.
     */
    public static ActivitiesScrollableTabFragment newInstance(String param, boolean index) {
        ActivitiesScrollableTabFragment fragment = new ActivitiesScrollableTabFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PARAM, param);
        args.putBoolean(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Standalone launch: KEY_INDEX false hides the toolbar and sets the title through the host
     * page.
     */
    public static void actionActivity(Context context, String title, String param) {
        Bundle args = new Bundle();
        args.putString(KEY_PARAM, param);
        args.putString("displayName", title);
        args.putBoolean(KEY_INDEX, false);
        FragmentLaunch.launch(context, ActivitiesScrollableTabFragment.class.getName(), args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are parsed here so the fields are ready before onViewCreated builds the UI and
        // the request.
        parseArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_scrollable_tab, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before loadCache because updateUi uses the tab layout and pager. The
        // cached tabs show at once, and listCategory's response replaces them later.
        initViews();
        initToolbar();
        initListeners();
        loadCache();
        listCategory();
    }


    @Override
    public void onResume() {
        super.onResume();

        // No displayName argument (as with newInstance) gives the default activity title.
        if (Utils.isNullString(mActionBarTitle)) {
            mActionBarTitle = getString(R.string.forum_post_activity);
        }

        // mTvTitle exists only in index mode, where initToolbar created it.
        if (mIndex) {
            mTvTitle.setText(mActionBarTitle);
        } else {
            setTitle(mActionBarTitle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The three listeners are registered together under the same null check in initListeners,
        // so they are removed together here.
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
            CommunityHelper.removeOnCommunityChangedListener(this);
            AddressHelper.removeAddressListener(this);
        }
    }

    private void parseArguments() {
        // Needs arguments to be set; both static launchers supply them.
        mActionBarTitle = getArguments().getString("displayName");
        try {
            mIndex = getArguments().getBoolean(KEY_INDEX, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getLong and getInt return 0 for a missing key, so without these keys the id becomes 0
        // and the style byte 0, not null.
        mCategoryId = getArguments().getLong("categoryId");
        mTabStyle = (byte) getArguments().getInt("style");

        // A non-empty JSON param takes priority over the separate keys.
        String param = getArguments().getString(KEY_PARAM);
        if (!Utils.isNullString(param)) {
            try {
                mActivityActionData = GsonHelper.fromJson(param, ActivityActionData.class);

                if (mActivityActionData != null) {
                    // 以参数中的数据为准
                    mCategoryId = mActivityActionData.getCategoryId();
                    mTabStyle = mActivityActionData.getStyle();
                }
            } catch (Exception e) {
                // If parsing throws, mActivityActionData stays null and the id and style from the
                // separate keys remain.
                e.printStackTrace();
            }
        } else {
            // Without param, the action data is built from individual keys; each int is cast to a
            // byte and is 0 when the key is absent.
            mActivityActionData = new ActivityActionData();
            mActivityActionData.setCategoryId(mCategoryId);
            mActivityActionData.setStyle(mTabStyle);
            mActivityActionData.setListStyle((byte) getArguments().getInt("listStyle"));
            mActivityActionData.setLivePrivilege((byte) getArguments().getInt("livePrivilege"));
            mActivityActionData.setPublishPrivilege((byte) getArguments().getInt("publishPrivilege"));
            mActivityActionData.setScope((byte) getArguments().getInt("scope"));
        }
    }

    private void initViews() {
        mZLTabLayout = (ZLTabLayout) findViewById(R.id.custom_tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        if (mIndex) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 为状态栏留出顶部空间
                getView().setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }

            mToolbar.setVisibility(View.VISIBLE);

            // Adds a custom title view to the toolbar and blanks the toolbar's own title so only
            // the custom one shows.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_page_title, null);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvTitle.setCompoundDrawables(null, null, null, null);
            mToolbar.addView(view);

            mToolbar.setTitle("");

            // The menu is inflated only under MainActivity; updateMenu checks the same condition
            // before looking up the alert item.
            if (getActivity() instanceof MainActivity)
                mToolbar.inflateMenu(R.menu.menu_main_information);

            mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);

            // Hides the activity's action bar so this toolbar is the only bar shown.
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }

        } else {
            mToolbar.setVisibility(View.GONE);
        }

        // Runs after the menu is inflated so the alert provider is refreshed once at startup.
        updateMenu();
    }

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // When verification fails the click is consumed and nothing opens.
            if (!AccessController.verify(getActivity(), Access.AUTH)) {
                return true;
            }

            if (item.getItemId() == R.id.menu_action_search) {
                SearchV2Activity.actionActivity(getContext());

                // The navigation click is logged only in main-page mode.
                if (mIndex) {
                    StatisticsUtils.logNavigationClick("\u641c\u7d22");
                }
            }

            return true;
        }
    };

    private void initListeners() {
        // The null guard stops a second registration if the view is recreated while the fragment
        // instance is kept.
        if (mObserver == null) {
            // Watches the message snapshot URI; changes arrive in onContentDirty.
            mObserver = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.MESSAGE_SNAPSHOT}, this).register();
            CommunityHelper.addOnCommunityChangedListener(this);
            AddressHelper.addAddressListener(this);
        }

        if (mIndex) {
            if (getActivity() instanceof MainActivity) {
                StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
                if (mainFragment != null) {
                    // Registers for onCurrentPageClick, which is forwarded to the adapter.
                    mainFragment.registOnCurrentPageListener(this, this);
                } else {
                    ELog.e(TAG, "getActivity.getMainFragment null");
                }
            }
        }
    }

    private void loadCache() {
        mActivityCategoryDTOs.clear();
        // The key comes from generateApiKey, which builds the same command as listCategory, so
        // reads here and writes in onRestComplete use the same cache entry.
        mActivityCategoryDTOs.addAll(ActivityCategoryCache.get(getActivity(), generateApiKey()));
        updateUi();
    }

    private void listCategory() {
        ListActivityCategoryCommand cmd = new ListActivityCategoryCommand();
        cmd.setCategoryId(mCategoryId);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        ListActivityCategoryRequest request = new ListActivityCategoryRequest(getActivity(), cmd);
        request.setId(REST_ID_LIST_ACTIVITY_CATEGORY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Builds the request without executing it, only to get its api key.
     */
    private String generateApiKey() {
        ListActivityCategoryCommand cmd = new ListActivityCategoryCommand();
        cmd.setCategoryId(mCategoryId);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        ListActivityCategoryRequest request = new ListActivityCategoryRequest(getActivity(), cmd);
        return request.getApiKey();
    }

    private void updateUi() {
        // Responses and listener calls can arrive after the activity is gone; nothing is touched
        // then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        mZLTabLayout.setTabItems(ActivityUtils.wrap(mActivityCategoryDTOs));
        mZLTabLayout.setOnTabListener(mOnTabSelectedListener);

        // The adapter is created once and later updated with the refilled list. It is reattached
        // if the pager no longer holds it.
        if (mAdapter == null) {
            mAdapter = new ActivitiesTabAdapter(getChildFragmentManager(), mActivityActionData, mActivityCategoryDTOs);
            mViewPager.setAdapter(mAdapter);
        } else {
            mAdapter.update(getChildFragmentManager(), mActivityActionData, mActivityCategoryDTOs);
            if (mViewPager.getAdapter() != mAdapter) {
                mViewPager.setAdapter(mAdapter);
            }
        }
        // Links tabs to pages after the adapter is in place.
        mZLTabLayout.setupWithViewPager(mViewPager);

        // Example: a code mapping to TEXT_WITH_ICON gives style 4; null or a style not listed
        // keeps 1.
        int style = 1;
        if (mTabStyle != null) {
            switch (AssociactionCategoryStyle.fromCode(mTabStyle)) {
                case TEXT_WITH_BOARD:
                    style = 3;
                    break;
                case TEXT_WITH_ICON:
                    style = 4;
                    break;
                case TEXT_WITH_IMAGE:
                    style = 5;
                    break;
            }
        }
        mZLTabLayout.setStyle(style);
    }

    private ZLTabLayout.OnTabListener mOnTabSelectedListener = new ZLTabLayout.OnTabListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the category list response is handled, and it is reported as consumed.
        if (request.getId() == REST_ID_LIST_ACTIVITY_CATEGORY) {
            ListActivityCategoryRestResponse resp = (ListActivityCategoryRestResponse) response;
            ListActivityCategoryReponse dto = resp.getResponse();
            mActivityCategoryDTOs.clear();
            // A null response or list leaves the list empty, so the tabs are cleared and an empty
            // list is cached.
            if (dto != null && dto.getActivityCategoryList() != null) {
                mActivityCategoryDTOs.addAll(dto.getActivityCategoryList());
            }
            updateUi();
            // The cache is written after the UI update, using the key of the request that
            // returned.
            ActivityCategoryCache.update(getActivity(), request.getApiKey(), mActivityCategoryDTOs);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
        // On error the tabs keep whatever was last shown, from the cache or an earlier response.
        return false;
    }

    private static final int MSG_REFRESH_ADDRESS_HINT = 0;
    private static final int MSG_NEW_HINT = 1;
    private static final int DELAY_MSG = 200;
    /**
     * Delays menu refreshes: each trigger removes any pending MSG_NEW_HINT and schedules a new one
     * DELAY_MSG ms later. For example, three triggers within 200 ms lead to a single updateMenu
     * call 200 ms after the last one.
     */
    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_ADDRESS_HINT) {
                // The address hint is dropped once the fragment is detached.
                if (isAdded()) {
                    mMainHandler.removeMessages(MSG_NEW_HINT);
                    mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
                }
            } else if (msg.what == MSG_NEW_HINT) {
                updateMenu();
            }
        }
    };

    private void updateMenu() {
        if (mToolbar == null) {
            return;
        }

        // The alert item is looked up only when menu_main_information was inflated under the same
        // condition in initToolbar.
        if (mIndex && getActivity() instanceof MainActivity) {
            MenuItem item = mToolbar.getMenu().findItem(R.id.menu_alert);
            MessageAlterProvider provider = (MessageAlterProvider) MenuItemCompat.getActionProvider(item);
            provider.update();
        }
    }

    @Override
    public void onAddressChanged() {
        // Nothing is reloaded while no current address is set.
        if (AddressHelper.getCurrent() == null) {
            return;
        }

        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            // Posted to the UI thread so the handler message and the request start there, whatever
            // thread sent the notification.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMainHandler.sendEmptyMessage(MSG_REFRESH_ADDRESS_HINT);
                    // Requests the categories again for the new address; the response replaces the
                    // tabs.
                    listCategory();
                }
            });
        }
    }

    @Override
    public void onCommunityChanged() {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMainHandler.sendEmptyMessage(MSG_REFRESH_ADDRESS_HINT);
                    listCategory();
                }
            });
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Other dirty URIs are ignored; snapshot changes use the same delay as the address hint.
        if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
            mMainHandler.removeMessages(MSG_NEW_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
        }
    }

    @Override
    public void onCurrentPageClick() {
        // Does nothing until updateUi has created the adapter.
        if (mAdapter != null) {
            mAdapter.onCurrentPageClick();
        }
    }
}
