/*
 * Shows a paged, pull-to-refresh list of official activities for the current scene, optionally
 * limited to one category, plus a floating add button. Each list page is requested from the
 * server, but the adapter shows rows from a CursorLoader over the local activity cache, selected
 * by the request's api key. A change to the activity cache URI restarts that loader, and each
 * swapped cursor reaches the adapter. After every list response a privilege check decides, 300 ms
 * later, whether the add button shows. Favorite and unfavorite calls reset paging and reload the
 * first page.
 */
package com.taltevo.android.modual.activity.fragment;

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

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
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
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.activity.ListOfficialActivitiesBySceneRequest;
import com.taltevo.android.rest.org.CheckOfficalPrivilegeBySceneRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.adapter.ActivityAdapter;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.common.OfficialActivityActionData;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneCommand;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneRestResponse;
import com.taltevo.rest.organization.CheckOfficalPrivilegeResponse;
import com.taltevo.rest.organization.OfficialFlag;
import com.taltevo.rest.ui.activity.ListOfficialActivitiesBySceneCommand;
import com.taltevo.rest.ui.user.ActivityLocationScope;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfficialActivitesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RestCallback, ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>, ActivityAdapter.OnItemLongClickListener,
        ActivityAdapter.OnFavClickListener, ActivityAdapter.OnCancelFavClickListener, StandardMainFragment.OnCurrentPageListener, UiProgress.Callback {

    /**
     * Each request stores one of these ids before it runs, and onRestComplete and onRestError
     * switch on it; the four values must stay distinct.
     */
    private static final int REST_ID_LIST_OFFICIAL_ACTIVITIES = 999;
    private static final int USE_FAV_REQUEST_ID = 1000;
    private static final int CANCEL_FAV_REQUEST_ID = 1001;
    private static final int REST_ID_ACCESS_CHECK = 1002;

    /**
     * Fixed to the NEARBY code and cast to byte both in ListOfficialActivities and in
     * generateApiKey, so the list request and the loader's selection are built from the same
     * scope.
     */
    private int mScope = ActivityLocationScope.NEARBY.getCode();
    private FrameLayout mFrameRoot;
    private RecyclerView mRecyclerView;
    private ChangeNotifier mChangeNotifier;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Written in onScrolled and read when scrolling stops, to tell whether the last adapter
     * position is on screen.
     */
    private int lastVisibleItem;
    private ActivityAdapter mAdapter;
    /**
     * Null asks for the first page; after each list response it holds the server's next anchor,
     * and null there also stops load-more.
     */
    private Long mPageAnchor;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private UiProgress mProgress;

    public FloatingActionButton mFab;
    private Handler mHandler;

    /**
     * When true, onCreateView pads the layout below the system bars; both launch helpers that put
     * KEY_INDEX set it to false.
     */
    public boolean mIndex = true;
    private final static String KEY_INDEX = "key_index";
    private final static String KEY_PARAM = "param";

    /**
     * Null and 0 both mean no category filter, in the list command, the api key and the privilege
     * check alike.
     */
    private Long mCategoryId = null;//活动分类

    private final static String KEY_CATEGORY_ID = "key_category_id";

    /**
     * Opens the fragment as its own page with the given title, without the index padding; a null
     * category is simply not put in the bundle.
     */
    public static void actionActivity(Context context, String title, Long categoryId){
        Bundle bundle = new Bundle();
        bundle.putString("displayName", title);
        bundle.putBoolean(KEY_INDEX, false);

        if(null != categoryId)
            bundle.putLong(KEY_CATEGORY_ID, categoryId);

        FragmentLaunch.launch(context, OfficialActivitesFragment.class.getName(), bundle);
    }

    /**
     * The param string is parsed as OfficialActivityActionData JSON in parseArguments, and its
     * category replaces any other.
     */
    public static Fragment newInstance(String param) {
        Fragment fragment = new OfficialActivitesFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_INDEX, false);
        bundle.putString(KEY_PARAM, param);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With null data no arguments are set, so parseArguments does nothing and defaults stay; with
     * data, KEY_INDEX is absent and reads back as true.
     */
    public static OfficialActivitesFragment newInstance(OfficialActivityActionData data){
        OfficialActivitesFragment fragment = new OfficialActivitesFragment();

        if(null != data) {
            Bundle bundle = new Bundle();

            if(null != data.getCategoryId())
                bundle.putLong(KEY_CATEGORY_ID, data.getCategoryId());

            fragment.setArguments(bundle);
        }

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_official_activities, container, false);

        // Must run first, because it sets mIndex, the title and the category that the padding,
        // title and later loader use.
        parseArguments();
        if (mIndex) {
            // On KitKat and newer the content is pushed below the status bar plus the action bar;
            // older versions add only the action bar height, and only when there is one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()) + getSupportActionBar().getHeight(), 0, 0);
            }
            else if(getSupportActionBar() != null) {
                view.setPadding(0, getSupportActionBar().getHeight(), 0, 0);
            }
        }

        setTitle(mActionBarTitle);

        // EventBus throws when a subscriber registers twice, so registration is guarded for a view
        // that is recreated.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        return view;
    }

    /**
     * Delivered on the main thread; shows the spinner and reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        if(mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews creates the views that initListeners and initData use, and
        // initData sets up mAdapter before any request callback reads it.
        initViews();
        initListeners();
        initData();
        loadDataFromRemote();
    }

    @Override
    public void onDestroyView() {
        // Stops cache notifications and events once the view is gone; onCreateView registers for
        // events again.
        if(mChangeNotifier != null) mChangeNotifier.unregister();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Called when the current tab is tapped again: at the top of the list it refreshes, otherwise
     * it scrolls back to the top.
     */
    @Override
    public void onCurrentPageClick() {

        boolean isTop = false;
        // The top counts only if item 0 is fully visible and its view is laid out; a null layout
        // manager leaves isTop false.
        if(mLinearLayoutManager != null)
            isTop = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 && mLinearLayoutManager.findViewByPosition(0) != null;
        if(isTop) {
            // No reload is started while mProgress reports progress 1.
            if (mProgress.getProgress() != 1){
                mSwipeRefreshLayout.setRefreshing(true);
                loadDataFromRemote();
            }
        } else if(mLinearLayoutManager != null && mLinearLayoutManager.getChildCount() > 0) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST_OFFICIAL_ACTIVITIES:
                mSwipeRefreshLayout.setRefreshing(false);
                // An empty result clears the list and shows the empty state; non-empty pages
                // arrive through the loader, not from this response.
                if(((ListOfficialActivitiesBySceneRequest) request).isEmpty()) {
                    mAdapter.swapCursor(null);
                    emptyCheck();
                }
                // A null next anchor tells the adapter to stop offering load-more, so scrolling to
                // the end adds no page.
                mPageAnchor = ((ListOfficialActivitiesBySceneRequest) request).getNextPageAnchor();
                mAdapter.setStopLoadingMore(mPageAnchor == null);
                mProgress.loadingSuccess();

                // The privilege check runs after every successful page, so the add button is
                // decided again each time.
                accessCheck();
                break;
            case USE_FAV_REQUEST_ID:
                // initLoader with an id that already exists keeps the existing loader rather than
                // restarting it; paging is then reset and the first page fetched again.
                getLoaderManager().initLoader(0, null, this);
                mPageAnchor = null;
                loadDataFromRemote();
                break;
            case CANCEL_FAV_REQUEST_ID:
                getLoaderManager().initLoader(0, null, this);
                mPageAnchor = null;
                loadDataFromRemote();
                break;
            case REST_ID_ACCESS_CHECK:
                CheckOfficalPrivilegeResponse checkOfficalPrivilegeResponse = ((CheckOfficalPrivilegeBySceneRestResponse) response).getResponse();
                // Only an official flag equal to YES shows the button; a null response or null
                // flag hides it.
                if(checkOfficalPrivilegeResponse != null && checkOfficalPrivilegeResponse.getOfficialFlag() != null && OfficialFlag.YES.getCode() == checkOfficalPrivilegeResponse.getOfficialFlag().byteValue()){
                    // The delayed runnable can fire after the host is gone, so it checks that the
                    // activity exists and is not finishing before touching the button.
                    mHandler.postDelayed(new Runnable() {
                                             @Override
                                             public void run() {
                                                 if (getActivity() != null && !getActivity().isFinishing()) {
                                                     mFab.show(true);
                                                     mFab.setShowAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom));
                                                 }
                                             }
                                         }
                            , 300);
                }else{
                    mHandler.postDelayed(new Runnable() {
                                             @Override
                                             public void run() {
                                                 if (getActivity() != null && !getActivity().isFinishing()) {
                                                     mFab.hide(false);
                                                 }
                                             }
                                         }
                            , 300);
                }

                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The spinner stops for any failed request.
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed list still runs the privilege check; with at most one adapter item it shows the
        // "no activities" page and returns true, otherwise it returns false.
        if (request.getId() == REST_ID_LIST_OFFICIAL_ACTIVITIES) {
            accessCheck();
            if (mAdapter.getItemCount() <= 1) {
                mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,"暂无活动",null);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (request.getId() == REST_ID_LIST_OFFICIAL_ACTIVITIES) {
            switch (state) {
                // QUIT with at most one item shows the network-blocked page; with more items the
                // list is kept.
                case QUIT:
                    if (mAdapter.getItemCount() <= 1) {
                        mProgress.networkblocked();
                    } else {
                        mProgress.loadingSuccess();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                case DONE:
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Only the activity cache URI matters here; isAdded guards the restart after the fragment
        // is detached.
        if(uri == CacheProvider.CacheUri.ACTIVITY){
            if(isAdded()) getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // The key is built from the same command fields as the list request, so the selection
        // picks the cached rows of this scope, category and anchor.
        String apiKey = generateApiKey(mScope);
        return new CursorLoader(getContext(), CacheProvider.CacheUri.ACTIVITY, ActivityCache.PROJECTION, "api_key = '" + apiKey + "'", null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Every finished load replaces the adapter's cursor, which fires mAdapterDataObserver.
        mAdapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        mAdapter.swapCursor(null);
    }

    @Override
    public void onRefresh() {
        loadFirstPageFromRemote();
    }

    @Override
    public void onItemLongClick(int pos, ActivityDTO activityDto) {
        // Opens the detail screen with the activity serialized to JSON.
        ActivityDetailActivity.actionActivity(getContext(), GsonHelper.toJson(activityDto));
    }

    @Override
    public void onCancelFavClickListener(int pos, ActivityDTO activityDto) {
        // When AccessController.verify returns false the click does nothing.
        if(!AccessController.verify(getActivity(), Access.AUTH)) return;
        cancelUserFavorite(getContext(), activityDto.getPostId(), UserFavoriteTargetType.ACTIVITY.getCode());
    }

    @Override
    public void onFavClickListener(int pos, ActivityDTO activityDto) {
        if(!AccessController.verify(getActivity(), Access.AUTH)) return;
        userFavorite(getContext(), activityDto, UserFavoriteTargetType.ACTIVITY.getCode());
    }

    private void parseArguments() {
        if(getArguments() != null) {
            // Defaults apply for missing keys: index mode on and the activities tab title.
            mIndex = getArguments().getBoolean(KEY_INDEX, true);
            mActionBarTitle = getArguments().getString("displayName", getString(R.string.main_tab_activities));
            // getLong returns 0 for a missing key, so mCategoryId becomes 0 rather than null,
            // which still means no filter.
            mCategoryId = getArguments().getLong(KEY_CATEGORY_ID);

            String param = getArguments().getString(KEY_PARAM);
            // A non-empty param replaces the category read above with the one in its JSON, which
            // may be null.
            if (!TextUtils.isEmpty(param)) {
                OfficialActivityActionData data = GsonHelper.fromJson(param, OfficialActivityActionData.class);
                if(!StaticUtils.isDebuggable()) {
                    if (data != null) {
                        mCategoryId = data.getCategoryId();
                    }
                } else {
                    mCategoryId = data.getCategoryId();
                }
            }

        }
    }

    private void initViews() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        // The progress view covers the swipe layout and stays in loading until a response or a
        // data change moves it on.
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mFrameRoot, mSwipeRefreshLayout);

        mProgress.loading();

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mFab = (FloatingActionButton)findViewById(R.id.fab);
        // Hidden until a privilege check returns YES.
        mFab.hide(false);
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more when scrolling stops on the last adapter position, e.g. 20 items and
                // lastVisibleItem 19 gives 19 + 1 == 20, so a request is sent with the current
                // anchor.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount())
                    loadDataFromRemote();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
        mFab.setOnClickListener(mMildClickListener);

        // Tab reselection callbacks are registered only when hosted by MainActivity.
        if(getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).getMainFragment().registOnCurrentPageListener(this, this);
        }
    }

    private void initData() {
        // Created here on the main thread; it runs the delayed show and hide of the add button.
        mHandler = new Handler();
        mAdapter = new ActivityAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnFavClickListener(this);
        mAdapter.setOnCancelFavClickListener(this);
        // Lets cursor swaps end the loading state once more than one item is present.
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver);

        // Loader id 0 is shared with the restart and init calls elsewhere; onCreateLoader reads
        // mScope and mCategoryId, which parseArguments has already set.
        getLoaderManager().initLoader(0, null, this);
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.ACTIVITY}, this);
        mChangeNotifier.register();
    }

    private void loadDataFromRemote() {
        ListOfficialActivities();
    }

    private void accessCheck() {

        // With no login the check is skipped and the button keeps its current state.
        if(!LocalPreferences.isLoggedIn(getActivity()))
            return;

        CheckOfficalPrivilegeBySceneCommand cmd = new CheckOfficalPrivilegeBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());

        // A null or 0 category is left out of the command.
        if(mCategoryId != null && 0 != mCategoryId)
            cmd.setCategoryId(mCategoryId);

        CheckOfficalPrivilegeBySceneRequest req = new CheckOfficalPrivilegeBySceneRequest(getActivity(), cmd);
        req.setId(REST_ID_ACCESS_CHECK);
        req.setRestCallback(this);
        executeRequest(req.call());
    }

    private void ListOfficialActivities() {
        ListOfficialActivitiesBySceneCommand cmd = new ListOfficialActivitiesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        // A null anchor requests the first page; loadFirstPageFromRemote clears it before calling
        // here.
        cmd.setPageAnchor(mPageAnchor);
        cmd.setTag(null);
        cmd.setScope((byte)mScope);

        if(mCategoryId != null && 0 != mCategoryId)
            cmd.setCategoryId(mCategoryId);

        ListOfficialActivitiesBySceneRequest request = new ListOfficialActivitiesBySceneRequest(getActivity(), cmd);
        request.setId(REST_ID_LIST_OFFICIAL_ACTIVITIES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Builds the same command as ListOfficialActivities without sending it, only to get its api
     * key; the two must set the same fields.
     */
    private String generateApiKey(int scope){
        ListOfficialActivitiesBySceneCommand cmd = new ListOfficialActivitiesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setPageAnchor(mPageAnchor);
        cmd.setTag(null);
        cmd.setScope((byte)scope);

        if(mCategoryId != null && 0 != mCategoryId)
            cmd.setCategoryId(mCategoryId);

        ListOfficialActivitiesBySceneRequest apiListRequest = new ListOfficialActivitiesBySceneRequest(getActivity(), cmd);
        return apiListRequest.getApiKey();
    }

    private void userFavorite(Context context, ActivityDTO dto, String targetType) {
        AddUserFavoriteCommand cmd = new AddUserFavoriteCommand();
        cmd.setTargetId(dto.getPostId());
        cmd.setTargetType(targetType);
        // The activity DTO is handed to the request along with the command.
        AddUserFavoriteRequest usedFavoriteRequest = new AddUserFavoriteRequest(context, cmd, dto);
        usedFavoriteRequest.setId(USE_FAV_REQUEST_ID);
        usedFavoriteRequest.setRestCallback(this);
        executeRequest(usedFavoriteRequest.call());
    }

    private void cancelUserFavorite(Context context, Long targetId, String targetType) {
        CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
        cmd.setTargetId(targetId);
        cmd.setTargetType(targetType);
        CancelFavoriteRequest cancelFavoriteRequest = new CancelFavoriteRequest(context, cmd, null);
        cancelFavoriteRequest.setId(CANCEL_FAV_REQUEST_ID);
        cancelFavoriteRequest.setRestCallback(this);
        executeRequest(cancelFavoriteRequest.call());
    }
    private void loadFirstPageFromRemote(){
        // Clearing the anchor first makes the next list request fetch page one.
        mPageAnchor = null;
        loadDataFromRemote();
    }

    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // Ignores changes after the fragment is detached; more than one item means real
            // content.
            if(isAdded()) {
                if (mAdapter.getItemCount() > 1)
                    mProgress.loadingSuccess();
            }
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.fab:
                    // Creating an activity needs a login; on success it opens the add screen with
                    // same-city scope and the current category.
                    if(AccessController.verify(OfficialActivitesFragment.this.getActivity(), Access.AUTH)) {
                        AddActivityActivity.actionActivity(getContext(), ActivityLocationScope.SAME_CITY.getCode(),
                                true, mCategoryId, ForumModuleType.ACTIVITY.getCode());
                    }
                    break;
            }
        }
    };

    /**
     * Called only for an empty list response: at most one item shows the empty page, otherwise the
     * list.
     */
    private void emptyCheck() {
        if(isAdded()) {
            if (mAdapter.getItemCount() <= 1) {
                mProgress.loadingSuccessButEmpty();
            } else {
                mProgress.loadingSuccess();
            }
        }
    }

    @Override
    public void todoAfterError() {
        loadFirstPageFromRemote();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadFirstPageFromRemote();
    }
}
