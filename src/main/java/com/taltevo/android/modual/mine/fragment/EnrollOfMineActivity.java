/*
 * Lists the activities the user has signed up for, with paging by scroll, pull-to-refresh,
 * favoriting and a search menu entry. The rows come from a CursorLoader over the activity cache,
 * filtered by the api key of a ListSignupActivitiesRequest. The list requests only move the paging
 * state and the refresh and progress indicators, because onRestComplete never touches the adapter.
 * A ChangeNotifier on the same cache URI restarts the loader when the cache changes, and an
 * adapter data observer switches between the empty page and the content. Favorite and unfavorite
 * clicks send their own requests, which are kept out of the indicator handling.
 */
package com.taltevo.android.modual.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.activity.activity.ActivityApplyDetailActivity;
import com.taltevo.android.modual.activity.event.CancelSignUpEvent;
import com.taltevo.android.modual.mine.activity.MyActivitySearchActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.rest.user.ListSignupActivitiesRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.adapter.ActivityAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.ListSignupActivitiesCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnrollOfMineActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor>
        , RestCallback, ActivityAdapter.OnFavClickListener, ActivityAdapter.OnCancelFavClickListener, ActivityAdapter.OnItemClickListener, UiProgress.Callback {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ActivityAdapter mAdapter;
    /**
     * Adapter position of the last visible row, refreshed on every scroll event.
     */
    private int lastVisibleItem;
    private UiProgress mProgress;
    private FrameLayout mRoot;
    /**
     * Anchor for the next page; null asks for the first page, and a null anchor also stops
     * scrolling from loading more.
     */
    private Long mPageAnchor;
    private ChangeNotifier mChangeNotifier;
    /**
     * Request ids that the callbacks use to tell the list request from the favorite and unfavorite
     * requests.
     */
    private static final int LIST_SIGNUP_ACTIVITIES = 1000;
    private static final int USE_FAV_REQUEST_ID = 1001;
    private static final int CANCEL_FAV_REQUEST_ID = 1002;

    public static void actionActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EnrollOfMineActivity.class);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, String displayName) {
        Intent intent = new Intent();
        intent.setClass(context, EnrollOfMineActivity.class);
        intent.putExtra("displayName",displayName);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_activities);
        initViews();
        initListeners();
        listSignupActivities();

        // mActionBarTitle comes from the base class; the title is only replaced when it is
        // non-empty.
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
    }


    @Override
    protected void onDestroy() {
        // Both listeners are released before super.onDestroy so that no cache or adapter change
        // reaches this screen after it is gone.
        mChangeNotifier.unregister();
        mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        super.onDestroy();
    }


    private void initViews() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mRoot = (FrameLayout) findViewById(R.id.root);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts with no cursor; rows arrive through onLoadFinished once loader 0 has
        // read the cache.
        mAdapter = new ActivityAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);

        mProgress = new UiProgress(this, this);
        mProgress.attach(mRoot, mRecyclerView);
        // The content is shown at once; the observer in emptyCheck later switches to the empty
        // page when the adapter changes.
        mProgress.loadingSuccess();

        getSupportLoaderManager().initLoader(0, null, this);
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(mOnRecyclerViewScrollListener);
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnFavClickListener(this);
        mAdapter.setOnCancelFavClickListener(this);
        mChangeNotifier = new ChangeNotifier(this, new Uri[]{CacheProvider.CacheUri.ACTIVITY}, this).register();
    }

    private RecyclerView.OnScrollListener mOnRecyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads the next page only when scrolling stops on the last row, for example position
            // 9 out of 10 items.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                // 如果anchor返回为null说明到头了，就不再请求接口
                if(mPageAnchor != null) {
                    listSignupActivities();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        }
    };

    private void listSignupActivities() {
        ListSignupActivitiesCommand command = new ListSignupActivitiesCommand();
        // A null anchor requests the first page, and any other value requests the page that
        // follows it.
        command.setPageAnchor(mPageAnchor);

        ListSignupActivitiesRequest request = new ListSignupActivitiesRequest(this, command);
        request.setRestCallback(this);
        request.setId(LIST_SIGNUP_ACTIVITIES);
        executeRequest(request.call());
    }

    private String generateApiKey() {
        // The request is built from a command with no anchor, so the key does not depend on the
        // current mPageAnchor.
        ListSignupActivitiesCommand command = new ListSignupActivitiesCommand();
        ListSignupActivitiesRequest request = new ListSignupActivitiesRequest(this, command);
        return request.getApiKey();
    }

    private void userFavorite(Context context, ActivityDTO activity) {
        AddUserFavoriteCommand command = new AddUserFavoriteCommand();
        command.setTargetId(activity.getPostId());
        command.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());

        AddUserFavoriteRequest request = new AddUserFavoriteRequest(context, command, activity);
        request.setId(USE_FAV_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void cancelUserFavorite(Context context, ActivityDTO activity) {
        CancelUserFavoriteCommand command = new CancelUserFavoriteCommand();
        command.setTargetId(activity.getPostId());
        command.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());

        CancelFavoriteRequest request = new CancelFavoriteRequest(context, command, activity);
        request.setId(CANCEL_FAV_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }


    @Override
    public void onRefresh() {
        // Refresh always starts again from the first page.
        mPageAnchor = null;
        listSignupActivities();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Compares by reference, so it only matches the same Uri constant that was passed to
        // ChangeNotifier.
        if (uri == CacheProvider.CacheUri.ACTIVITY) {
            getSupportLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        String apiKey = generateApiKey();
        // Limits the cursor to the cache rows stored under the list request's api key.
        String selection = "api_key = '" + apiKey + "'";
        return new CursorLoader(this, CacheProvider.CacheUri.ACTIVITY, ActivityCache.PROJECTION, selection, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        mAdapter.swapCursor(null);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case LIST_SIGNUP_ACTIVITIES:
                mSwipeRefreshLayout.setRefreshing(false);
                // Only the paging state is updated here; the rows themselves come through the
                // loader.
                mAdapter.setStopLoadingMore(!((ListSignupActivitiesRequest) request).isHasNext());
                mPageAnchor = ((ListSignupActivitiesRequest) request).getNextAnchor();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case LIST_SIGNUP_ACTIVITIES:
                mSwipeRefreshLayout.setRefreshing(false);

                // A full-page error is shown only when the first page failed and nothing is
                // listed; a failed later page keeps the rows and returns false.
                if (((ListSignupActivitiesCommand) request.getCommand()).getPageAnchor() == null && mAdapter.getItemCount() == 0) {
                    mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
                    return true;
                }
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Favorite requests are skipped, so toggling a favorite neither stops the refresh spinner
        // nor shows the network-blocked page.
        if (request.getId() == USE_FAV_REQUEST_ID || request.getId() == CANCEL_FAV_REQUEST_ID) {
            return;
        }

        switch (state) {
            case DONE:
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            case QUIT:
                // The network-blocked page replaces the list only when it has no items at all.
                if (mAdapter.getItemCount() == 0) {
                    mProgress.networkblocked();
                }

                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_post_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.menu_search) {
            // Opens the search screen; the item is still passed on to the base class.
            MyActivitySearchActivity.actionActivity(this);
        }

        return super.onOptionsItemMildSelected(item);
    }

    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            emptyCheck();
        }
    };

    private void emptyCheck() {
        // Item counts of 0 or 1 show the empty page, and 2 or more show the content.
        if (mAdapter.getItemCount() <= 1) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂时还没有已报名的活动", null);
        } else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public void onCancelFavClickListener(int position, ActivityDTO activity) {
        cancelUserFavorite(this, activity);
    }

    @Override
    public void onFavClickListener(int position, ActivityDTO activity) {
        userFavorite(this, activity);
    }

    @Override
    public void onItemClick(int position, ActivityDTO activity) {
        ActivityApplyDetailActivity.actionActivity(this, activity);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelSignUpEvent(CancelSignUpEvent cancelSignUpEvent) {
        // Signing up was cancelled elsewhere, so the list is reloaded from the first page.
        mPageAnchor = null;
        listSignupActivities();
    }

    @Override
    public void todoAfterError() {
        // The retry from the error page and the retry from the network-blocked page both reload
        // from the first page.
        mPageAnchor = null;
        listSignupActivities();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mPageAnchor = null;
        listSignupActivities();
    }

    @Override
    public void todoAfterEmpty() {

    }
}
