/*
 * Shows a paged list of activities that are either the user's favorites or the activities the user
 * posted, picked by an int fragment argument. loadData sends the list request for that mode, and
 * onRestComplete only stores the next page anchor, leaving the adapter untouched. The rows come
 * from a CursorLoader over the cached ACTIVITY URI, filtered by the api key of the same request
 * type. ChangeNotifier restarts that loader when the URI turns dirty, and an adapter data observer
 * switches UiProgress between its empty and content states.
 */
package com.taltevo.android.modual.mine.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.rest.user.ListActivityFavoriteRequest;
import com.taltevo.android.rest.user.ListPostedActivitiesRequest;
import com.taltevo.android.vendor.main.adapter.ActivityAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.ListPostedActivityByOwnerIdCommand;
import com.taltevo.rest.user.ListUserFavoriteActivityCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

public class MyActivitiesFragment extends BaseFragment implements RestCallback, SwipeRefreshLayout.OnRefreshListener, ActivityAdapter.OnItemLongClickListener, ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor>, ActivityAdapter.OnFavClickListener, ActivityAdapter.OnCancelFavClickListener, UiProgress.Callback {

    /**
     * The two modes this fragment handles; loadData and generateApiKey switch on only these
     * values, so any other value sends no request and yields an empty api key.
     */
    public static final int ACTION_TYPE_FAVORITE = 0x0001;
    public static final int ACTION_TYPE_MINE = 0x0002;
    public static final String KEY_ACTION_TYPE = "action_type";

    /**
     * Overwritten in parseArguments before any view setup reads it.
     */
    private int mActionType = ACTION_TYPE_MINE;

    private FrameLayout mRoot;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private ActivityAdapter mAdapter;

    private PostHandler handler;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Paging cursor: null asks for the first page, and after each successful load it holds the
     * server's next anchor, so null afterwards means no further page.
     */
    private Long mPageAnchor;

    private ChangeNotifier mChangeNotifier;

    private UiProgress mProgress;

    /**
     * Ids for the add/cancel favorite requests; onRestStateChanged returns early for them, so
     * toggling a favorite never alters refresh or placeholder state.
     */
    private static final int CANCEL_FAV_REQUEST_ID = 1002;
    private static final int USE_FAV_REQUEST_ID = 1001;

    /**
     * List request ids, checked in the REST callbacks; they are a separate numbering from the
     * ACTION_TYPE values even though the numbers overlap.
     */
    private static final int REST_ID_FAVORITE = 0x0002;
    private static final int REST_ID_MINE = 0x0001;

    public static void actionActivity(Context context) {
        FragmentLaunch.launch(context, MyActivitiesFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_activities, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must be parsed first, because initViews and initListeners branch on
        // mActionType.
        parseArguments();

        prepare();

        initViews();
        initListeners();
        // The loader starts only after initViews, since onLoadFinished hands its cursor to
        // mAdapter.
        getLoaderManager().initLoader(0, null, this);

        loadData();
    }

    @Override
    public void onDestroyView() {
        // Undoes both registrations made in initListeners so cache and adapter notifications stop
        // reaching this fragment once its views are gone.
        mChangeNotifier.unregister();
        mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        super.onDestroyView();
    }

    private void parseArguments() {
        mActionType = getArguments().getInt(KEY_ACTION_TYPE, ACTION_TYPE_MINE);
    }

    private void prepare() {

        // Only call and the progress hooks are forwarded to the fragment; the other overrides do
        // nothing, and this handler is used by the long-press menu to cancel a favorite.
        handler = new PostHandler(getActivity()) {
            @Override
            public void call(Request request) {
                MyActivitiesFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {

                MyActivitiesFragment.this.showProgress();
            }

            @Override
            public void progressHide() {

                MyActivitiesFragment.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener callback, Intent imageChooser, int requestCode) {

            }
        };
    }

    private void initViews() {

        mRoot = (FrameLayout) findViewById(R.id.root);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // Starts with no cursor; rows arrive only when onLoadFinished swaps one in.
        mAdapter = new ActivityAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mAdapter);

        mProgress = new UiProgress(getContext(), this);
        // The progress overlay is laid over the RecyclerView inside mRoot and shows a loading
        // state.
        mProgress.attach(mRoot, mRecyclerView);
        mProgress.loading();

        // Both supported modes pass this check, so the loading state is replaced at once by the
        // empty placeholder until emptyCheck sees rows.
        if (mActionType == ACTION_TYPE_FAVORITE || mActionType == ACTION_TYPE_MINE) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.not_yet_moment), null);
        }
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(mOnRecyclerViewScrollListener);

        // Long-press is wired only in favorites mode, because the menu it opens offers just
        // "cancel favorite".
        if (mActionType == ACTION_TYPE_FAVORITE) {
            mAdapter.setOnItemLongClickListener(this);
        }

        // Watches only the ACTIVITY cache URI; onContentDirty is the receiver.
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.ACTIVITY}, this).register();
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        mAdapter.setOnFavClickListener(this);
        mAdapter.setOnCancelFavClickListener(this);
    }

    private void loadData() {

        // Each branch builds its command from the current mPageAnchor, so the same method serves
        // first load, refresh, retry and next-page loads.
        switch (mActionType) {
            case ACTION_TYPE_FAVORITE: {
                ListActivityFavoriteRequest request = new ListActivityFavoriteRequest(getActivity(), getListUserFavoriteActivityCommand());
                request.setRestCallback(this);
                request.setId(REST_ID_FAVORITE);
                executeRequest(request.call());
                break;
            }
            case ACTION_TYPE_MINE: {
                ListPostedActivitiesRequest request = new ListPostedActivitiesRequest(getActivity(), getListPostedActivityByOwnerIdCommand());
                request.setRestCallback(this);
                request.setId(REST_ID_MINE);
                executeRequest(request.call());
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the anchor makes the following request fetch the first page again.
        mPageAnchor = null;
        loadData();
    }

    private ListUserFavoriteActivityCommand getListUserFavoriteActivityCommand() {
        ListUserFavoriteActivityCommand command = new ListUserFavoriteActivityCommand();
        command.setPageAnchor(mPageAnchor);
        return command;
    }

    private ListPostedActivityByOwnerIdCommand getListPostedActivityByOwnerIdCommand() {
        ListPostedActivityByOwnerIdCommand command = new ListPostedActivityByOwnerIdCommand();
        // Posted activities are filtered by the stored uid of the signed-in user.
        command.setOwnerUid(LocalPreferences.getUid(getActivity()));
        command.setPageAnchor(mPageAnchor);
        return command;
    }

    /**
     * Builds a request that is never sent, only to read its api key, so the loader's filter
     * matches the request type loadData sends for this mode.
     */
    private String generateApiKey() {
        switch (mActionType) {
            case ACTION_TYPE_FAVORITE: {
                ListActivityFavoriteRequest request = new ListActivityFavoriteRequest(getActivity(), getListUserFavoriteActivityCommand());
                return request.getApiKey();
            }
            case ACTION_TYPE_MINE: {
                ListPostedActivitiesRequest request = new ListPostedActivitiesRequest(getActivity(), getListPostedActivityByOwnerIdCommand());
                return request.getApiKey();
            }
        }
        return "";
    }

    private void userFavorite(Context context, ActivityDTO dto) {
        AddUserFavoriteCommand cmd = new AddUserFavoriteCommand();
        cmd.setTargetId(dto.getPostId());
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        AddUserFavoriteRequest request = new AddUserFavoriteRequest(context, cmd, dto);
        request.setId(USE_FAV_REQUEST_ID);
        request.setRestCallback(this);
        // Sent through RestRequestManager directly, not executeRequest, with this fragment passed
        // along; results come back through the REST callbacks under USE_FAV_REQUEST_ID.
        RestRequestManager.addRequest(request.call(), this);
    }

    private void cancelUserFavorite(Context context, ActivityDTO dto) {
        CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
        cmd.setTargetId(dto.getPostId());
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        CancelFavoriteRequest request = new CancelFavoriteRequest(context, cmd, dto);
        request.setId(CANCEL_FAV_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public void onItemLongClick(int position, ActivityDTO dto) {
        showOperationMenu(dto);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Every completion ends the pull-to-refresh spinner, including favorite toggles, which
        // then fall through to return false.
        ELog.e(2, MyActivitiesFragment.class.getName(), "onRestComplete");
        mSwipeRefreshLayout.setRefreshing(false);

        switch (request.getId()) {
            case REST_ID_FAVORITE: {
                // Example: a first page that returns anchor 20 sets mPageAnchor to 20 and keeps
                // load-more on; a later page returning null stops it, and the scroll listener then
                // sends nothing more.
                mPageAnchor = ((ListActivityFavoriteRequest) request).getNextPageAnchor();
                mAdapter.setStopLoadingMore(mPageAnchor == null);
            }
            return true;
            case REST_ID_MINE: {
                mPageAnchor = ((ListPostedActivitiesRequest) request).getNextPageAnchor();
                mAdapter.setStopLoadingMore(mPageAnchor == null);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mSwipeRefreshLayout.setRefreshing(false);

        switch (request.getId()) {
            case REST_ID_FAVORITE: {
                ListUserFavoriteActivityCommand cmd = (ListUserFavoriteActivityCommand) request.getCommand();
                // A full-page error with a retry button is shown only when the first page failed
                // and the adapter holds at most one item; a failure while paging returns false and
                // keeps the rows already shown.
                if (cmd.getPageAnchor() == null && mAdapter.getItemCount() <= 1) {
                    mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
                    return true;
                }
                break;
            }
            case REST_ID_MINE: {
                ListPostedActivityByOwnerIdCommand cmd = (ListPostedActivityByOwnerIdCommand) request.getCommand();
                // This case has no break, but it is the last case, so it also ends at return
                // false.
                if (cmd.getPageAnchor() == null && mAdapter.getItemCount() <= 1) {
                    mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        // Favorite toggles are skipped so they never stop the refresh spinner or swap the
        // placeholder.
        switch (request.getId()) {
            case USE_FAV_REQUEST_ID:
            case CANCEL_FAV_REQUEST_ID:
                return;
        }

        switch (state) {
            case DONE: {
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            }
            case QUIT: {
                if (mAdapter.getItemCount() <= 1) {
                    mProgress.networkblocked();
                } else {
                    mProgress.loadingSuccess();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void todoAfterError() {
        // Retry reuses the current anchor, so it repeats whichever page failed; after a first-page
        // error that anchor is still null.
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Shares the at-most-one-item threshold with the error and QUIT branches to decide between the
     * empty placeholder and the list.
     */
    private synchronized void emptyCheck() {
        ELog.e(2, MyActivitiesFragment.class.getName(), "item count : " + mAdapter.getItemCount());
        if (mAdapter.getItemCount() <= 1) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.not_yet_moment), null);
        } else {
            mProgress.loadingSuccess();
        }
    }

    private void showOperationMenu(final ActivityDTO activityDTO) {

        // A long-press without data opens no menu.
        if (activityDTO == null) {
            return;
        }

        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.dialog_more)
                .setItems(new String[]{
                                getString(R.string.menu_cancel_favorite),
                        }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the only item, "cancel favorite", which is routed through the
                        // PostHandler built in prepare.
                        switch (which) {
                            case 0: {
                                handler.cancelFavorite(activityDTO);
                                break;
                            }
                        }
                    }
                }).create();
        dialog.show();
    }

    /**
     * Written in onScrolled and read when scrolling goes idle.
     */
    private int lastVisibleItem;
    private RecyclerView.OnScrollListener mOnRecyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Load the next page once scrolling stops at the last item
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisibleItem + 1 == mAdapter.getItemCount()
                    && mPageAnchor != null) {
                loadData();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Tracks the last visible position on every scroll step so the idle check does not
            // query the layout manager itself.
            lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        }
    };

    /**
     * Only onChanged is overridden, so item-range notifications from the adapter do not run
     * emptyCheck.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            ELog.e(2, MyActivitiesFragment.class.getName(), "adapter data observer");
            emptyCheck();
        }
    };

    @Override
    public void onContentDirty(Uri uri) {
        // Restarting the loader calls onCreateLoader again, which rebuilds the api key from the
        // current mode and anchor and re-queries the cache.
        if (uri == CacheProvider.CacheUri.ACTIVITY) {
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {
        String apiKey = generateApiKey();
        // The api key is quoted straight into the selection string, and no selection arguments are
        // passed.
        String selection = "api_key = '" + apiKey + "'";
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.ACTIVITY, ActivityCache.PROJECTION, selection, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor c) {
        // The adapter switches to the new cursor; the data observer then updates the empty state.
        mAdapter.swapCursor(c);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Drops the cursor when the loader is reset so the adapter no longer reads from it.
        mAdapter.swapCursor(null);
    }

    /**
     * Adapter callback for the cancel button on a row; sends the cancel request with
     * CANCEL_FAV_REQUEST_ID.
     */
    @Override
    public void onCancelFavClickListener(int position, ActivityDTO dto) {
        cancelUserFavorite(getActivity(), dto);
    }

    @Override
    public void onFavClickListener(int position, ActivityDTO dto) {
        // Adapter callback for the favorite button on a row; sends the add request with
        // USE_FAV_REQUEST_ID.
        userFavorite(getActivity(), dto);
    }
}
