/*
 * Shows a paged list of expired announcements for one community, with pull-to-refresh and
 * load-more on scroll. Network pages are fetched with ListAnnouncementRequest. The rows themselves
 * come from the bulletin cache through a CursorLoader filtered by the request's api key, and a
 * ChangeNotifier restarts that loader whenever the cache URI reports a change. Paging state
 * (pageAnchor, hasNext) is reset by loadFirstPageAndScrollToTop and advanced in onRestComplete.
 * The LoadingFooter state doubles as the gate that decides whether loadData may send. onCreateView
 * must run before onViewCreated, which uses listView and mSwipeRefreshLayout.
 */
package com.taltevo.android.forum.bulletin;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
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

public class BulletinHistoryFragment extends BaseFragment implements ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>, RestCallback, AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = BulletinHistoryFragment.class.getName();

    private BulletinHistoryAdapter adapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView listView;
    private FrameLayout layoutContainer;
    private UiProgress progress;
    /**
     * Registered in onViewCreated and unregistered and cleared in onDestroy.
     */
    private ChangeNotifier observer;

    //上拉加载更多LoadingFooter
    private LoadingFooter loadingFooter;
    //communityId
    private long communityId;
    //加载第一页的pageAnchor是null
    private Long pageAnchor = null;
    //是否有下一页
    private boolean hasNext = true;

    /**
     * True only between a touch-scroll start and the next idle state, so programmatic scrolls such
     * as smoothScrollListViewToTop never trigger paging from onScroll.
     */
    private boolean isUserOperation;

    /**
     * The args are expected to carry a long under "communityId", which parseArgument reads.
     */
    public static void actionActivity(Context context, Bundle args) {
        FragmentLaunch.launch(context, BulletinHistoryFragment.class.getName(), args);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        // Delivered on the main thread, which loadData requires; restarts paging from the first
        // page.
        loadFirstPageAndScrollToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation so the title and communityId are set before any request is built.
        parseArgument();
        View view = inflater.inflate(R.layout.fragment_bulletin, container, false);

        listView = (ListView)view.findViewById(R.id.list_shots);
        listView.setOnScrollListener(this);
        layoutContainer = (FrameLayout)view.findViewById(R.id.layout_container);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        // All three callbacks are empty, so UiProgress here only displays states and offers no
        // retry action.
        progress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterNetworkBlocked() {
            }

            @Override
            public void todoAfterError() {
            }

            @Override
            public void todoAfterEmpty() {
            }
        });
        progress.attach(layoutContainer, mSwipeRefreshLayout);
        // Stays in the loading state until emptyCheck or onRestError changes it.
        progress.loading();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new BulletinHistoryAdapter(getActivity(), listView);
        // Every cursor change then runs emptyCheck to switch between the empty view and the list.
        adapter.registerDataSetObserver(dataSetObserver);
        loadingFooter = new LoadingFooter(getActivity());
        loadingFooter.setTheEndHint(getString(R.string.is_over));
        loadingFooter.setLayoutMsgBackgroundColor(R.color.activity_bg);
        loadingFooter.showMsgLine(true);// 底部加载提示分割线显示
        // The footer is added before setAdapter, which older platform versions require for footer
        // views.
        listView.addFooterView(loadingFooter.getView());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Loader id 0 is the same id that onContentDirty restarts.
        getLoaderManager().initLoader(0, null, this);
        observer = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.BULLETIN_CACHE},
                this).register();
        EventBus.getDefault().register(this);
        // The loader and cache observer are already set up, so cached rows show at once and the
        // cache write from this request refreshes the cursor.
        loadFirstPageAndScrollToTop();
    }

    private void parseArgument() {
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(getString(R.string.bulletin_history_notice));
        } else {
            setTitle(mActionBarTitle);
        }
        // A missing key yields 0; getArguments() itself must not be null.
        communityId = getArguments().getLong("communityId");
    }

    /**
     * 未到第一页重置pageAnchor为null
     */
    private void loadFirstPageAndScrollToTop() {
        // 将列表滑动到顶部
        ListViewUtils.smoothScrollListViewToTop(listView);

        // Forcing Idle lets loadData go ahead even after TheEnd or Error.
        loadingFooter.setState(LoadingFooter.State.Idle);

        //重置待访问的页码
        pageAnchor = null;
        hasNext = true;
        loadData();
    }
    /**
     * 须在UI线程调用，加锁后避免同时有2个网络正在进行，锁后不可改为对单个request.cancel()，因为该request可能不是正在去网络的那个request
     */
    private void loadData() {
        // Only Idle passes; Loading, Error and TheEnd all return without sending.
        if(loadingFooter.getState() != LoadingFooter.State.Idle) {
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
        // Pages hold 10 items and only expired announcements are requested.
        cmd.setPageSize(10);
        cmd.setPublishStatus(AnnouncementPublishStatus.EXPIRED.getCode());

        return new ListAnnouncementRequest(getActivity(), cmd);
    }

    private String generateApiKey() {
        // Builds a throwaway request from the current command fields just to read its key, so the
        // loader selects rows stored under the key the network request uses.
        return getRequest().getApiKey();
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
        // Releases the registrations made in onViewCreated; the null checks cover a fragment
        // destroyed before its view was created.
        if(observer != null) {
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

    /*
     * ChangeNotifier callback
     * */
    @Override
    public void onContentDirty(Uri uri) {
        // Content callbacks can arrive after the fragment is detached, when the loader manager
        // must not be touched.
        if(!isAdded()) {
            return;
        }

        // Identity comparison: this matches only when the notifier passes back the same Uri object
        // it was registered with.
        if(uri == CacheProvider.CacheUri.BULLETIN_CACHE) {
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    /*
     * LoaderManager.LoaderCallbacks<Cursor>
     * */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The key is quoted straight into the selection, and no selection args are passed.
        String where = "api_key" + " = " + "'" + generateApiKey() + "'";

        ELog.d(TAG, "onCreateLoader, where = " + where);
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.BULLETIN_CACHE,
                BulletinCache.PROJECTION,
                where, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if(adapter != null) {
            adapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.changeCursor(null);
    }

    /*
     * RestCallback
     * */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Paging state comes from the finished request: for example, hasNext true with anchor 42
        // makes the next loadData ask for the page after 42.
        mSwipeRefreshLayout.setRefreshing(false);
        ListAnnouncementRequest bulletinRequest = (ListAnnouncementRequest) request;
        hasNext = bulletinRequest.hasNext();
        pageAnchor = bulletinRequest.getNextAnchor();
        // An empty page clears any old rows and runs emptyCheck to show the empty state.
        if(bulletinRequest.isEmpty()) {
            adapter.changeCursor(null);
            emptyCheck();
        }

        // Idle lets the next scroll to the bottom load more; TheEnd makes onScroll stop early.
        if(hasNext) {
            loadingFooter.setState(LoadingFooter.State.Idle);
        } else {
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        loadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        // The error view replaces the content even when earlier pages are already shown.
        progress.error();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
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
            default:
                break;
        }
    }

    /*
     * AbsListView.OnScrollListener
     * */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Only a touch scroll sets the flag; a fling leaves the previous value, so a fling
                // after a drag can still page.
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:

                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll also fires on layout changes, not just user scrolling.
        if(!isUserOperation) {
            return;
        }

        // Error is not filtered here, but loadData rejects it.
        if (loadingFooter.getState() == LoadingFooter.State.Loading
                || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // Example: first 5, visible 6, total 11 (10 rows plus the footer) gives 11 >= 11, so the
        // next page loads. A total equal to the header and footer count, or an empty adapter,
        // means there are no rows yet, and no load is made.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                && totalItemCount != (listView.getHeaderViewsCount() + listView.getFooterViewsCount())
                && adapter.getCount() > 0) {
            loadData();
        }
    }

    /**
     * Runs emptyCheck on each data change; invalidation adds nothing beyond the base class.
     */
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

    private void emptyCheck() {
        if (isFinishing())
            return;
        //加载中不需要判断empty
        if (loadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }
        if (adapter.getCount() == 0) {
            progress.loadingSuccessButEmpty(-1,
                    getString(R.string.not_history_notice), null);
        }
        else {
            progress.loadingSuccess();
        }
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // addFooterView(view) registers null data, so tapping the footer returns null here and
            // is ignored.
            Bulletin bulletin = (Bulletin) listView.getItemAtPosition(position);
            if (bulletin == null) {
                return;
            }
            // Falls back to the current community from CommunityHelper when the announcement
            // carries no community id.
            BulletinDetailActivity.actionActivity(getActivity(), bulletin.getAnnouncementDTO().getId(),
                    bulletin.getAnnouncementDTO().getCommunityId() == null ? CommunityHelper.getCommunityId() : bulletin.getAnnouncementDTO().getCommunityId());
        }
    };
}
