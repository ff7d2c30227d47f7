/*
 * Shows a paged list of forum posts, with type tabs and a row of hot tags for ordinary users, and
 * a scope, category and tag filter bar for admins. Setup runs from onViewCreated through handler,
 * toolbar, views, listeners and data, in that order. initData first shows cached posts, then
 * starts the project-list and topic-filter requests in parallel. initTopicQuery waits for both
 * responses, picks the admin or user layout and loads the first page. Paging state lives in
 * mPageAnchor and mHasNext: a null anchor means the next load replaces the list, and any other
 * anchor means it appends.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.TopicQueryFilterCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.InformationType;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostRvAdapter;
import com.taltevo.android.forum.utils.ActionsMenuHelper;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.forum.view.RecyclerViewNoBugLinearLayoutManager;
import com.taltevo.android.forum.widget.ForumFilterView;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.forum.ListFilterTopicsRequest;
import com.taltevo.android.rest.hottag.ListHotTagRequest;
import com.taltevo.android.rest.module.ListUserRelatedCategoryProjectByModuleIdRequest;
import com.taltevo.android.rest.scope.GetTopicQueryFiltersRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.BottomTagDialog;
import com.taltevo.android.sdk.widget.dialog.BottomUiDialog;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.adapter.InformationAdapter;
import com.taltevo.android.vendor.modual.search.SearchV2Activity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ListUserRelatedProjectByMenuIdRestResponse;
import com.taltevo.rest.acl.ProjectDTO;
import com.taltevo.rest.category.CategoryConstants;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.hotTag.HotTagServiceType;
import com.taltevo.rest.hotTag.ListHotTagCommand;
import com.taltevo.rest.hotTag.ListHotTagRestResponse;
import com.taltevo.rest.hotTag.TagDTO;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;
import com.taltevo.rest.ui.forum.ForumGetTopicQueryFiltersRestResponse;
import com.taltevo.rest.ui.forum.GetTopicQueryFilterCommand;
import com.taltevo.rest.ui.forum.TopicFilterDTO;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the RestCallback for every request it starts, and also listens for address, community,
 * swipe-refresh, tag-click and UiProgress retry events.
 */
public class InfoFlowFragment extends BaseFragment implements RestCallback, ChangeNotifier.ContentListener
        , AddressHelper.OnAddressChangedListener, CommunityHelper.OnCommunityChangedListener
        , SwipeRefreshLayout.OnRefreshListener, InformationAdapter.OnItemClickListener, UiProgress.Callback{
    /**
     * Request ids let onRestComplete and onRestStateChanged tell responses apart. Keep them
     * distinct from each other and from id 13, which those callbacks treat as the topic-list
     * request.
     */
    public static final int LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID = 5;
    private static final int REST_GET_TOPIC_QUERY_FILTERS = 3;
    /**
     * newInstance(boolean) writes this flag, and parseArguments reads it back with a default of
     * true.
     */
    private static final String KEY_INDEX = "key_index";
    private static final String KEY_TAG = "key_tag";
    private static final String KEY_FORUM_ENTRY_ID = "key_forum_entry_id";
    /**
     * MSG_REFRESH_ADDRESS_HINT only schedules MSG_NEW_HINT, which does the actual menu update.
     */
    private static final int MSG_REFRESH_ADDRESS_HINT = 0;
    private static final int MSG_NEW_HINT = 1;
    /**
     * Delay in milliseconds for MSG_NEW_HINT, so a burst of triggers within 200 ms ends in a
     * single updateMenu.
     */
    private static final int DELAY_MSG = 200;

    private static final String TAG = InfoFlowFragment.class.getSimpleName();

    private View mView;
    private Toolbar mToolbar;
    private UiProgress mProgress;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mTvTitle;
    /**
     * Stays -1 unless the fragment is in index mode inside MainActivity and the main fragment
     * reports a position for it.
     */
    public int mIndexTabPosition = -1;
    /**
     * True selects the custom toolbar title view and menu in initToolbar. False leaves the title
     * to setTitle.
     */
    public boolean mIndex = false;
    private List<InformationType> informationTypes = new ArrayList<>();
    /**
     * Passed to the list request builder. Tab and category choices change it, while tag-only
     * changes keep it.
     */
    private InformationType mCurrentInformationType;
    private String mDisplayName;
    private PostHandler mPostHandler;
    /**
     * Tag filter sent with each list request. The all-tags choice sets it to an empty string.
     */
    private String mTag;
    private long mForumEntryId;
    /**
     * Set from the list request's state callbacks. While true, emptyCheck leaves the progress view
     * alone.
     */
    private boolean isRequestRunning = false;

    /**
     * Holds the listener from PostHandler.requestForResult until onActivityResult hands it one
     * result. A second call before that result arrives replaces it.
     */
    private RequestHandler.OnRequestForResultListener mRequestForResultListener;

    private ActionsMenuHelper mActionsMenuHelper;
    private PostRvAdapter mAdapter;
    /**
     * The last list request sent. loadData cancels it before sending a new one, so an older page
     * cannot land after a newer filter.
     */
    private GsonRequest gsonRequest;
    /**
     * Current scope filter. While it is null, loadData sends nothing and only refreshes the empty
     * or success state.
     */
    private TopicFilterDTO mCurrentItem;
    private long mAppId;
    private RecyclerViewNoBugLinearLayoutManager mLayoutManager;
    private int mLastVisibleItem;
    /**
     * Anchor for the next page. Null means the next load is a first page that replaces the list.
     */
    private Long mPageAnchor = null;
    private boolean mHasNext = true;
    private ForumGetTopicQueryFiltersRestResponse mForumGetTopicQueryFiltersRestResponse;
    /**
     * Cached between clicks, and set to null on every project-list response so the dialog is
     * rebuilt from the new list.
     */
    private BottomUiDialog mSocpeDialog;
    /**
     * Project whose id is sent as the list target. When null, the current community id is used
     * instead.
     */
    private ProjectDTO mProjectDTO;
    private BottomUiDialog mCategoryDialog;
    /**
     * Set to null when the category changes, so the next tag click builds a dialog from the latest
     * hot tags.
     */
    BottomTagDialog mBottomTagDialog;
    private RecyclerView mRvContent;
    private RecyclerView mRvTag;
    private long mModuleId;//当前模块的moduleId
    private static final int LIST_HOT_TAG_REQUEST_ID = 1000;
    /**
     * Hot tags from the latest hot-tag response. Both the tag row and the tag dialog read from
     * this list.
     */
    private List<TagDTO> mTotTags;
    private ListUserRelatedProjectByMenuIdRestResponse mListUserRelatedProjectByMenuIdRestResponse;
    //是否是管理员
    private boolean isAdmin;
    private List<ProjectDTO> mProjectDTOs;

    private ZLTabLayout mTabLayout;
    private InformationAdapter mInformationAdapter;
    private ForumFilterView forumFilterView;

    /**
     * Same as newInstance(true), which puts the fragment in index mode.
     */
    public static InfoFlowFragment newInstance() {
        return newInstance(true);
    }

    public static InfoFlowFragment newInstance(boolean index) {
        InfoFlowFragment fragment = new InfoFlowFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The caller's bundle is used as is. parseArguments reads the key constants plus
     * "displayName", "forumEntryId", "appId" and "moduleId" from it.
     */
    public static InfoFlowFragment newInstance(Bundle args) {
        InfoFlowFragment fragment = new InfoFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delivered on the main thread. A new post makes the list reload its first page and scroll to
     * the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        loadFirstPageAndScrollToTop();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation. getArguments must be non-null, which each newInstance variant
        // guarantees.
        parseArguments();

        mView = inflater.inflate(R.layout.fragment_info_flow, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The action bar tint is wrapped in a try so a failure there cannot stop the setup that
        // follows.
        try {
            if (getBaseActionBar() != null) {
                getBaseActionBar().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_001));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order matters: the adapter built in initData needs mPostHandler, and initViews writes to
        // mTvTitle, which initToolbar creates in index mode.
        initPostHandler();
        initToolbar();
        initViews();
        initListeners();
        initData();
    }

    private void parseArguments() {
        Bundle args = getArguments();
        // If "forumEntryId" is present it overrides KEY_FORUM_ENTRY_ID. A missing appId or
        // moduleId stays 0, and an appId of 0 is left out of the project request.
        mIndex = args.getBoolean(KEY_INDEX, true);
        mDisplayName = args.getString("displayName");
        mTag = args.getString(KEY_TAG);
        mForumEntryId = args.getLong(KEY_FORUM_ENTRY_ID);
        if(args.containsKey("forumEntryId")){
            mForumEntryId = args.getLong("forumEntryId");
        }

        if(args.containsKey("appId")){
            mAppId = args.getLong("appId");
        }
        if(args.containsKey("moduleId")){
            mModuleId = args.getLong("moduleId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The network listener is active only between onResume and onPause. When the network comes
        // back, the list reloads its first page.
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    @Override
    public void onPause() {
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregisters everything initData and initListeners registered, so a destroyed view
        // receives no callbacks.
        EventBus.getDefault().unregister(this);
        AddressHelper.removeAddressListener(this);
        CommunityHelper.removeOnCommunityChangedListener(InfoFlowFragment.this);

        super.onDestroyView();
    }

    private void initPostHandler(){
        // Connects post actions to this fragment: requests go through executeRequest, and progress
        // calls go to the fragment's own progress methods.
        mPostHandler = new PostHandler(getActivity()) {

            @Override
            public void call(Request request) {
                InfoFlowFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {
                InfoFlowFragment.this.showProgress();
            }

            @Override
            public void progressHide() {
                InfoFlowFragment.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                int requestId = request.getId();
                // Only requests with id 1 or 2 redraw the list, and only while the fragment is not
                // finishing and the adapter exists.
                if (requestId == 1
                        || requestId == 2) {
                    if (!InfoFlowFragment.this.isFinishing() && mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                mRequestForResultListener = listener;
                InfoFlowFragment.this.startActivityForResult(intent, requestCode);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // Returns false for every request error.
                return false;
            }
        };
    }

    /**
     * 菜单点击处理
     */
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {

            // If AccessController.verify fails, the click is consumed and nothing else happens.
            if (!AccessController.verify(getActivity(), Access.AUTH)) {
                return true;
            }

            switch (menuItem.getItemId()) {
                case R.id.menu_action_search:
                    //启动搜索
                    SearchV2Activity.actionActivity(getContext());
                    break;
            }

            return true;
        }
    };

    private void initToolbar() {
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        // The toolbar is set up only in index mode. Otherwise it keeps whatever the layout
        // declares.
        if(mIndex) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Inside MainActivity the root view is padded down by the status bar height so the
                // toolbar sits below the status bar.
                getView().setPadding(0, getActivity() instanceof MainActivity ? DensityUtils.getStatusBarHeight(getActivity()) : 0, 0, 0);
            }
            mToolbar.setVisibility(View.VISIBLE);
            //自定义view
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_page_title, null);

            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvTitle.setCompoundDrawables(null, null, null, null);

            mToolbar.addView(view);
            //去除toolbar默认应用名
            mToolbar.setTitle("");
            if(getActivity() instanceof MainActivity) {
                // The menu is inflated only inside MainActivity. updateMenu uses the same
                // condition before it looks up menu_alert.
                mToolbar.inflateMenu(R.menu.menu_main_information);
            }

            mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);
            mToolbar.setOnClickListener(mMildClickListener);

            // The activity's own action bar is hidden because this custom toolbar takes its place.
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }

            // Outside MainActivity a back arrow is added, and it finishes the host activity.
            if(!(getActivity() instanceof MainActivity)){
                mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(getContext(), R.color.sdk_color_black_light,  R.drawable.ic_ab_back_mtrl_am_alpha));
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            }
        }
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Loads more only when scrolling stops on the last item and the adapter status is 3.
            // For example, with 20 items the last visible position must be 19, since 19 + 1 == 20.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && mLastVisibleItem + 1 == mAdapter.getItemCount()
                    && mAdapter.getLoadingStatus() == 3) {

                // A non-null anchor means the server offered another page. Otherwise the status is
                // set to 4 and nothing is requested.
                if (mPageAnchor != null) {
                    loadData();
                } else {
                    mAdapter.setLoadingStatus(4);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }
    };

    /**
     * Built without a Looper argument, so it runs on the thread that creates the fragment.
     * Removing the pending MSG_NEW_HINT before each re-post keeps only the latest one.
     */
    private final Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_ADDRESS_HINT) {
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
        // Only in index mode inside MainActivity is the menu with menu_alert inflated, so the
        // action provider lookup is limited to that case.
        if (mIndex && getActivity() instanceof MainActivity) {
            MessageAlterProvider messageAlterProvider = (MessageAlterProvider) MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.menu_alert));
            messageAlterProvider.update();
        }
    }

    private NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {
        @Override
        public void onStateChange(boolean available) {
            // Reconnecting reloads the first page in place; losing the network does nothing.
            if (available) {
                resetPost();
            }
        }
    };

    //注意目前这个类没有使用这个广播
    private BroadcastReceiver mRefreshPostListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadFirstPageAndScrollToTop();
        }
    };

    private void initViews(){
        if(mIndex) {
            // The tab position is asked of MainActivity's main fragment and stays -1 if there is
            // none.
            if(getActivity() instanceof MainActivity) {
                StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
                if (null != mainFragment) {
                    mIndexTabPosition = mainFragment.getFragmentIndex(this);
                }
            }
        }
        forumFilterView = (ForumFilterView) findViewById(R.id.forum_filter_view);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRvContent = (RecyclerView) findViewById(R.id.rv_shots);
        mTabLayout = (ZLTabLayout) findViewById(R.id.tablayout);
        mRvTag = (RecyclerView) findViewById(R.id.rv_info_flow_tag);
        // Horizontal layout for the hot-tag row, which shows tags side by side.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTag.setLayoutManager(layoutManager);

        mProgress = new UiProgress(getContext(), this);
        // The progress view is attached to the root container, with the swipe layout as the
        // content it manages.
        mProgress.attach((FrameLayout) findViewById(R.id.root_container), findViewById(R.id.swipe_refresh_layout));
        // Uses mForumEntryId, which parseArguments has already set.
        mActionsMenuHelper = new ActionsMenuHelper(this, (FrameLayout) findViewById(R.id.flt_root), mForumEntryId);

        // With no display name supplied, the discovery menu string is used as the title.
        if(Utils.isNullString(mDisplayName)){
            mDisplayName = getString(R.string.menu_discovery);
        }
        // mTvTitle exists only in index mode, so the other mode must fall back to setTitle.
        if(mIndex){
            mTvTitle.setText(mDisplayName);
        } else {
            setTitle(mDisplayName);
        }
        // Sets the alert menu's initial state before any change notification arrives.
        updateMenu();
    }

    /**
     * Routes clicks from the filter bar to the matching dialog by view id. Toolbar clicks are
     * received but do nothing.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.toolbar){
                // 点击标题栏不做处理
            } else if(v.getId() ==  R.id.layout_scope_filter){
                onClickSocpeFilter();
            } else if(v.getId() ==  R.id.tv_category){
                onClickCategoryFilter();
            } else if(v.getId() ==  R.id.tv_tag){
                onClickTagFilter();
            }
        }
    };

    private void initListeners(){
        // Each listener added here is removed in onDestroyView.
        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);

        forumFilterView.setLayoutScopeFilterClickListener(mMildClickListener);
        forumFilterView.setLayoutCategoryFilterClickListener(mMildClickListener);
        forumFilterView.setLayoutTagFilterClickListener (mMildClickListener);

    }

    private void initData(){
        // A scope is first taken from the cached filters so generateApiKey can build the cache
        // key. With no cached filters the key is an empty string.
        mCurrentItem = ForumUtils.getDefaultScope(TopicQueryFilterCache.get(getActivity(), SceneHelper.getToken()));

        //读取缓存
        List<Post> posts = PostCache.queryAll(getContext(), generateApiKey());
        // Cached posts show at once with a success state. Otherwise the loading state stays until
        // the network responds.
        if(posts.size() > 0){
            mProgress.loadingSuccess();
        } else {
            mProgress.loading();
        }
        mAdapter = new PostRvAdapter(getActivity(), mPostHandler, posts);
        mLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRvContent.setLayoutManager(mLayoutManager);
        mRvContent.setAdapter(mAdapter);
        mRvContent.addOnScrollListener(onScrollListener);
        // setHasFixedSize tells the RecyclerView that content changes will not change its own
        // size.
        mRvContent.setHasFixedSize(true);

        //EventBus register
        EventBus.getDefault().register(this);
        // Both setup requests start here. initTopicQuery acts only once both responses have
        // arrived.
        requestTopicQueryOrAdmin();
        // Cleared because initData runs on every view creation while the list field outlives the
        // view. List order is also tab order and the index into
        // ActionsMenuHelper.categoryResourceId.
        informationTypes.clear();
        informationTypes.add(new InformationType(0,getString(R.string.menu_all_post)));
        informationTypes.add(new InformationType(1001,getString(R.string.menu_new_topic)));
        //活动
        informationTypes.add(new InformationType(1010, getString(R.string.menu_new_activity)));
        //投票
        informationTypes.add(new InformationType(1011, getString(R.string.menu_new_vote)));
        // Only the standard namespace gets the two property categories, so the list holds either
        // four or six types.
        if(NamespaceHelper.isStandard()){
            //物业报修
            informationTypes.add(new InformationType(CategoryConstants.CATEGORY_ID_PM_TASK_REPAIR, getString(R.string.menu_new_property_repair)));
            //物业建议
            informationTypes.add(new InformationType(CategoryConstants.CATEGORY_ID_PM_TASK_ADVICE, getString(R.string.menu_new_advice)));
        }

        // The first type, all posts, is the default until a tab or category is picked.
        mCurrentInformationType = informationTypes.get(0);
        //构建tab
        List<TabItem> tabItems = new ArrayList<>();
        // Each tab's id and position equal its index in informationTypes, which lets onTabSelected
        // map a tab straight back to its type.
        for(int i=0;i<informationTypes.size();i++){
            InformationType informationType = informationTypes.get(i);
            TabItem tabItem = new TabItem();
            tabItem.setId(i);
            tabItem.setPosition(i);
            tabItem.setName(informationType.getTitle());
            tabItems.add(tabItem);
        }
        mTabLayout.setTabItems(tabItems);
        mTabLayout.setOnTabListener(new ZLTabLayout.OnTabListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab renames the category, reloads with no tag, and fetches hot tags
                // for that type's service type, which may be empty.
                InformationType informationType = informationTypes.get(tab.getPosition());
                forumFilterView.setCategoryName(informationType.getTitle());
                onRefreshTag("",informationType);

                String tagType = getTagType(informationType.getTitle());
                listHotTag(tagType);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTopicQuery() {
        // Whichever of the two setup responses arrives second passes this check and continues.
        if(mForumGetTopicQueryFiltersRestResponse == null ||  mListUserRelatedProjectByMenuIdRestResponse == null){
            return;
        }
        // The scope from the server's filters replaces the one taken from the cache in initData.
        mCurrentItem = ForumUtils.getDefaultScope(mForumGetTopicQueryFiltersRestResponse.getResponse());
        initAdminView();
        // Loads the first page without the extra progress call, since the progress view already
        // shows loading.
        refresh(mCurrentItem, false);
    }

    private void initAdminView() {
        // Non-admins get the type tabs, and their target project is the current community. Admins
        // get the filter bar, and both the tabs and the tag row are hidden.
        if (!isAdmin) {
            mTabLayout.setVisibility(View.VISIBLE);
            forumFilterView.setVisibility(View.GONE);

            Long projectId = CommunityHelper.getCommunityId();
            mProjectDTO = new ProjectDTO();
            mProjectDTO.setProjectId(projectId);
        } else {
            mTabLayout.setVisibility(View.GONE);
            mRvTag.setVisibility(View.GONE);
            forumFilterView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets paging so the next response replaces the list instead of appending to it.
     */
    public void loadFirstPageAndScrollToTop(){
        //先滚动到最顶部
        mRvContent.scrollToPosition(0);

        mAdapter.setLoadingStatus(2);
        mPageAnchor = null;
        mHasNext = true;

        loadData();
    }

    @Override
    public void onRefresh() {
        // Shows the full loading state first, then reloads the first page.
        mProgress.loading();

        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The field is cleared before the listener runs, so the listener can start another request
        // for a result without losing it.
        if (mRequestForResultListener != null) {
            RequestHandler.OnRequestForResultListener listener = mRequestForResultListener;
            mRequestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void requestTopicQueryOrAdmin() {
        // Both requests are sent again together, and initTopicQuery runs again when each response
        // arrives.
        listUserRelatedCategoryProjectByModuleId();
        getTopicQueryFilters();
    }

    public void listUserRelatedCategoryProjectByModuleId() {
        ListUserRelatedProjectByModuleCommand cmd = new ListUserRelatedProjectByModuleCommand();
        cmd.setOwnerType("EhOrganizations");
        cmd.setOwnerId(WorkbenchHelper.getOrgId());
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        // appId is sent only when it is non-zero. moduleId is sent even when it is 0.
        if(mAppId != 0){
            cmd.setAppId(mAppId);
        }
        cmd.setUserId(LocalPreferences.getUid(getContext()));
        cmd.setModuleId(mModuleId);
        ListUserRelatedCategoryProjectByModuleIdRequest request = new ListUserRelatedCategoryProjectByModuleIdRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void getTopicQueryFilters() {
        GetTopicQueryFilterCommand cmd = new GetTopicQueryFilterCommand();
        cmd.setSceneToken(ForumUtils.getSceneToken());
        // Asks the server for the scope filters of the "discovery" list.
        cmd.setFilterType("discovery");

        GetTopicQueryFiltersRequest request = new GetTopicQueryFiltersRequest(getContext(), cmd);
        request.setId(REST_GET_TOPIC_QUERY_FILTERS);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Unlike the two setup requests, this one goes through executeRequest. Its response is handled
     * under LIST_HOT_TAG_REQUEST_ID.
     */
    private void listHotTag(String serviceType) {
        ListHotTagCommand cmd = new ListHotTagCommand();
        //用来控制查询的tag个数
        cmd.setPageSize(10);
        cmd.setServiceType(serviceType);
        cmd.setModuleType(ForumModuleType.FORUM.getCode());
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        // The forum entry id is sent as the category, so tags are scoped to this forum.
        cmd.setCategoryId(mForumEntryId);
        ListHotTagRequest request = new ListHotTagRequest(getContext(), cmd);
        request.setId(LIST_HOT_TAG_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    private void loadData() {

        // With no scope yet, nothing is requested. The swipe spinner stops and the cached list
        // decides between the empty and success states.
        if (mCurrentItem == null) {
            emptyCheck();
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        if (gsonRequest != null) {
            RestRequestManager.cancelRequest(gsonRequest);
        }

        ListFilterTopicsRequest request = getListFilterTopicsRequest();
        // mCurrentItem was checked just above, so a new request is always built here.
        if(request != null){
            gsonRequest = request.call();
        }

        mAdapter.setLoadingStatus(2);
        RestRequestManager.addRequest(gsonRequest, this);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // CONTENT_NGROUP is matched by reference and MESSAGE_SNAPSHOT with equals. Both branches
        // run their work on the main thread.
        if (uri == CacheProvider.CacheUri.CONTENT_NGROUP) {
            if(isAdded()){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A group change runs both setup requests again, which can change admin
                        // status and scope.
                        requestTopicQueryOrAdmin();
                    }
                });
            }

        } else if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
            // Message changes only refresh the alert menu after the 200 ms delay.
            mMainHandler.removeMessages(MSG_NEW_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
        }

    }

    private void resetPost() {
        // Called from the network listener, so it checks that the fragment is still attached
        // before touching views.
        if (!isAdded()) {
            return;
        }
        this.mPageAnchor = null;
        this.mHasNext = true;
        this.mAdapter.setLoadingStatus(2);
        this.loadData();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ELog.e(TAG, "onRestComplete");
        // Every path returns true, including ids this switch does not list.
        switch (request.getId()) {
            case REST_GET_TOPIC_QUERY_FILTERS:
                mForumGetTopicQueryFiltersRestResponse = (ForumGetTopicQueryFiltersRestResponse)response;
                // Stores the filters, then defers to initTopicQuery, which waits for the project
                // list too.
                initTopicQuery();
                return true;
            case LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID:
                // isAdmin is recomputed from each response, so it is true only while the current
                // community is in the latest project list.
                mListUserRelatedProjectByMenuIdRestResponse = (ListUserRelatedProjectByMenuIdRestResponse)response;
                mProjectDTOs = mListUserRelatedProjectByMenuIdRestResponse.getResponse();
                mSocpeDialog = null;
                isAdmin = false;
                if (CollectionUtils.isNotEmpty(mProjectDTOs) && mProjectDTOs.size() > 0) {
                    Long projectId = CommunityHelper.getCommunityId();
                    for (ProjectDTO dto : mProjectDTOs) {
                        if (null != projectId && null != dto.getProjectId()) {
                            if (dto.getProjectId().longValue() == projectId.longValue()) {
                                isAdmin = true;
                                break;
                            }
                        }

                    }
                    // For admins the scope defaults to the first project in the list, which
                    // matches the first dialog item shown as selected.
                    if(isAdmin){
                        mProjectDTO = mProjectDTOs.get(0);
                        forumFilterView.updateScopeFilter(mProjectDTO);
                    }
                }else {
                    isAdmin = false;
                }
                initTopicQuery();
                break;

            case 13:
                mSwipeRefreshLayout.setRefreshing(false);

                ListFilterTopicsRequest listRequest = (ListFilterTopicsRequest) request;
                mHasNext = listRequest.isHasNext();

                if (!listRequest.isEmpty()) {
                    // The anchor still belongs to the request that just finished, so null here
                    // means a first page: it replaces the list, and an empty first page clears it.
                    if (mPageAnchor == null) {
                        mAdapter.setPosts(listRequest.getPosts());
                    } else {
                        mAdapter.addPosts(listRequest.getPosts());
                    }
                } else {
                    if (mPageAnchor == null) {
                        mAdapter.setPosts(new ArrayList<Post>());
                    }
                }

                // The anchor is updated only after the checks above. For example, page one sets it
                // from null to the server's next anchor, and the next scroll load then appends.
                mPageAnchor = listRequest.getNextAnchor();

                if (mHasNext) {
                    mAdapter.setLoadingStatus(3);
                } else {
                    mAdapter.setLoadingStatus(4);
                    // The "not yet" message is shown only when a first page comes back empty with
                    // no next page.
                    if (mPageAnchor == null) {
                        if (listRequest.isEmpty()) {
                            mProgress.loadingSuccessButEmpty(getString(R.string.not_yet_moment));
                        }
                    }
                }
                emptyCheck();
                return true;
            // The hot-tag row only appears for non-admins and only when there are tags.
            case LIST_HOT_TAG_REQUEST_ID:
                mTotTags = ((ListHotTagRestResponse) response).getResponse();
                // Admins filter by tag through the bottom tag dialog, so the horizontal tag row
                // stays hidden for them even when tags exist. The adapter is built once per tag
                // row and then only gets new data.
                if(isAdmin || CollectionUtils.isEmpty(mTotTags)){
                    mRvTag.setVisibility(View.GONE);
                }else {
                    mRvTag.setVisibility(View.VISIBLE);
                    if(mInformationAdapter == null || mRvTag.getAdapter() == null){
                        mInformationAdapter = new InformationAdapter(getContext(),mTotTags);
                        mRvTag.setAdapter(mInformationAdapter);
                        mInformationAdapter.setOnItemClickListener(this);
                    }else {
                        mInformationAdapter.setHotTags(mTotTags);
                    }

                }
                return true;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        ELog.e(TAG, "onRestError");
        // Only topic-list errors are handled. Showing the error screen only for a first page keeps
        // already loaded posts visible after a failed later page.
        if (request.getId() == 13) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (mPageAnchor == null) {
                mProgress.error();
            }
        }

        // Returns false, so this callback does not report the error as handled.
        return false;
    }

    @Override
    public void onRestStateChanged(final RestRequestBase base, final RestRequestBase.RestState state) {

        ELog.e(TAG, "###### onRestStateChanged, state = " + state);

        // Tracks whether the list request is running so emptyCheck does not show an empty state
        // mid-load.
        if (base.getId() == 13) {
            switch (state) {
                case RUNNING:
                    isRequestRunning = true;
                    break;
                case QUIT:
                    // On QUIT, an empty list shows the no-network state. Otherwise status 3 is
                    // restored so scrolling to the end can try again.
                    if (mAdapter.getItemCount() == 0) {
                        mProgress.networkNo();
                    } else {
                        mAdapter.setLoadingStatus(3);
                    }
                    hideProgress();
                    isRequestRunning = false;
                    break;
                case DONE:
                    hideProgress();
                    isRequestRunning = false;
                    break;

                default:
                    isRequestRunning = false;
                    break;
            }

        }else if(base.getId() == LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID){
            //获取项目范围的请求状态
            if(state == RestRequestBase.RestState.QUIT){
                // A failed project request shows the no-network state only when no cached posts
                // are shown.
                if (mAdapter.getItemCount() == 0) {
                    mProgress.networkNo();
                }
                hideProgress();
                isRequestRunning = false;
            }
        }


    }

    private void emptyCheck() {
        // Does nothing while the fragment is finishing or a list request is running, so loading
        // states are not overwritten.
        if (isFinishing() || isRequestRunning) {
            return;
        }

        if (mAdapter != null) {
            if (mAdapter.getItemCount() == 0) {
                mProgress.loadingSuccessButEmpty(getString(R.string.not_yet_moment));
            } else {
                mProgress.loadingSuccess();
            }
        }

    }

    /**
     * Switches to the given scope and loads its first page. A null scope or a finishing fragment
     * makes it do nothing.
     */
    private void refresh(TopicFilterDTO currentItem, boolean showProgress) {

        if(currentItem == null){
            return;
        }

        if (isFinishing()) {
            return;
        }

        if (showProgress) {
            showProgress();
        }

        mCurrentItem = currentItem;
        mPageAnchor = null;
        mHasNext = true;

        mAdapter.setLoadingStatus(2);

        loadData();
    }

    /**
     * All three retry actions restart from both setup requests instead of just reloading the list,
     * since the scope may still be null.
     */
    @Override
    public void todoAfterEmpty() {
        requestTopicQueryOrAdmin();
    }

    @Override
    public void todoAfterError() {
        requestTopicQueryOrAdmin();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        requestTopicQueryOrAdmin();
    }

    @Override
    public void onAddressChanged() {

        // With no current address the change is ignored.
        if(AddressHelper.getCurrent() == null){
            return;
        }

        if(isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing the scope stops list loads until initTopicQuery sets a new one from
                    // the fresh responses.
                    mCurrentItem = null;
                    requestTopicQueryOrAdmin();
                    mMainHandler.sendEmptyMessage(MSG_REFRESH_ADDRESS_HINT);
                    mProgress.loading();
                }
            });

        }
    }

    @Override
    public void onCommunityChanged() {
        // Same steps as an address change, without the current-address check.
        if(isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                            mCurrentItem = null;
                            requestTopicQueryOrAdmin();
                    mMainHandler.sendEmptyMessage(MSG_REFRESH_ADDRESS_HINT);
                    mProgress.loading();
                }
            });
        }
    }

    private void onClickSocpeFilter() {
        // Nothing happens until the project list has loaded at least one project.
        if(CollectionUtils.isEmpty(mProjectDTOs)){
            return;
        }

        if(mSocpeDialog == null){
            List<BottomDialogItem> items = new ArrayList<>();
            for(int i=0; i<mProjectDTOs.size(); i++){
                ProjectDTO projectDTO = mProjectDTOs.get(i);
                // Dialog item ids are 1-based positions, and the click handlers subtract 1 to get
                // back the list index. This dialog is rebuilt when the project list reloads; the
                // category dialog is cached, so later changes to information types are not reflected.
                BottomDialogItem item = new BottomDialogItem(i + 1, projectDTO.getProjectName());
                // The first project is marked selected, matching the default picked on a
                // project-list response.
                item.setSelect(i == 0);
                items.add(item);
            }
            mSocpeDialog = new BottomUiDialog(getContext(), items);
            mSocpeDialog.setMessage(R.string.switch_community);
            mSocpeDialog.setOnBottomDialogClickListener(new BottomUiDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    int id = item.getId();
                    mProjectDTO = mProjectDTOs.get(id - 1);
                    forumFilterView.setScopeName(mProjectDTO.getProjectName());
                    // The scope filter itself stays the same. The new project reaches the request
                    // through mProjectDTO in getListFilterTopicsRequest.
                    refresh(mCurrentItem,true);
                }
                @Override
                public void onCancel() {

                }
            });
        }

        mSocpeDialog.show();
    }

    private void onClickCategoryFilter() {
        if(CollectionUtils.isEmpty(informationTypes)){
            return;
        }

        if(mCategoryDialog== null){
            List<BottomDialogItem> items = new ArrayList<>();
            for(int i=0; i<informationTypes.size(); i++){
                InformationType informationType = informationTypes.get(i);
                BottomDialogItem item = new BottomDialogItem(i + 1, informationType.getTitle());
                // categoryResourceId is indexed by position, so it must have at least as many
                // entries as informationTypes.
                item.setImgResourceId(ActionsMenuHelper.categoryResourceId[i]);
                item.setSelect(i == 0);
                items.add(item);
            }
            mCategoryDialog = new BottomUiDialog(getContext(), items);
            mCategoryDialog.setMessage(R.string.post_category);
            mCategoryDialog.setOnBottomDialogClickListener(new BottomUiDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    int id = item.getId();
                    InformationType informationType = informationTypes.get(id - 1);
                    forumFilterView.setCategoryName(informationType.getTitle());
                    //重置tag筛选
                    forumFilterView.setTagName(getString(R.string.all_tags));
                    // Dropping the tag dialog makes the next tag click rebuild it. It will use
                    // whatever mTotTags holds then, which the hot-tag request below refreshes
                    // asynchronously.
                    mBottomTagDialog = null;

                    //刷新列表
                    onRefreshTag("",informationType);

                    String tagType = getTagType(informationType.getTitle());
                    listHotTag(tagType);
                    // Hides the tag filter for types that have no hot-tag service type.
                    forumFilterView.getTvTag().setVisibility(Utils.isNullString(tagType) ? View.GONE :View.VISIBLE);
                }
                @Override
                public void onCancel() {

                }
            });
        }

        mCategoryDialog.show();
    }

    private void onClickTagFilter() {
        // With no hot tags loaded, the tag filter click does nothing.
        if(CollectionUtils.isEmpty(mTotTags)){
            return ;
        }

        if(mBottomTagDialog == null){
            List<TagDTO> tagDTOs = new ArrayList<>();
            // Adds a leading "all tags" entry that has only a name. Clicks are matched against it
            // by name.
            TagDTO tagDTO = new TagDTO();
            tagDTO.setName(getString(R.string.all_tags));
            tagDTOs.add(tagDTO);
            tagDTOs.addAll(mTotTags);
            mBottomTagDialog = new BottomTagDialog(getContext(), tagDTOs, forumFilterView.getWidth());
            mBottomTagDialog.setMessage(getString(R.string.all_tags));
            mBottomTagDialog.setOnBottomDialogClickListener(new BottomTagDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(TagDTO item) {
                    String tag = item.getName();
                    if (item.getName().equals(getString(R.string.all_tags))) {
                        tag = "";
                    }

                    forumFilterView.setTagName(item.getName());
                    //刷新列表
                    onRefreshTag(tag,null);
                }
            });
        }

        mBottomTagDialog.show();
    }

    /**
     * Matches the displayed titles, not type ids. Topic, activity and vote map to hot-tag service
     * codes, and any other title, such as all posts, gives an empty string.
     */
    private String getTagType(String title) {
        if(Utils.isNullString(title)){
            return "";
        }

        String type = "";
        if(title.equals(getString(R.string.menu_new_topic))){
            type = HotTagServiceType.TOPIC.getCode();
        }else if(title.equals(getString(R.string.menu_new_activity))){
            type = HotTagServiceType.ACTIVITY.getCode();
        }else if(title.equals(getString(R.string.menu_new_vote))){
            type = HotTagServiceType.POLL.getCode();
        }
        return type;
    }

    @Override
    public void onItemClick(View view, int position) {
        //刷新列表
        onRefreshTag(mTotTags.get(position).getName(),null);

    }

    private void onRefreshTag(String tag,InformationType informationType) {
        // Stores the tag, and the type when one is given, then reloads the first page with the
        // loading state shown.
        mTag = tag;
        if(informationType != null){
            mCurrentInformationType = informationType;
        }
        mProgress.loading();
        mAdapter.setLoadingStatus(2);
        mPageAnchor = null;
        mHasNext = true;

        loadData();
    }

    private String generateApiKey() {
        // Cache key for PostCache, taken from the list request that the current filters would
        // build. It is an empty string while there is no scope.
        if (mCurrentItem == null) {
            return "";
        }
        return getListFilterTopicsRequest().getApiKey();
    }

    private ListFilterTopicsRequest getListFilterTopicsRequest() {
        if (mCurrentItem == null) {
            return null;
        }
        Long targetId;
        // The admin's chosen project takes priority. Otherwise the current community id is the
        // target.
        if (mProjectDTO == null) {
            targetId = CommunityHelper.getCommunityId();
        }else {
            targetId = mProjectDTO.getProjectId();
        }

        // Passes this fragment as the callback, so list responses come back to onRestComplete
        // under id 13.
        return ForumUtils.createRequest(this.getActivity(), mCurrentItem.getActionUrl(), targetId,
                mCurrentInformationType, mForumEntryId, mTag, mPageAnchor, this);
    }
}
