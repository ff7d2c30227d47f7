/*
 * Shows a paged list of news flash items read from the local news cache. A CursorLoader queries
 * cache rows by the list request's API key and the widget tag and feeds the NewsFlashAdapter.
 * Cache change notifications restart that loader. Pages are requested through a NewsHandler with
 * an anchor and a page size of 8. The LoadingFooter state gates paging: loadData runs only when it
 * is Idle, and the handler's callbacks move it among Loading, Idle, TheEnd and Error. Creating the
 * screen or pulling to refresh resets the anchor and loads the first page; a touch scroll that
 * reaches the end loads the next page.
 */
package com.taltevo.android.vendor.modual.newsflash;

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
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.vendor.modual.newsfeed.NewsHandler;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;

public class NewsFlashListActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener,
        SwipeRefreshLayout.OnRefreshListener, LoaderManager.LoaderCallbacks<Cursor>,
        AbsListView.OnScrollListener, UiProgress.Callback {
    private static final String TAG = NewsFlashListActivity.class.getSimpleName();

    /**
     * Used both for page requests and in apiKey, so the query key and the requests share the same
     * page size.
     */
    private static final int PAGE_COUNT = 8;
    private static final String KEY_NEWS_LIST_TITLE = "displayName";
    private static final String KEY_NEWS_CATEGORY_ID = "categoryId";

    private FrameLayout mTopLayout;
    private ListView mListView;
    private NewsFlashAdapter mAdapter;

    private UiProgress mUiProgress;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ChangeNotifier mObserver;

    private boolean mHasNext = true;
    /**
     * Null asks for the first page; each completed list response replaces it with that response's
     * next anchor.
     */
    private Long mPageAnchor = null;
    private long mCategoryId;
    private LoadingFooter mLoadingFooter;
    /**
     * Set true on a touch scroll and false only on idle; fling and other states leave it
     * unchanged.
     */
    private boolean mIsUserOperation = false;
    private NewsHandler mNewsHandler;
    private RequestHandler.OnRequestForResultListener mRequestForResultListener;

    /**
     * The same tag filters the loader query and is passed to listNews.
     */
    private String mCacheTag = Widget.NEWS_FLASH.getCode();

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list has a footer, so the position goes through the ListView and not the
            // adapter. A footer click returns null here and is ignored.
            News item = (News) mListView.getItemAtPosition(position);
            if (item == null) {
                return;
            }
            NewsInDetailActivity.actionActivity(NewsFlashListActivity.this, item.newsToken);
        }
    };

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
        // The pending listener receives exactly one result. It is cleared before the call, so the
        // callback may register a new one.
        if(null != mRequestForResultListener){
            RequestHandler.OnRequestForResultListener listener = mRequestForResultListener;
            mRequestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Both observers are detached, so no cache or data-set callbacks reach a destroyed
        // activity.
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }

        if(null != mAdapter){
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }

        super.onDestroy();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The api key comes from a request built without an anchor, so the query does not change
        // from page to page.
        String where = "api_key = '" + apiKey() + "'" + " AND " + "tag = '"+mCacheTag+"'";
        CursorLoader loader = new CursorLoader(this,
                CacheProvider.CacheUri.CONTENT_NEWS_CACHE,
                NewsCache.PROJECTION, where, null, null);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (null != mAdapter) {
            // changeCursor closes the cursor it replaces.
            mAdapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (null != mAdapter) {
            mAdapter.changeCursor(null);
        }
    }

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

    @Override
    public void onContentDirty(final Uri uri) {
        // Only the news cache URI restarts loader 0; the new cursor reaches the adapter through
        // onLoadFinished.
        if (uri == CacheProvider.CacheUri.CONTENT_NEWS_CACHE) {
            if (!isFinishing()) {
                getSupportLoaderManager().restartLoader(0, null, this);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The footer exists only after initData, so a refresh before that point does nothing.
        if (null != mLoadingFooter) {
            loadFirstPageAndScrollToTop();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Scrolls the user did not start, such as the smooth scroll to the top, never trigger
        // paging.
        if (!mIsUserOperation) {
            return;
        }

        // An Error state is not stopped here, but loadData still refuses to run unless the footer
        // is Idle.
        if ((mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd)) {
            return;
        }
        // Example: with 8 rows and one footer, totalItemCount is 9, so first 2 plus 7 visible
        // gives 9 >= 9 and the next page loads. A total equal to the header and footer count means
        // only decoration rows exist.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0 && totalItemCount != mListView.getHeaderViewsCount() +
                mListView.getFooterViewsCount() && mAdapter.getCount() > 0) {
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                mIsUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                mIsUserOperation = true;
                break;
            default:
                break;
        }
    }

    private void parseArguments(){
        Intent intent = getIntent();
        String title = intent.getStringExtra(KEY_NEWS_LIST_TITLE);
        mCategoryId = intent.getLongExtra(KEY_NEWS_CATEGORY_ID, 0);
        // A null title falls back to the news_feed string.
        setTitle(Utils.isNullString(title)?getString(R.string.news_feed):title);
    }

    private void initViews() {
        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mListView = (ListView) findViewById(R.id.list_shots);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach(mTopLayout, mSwipeRefreshLayout);
        // The list is shown at once instead of a progress screen while the first page loads.
        mUiProgress.loadingSuccess();
    }

    private void initData() {
        prepare();

        mAdapter = new NewsFlashAdapter(this, mListView);
        // Registered before any cursor arrives, so the first load already runs emptyCheck.
        mAdapter.registerDataSetObserver(mDataSetObserver);

        mLoadingFooter = new LoadingFooter(this);

        // The footer is added before setAdapter, the order older ListView versions require.
        mListView.addFooterView(mLoadingFooter.getView());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnScrollListener(this);

        // Loader id 0 matches the one restarted in onContentDirty.
        getSupportLoaderManager().initLoader(0, null, this);

        mObserver = new ChangeNotifier(this,
                new Uri[]{
                        CacheProvider.CacheUri.CONTENT_NEWS_CACHE,
                }, this).register();

        loadFirstPageAndScrollToTop();
    }

    private void prepare() {
        mNewsHandler = new NewsHandler(this) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            // progressShow hides progress, the opposite of its name; progressHide does nothing.
            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void progressHide() {

            }

            @Override
            public void progressShow() {
                hideProgress();
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent requestIntent, int requestCode) {
                mRequestForResultListener = listener;
                startActivityForResult(requestIntent, requestCode);
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // The refresh spinner stops on every completed request, whatever its id.
                mSwipeRefreshLayout.setRefreshing(false);

                int id = request.getId();
                // Only requests with id 6 are treated as list requests here, and the cast depends
                // on that.
                if (id == 6) {
                    ListNewsBySceneRequest listRequest = (ListNewsBySceneRequest) request;


                    mHasNext = listRequest.isHasNext();
                    mPageAnchor = listRequest.getNextAnchor();
                    // TheEnd makes both onScroll and loadData stop asking for further pages until
                    // a refresh resets the footer.
                    if (!mHasNext) {
                        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                    } else {
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                    }
                    if(listRequest.isEmpty()){
                        // swapCursor drops the rows on screen without closing the old cursor, and
                        // emptyCheck then shows the empty state.
                        mAdapter.swapCursor(null);
                        emptyCheck();
                    }
                }

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String message) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Error blocks loadData until loadFirstPageAndScrollToTop puts the footer back to
                // Idle.
                mLoadingFooter.setState(LoadingFooter.State.Error);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case RUNNING:
                        // While Loading, loadData refuses new pages and emptyCheck leaves the
                        // progress state unchanged.
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    // QUIT and DONE set the footer to Idle, but keep the TheEnd set in onComplete
                    // if this runs after it.
                    case QUIT:
                    case DONE:
                        if (mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(mListView);
        // Forcing Idle lets the first-page load pass loadData's gate even after TheEnd or Error.
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }

    private void loadData(){
        // This single gate prevents overlapping page requests and any request after the end or an
        // error.
        if (mLoadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }

        ListNewsBySceneCommand command = new ListNewsBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setCategoryId(mCategoryId);
        command.setPageAnchor(mPageAnchor);
        command.setPageSize(PAGE_COUNT);
        mNewsHandler.listNews(command, mCacheTag);
    }

    /**
     * Mirrors loadData's command without an anchor, giving the key that onCreateLoader filters on.
     */
    private String apiKey() {
        ListNewsBySceneCommand command = new ListNewsBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setCategoryId(mCategoryId);
        command.setPageSize(PAGE_COUNT);
        return new ListNewsBySceneRequest(this, command).getApiKey();
    }

    private void emptyCheck() {
        if (!isFinishing()) {
            // No empty decision is made while a request runs; a later data-set change or an empty
            // response calls this again.
            if(mLoadingFooter.getState() == LoadingFooter.State.Loading){
                return;
            }
            // A missing adapter or zero rows switches to the empty state; otherwise the list is
            // shown.
            if (null == mAdapter || mAdapter.getCount() <= 0) {
                mUiProgress.loadingSuccessButEmpty();
            }
            else {
                mUiProgress.loadingSuccess();
            }
        }
    }

    /**
     * UiProgress callbacks take no extra action on this screen.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }
}
