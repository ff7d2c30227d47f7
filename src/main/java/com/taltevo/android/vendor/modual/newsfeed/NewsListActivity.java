/*
 * Shows a paged list of news for one category, reading rows from the local news cache through a
 * CursorLoader while pages are requested through NewsHandler.listNews. loadData sends a
 * ListNewsBySceneCommand with the current page anchor. The handler callbacks store the next anchor
 * and hasNext and drive the LoadingFooter state, which in turn gates further loads. Cache changes
 * reported by ChangeNotifier restart the loader, the new cursor goes to NewsAdapter, and the
 * adapter's DataSetObserver switches the progress view to its loaded or empty state. The first
 * load and pull-to-refresh reset paging, and reaching the bottom during a user scroll loads the
 * next page.
 */
package com.taltevo.android.vendor.modual.newsfeed;

import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.rest.widget.TimeWidgetStyle;

public class NewsListActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener,
        SwipeRefreshLayout.OnRefreshListener, LoaderManager.LoaderCallbacks<Cursor>,
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    private static final String TAG = NewsListActivity.class.getSimpleName();

    /**
     * Intent extra keys read in parseArguments.
     */
    private static final String KEY_NEWS_LIST_TITLE = "displayName";
    private static final String KEY_NEWS_CATEGORY_ID = "categoryId";
    private static final String KEY_NEWS_TIME_WIDGET_STYLE = "timeWidgetStyle";

    private FrameLayout mTopLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private NewsAdapter mAdapter;
    private ListView mListView;
    private LoadingFooter mLoadingFooter;
    private ChangeNotifier mObserver;
    private UiProgress mProgress;
    private NewsHandler mNewsHandler;

    /**
     * Page size sent with every list command and with the command built in apiKey.
     */
    private static final int PAGE_COUNT = 8;
    /**
     * null asks for the first page; after each response it holds the next anchor reported by the
     * request.
     */
    private Long mPageAnchor = null;
    private boolean mHasNext = true;
    /**
     * True from a touch scroll until the next idle state, so scroll callbacks caused by layout
     * changes never trigger paging.
     */
    private boolean mIsUserOperation = false;

    /**
     * One-shot listener set by requestForResult and consumed by the next onActivityResult.
     */
    private RequestHandler.OnRequestForResultListener mRequestForResultListener;

    private long mCategoryId;
    private TimeWidgetStyle mTimeWidgetStyle;
    /**
     * Serves both as the tag filter of the cache query and as the tag passed to listNews, tying
     * stored rows to this list.
     */
    private String mCacheTag = Widget.NEWS.getCode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_list);
        parseArguments();
        initViews();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mRequestForResultListener != null) {
            // Cleared before the call, so the listener runs only once and any listener registered
            // during the callback is kept. The result is then not passed to the superclass.
            RequestHandler.OnRequestForResultListener listener = mRequestForResultListener;
            mRequestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stops cache change callbacks so a finishing activity no longer restarts its loader.
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }

        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        super.onDestroy();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects only cached rows stored under this list's API key and the news tag.
        String selection = String.format("api_key = '%s' AND tag = '%s'", apiKey(), mCacheTag);
        return new CursorLoader(this, CacheProvider.CacheUri.CONTENT_NEWS_CACHE, NewsCache.PROJECTION, selection,
                null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (mAdapter != null) {
            // Passing a non-null cursor notifies the adapter's observers, which runs emptyCheck
            // through mDataSetObserver.
            mAdapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mAdapter != null) {
            // A null cursor makes the adapter report invalidation rather than a change, which
            // mDataSetObserver does not act on.
            mAdapter.changeCursor(null);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Compares by reference against the constant registered in initData. Restarting the loader
        // re-queries the cache so new rows reach the adapter.
        if (uri == CacheProvider.CacheUri.CONTENT_NEWS_CACHE && !isFinishing()) {
            getSupportLoaderManager().restartLoader(0, null, this);
        }
    }

    /**
     * Callback method called when the user performs a refresh operation.
     */
    @Override
    public void onRefresh() {
        // Ignores a refresh that arrives before initData has created the footer.
        if (mLoadingFooter == null) {
            return;
        }

        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!mIsUserOperation) {
            return;
        }
        // A running load or an end-of-list footer blocks another request.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading ||
                mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // Example: 8 rows plus the footer give totalItemCount 9, and firstVisibleItem 3 with 6
        // visible items gives 3 + 6 >= 9, so the next page loads. A list holding only header and
        // footer views never counts as bottom.
        boolean isBottom = firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount()
                + mListView.getFooterViewsCount()
                && mAdapter.getCount() > 0;

        if (isBottom) {
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fling is not handled, so a touch scroll that turns into a fling still counts as user
        // scrolling until the list is idle.
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
                mIsUserOperation = true;
                break;
            case SCROLL_STATE_IDLE:
                mIsUserOperation = false;
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition takes the list position, so headers are accounted for. The footer was
        // added without data, so clicking it gives null, which the check skips.
        News news = (News) mListView.getItemAtPosition(position);
        if (news != null && !Utils.isNullString(news.newsToken)) {
            NewsInDetailActivity.actionActivity(this, news.newsToken);
        }
    }

    private void parseArguments() {
        Intent intent = getIntent();
        String title = intent.getStringExtra(KEY_NEWS_LIST_TITLE);
        mCategoryId = intent.getLongExtra(KEY_NEWS_CATEGORY_ID, 0L);
        mTimeWidgetStyle = TimeWidgetStyle.fromCode(intent.getStringExtra(KEY_NEWS_TIME_WIDGET_STYLE));

        if (Utils.isNullString(title)) {
            setTitle(getString(R.string.news_feed));
        } else {
            setTitle(title);
        }
    }

    private void initViews() {
        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mListView = (ListView) findViewById(R.id.list_shots);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mProgress = new UiProgress(this, null);
        // The progress view stays in its loading state until emptyCheck or onError replaces it.
        mProgress.attach(mTopLayout, mSwipeRefreshLayout, 8);
        mProgress.loading();
    }

    private void initData() {
        // The handler must exist before loadFirstPageAndScrollToTop below calls loadData.
        prepare();

        mAdapter = new NewsAdapter(this, mListView);
        mAdapter.setmTimeWidgetStyle(mTimeWidgetStyle);
        // Registered before any cursor arrives, so every later data change runs emptyCheck.
        mAdapter.registerDataSetObserver(mDataSetObserver);
        mLoadingFooter = new LoadingFooter(this);

        // The footer is added before setAdapter, and it must exist before the scroll and refresh
        // callbacks, which read its state.
        mListView.addFooterView(mLoadingFooter.getView());
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);

        // Loader id 0 is the only loader, and onContentDirty restarts that same id.
        getSupportLoaderManager().initLoader(0, null, this);
        mObserver = new ChangeNotifier(this, new Uri[]{
                CacheProvider.CacheUri.CONTENT_NEWS_CACHE,
        }, this).register();
        // Requests the first page while the loader reads whatever is already cached.
        loadFirstPageAndScrollToTop();
    }

    private void prepare() {
        // Routes request execution, progress and results back to this activity's views and paging
        // fields.
        mNewsHandler = new NewsHandler(this) {
            @Override
            public void call(Request request) {
                NewsListActivity.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }


            @Override
            public void progressShow() {
                NewsListActivity.this.showProgress();
            }

            @Override
            public void progressHide() {
                NewsListActivity.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                mSwipeRefreshLayout.setRefreshing(false);
                int id = request.getId();
                // Only the request with id 6 updates paging; it is read as a
                // ListNewsBySceneRequest for hasNext and the next anchor.
                if (id == 6) {
                    mHasNext = ((ListNewsBySceneRequest)request).isHasNext();
                    mPageAnchor = ((ListNewsBySceneRequest)request).getNextAnchor();
                    // TheEnd makes loadData and onScroll stop requesting until a refresh resets
                    // the footer to Idle.
                    if (!mHasNext) {
                        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                    }else {
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                    }
                    // An empty response clears the adapter. Because changeCursor(null) reports
                    // invalidation rather than a change, emptyCheck is called directly.
                    if (((ListNewsBySceneRequest)request).isEmpty()) {
                        mAdapter.changeCursor(null);
                        emptyCheck();
                    }
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String errorDescription) {
                // A non-null anchor other than -1 means a later page failed, so only the footer
                // shows the error. Otherwise the first page failed and the whole screen shows the
                // network-blocked state.
                if (mPageAnchor != null && mPageAnchor != -1L) {
                    mLoadingFooter.setState(LoadingFooter.State.Error);
                } else {
                    mProgress.networkblocked();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // RUNNING marks the footer Loading, which blocks new loads from scrolling.
                switch (state) {
                    case RUNNING:
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;

                    case QUIT:
                    case DONE:
                        // A footer already at TheEnd keeps that state, so the list does not return
                        // to Idle and page again until it is refreshed.
                        if (mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                }
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener requestForResultListener, Intent intent, int requestCode) {
                // Stored so onActivityResult hands the result to this listener instead of the
                // superclass.
                mRequestForResultListener = requestForResultListener;
                NewsListActivity.this.startActivityForResult(intent, requestCode);
            }
        };
    }

    private void loadFirstPageAndScrollToTop() {
        // Resets paging to the first page. Forcing Idle lets a refresh start even after TheEnd or
        // Error, which loadData would otherwise refuse.
        ListViewUtils.smoothScrollListViewToTop(mListView);
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }

    private void loadData() {
        // Loading, TheEnd and Error all stop a new request here.
        if (mLoadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }

        final ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setCategoryId(mCategoryId);
        // A null anchor requests the first page.
        cmd.setPageAnchor(mPageAnchor);
        cmd.setPageSize(PAGE_COUNT);
        mNewsHandler.listNews(cmd, mCacheTag);
    }

    private String apiKey() {
        // Builds a command like loadData's but without an anchor, used only to read the request's
        // API key for the cache selection.
        final ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setCategoryId(mCategoryId);
        cmd.setPageSize(PAGE_COUNT);
        return new ListNewsBySceneRequest(NewsListActivity.this, cmd).getApiKey();
    }

    private void emptyCheck() {
        if (isFinishing()) {
            return ;
        }
        // Skipped while a request is loading, so the empty state is not shown before the response
        // arrives.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }
        // Shows the list when the adapter has rows, otherwise the loaded-but-empty state.
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mProgress.loadingSuccess();
        } else {
            mProgress.loadingSuccessButEmpty();
        }
    }

    /**
     * Runs emptyCheck on every adapter change notification; invalidation does nothing extra.
     */
    private DataSetObserver mDataSetObserver = new DataSetObserver() {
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
