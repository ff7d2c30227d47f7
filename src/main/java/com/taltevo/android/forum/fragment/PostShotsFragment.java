/*
 * Shows a paged list of forum posts: the user's favorite topics or the topics the user posted,
 * depending on the action type argument. Arguments are read in onCreateView, and views, handler
 * and the first request are set up later in lazyFetchData. Each request carries the current page
 * anchor. A response replaces the list when the anchor is null, otherwise it appends, and the
 * returned next anchor sets the adapter's loading status, which the scroll listener reads to fetch
 * the next page. Cached posts under the request's API key seed the list, and pull-to-refresh and
 * NewPostEvent both reset the anchor and reload.
 */
package com.taltevo.android.forum.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostRvAdapter;
import com.taltevo.android.forum.view.RecyclerViewNoBugLinearLayoutManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.ListPostedTopicsRequest;
import com.taltevo.android.rest.user.ListTopicFavoriteRequest;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.user.ListPostResponse;
import com.taltevo.rest.user.ListPostedTopicByOwnerIdCommand;
import com.taltevo.rest.user.ListPostedTopicsRestResponse;
import com.taltevo.rest.user.ListTopicFavoriteRestResponse;
import com.taltevo.rest.user.ListUserFavoriteTopicCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment itself implements cache change notices, cursor loading, REST results, long clicks
 * and swipe refresh, so each registration just passes this.
 */
public class PostShotsFragment extends OABaseFragment implements ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>, RestCallback, AdapterView.OnItemLongClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Keys written by newInstance and read back by parseArgument.
     */
    public static final String KEY_ACTION_TYPE = "action_type";
    public static final String KEY_TARGET_TYPE = "target_type";
    /**
     * Selects which request loadData sends and which API key names the cached rows.
     */
    public static final int ACTION_TYPE_FAVORITE = 1;
    public static final int ACTIOIN_TYPE_MINE = 2;
    /**
     * Set as request ids so onRestComplete knows which response type to cast to.
     */
    private static final int REST_ID_MINE = 1;
    private static final int REST_ID_FAVORITE = 2;

    /**
     * Kept only when the fragment has no arguments bundle; parseArgument overwrites it otherwise.
     */
    private int actionType = ACTIOIN_TYPE_MINE;
    /**
     * Sent as the target types of both commands; parseArgument adds the argument's code, or the
     * topic code by default.
     */
    private List<String> mTargetTypes = new ArrayList();

    private PlayVoice playVoice;
    private boolean isUserOperation;//是否用户操作
    /**
     * Adapter position of the last visible row, refreshed on every scroll so the idle check can
     * tell whether the end of the list is showing.
     */
    private int mLastVisibleItem;
    private ViewGroup mRoot;
    private UiProgress mProgress;
    private RelativeLayout mRlContainer;
    private RecyclerView mRecyclerView;
    private RecyclerViewNoBugLinearLayoutManager mLayoutManager;
    private PostRvAdapter mRvAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private PostHandler handler;
    /**
     * Set by the handler's requestForResult and handed the next activity result exactly once.
     */
    private RequestHandler.OnRequestForResultListener requestForResultListener;
    private ChangeNotifier observer;

    /**
     * Null asks for the first page; after each successful load it holds the server's next anchor,
     * so null then also means there are no more pages.
     */
    private Long mPageAnchor;

    /**
     * Both values go into the arguments bundle so they are read back the same way after the
     * fragment is recreated.
     */
    public static PostShotsFragment newInstance(int actionType, String targetType) {
        Bundle args = new Bundle();
        args.putInt(KEY_ACTION_TYPE, actionType);
        args.putString(KEY_TARGET_TYPE,targetType);
        PostShotsFragment fragment = new PostShotsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delivered on the main thread because it reloads the list and touches views; registered in
     * initViews and unregistered in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event){
        loadFirstPageAndScrollToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_shots, container, false);
        // Parsed here, before lazyFetchData runs, so actionType and mTargetTypes are set before
        // any command or API key is built.
        parseArgument();
        return view;
    }

    @Override
    protected void lazyFetchData() {
        // Order matters: prepare creates the handler the adapter receives, and initViews creates
        // the adapter and refresh layout that initListeners and loadData use.
        prepare();
        initViews();
        initListeners();
        loadFirstPageAndScrollToTop();
    }

    private void initViews() {
        mRoot = (ViewGroup) findViewById(R.id.root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mRlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_shots);
        mLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Seeds the adapter with posts cached under the same API key the list request uses, so
        // rows can show before the network answers.
        List<Post> posts = PostCache.queryAll(getContext(), generateApiKey(actionType));
        mRvAdapter = new PostRvAdapter(getActivity(), handler, posts);
        mRecyclerView.setAdapter(mRvAdapter);
        // Loader id 0 is the one onContentDirty restarts.
        LoaderManager.getInstance(this).initLoader(0, null, this);
        // Watches the post cache URI; change notices arrive in onContentDirty.
        observer = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.CONTENT_POST}, this).register();
        EventBus.getDefault().register(this);
        mProgress = new UiProgress(getContext(), null);
        // The progress overlay covers the container and stays in its loading state until the first
        // response or error.
        mProgress.attach(mRoot,mRlContainer);
        mProgress.loading();
        initListeners();
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(onScrollListener);
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        String targetType = UserFavoriteTargetType.TOPIC.getCode();
        if (bundle != null) {
            actionType = bundle.getInt(KEY_ACTION_TYPE);
            targetType = bundle.getString(KEY_TARGET_TYPE,targetType);
        }
       mTargetTypes.add(targetType);
    }

    private void prepare() {
        playVoice = TaltevoApp.getPlayVoice();
        // Bridges the adapter's actions to this fragment: requests go through executeRequest,
        // progress through the fragment's progress calls, and activity results return through
        // requestForResultListener.
        handler = new PostHandler(getActivity()) {

            @Override
            public void call(Request request) {
                PostShotsFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {
                PostShotsFragment.this.showProgress();
            }

            @Override
            public void progressHide() {
                PostShotsFragment.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener requestForResultListener, Intent intent, int requestCode) {
                // Stored before starting the activity so onActivityResult can pass the result to
                // this listener.
                PostShotsFragment.this.requestForResultListener = requestForResultListener;
                PostShotsFragment.this.startActivityForResult(intent, requestCode);
            }
        };
    }

    public void loadFirstPageAndScrollToTop() {
        // Clearing the anchor makes the command ask for the first page and makes the response
        // replace the list instead of appending.
        mPageAnchor = null;
        loadData();
    }

    private void loadData() {
        // 2: loading
        mRvAdapter.setLoadingStatus(2);
        switch (actionType) {
            case ACTION_TYPE_FAVORITE: {
                // The command reads mPageAnchor when it is built, so the anchor must already hold
                // the page to fetch.
                ListTopicFavoriteRequest listTopicFavoriteRequest = new ListTopicFavoriteRequest(getActivity(), getListUserFavoriteTopicCommand());
                listTopicFavoriteRequest.setRestCallback(this);
                listTopicFavoriteRequest.setId(REST_ID_FAVORITE);
                executeRequest(listTopicFavoriteRequest.call());
                break;
            }
            case ACTIOIN_TYPE_MINE: {
                ListPostedTopicsRequest listPostedTopicsRequest = new ListPostedTopicsRequest(getActivity(), getListPostedTopicByOwnerIdCommand());
                listPostedTopicsRequest.setRestCallback(this);
                listPostedTopicsRequest.setId(REST_ID_MINE);
                executeRequest(listPostedTopicsRequest.call());
                break;
            }
        }
    }

    private String generateApiKey(int actionType) {
        // Builds a request only to read its API key; it uses the same command builders as loadData
        // so the key matches the cached rows.
        String apiKey = " ";
        switch (actionType) {
            case ACTION_TYPE_FAVORITE:
                apiKey = new ListTopicFavoriteRequest(getActivity(), getListUserFavoriteTopicCommand()).getApiKey();
                break;
            case ACTIOIN_TYPE_MINE:
                apiKey = new ListPostedTopicsRequest(getActivity(), getListPostedTopicByOwnerIdCommand()).getApiKey();
                break;
        }
        return apiKey;
    }

    /**
     * Community comes from CommunityHelper, target types from the arguments, and the anchor from
     * the current paging state.
     */
    private ListUserFavoriteTopicCommand getListUserFavoriteTopicCommand() {
        ListUserFavoriteTopicCommand command = new ListUserFavoriteTopicCommand();
        command.setCommunityId(CommunityHelper.getCommunityId());
        command.setTargetTypes(mTargetTypes);
        command.setPageAnchor(mPageAnchor);
        return command;
    }

    private ListPostedTopicByOwnerIdCommand getListPostedTopicByOwnerIdCommand() {
        ListPostedTopicByOwnerIdCommand command = new ListPostedTopicByOwnerIdCommand();
        // The owner is the locally stored user id, so this list holds the current user's own
        // topics.
        command.setOwnerUid(LocalPreferences.getUid(getActivity()));
        command.setCommunityId(CommunityHelper.getCommunityId());
        command.setTargetTypes(mTargetTypes);
        command.setPageAnchor(mPageAnchor);
        return command;
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Both known action types build the same loader and differ only in API key; any other
        // value returns null.
        switch (actionType) {
            case ACTION_TYPE_FAVORITE:
            case ACTIOIN_TYPE_MINE:
                String apiKey = generateApiKey(actionType);
                // Restricts the cache query to rows stored under this list's API key.
                String selection = "api_key = '" + apiKey + "'";
                CursorLoader loader = new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST,
                        PostCache.PROJECTION, selection, null, null);
                return loader;
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onContentDirty(Uri uri) {
        // Only notices for the post cache URI restart the loader, and only while the activity is
        // not finishing.
        if (uri == CacheProvider.CacheUri.CONTENT_POST) {
            if (!isFinishing()) {
                LoaderManager.getInstance(this).restartLoader(0, null, this);
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListPostResponse listPostResponse = null;
        // The refresh spinner stops for every response, whatever its id.
        mSwipeRefreshLayout.setRefreshing(false);
        switch (request.getId()) {
            case REST_ID_FAVORITE: {
                listPostResponse = ((ListTopicFavoriteRestResponse) response).getResponse();
                mSwipeRefreshLayout.setRefreshing(false);
                ListTopicFavoriteRequest listTopicFavoriteRequest = (ListTopicFavoriteRequest) request;
                // With results, the first page hides the overlay and replaces the list, and later
                // pages append.
                if (!listTopicFavoriteRequest.isEmpty()) {
                    List<PostDTO> postDTOList = listPostResponse.getPostDtos();
                    List<Post> posts = new ArrayList<>();
                    for (PostDTO dto : postDTOList) {
                        posts.add(Post.wrap(dto));
                    }
                    if (mPageAnchor == null) {
                        mProgress.loadingSuccess();
                        mRvAdapter.setPosts(posts);
                    } else {
                        mRvAdapter.addPosts(posts);
                    }
                } else {
                    // With no results, the first page clears the list; emptyCheck then shows the
                    // blank page if the adapter holds no items, or marks loading as done.
                    if (mPageAnchor == null) {
                        mRvAdapter.setPosts(new ArrayList<Post>());
                    }
                    emptyCheck();
                }
                // For example, a next anchor of 40 gives status 3 and the next scroll to the end
                // fetches with anchor 40; a null anchor gives status 4 and paging stops.
                mPageAnchor = listPostResponse.getNextPageAnchor();
                // 3: more to load, 4: load complete
                mRvAdapter.setLoadingStatus(mPageAnchor != null ? 3 : 4);
                break;
            }
            case REST_ID_MINE: {
                // Same flow as the favorites case, using the posted-topics request and response
                // types.
                listPostResponse = ((ListPostedTopicsRestResponse) response).getResponse();
                mSwipeRefreshLayout.setRefreshing(false);
                ListPostedTopicsRequest listPostedTopicsRequest = (ListPostedTopicsRequest) request;
                if (!listPostedTopicsRequest.isEmpty()) {
                    List<PostDTO> postDTOList = listPostResponse.getPostDtos();
                    List<Post> posts = new ArrayList<>();
                    for (PostDTO dto : postDTOList) {
                        posts.add(Post.wrap(dto));
                    }
                    if (mPageAnchor == null) {
                        mProgress.loadingSuccess();
                        mRvAdapter.setPosts(posts);
                    } else {
                        mRvAdapter.addPosts(posts);
                    }
                } else {
                    if (mPageAnchor == null) {
                        mRvAdapter.setPosts(new ArrayList<Post>());
                    }
                    emptyCheck();
                }
                mPageAnchor = listPostResponse.getNextPageAnchor();
                mRvAdapter.setLoadingStatus(mPageAnchor != null ? 3 : 4);
            }

        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mPageAnchor == null) {
            mProgress.networkblocked(errorCode);
        } else {
            mRvAdapter.setLoadingStatus(3);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Both end states stop the refresh spinner.
        switch (state) {
            case QUIT:
                // fall through
            case DONE:
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Consumes the long click only in favorites mode.
        if (actionType == ACTION_TYPE_FAVORITE) {
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is cleared before it is called so it gets one result; with none pending,
        // the default handling runs.
        if (null != requestForResultListener) {
            RequestHandler.OnRequestForResultListener listener = requestForResultListener;
            requestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        // Stops playback when the fragment leaves the foreground.
        if (null != playVoice) {
            playVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the player, the cache observer and the event bus registration that initViews
        // and prepare set up.
        if (null != playVoice) {
            playVoice.quit();
            playVoice = null;
        }
        if(observer != null){
            observer.unregister();
            observer = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showOperationMenu(final Post post) {
        // A null post shows no dialog; otherwise the only item, at index 0, asks the handler to
        // cancel the favorite.
        if (post == null) {
            return;
        }
        new AlertDialog.Builder(getActivity()).setTitle(R.string.dialog_more).setItems(new String[]{getString(R.string.menu_cancel_favorite)},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                handler.cancelFavorite(post);
                                break;
                            default:
                                break;
                        }
                    }
                }).create().show();

    }

    //自定义滑动事件监听
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // Fetches only when scrolling stops with the last item visible and status 3;
                    // for example, with 20 items, last visible position 19 gives 19 + 1 == 20.
                    if (mLastVisibleItem + 1 == mRvAdapter.getItemCount() && mRvAdapter.getLoadingStatus() == 3) {
                        if (mPageAnchor != null) {
                            loadData();
                        } else {
                            // Status 3 with a null anchor means no more pages, so the status
                            // becomes 4.
                            mRvAdapter.setLoadingStatus(4);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Recorded on each scroll so the idle check sees where scrolling ended.
            mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }
    };

    private void emptyCheck() {
        // With zero items both action types show the same empty icon and text; with any items the
        // overlay is marked successful.
        if (0 == mRvAdapter.getItemCount()) {
            switch (actionType) {
                case ACTION_TYPE_FAVORITE:
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.not_yet_moment), null);
                    break;
                case ACTIOIN_TYPE_MINE:
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.not_yet_moment), null);
                    break;
            }
        } else {
            mProgress.loadingSuccess();
        }
    }
}
