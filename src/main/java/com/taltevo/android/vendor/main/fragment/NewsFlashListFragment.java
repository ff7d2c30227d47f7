package com.taltevo.android.vendor.main.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.vendor.modual.newsfeed.NewsHandler;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;

/**
 * The news-flash tab: the scene's news flashes, newest first, from the local news cache, paged
 * from the server as the user scrolls and refreshed by pulling down. The tab form of
 * NewsFlashListActivity.
 */
public class NewsFlashListFragment extends BaseFragment implements ChangeNotifier.ContentListener,
        SwipeRefreshLayout.OnRefreshListener, LoaderManager.LoaderCallbacks<Cursor>,
        AbsListView.OnScrollListener, UiProgress.Callback, StandardMainFragment.OnCurrentPageListener {

    /**
     * Page size of each request; the cache rows of the first page are found by this same value.
     */
    private static final int PAGE_COUNT = 8;
    /**
     * Compared with the request id in onComplete to pick out list-news responses.
     */
    private static final int REST_ID_LIST_NEWS = 6;
    private static final String KEY_NEWS_CATEGORY_ID = "categoryId";

    private FrameLayout mTopLayout;
    private ListView mListView;
    private NewsFlashAdapter mAdapter;
    private UiProgress mUiProgress;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ChangeNotifier mObserver;
    private LoadingFooter mLoadingFooter;
    private NewsHandler mNewsHandler;
    private RequestHandler.OnRequestForResultListener mRequestForResultListener;

    private boolean mHasNext = true;
    /**
     * Null asks for the first page. After that it holds the anchor the server returned for the
     * next page.
     */
    private Long mPageAnchor = null;
    private long mCategoryId;
    /**
     * True from a touch drag until the list comes to rest, so a fling keeps it. Scrolls caused by
     * data changes or scroll-to-top therefore never page.
     */
    private boolean mIsUserOperation = false;
    /**
     * The same tag is passed to each list request and used by the loader to select this tab's
     * cache rows.
     */
    private final String mCacheTag = Widget.NEWS_FLASH.getCode();

    private final OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions go through the list, which has a footer; the footer gives null
            Object item = mListView.getItemAtPosition(position);
            if (item instanceof News) {
                NewsInDetailActivity.actionActivity(getActivity(), ((News) item).newsToken);
            }
        }
    };

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            emptyCheck();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_news_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mCategoryId = getArguments().getLong(KEY_NEWS_CATEGORY_ID, 0);
        }
        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mListView = (ListView) findViewById(R.id.list_shots);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mUiProgress = new UiProgress(getContext(), this);
        mUiProgress.attach(mTopLayout, mSwipeRefreshLayout);
        // The empty state is decided later by emptyCheck, whenever the adapter data changes.
        mUiProgress.loadingSuccess();

        prepareHandler();
        mAdapter = new NewsFlashAdapter(getActivity(), mListView);
        mAdapter.registerDataSetObserver(mDataSetObserver);
        mLoadingFooter = new LoadingFooter(getActivity());
        // The footer goes in before setAdapter, which older ListView versions require.
        mListView.addFooterView(mLoadingFooter.getView());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnScrollListener(this);

        // The loader shows the cached first page at once. The notifier restarts it whenever the
        // news cache changes, and then the server is asked.
        LoaderManager.getInstance(this).initLoader(0, null, this);
        mObserver = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.CONTENT_NEWS_CACHE}, this).register();
        loadFirstPageAndScrollToTop();

        if (getActivity() instanceof com.taltevo.android.vendor.main.MainActivity) {
            StandardMainFragment mainFragment = ((com.taltevo.android.vendor.main.MainActivity) getActivity()).getMainFragment();
            if (mainFragment != null) {
                // Lets a tap on this tab while it is shown reach onCurrentPageClick.
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The listener is used once and cleared before it runs. A second requestForResult before
        // the result arrives replaces the first.
        if (mRequestForResultListener != null) {
            RequestHandler.OnRequestForResultListener listener = mRequestForResultListener;
            mRequestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onViewCreated, since a recreated view registers again.
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        super.onDestroyView();
    }

    private void prepareHandler() {
        mNewsHandler = new NewsHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent requestIntent, int requestCode) {
                mRequestForResultListener = listener;
                startActivityForResult(requestIntent, requestCode);
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Any response ends a pull-to-refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                if (request.getId() == REST_ID_LIST_NEWS) {
                    ListNewsBySceneRequest listRequest = (ListNewsBySceneRequest) request;
                    mHasNext = listRequest.isHasNext();
                    mPageAnchor = listRequest.getNextAnchor();
                    mLoadingFooter.setState(mHasNext ? LoadingFooter.State.Idle : LoadingFooter.State.TheEnd);
                    // An empty page clears the shown rows now and shows the empty state.
                    if (listRequest.isEmpty()) {
                        mAdapter.changeCursor(null);
                        emptyCheck();
                    }
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String message) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Paging stays blocked in Error, because loadData only runs from Idle, until a
                // refresh or retry resets the footer.
                mLoadingFooter.setState(LoadingFooter.State.Error);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case RUNNING:
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case QUIT:
                    case DONE:
                        // Only Loading is reset. TheEnd or Error, set by the response handlers,
                        // stays.
                        if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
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

    /**
     * The footer must be Idle first, or loadData would return without asking.
     */
    private void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(mListView);
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }

    private void loadData() {
        // The footer state is the only guard. It allows one request at a time and none after the
        // end or an error.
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
     * Built like the first-page request, but with no anchor, so the key matches the rows cached
     * for that page. If loadData used a different page size, the loader would find nothing.
     */
    private String apiKey() {
        ListNewsBySceneCommand command = new ListNewsBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setCategoryId(mCategoryId);
        command.setPageSize(PAGE_COUNT);
        return new ListNewsBySceneRequest(getContext(), command).getApiKey();
    }

    private void emptyCheck() {
        // While a request runs, an empty adapter is not yet a real empty result.
        if (!isAdded() || mLoadingFooter == null || mLoadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            mUiProgress.loadingSuccessButEmpty();
        } else {
            mUiProgress.loadingSuccess();
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // First-page rows of this scene and category, stored under this tab's tag
        return new CursorLoader(requireContext(), CacheProvider.CacheUri.CONTENT_NEWS_CACHE,
                NewsCache.PROJECTION, "api_key = ? AND tag = ?", new String[]{apiKey(), mCacheTag}, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (mAdapter != null) {
            mAdapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (mAdapter != null) {
            mAdapter.changeCursor(null);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (CacheProvider.CacheUri.CONTENT_NEWS_CACHE.equals(uri) && isAdded()) {
            LoaderManager.getInstance(this).restartLoader(0, null, this);
        }
    }

    @Override
    public void onRefresh() {
        if (mLoadingFooter != null) {
            loadFirstPageAndScrollToTop();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!mIsUserOperation) {
            return;
        }
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        // Loads when the last row is visible. For example, first 5 plus 4 visible reaches a total
        // of 9. The counts include the footer, so a total of 1 with one footer means there are no
        // news rows yet.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                && mAdapter.getCount() > 0) {
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            mIsUserOperation = false;
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            mIsUserOperation = true;
        }
    }

    /**
     * A tap on this tab while it is shown goes back to the top and reloads.
     */
    @Override
    public void onCurrentPageClick() {
        if (mLoadingFooter != null) {
            loadFirstPageAndScrollToTop();
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    /**
     * Retry from the first page after an error.
     */
    @Override
    public void todoAfterError() {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public void todoAfterNetworkBlocked() {
    }
}
