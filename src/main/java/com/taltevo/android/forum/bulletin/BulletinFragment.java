/*
 * Shows a community's published announcements as a paged list whose rows come from a local cache
 * rather than straight from the network. A CursorLoader reads cache rows stored under the current
 * request's api key and restarts whenever the ChangeNotifier reports the bulletin cache URI as
 * dirty; the adapter takes each cursor it delivers. Network pages of eight are fetched with a page
 * anchor, and the loading footer's state gates paging: loadData only runs while it is Idle, while
 * REST state callbacks and onRestComplete move it between Loading, Idle and TheEnd. View creation,
 * pull to refresh and a NewPostEvent all reset paging and reload the first page.
 */
package com.taltevo.android.forum.bulletin;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.bulletin.request.ListAnnouncementRequest;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.AnnouncementPublishStatus;
import com.taltevo.rest.announcement.ListAnnouncementCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BulletinFragment extends BaseFragment implements ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor>, RestCallback, AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = BulletinFragment.class.getName();

    private long communityId;

    private FrameLayout layoutContainer;
    private ListView listView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private BulletinAdapter adapter;
    private LoadingFooter loadingFooter;
    private UiProgress progress;

    /**
     * Null asks the server for the first page; onRestComplete replaces it with the anchor of the
     * next page.
     */
    private Long pageAnchor = null;
    private boolean hasNext = true;
    /**
     * True only while the finger is dragging the list, so programmatic scrolls such as the smooth
     * scroll to top never trigger a load-more in onScroll.
     */
    private boolean isUserOperation;

    private ChangeNotifier observer;

    public static void actionActivity(Context context, Bundle extras) {
        FragmentLaunch.launch(context, BulletinFragment.class.getName(), extras);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        // Delivered on the main thread, so the list and footer can be touched directly.
        loadFirstPageAndScrollToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation and requires an arguments bundle; a missing "communityId" key
        // reads as 0.
        parseArgument();
        View contentView = inflater.inflate(R.layout.fragment_bulletin, container, false);

        listView = (ListView) contentView.findViewById(R.id.list_shots);
        listView.setOnScrollListener(this);
        layoutContainer = (FrameLayout) contentView.findViewById(R.id.layout_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        progress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {

            }

            @Override
            public void todoAfterError() {

            }

            @Override
            public void todoAfterNetworkBlocked() {

            }
        });
        // The progress view starts in its loading state and stays there until emptyCheck reports
        // success or empty, or onRestError reports an error.
        progress.attach(layoutContainer, mSwipeRefreshLayout);
        progress.loading();

        return contentView;
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The footer row added with addFooterView carries no data item, so tapping it yields
            // null and is ignored.
            Bulletin bulletin = (Bulletin) listView.getItemAtPosition(position);
            if (bulletin == null) {
                return;
            }
            // Falls back to the current community when the announcement carries no community id.
            BulletinDetailActivity.actionActivity(getActivity(), bulletin.getAnnouncementDTO().getId(), bulletin.getAnnouncementDTO().getCommunityId() == null ? CommunityHelper.getCommunityId() : bulletin.getAnnouncementDTO().getCommunityId());
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new BulletinAdapter(getActivity(), listView);
        // Every adapter data change re-runs emptyCheck, which switches the progress view between
        // empty and success.
        adapter.registerDataSetObserver(dataSetObserver);
        loadingFooter = new LoadingFooter(getActivity());
        loadingFooter.setTheEndHint(getString(R.string.is_over));
        loadingFooter.setLayoutMsgBackgroundColor(R.color.activity_bg);
        loadingFooter.showMsgLine(true);
        // The footer is added before setAdapter so the list can always show the Loading, Error and
        // TheEnd states below the rows.
        listView.addFooterView(loadingFooter.getView());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Loader 0 is the only loader; onContentDirty restarts the same id.
        getLoaderManager().initLoader(0, null, this);
        observer = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.BULLETIN_CACHE}, this).register();
        EventBus.getDefault().register(this);
        // Must come after the adapter and footer exist, because loadData reads the footer state
        // and the response callbacks use both.
        loadFirstPageAndScrollToTop();
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added by other menu owners so only the history entry is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_bulletin_history, menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if(item.getItemId() == R.id.history_btn) { //History btn.
            Router.open(new Route.Builder(getContext())
                    .path("zl://bulletin/history")
                    .withParam("communityId", communityId)
                    .build());
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void parseArgument() {
        // parse arguments
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.community_bulletin);
        } else {
            setTitle(mActionBarTitle);
        }
        Bundle arguments = getArguments();
        // getLong returns 0 when the key is absent.
        communityId = arguments.getLong("communityId");
    }

    /**
     * Resets paging for a fresh first-page load.
     */
    private void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(listView);
        // The footer is forced to Idle first because loadData returns early otherwise; this lets a
        // refresh start even after TheEnd or Error.
        loadingFooter.setState(LoadingFooter.State.Idle);
        pageAnchor = null;
        hasNext = true;
        loadData();
    }

    private void loadData() {
        // Only one request at a time: Loading, TheEnd and Error all block a new page.
        if (loadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }
        ListAnnouncementRequest request = getRequest();
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private ListAnnouncementRequest getRequest() {
        ListAnnouncementCommand cmd = new ListAnnouncementCommand();
        cmd.setCommunityId(communityId);
        cmd.setPageAnchor(pageAnchor);
        // Each page holds at most eight announcements.
        cmd.setPageSize(8);
        cmd.setPublishStatus(AnnouncementPublishStatus.PUBLISHED.getCode());
        return new ListAnnouncementRequest(getActivity(), cmd);
    }

    /**
     * The key comes from a request built with the current communityId and pageAnchor, so the
     * loader's query follows whatever anchor is set when it is created or restarted.
     */
    private String generateApiKey() {
        ListAnnouncementRequest request = getRequest();
        return request.getApiKey();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregistered here so cache changes stop reaching a destroyed fragment.
        if (observer != null) {
            observer.unregister();
            observer = null;
        }
        if(adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Ignores notifications arriving while the fragment is detached, when getLoaderManager
        // would not be usable.
        if (!isAdded()) {
            return;
        }
        if (uri == CacheProvider.CacheUri.BULLETIN_CACHE) {
            // Restarting makes onCreateLoader rebuild the where clause with a freshly computed api
            // key.
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // Restricts cache rows to those stored under the api key of the current list request.
        String where = "api_key = '" + generateApiKey() + "'";
        ELog.d(TAG, "onCreateLoader, where = " + where);
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.BULLETIN_CACHE, BulletinCache.PROJECTION, where, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (adapter != null) {
            adapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.changeCursor(null);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Ends the pull-to-refresh spinner whether or not this was a refresh.
        mSwipeRefreshLayout.setRefreshing(false);
        ListAnnouncementRequest cmd = (ListAnnouncementRequest) request;
        hasNext = cmd.hasNext();
        // Stored for the next loadData call; a later loadFirstPageAndScrollToTop resets it to
        // null.
        pageAnchor = cmd.getNextAnchor();
        // An empty page clears the list and updates the empty state at once instead of waiting for
        // a cache change.
        if (cmd.isEmpty()) {
            adapter.changeCursor(null);
            emptyCheck();
        }
        // TheEnd stops onScroll from requesting further pages until a refresh resets the footer.
        if (hasNext) {
            loadingFooter.setState(LoadingFooter.State.Idle);
        } else {
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Error keeps loadData from running again until loadFirstPageAndScrollToTop puts the
        // footer back to Idle.
        loadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        progress.error();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // While Loading, onScroll and emptyCheck both do nothing.
                loadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case QUIT:
            case DONE:
                // QUIT and DONE set Idle, but keep the TheEnd set in onRestComplete if this arrives
                // later.
                if (loadingFooter.getState() != LoadingFooter.State.TheEnd) {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            // Only a touch drag counts as a user scroll; fling leaves the flag as it was.
            isUserOperation = false;
        } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            isUserOperation = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation) return;
        if (loadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }
        if (loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        // Triggers when the last row is visible and the list holds real items, not just header and
        // footer. Example: eight rows plus one footer give totalItemCount 9; with firstVisibleItem
        // 3 and visibleItemCount 6, 3 + 6 = 9 reaches 9 and loadData runs.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                && adapter.getCount() > 0) {
            // It is time to load more data.
            loadData();
        }
    }

    private void emptyCheck() {
        if(isFinishing()) return;
        // Skipped while a request is in flight so an empty adapter mid-load does not show the
        // empty message.
        if(loadingFooter.getState() != LoadingFooter.State.Loading) {
            if(adapter.getCount() == 0) {
                // -1 is passed as the first argument together with the "no notice" text and a null
                // third argument.
                progress.loadingSuccessButEmpty(-1, getString(R.string.not_notice), null);
            } else {
                progress.loadingSuccess();
            }
        }
    }

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };
}
