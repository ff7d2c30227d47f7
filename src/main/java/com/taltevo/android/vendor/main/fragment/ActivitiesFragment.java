/*
 * Shows a scrollable list of activities for the current scene, fed from a local cache and paged
 * from a remote list request. The static factories write launch arguments, and parseArguments
 * reads them back in onCreateView. Then onViewCreated runs initViews, initListeners, initData and
 * the first remote load in that order, since each step uses views or the adapter set up by the one
 * before. The adapter gets cursors from a CursorLoader over the activity cache URI, filtered by an
 * api key built from the same command fields as the remote request, and the loader reloads when a
 * ChangeNotifier reports that URI dirty. Remote callbacks are told apart by request id and drive
 * the refresh spinner, the UiProgress pages, the page anchor and the floating publish button.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.org.CheckOfficalPrivilegeBySceneRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.rest.user.ListNearbyActivitiesBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.adapter.ActivityAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.VideoSupportType;
import com.taltevo.rest.common.ActivityActionData;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneCommand;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneRestResponse;
import com.taltevo.rest.organization.CheckOfficalPrivilegeResponse;
import com.taltevo.rest.organization.OfficialFlag;
import com.taltevo.rest.ui.activity.ListNearbyActivitiesBySceneCommand;
import com.taltevo.rest.ui.user.ActivityLocationScope;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>活动</p>
 */
public class ActivitiesFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, RestCallback, ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>, ActivityAdapter.OnItemLongClickListener, ActivityAdapter.OnFavClickListener, ActivityAdapter.OnCancelFavClickListener, StandardMainFragment.OnCurrentPageListener, UiProgress.Callback {

    private static final String TAG = ActivitiesFragment.class.getSimpleName();

    /** 参数 {@link ActivityActionData} */
    private static final String KEY_PARAM = "param";
    /**
     * Argument keys read back in parseArguments; when a byte or int key is absent, the Bundle
     * getters used there yield 0, which replaces the field's initial value.
     */
    private static final String KEY_PUBLISH_PRIVILEGE = "key_publish_privilege";
    private static final String KEY_LIST_STYLE = "key_list_style";
    private static final String KEY_CONTENT_CATEGORY = "key_content_category";
    private static final String KEY_VIDEO_SUPPORT_TYPE = "key_video_support_type";

    private static final String KEY_INDEX = "key_index";
    private static final String KEY_CATEGORY_ID = "key_category_id";
    /** 活动显示范围 */
    private static final String KEY_SCOPE = "key_scope";

    /**
     * Ids set on each outgoing request so the shared RestCallback methods can switch on
     * request.getId() to tell the responses apart.
     */
    private static final int LIST_NEAR_BY_ACTIVITIES_BY_SCENE_REQUEST_ID = 999;
    private static final int USE_FAV_REQUEST_ID = 1000;
    private static final int CANCEL_FAV_REQUEST_ID = 1001;
    private static final int REST_ID_ACCESS_CHECK = 1002;

    private UiProgress mProgress;

    private FrameLayout mFrameRoot;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    public FloatingActionButton mFab;

    /**
     * Linear in portrait and a three-column grid in landscape; read by the scroll listener and by
     * the top check in onCurrentPageClick.
     */
    private LinearLayoutManager mLayoutManager;

    private ActivityAdapter mAdapter;

    /**
     * Adapter position of the last visible row, refreshed in onScrolled and compared with the item
     * count when scrolling stops to decide whether to fetch the next page.
     */
    private int mLastVisibleItem;

    /** 加载器 ID */
    private int mLoaderId = 0;

    /** 分页锚点 */
    private Long mPageAnchor;

    /** 活动显示范围，{@link ActivityLocationScope} */
    private int mScope = ActivityLocationScope.NEARBY.getCode();

    /**
     * Category filter; null or 0 means no category is set on the list, api key or privilege
     * commands.
     */
    private Long mCategoryId = null;

    /** 发布权限 */
    private Byte mPublishPrivilege;
    /** 列表风格 */
    private Byte mListStyle;
    /** 活动视频支持类型，{@link VideoSupportType} */
    private Byte mVideoSupportType = VideoSupportType.VIDEO_BOTH.getCode();
    /**
     * Content category decoded from the KEY_CONTENT_CATEGORY JSON; its id is sent as the content
     * category id when non-zero, and the object is passed on to the publish screen.
     */
    private ActivityCategoryDTO mActivityCategoryDTO;

    /**
     * Last list request sent, kept so a new list request can cancel it first and only one page
     * load is in flight.
     */
    private GsonRequest mGsonRequest;
    /**
     * Watches the activity cache URI and calls onContentDirty; registered in initData and
     * unregistered in onDestroyView.
     */
    private ChangeNotifier mChangeNotifier;

    /**
     * True for the main-screen tab: the root view is padded below the status and action bars and
     * the fragment registers for current-page taps. It is true unless the arguments store false
     * for KEY_INDEX, as every factory here does.
     */
    private boolean mIndex = true;

    /**
     * Opens the list as its own screen through FragmentLaunch with a title, scope and optional
     * category; a null categoryId leaves the key out, so parseArguments reads 0.
     */
    public static void actionActivity(Context context, String title, int scope, Long categoryId) {
        Bundle args = new Bundle();
        args.putString("displayName", title);
        args.putInt(KEY_SCOPE, scope);
        if (null != categoryId) {
            args.putLong(KEY_CATEGORY_ID, categoryId);
        }
        args.putBoolean(KEY_INDEX, false);
        FragmentLaunch.launch(context, ActivitiesFragment.class.getName(), args);
    }

    /**
     * Same launch driven by an ActivityActionData: each non-null field is copied under its key,
     * with the live privilege stored as the video support type. A null param launches with only
     * the title and KEY_INDEX set.
     */
    public static void actionActivity(Context context, String title, ActivityActionData param) {
        Bundle args = new Bundle();
        args.putString("displayName", title);
        args.putBoolean(KEY_INDEX, false);
        if (null != param) {
            if (null != param.getPublishPrivilege()) {
                args.putByte(KEY_PUBLISH_PRIVILEGE, param.getPublishPrivilege());
            }
            if (null != param.getLivePrivilege()) {
                args.putByte(KEY_VIDEO_SUPPORT_TYPE, param.getLivePrivilege());
            }
            if (null != param.getListStyle()) {
                args.putByte(KEY_LIST_STYLE, param.getListStyle());
            }
            if (null != param.getScope()) {
                args.putInt(KEY_SCOPE, param.getScope());
            }
            if (null != param.getCategoryId()) {
                args.putLong(KEY_CATEGORY_ID, param.getCategoryId());
            }
        }
        FragmentLaunch.launch(context, ActivitiesFragment.class.getName(), args);
    }

    /**
     * Embeds the list with a raw ActivityActionData JSON string, which parseArguments decodes
     * later only to take its category id.
     */
    public static ActivitiesFragment newInstance(String param) {
        ActivitiesFragment fragment = new ActivitiesFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, false);
        args.putString(KEY_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Embeds the list with fields copied from param as in actionActivity, plus the content
     * category serialized to JSON for parseArguments to decode. No displayName is stored, so
     * onCreate sets no title and parseArguments falls back to the combo_activities string.
     */
    public static ActivitiesFragment newInstance(ActivityActionData param, ActivityCategoryDTO mActivityCategoryDTO) {
        ActivitiesFragment fragment = new ActivitiesFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, false);
        if (null != param) {
            if (null != param.getScope()) {
                args.putInt(ActivitiesFragment.KEY_SCOPE, param.getScope());
            }
            if (null != param.getCategoryId()) {
                args.putLong(ActivitiesFragment.KEY_CATEGORY_ID, param.getCategoryId());
            }
            if (null != param.getListStyle()) {
                args.putByte(ActivitiesFragment.KEY_LIST_STYLE, param.getListStyle());
            }
            if (null != param.getPublishPrivilege()) {
                args.putByte(KEY_PUBLISH_PRIVILEGE, param.getPublishPrivilege());
            }
            if (null != param.getLivePrivilege()) {
                args.putByte(KEY_VIDEO_SUPPORT_TYPE, param.getLivePrivilege());
            }
        }
        if (null != mActivityCategoryDTO) {
            args.putString(KEY_CONTENT_CATEGORY, GsonHelper.toJson(mActivityCategoryDTO));
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread when a NewPostEvent is posted and reloads the first page with the
     * spinner shown; the subscription starts in onCreateView and ends in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title comes from the displayName argument; fragments made by newInstance have none, so
        // no title is set here.
        mActionBarTitle = getArguments().getString("displayName");
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_activity, container, false);
        parseArguments();

        // In main-screen mode the root view is padded down by the status bar height plus the
        // action bar height so content starts below both; below KitKat only the action bar height
        // is used.
        if (mIndex) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int statusBarHeight = DensityUtils.getStatusBarHeight(getActivity());
                int actionBarHeight = getSupportActionBar().getHeight();
                rootView.setPadding(0, statusBarHeight + actionBarHeight, 0, 0);
            } else {
                if (null != getSupportActionBar()) {
                    int actionBarHeight = getSupportActionBar().getHeight();
                    rootView.setPadding(0, actionBarHeight, 0, 0);
                }
            }
        }

        // EventBus rejects a second register of the same subscriber, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initListeners and initData use the views found in initViews, and the
        // first request's callbacks use the adapter created in initData.
        initViews();
        initListeners();
        initData();
        loadDataFromRemote();
    }

    @Override
    public void onDestroyView() {
        // Undoes what initData and onCreateView set up, so a recreated view starts with a fresh
        // notifier, observer, event subscription and loader.
        if (null != mChangeNotifier) {
            mChangeNotifier.unregister();
        }
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        }
        EventBus.getDefault().unregister(this);
        getLoaderManager().destroyLoader(mLoaderId);
        super.onDestroyView();
    }

    @Override
    public void onCurrentPageClick() {
        // Top means the first row is fully visible and laid out; a tap there reloads, otherwise it
        // scrolls back to the first row.
        boolean isFragmentTop = mLayoutManager != null
                && mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                && mLayoutManager.findViewByPosition(0) != null;
        if (isFragmentTop) {
            // This reload keeps the current mPageAnchor, unlike onRefresh, which clears it first.
            if (mProgress.getProgress() != 1) {
                mSwipeRefreshLayout.setRefreshing(true);
                loadDataFromRemote();
            }
        } else {
            if (mLayoutManager != null && mLayoutManager.getChildCount() > 0) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the list response touches paging state; favorite responses reload from the first
        // page, and the access check decides the button's visibility. Unknown ids fall through and
        // are still reported as handled.
        switch (request.getId()) {
            case LIST_NEAR_BY_ACTIVITIES_BY_SCENE_REQUEST_ID:
                if (null != mSwipeRefreshLayout) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                ListNearbyActivitiesBySceneRequest activitiesBySceneRequest = (ListNearbyActivitiesBySceneRequest) request;

                // An empty response clears the adapter cursor so the empty page can show;
                // otherwise rows arrive through the loader and only the progress view switches to
                // content.
                if (activitiesBySceneRequest.isEmpty()) {
                    mAdapter.changeCursor(null);
                    emptyCheck();
                } else {
                    mProgress.loadingSuccess();
                }

                // A null next anchor means the last page was reached: the adapter stops offering
                // to load more and the scroll listener skips further requests.
                mPageAnchor = activitiesBySceneRequest.getNextAnchor();
                mAdapter.setStopLoadingMore(null == mPageAnchor);
                return true;
            case CANCEL_FAV_REQUEST_ID:
                // Adding or removing a favorite resets paging and reloads from the first page;
                // initLoader reuses the existing loader of this id when there is one.
                getLoaderManager().initLoader(mLoaderId, null, ActivitiesFragment.this);
                mPageAnchor = null;
                loadDataFromRemote();
                return true;
            case USE_FAV_REQUEST_ID:
                getLoaderManager().initLoader(mLoaderId, null, ActivitiesFragment.this);
                mPageAnchor = null;
                loadDataFromRemote();
                return true;
            case REST_ID_ACCESS_CHECK:
                CheckOfficalPrivilegeBySceneRestResponse accessCheckRestResponse = (CheckOfficalPrivilegeBySceneRestResponse) response;
                CheckOfficalPrivilegeResponse officalPrivilegeResponse = accessCheckRestResponse.getResponse();
                // Only an official flag equal to OfficialFlag.YES shows the button; a missing
                // response or flag hides it.
                boolean isOfficial = officalPrivilegeResponse != null && officalPrivilegeResponse.getOfficialFlag() != null && OfficialFlag.YES.getCode() == officalPrivilegeResponse.getOfficialFlag().byteValue();
                configCreatePrivilege(isOfficial);
                return true;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Once detached, the error is left unhandled, because getString below needs an attached
        // fragment.
        if (!isAdded()) {
            return false;
        }
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // An item count of at most 1 is treated as no content, as in emptyCheck and the data
        // observer. Only then does the error page with retry show; otherwise the list stays and
        // false is returned.
        if (null != mAdapter && mAdapter.getItemCount() <= 1) {
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
            return true;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case LIST_NEAR_BY_ACTIVITIES_BY_SCENE_REQUEST_ID:
                // QUIT shows the network-blocked page when there is no content and keeps the list
                // otherwise; QUIT and DONE both stop the spinner.
                switch (state) {
                    case QUIT:
                        if (mAdapter.getItemCount() <= 1) {
                            mProgress.networkblocked();
                        } else {
                            mProgress.loadingSuccess();
                        }

                        if (null != mSwipeRefreshLayout) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                    case DONE:
                        if (null != mSwipeRefreshLayout) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                }
                break;
            case REST_ID_ACCESS_CHECK:
                break;
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // The URI is compared by reference, which matches because the notifier was registered with
        // this same constant. A started loader is forced to reload in place; otherwise
        // restartLoader creates it again, recomputing the api key in onCreateLoader.
        if (uri == CacheProvider.CacheUri.ACTIVITY && isAdded()) {
            if (null != getLoaderManager().getLoader(mLoaderId) && getLoaderManager().getLoader(mLoaderId).isStarted()) {
                getLoaderManager().getLoader(mLoaderId).forceLoad();
            } else {
                getLoaderManager().restartLoader(mLoaderId, null, this);
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Cached rows are selected by the api key of a list request built from the fields at the
        // moment the loader is created, so scope and category decide which rows appear.
        String where = "api_key = '" + generateApiKey() + "'";
        return new CursorLoader(getContext(),
                CacheProvider.CacheUri.ACTIVITY,
                ActivityCache.PROJECTION,
                where,
                null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        mAdapter.changeCursor(cursor);
    }

    /**
     * Drops the cursor when the loader resets so the adapter no longer reads from it.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.changeCursor(null);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over from the first page.
        loadFirstPageFromRemote();
    }

    /**
     * The empty page retries nothing, while the error and network-blocked pages below reload the
     * first page.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        loadFirstPageFromRemote();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadFirstPageFromRemote();
    }

    @Override
    public void onItemLongClick(int position, ActivityDTO data) {
        // Long press opens the detail screen with the activity passed as JSON.
        ActivityDetailActivity.actionActivity(getContext(), GsonHelper.toJson(data));
    }

    @Override
    public void onCancelFavClickListener(int position, ActivityDTO data) {
        // Cancels by post id with the activity target type; the response path then reloads the
        // first page.
        cancelUserFavorite(getContext(), data.getPostId(), UserFavoriteTargetType.ACTIVITY.getCode());
    }

    @Override
    public void onFavClickListener(int position, ActivityDTO data) {
        userFavorite(getContext(), data);
    }

    private void parseArguments() {
        if (null != getArguments()) {
            // Absent KEY_INDEX means main-screen mode; the title falls back to the
            // combo_activities string when displayName is absent.
            mIndex = getArguments().getBoolean(KEY_INDEX, true);
            mActionBarTitle = getArguments().getString("displayName", getString(R.string.combo_activities));

            // getLong with default 0 gives 0 rather than null when no category was passed; later
            // code treats 0 as no category.
            mCategoryId = getArguments().getLong(KEY_CATEGORY_ID, 0);
            // A missing scope yields 0 here, and the bytes below are 0 when absent, so a missing
            // publish privilege counts as none and the button is shown in initViews.
            mScope = getArguments().getInt(KEY_SCOPE);
            mPublishPrivilege = getArguments().getByte(KEY_PUBLISH_PRIVILEGE);
            mListStyle = getArguments().getByte(KEY_LIST_STYLE);
            mVideoSupportType = getArguments().getByte(KEY_VIDEO_SUPPORT_TYPE);
            String content = getArguments().getString(KEY_CONTENT_CATEGORY);
            if (!Utils.isNullString(content)) {
                mActivityCategoryDTO = GsonHelper.fromJson(content, ActivityCategoryDTO.class);
            }

            // When newInstance(String) stored a JSON param, its category id overrides the one read
            // above; in release builds this happens only when the decoded param is non-null.
            String param = getArguments().getString(KEY_PARAM, "");
            if (!TextUtils.isEmpty(param)) {
                ActivityActionData data = GsonHelper
                        .fromJson(param, ActivityActionData.class);

                if (!StaticUtils.isDebuggable()) {
                    //线上环境
                    if (null != data) {
                        mCategoryId = data.getCategoryId();
                    }
                } else {
                    //测试环境
                    mCategoryId = data.getCategoryId();
                }
            }
        }
    }

    private void initViews() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        // progress view
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mFrameRoot, mSwipeRefreshLayout);
        mProgress.loading();

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Wider than tall is taken as landscape and gets a three-column grid; GridLayoutManager
        // extends LinearLayoutManager, so one field serves both.
        if (DensityUtils.displayWidth(getContext()) > DensityUtils.displayHeight(getContext())) {
            //横屏,使用网格布局，每行3列
            mLayoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            mLayoutManager = new LinearLayoutManager(getContext());
        }

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mFab = (FloatingActionButton) findViewById(R.id.fab);
        // The button starts hidden without animation; the privilege branch below decides whether
        // it appears.
        mFab.hide(false);

        // A non-zero publish privilege requires the official check first; with 0, also the value
        // when the argument is absent, the button is shown directly.
        if (null != mPublishPrivilege && mPublishPrivilege != 0) {
            officialActivityAccessCheck();
        } else {
            configCreatePrivilege(true);
        }
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops on the last adapter item. For example,
                // a last visible position of 9 with 10 items gives 9 + 1 == 10. This happens only
                // if no refresh is running and a next anchor exists.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (!mSwipeRefreshLayout.isRefreshing() && null != mPageAnchor) {
                        loadDataFromRemote();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

        mFab.setOnClickListener(mMildClickListener);

        // Only the main-screen tab inside MainActivity listens for taps on its current page, which
        // arrive in onCurrentPageClick.
        if (mIndex && getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            StandardMainFragment fragment = activity.getMainFragment();
            if (fragment != null) {
                fragment.registOnCurrentPageListener(ActivitiesFragment.this, this);
            } else {
                ELog.e(TAG, "getActivity.getMainFragment null");
            }
        }
    }

    private void initData() {
        // The adapter starts with no cursor; rows appear once the loader delivers one.
        mAdapter = new ActivityAdapter(getActivity(), null);
        mAdapter.setListStyle(mListStyle);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnFavClickListener(this);
        mAdapter.setOnCancelFavClickListener(this);
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver);

        // Loader and notifier start after the adapter exists because their callbacks write to it;
        // register() returns the notifier, kept for onDestroyView.
        getLoaderManager().initLoader(mLoaderId, null, this);
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.ACTIVITY}, this).register();
    }

    /**
     * Fetches the page at mPageAnchor, where null means the first page.
     */
    private void loadDataFromRemote() {
        listNearbyActivitiesBySceneRequest();
    }

    private void loadFirstPageFromRemote() {
        mPageAnchor = null;
        loadDataFromRemote();
    }

    private void listNearbyActivitiesBySceneRequest() {
        // Cancelling the previous list request keeps an older page's callbacks from racing with
        // this one's.
        if (null != mGsonRequest) {
            mGsonRequest.cancel();
        }

        ListNearbyActivitiesBySceneCommand cmd = new ListNearbyActivitiesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setPageAnchor(mPageAnchor);
        cmd.setTag(null);
        // The int scope is narrowed to a byte for the command.
        cmd.setScope((byte) mScope);
        // Zero or null ids are left out so the command carries no category filter.
        if (null != mCategoryId && 0 != mCategoryId) {
            cmd.setCategoryId(mCategoryId);
        }
        if (null != mActivityCategoryDTO && 0 != mActivityCategoryDTO.getId()) {
            cmd.setContentCategoryId(mActivityCategoryDTO.getId());
        }

        ListNearbyActivitiesBySceneRequest request = new ListNearbyActivitiesBySceneRequest(getActivity(), cmd);
        request.setId(LIST_NEAR_BY_ACTIVITIES_BY_SCENE_REQUEST_ID);
        request.setRestCallback(ActivitiesFragment.this);
        mGsonRequest = request.call();
        executeRequest(mGsonRequest);
    }

    /**
     * Builds the same command as listNearbyActivitiesBySceneRequest without sending it, only to
     * read the request's api key for the cache query. The fields set here mirror that method; if
     * they differ, the key may differ too and the loader would select other rows.
     */
    private String generateApiKey() {
        ListNearbyActivitiesBySceneCommand cmd = new ListNearbyActivitiesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setPageAnchor(mPageAnchor);
        cmd.setTag(null);
        cmd.setScope((byte) mScope);
        if (null != mCategoryId && 0 != mCategoryId) {
            cmd.setCategoryId(mCategoryId);
        }
        if (null != mActivityCategoryDTO && 0 != mActivityCategoryDTO.getId()) {
            cmd.setContentCategoryId(mActivityCategoryDTO.getId());
        }

        ListNearbyActivitiesBySceneRequest request = new ListNearbyActivitiesBySceneRequest(getActivity(), cmd);
        return request.getApiKey();
    }

    private void userFavorite(Context context, ActivityDTO item) {
        AddUserFavoriteCommand cmd = new AddUserFavoriteCommand();
        cmd.setTargetId(item.getPostId());
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());

        // The activity item travels with the add request, while cancellation passes null.
        AddUserFavoriteRequest request = new AddUserFavoriteRequest(context, cmd, item);
        request.setId(USE_FAV_REQUEST_ID);
        request.setRestCallback(ActivitiesFragment.this);
        executeRequest(request.call());
    }

    private void cancelUserFavorite(Context context, Long targetId, String tagetType) {
        CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
        cmd.setTargetId(targetId);
        cmd.setTargetType(tagetType);

        CancelFavoriteRequest request = new CancelFavoriteRequest(context, cmd, null);
        request.setId(CANCEL_FAV_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void officialActivityAccessCheck() {
        // Signed-out users get no check, so the button stays hidden as set in initViews.
        if (!LocalPreferences.isLoggedIn(getActivity())) {
            return;
        }

        CheckOfficalPrivilegeBySceneCommand cmd = new CheckOfficalPrivilegeBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        if (null != mCategoryId && 0 != mCategoryId) {
            cmd.setCategoryId(mCategoryId);
        }

        //发起请求
        CheckOfficalPrivilegeBySceneRequest accessCheckRequest = new CheckOfficalPrivilegeBySceneRequest(getActivity(),cmd);
        accessCheckRequest.setId(REST_ID_ACCESS_CHECK);
        accessCheckRequest.setRestCallback(this);
        executeRequest(accessCheckRequest.call());
    }

    /**
     * At most one adapter item counts as empty and shows the empty page; more shows the content.
     */
    private void emptyCheck() {
        if (isAdded()) {
            if (mAdapter.getItemCount() <= 1) {
                mProgress.loadingSuccessButEmpty();
            } else {
                mProgress.loadingSuccess();
            }
        }
    }

    /**
     * The change is posted 300 ms later and skipped if the activity is gone or finishing by then;
     * true shows the button with the show_from_bottom animation, false hides it.
     */
    private void configCreatePrivilege(boolean flag) {
        if (flag) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != getActivity() && !getActivity().isFinishing()) {
                        mFab.show(true);
                        mFab.setShowAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom));
                    }
                }
            }, 300);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != getActivity() && !getActivity().isFinishing()) {
                        mFab.hide(false);
                    }
                }
            }, 300);
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.fab:
                    // Publishing requires the AUTH access check; the publish screen gets the
                    // current scope, category, content category and video support type.
                    if (AccessController.verify(getActivity(), Access.AUTH)) {
                        //新发布活动界面
                        AddActivityActivity.actionActivity(getContext(), mScope, false, mCategoryId, mActivityCategoryDTO, mVideoSupportType, ForumModuleType.ACTIVITY.getCode());
                    }

                    break;
            }
        }
    };

    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // Guarded because the adapter can change after the fragment is detached. Only a list
            // of more than one item switches the progress view to content; empty handling is left
            // to emptyCheck.
            if (!isAdded()) {
                return;
            }
            if (mAdapter.getItemCount() > 1) {
                mProgress.loadingSuccess();
            }
        }
    };
}
