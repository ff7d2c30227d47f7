/*
 * Shows a paged list of feedback posts for one forum, with pull-to-refresh, load-more on scroll
 * and a floating button that opens the post editor. Page requests go out through
 * ListTopicsRequest, and a CursorLoader over the post cache URI, filtered by that request's API
 * key, feeds the PostAdapter. A ChangeNotifier restarts the loader whenever the cache reports the
 * post URI dirty. The LoadingFooter state doubles as the request gate: loadData only sends while
 * it is Idle, and the REST callbacks move it among Loading, Idle, TheEnd and Error. pageAnchor and
 * hasNext carry the paging position from each response into the next request.
 */
package com.taltevo.android.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.visibility.VisibilityScope;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 
 *  <li>使用<a href="https://developer.android.com/intl/zh-cn/reference/android/app/LoaderManager.html">Loader</a>加载帖子</li>
 *  <li>实现下滑刷新</li>
 *  <li>实现上拉加载</li>
 *  <li>实现滚动时自动隐藏悬浮按钮</li>
 */
public class FeedbackActivity extends BaseFragmentActivity implements
        ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor>, RestCallback,
        AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra keys; actionActivity writes only the forum id, so communityId reads as the
     * default 0 unless a caller puts KEY_COMMUNITY_ID itself.
     */
    private final static String KEY_FORUM_ID = "KEY_FORUM_ID";
    private final static String KEY_COMMUNITY_ID = "KEY_COMMUNITY_ID";

    /**
     * Request id set on each page request and matched in onRestComplete and onRestStateChanged to
     * pick out page loads.
     */
    private final static int REST_LOAD_POSTS = 0x01;
    private final static int REST_LOAD_MANAGERS = 0x02;

    private ListView listView;
    private ImageView imgEmptyPost;
    private View emptyView;
    private TextView tvHint;
    private PostAdapter adapter;
    private ChangeNotifier observer;
    private LoadingFooter loadingFooter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FloatingActionButton mFloatingActionsButton;

    /**
     * Group that owns this forum, looked up from the group cache; when it is null, deleteAccess
     * leaves delete access off.
     */
    private GroupDTO groupDTO;

    /**
     * First visible position from the previous onScroll call, compared with the new one to tell
     * the scroll direction; starts at 0.
     */
    private int mPreviousVisibleItem;

    /**
     * Set true in initViews; onScroll hides or shows the button only while this is true.
     */
    private boolean mFloatingActionsButtonEnable = false;

    private long forumId;
    private long communityId;
    private PlayVoice playVoice;
    /**
     * Listener handed over by the PostHandler's requestForResult and kept until the next
     * onActivityResult consumes it.
     */
    private RequestHandler.OnRequestForResultListener requestForResultListener;

    // 游标
    private Long pageAnchor = null;
    /**
     * Whether the server reported more pages; reset to true, with pageAnchor back to null, when
     * loading from the first page, and updated from each successful response.
     */
    private boolean hasNext = true;
    // 是否是用户的操作（主要用于区别滚动时是自动的还是用户触发的，解决自动加载的问题）
    private boolean isUserOperation;

    public static void actionActivity(Context context, long forumId) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra(KEY_FORUM_ID, forumId);
        context.startActivity(intent);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Opens the editor for a feedback post in the forum id that ForumHelper reports for
            // feedback, not this screen's forumId.
            if (v.getId() == R.id.floating_actions_button) {
                PostEditorActivity.actionActivity(FeedbackActivity.this, PostCategory.FEEDBACK, ForumHelper.getFeedbackForumId(), 0L,
                        ForumModuleType.FEEDBACK.getCode());
            }
        }
    };

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItemAtPosition returns null for the loading footer row, so taps on it are
            // ignored.
            Post post = (Post) listView.getItemAtPosition(position);
            if (post == null) {
                return;
            }
            ForumHelper.gotoDetail(FeedbackActivity.this, post.getPostDTO());
        }
    };

    /**
     * 发布新帖
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        // Any new post reloads from the first page and scrolls up so the list starts over from the
        // newest page.
        loadFirstPageAndScrollToTop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Order matters: initData needs the ids and groupDTO parsed here and the views found by
        // initViews.
        parseArguments();
        initViews();
        initData();
    }

    private void parseArguments() {
        forumId = getIntent().getLongExtra(KEY_FORUM_ID, 0);
        communityId = getIntent().getLongExtra(KEY_COMMUNITY_ID, 0);
        groupDTO = GroupCacheSupport.getByForumId(this, forumId);
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.list_shots);
        emptyView = findViewById(R.id.layout_empty);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        tvHint.setText(R.string.post_empty_hint);
        imgEmptyPost = (ImageView) findViewById(R.id.img_empty_post);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mFloatingActionsButton = (FloatingActionButton) findViewById(R.id.floating_actions_button);
        mFloatingActionsButton.setVisibility(View.VISIBLE);
        // Enabling this lets onScroll hide and show the button from the first scroll.
        mFloatingActionsButtonEnable = true;
        initListeners();
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        listView.setOnScrollListener(this);
        setOnClickListener(R.id.floating_actions_button);
    }

    private void setOnClickListener(int resId) {
        findViewById(resId).setOnClickListener(mMildClickListener);
    }

    private void initData() {
        setTitle(R.string.menu_feedback);
        // prepare must run first because the adapter is built with the handler it creates.
        prepare();
        adapter = new PostAdapter(FeedbackActivity.this, handler, listView);

        loadingFooter = new LoadingFooter(FeedbackActivity.this);
        // The footer is added before setAdapter; it is the row counted by the footer check in
        // onScroll.
        listView.addFooterView(loadingFooter.getView());
        // Every adapter data change goes through emptyCheck to toggle the empty view.
        adapter.registerDataSetObserver(dataSetObserver);
        listView.setAdapter(adapter);

        // Needs the adapter, so it follows its construction.
        deleteAccess();
        // The loader is created while pageAnchor is still null, so its query matches the
        // first-page API key.
        getSupportLoaderManager().initLoader(0, null, this);
        observer = new ChangeNotifier(FeedbackActivity.this, new Uri[]{CacheProvider.CacheUri.CONTENT_POST}, FeedbackActivity.this).register();
        loadFirstPageAndScrollToTop();
    }

    private PostHandler handler;

    private void prepare() {
        playVoice = TaltevoApp.getPlayVoice();

        // Bridges the adapter's actions back to the activity: requests run through executeRequest,
        // progress goes to the activity's indicator, and activity results are routed through
        // requestForResultListener; onError returns false and onComplete does nothing.
        handler = new PostHandler(FeedbackActivity.this) {
            @Override
            public void call(Request request) {
                FeedbackActivity.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public void progressShow() {
                FeedbackActivity.this.showProgress();
            }

            @Override
            public void progressHide() {
                FeedbackActivity.this.hideProgress();
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {
                requestForResultListener = onRequestForResultListener;
                FeedbackActivity.this.startActivityForResult(intent, requestCode);
            }
        };
    }

    private void deleteAccess() {
        // Set before the group check, so it applies even when no group is cached.
        adapter.noTargetDisplay(true);
        if (groupDTO == null) {
            return;
        }

        // Delete access is granted only if the privilege list contains the value 101; a null or
        // empty list leaves it unset.
        List<Long> privileges = groupDTO.getMemberForumPrivileges();
        if (privileges != null && privileges.size() > 0) {
            for (Long l : privileges) {
                if (101L == l) {
                    adapter.setDeleteAccess(true);
                    break;
                }
            }
        }
    }

    public void loadFirstPageAndScrollToTop() {
        // Resetting the footer to Idle is required, since loadData refuses to send in any other
        // state, including TheEnd or Error left by an earlier load.
        ListViewUtils.smoothScrollListViewToTop(listView);
        loadingFooter.setState(LoadingFooter.State.Idle);
        pageAnchor = null;
        hasNext = true;
        loadData();
    }

    private void loadData() {
        // The footer state is the in-flight guard: while it is Loading, TheEnd or Error, nothing
        // is sent.
        if (loadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }

        // These command fields match generateApiKey, so the rows cached for this request carry the
        // key the loader filters on.
        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setPageAnchor(pageAnchor);
        cmd.setForumId(forumId);
        cmd.setVisibilityScope(VisibilityScope.COMMUNITY.getCode());
        cmd.setCommunityId(communityId);

        ListTopicsRequest request = new ListTopicsRequest(this, cmd);
        request.setId(REST_LOAD_POSTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Builds the same command as loadData without sending it, only to get its API key; the key
     * depends on the current pageAnchor.
     */
    private String generateApiKey() {
        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setPageAnchor(pageAnchor);
        cmd.setForumId(forumId);
        cmd.setVisibilityScope(VisibilityScope.COMMUNITY.getCode());
        cmd.setCommunityId(communityId);

        ListTopicsRequest request = new ListTopicsRequest(this, cmd);
        return request.getApiKey();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects cached posts stored under the current request's API key; the key is computed
        // when the loader is created or restarted, so a later pageAnchor change only counts from
        // the next restart.
        String where = "api_key = '" + generateApiKey() + "'";
        return new CursorLoader(this, CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION, where, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (adapter != null)
            adapter.changeCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (adapter != null)
            adapter.changeCursor(null);
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Compared by reference with the cache URI; a restart rebuilds the query with a freshly
        // computed API key.
        if (uri == CacheProvider.CacheUri.CONTENT_POST && !isFinishing())
            getSupportLoaderManager().restartLoader(0, null, this);
    }

    /**
     * Only onChanged reacts; invalidation leaves the empty view as it is.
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

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mSwipeRefreshLayout.setRefreshing(false);
        switch (request.getId()) {
            case REST_LOAD_POSTS: {
                ListTopicsRequest req = (ListTopicsRequest) request;
                // Trace: a response with hasNext true and next anchor 42 sets the footer Idle and
                // stores 42 for the next loadData; hasNext false sets TheEnd, which stops onScroll
                // from loading more until a refresh resets it.
                hasNext = req.isHasNext();
                this.pageAnchor = req.getNextAnchor();
                if (!hasNext) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }

                // An empty result clears the adapter's cursor and updates the empty view at once
                // rather than waiting for the loader.
                if (req.isEmpty()) {
                    adapter.changeCursor(null);
                    emptyCheck();
                }
            }
            break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        // Whether Error stays depends on a later DONE or QUIT state callback, which resets any
        // state other than TheEnd to Idle.
        loadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REST_LOAD_POSTS: {
                switch (state) {
                    // QUIT and DONE both return the footer to Idle, keeping the TheEnd set in
                    // onRestComplete, and stop the refresh spinner, so the next scroll can load again.
                    case QUIT:
                    case DONE:
                        if (loadingFooter.getState() != LoadingFooter.State.TheEnd) {
                            loadingFooter.setState(LoadingFooter.State.Idle);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                    case RUNNING:
                        // While Loading, onScroll skips its load-more check and emptyCheck skips
                        // its update.
                        loadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                }
            }
            break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Moving further down the list hides the button, moving back up shows it; an unchanged
        // position leaves it as is.
        if (firstVisibleItem > mPreviousVisibleItem) {
            // 向上滚动
            if (mFloatingActionsButtonEnable)
                mFloatingActionsButton.hide(true);
        } else if (firstVisibleItem < mPreviousVisibleItem) {
            // 向下滚动
            if (mFloatingActionsButtonEnable)
                mFloatingActionsButton.show(true);
        }
        mPreviousVisibleItem = firstVisibleItem;

        // Only scrolls that began with a touch may load more; programmatic scrolls such as the
        // smooth scroll to top do not.
        if (!isUserOperation) {
            return;
        }

        if (loadingFooter.getState() == LoadingFooter.State.Loading
                || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        //滚动到底部
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0 && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount() && adapter.getCount() > 0) {
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            // Only touch scrolling sets the flag; a fling that follows keeps it true until the
            // list settles to IDLE.
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is cleared before being called, so each one gets a single result and a
        // callback that asks for another result can install a new listener.
        if (requestForResultListener != null) {
            RequestHandler.OnRequestForResultListener l = requestForResultListener;
            requestForResultListener = null;
            l.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        // Playback stops on pause, but the player is kept; it is released only in onDestroy.
        if (playVoice != null)
            playVoice.stopPlay();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the player, stops cache notifications and detaches the empty-view observer
        // before the base teardown.
        if (playVoice != null) {
            playVoice.quit();
            playVoice = null;
        }

        if (observer != null) {
            observer.unregister();
            observer = null;
        }

        if (adapter != null)
            adapter.unregisterDataSetObserver(dataSetObserver);

        super.onDestroy();
    }

    private void emptyCheck() {
        if (isFinishing()) {
            return;
        }

        // Skips while a page is loading so the empty view does not flash before results arrive.
        if (loadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }

        // An empty adapter hides the list with its refresh layout and shows the empty view with
        // the feedback hint, replacing the post hint set in initViews.
        if (adapter.getCount() == 0) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            tvHint.setText(R.string.feedback_empty_hint);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
}
