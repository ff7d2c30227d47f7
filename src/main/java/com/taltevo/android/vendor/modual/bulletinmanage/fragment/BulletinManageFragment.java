/*
 * Shows a paged list of bulletin posts for the current organization, with a community filter row
 * as the list header, a loading footer and pull-to-refresh. When the view is created, cached
 * community filters are restored, which starts the first post request; the community list and the
 * user's privileges are then requested over REST. Posts are not bound from the REST response: the
 * adapter reads a CursorLoader over the post cache, selected by the api key the topic query would
 * produce, and a ChangeNotifier restarts that loader when the post cache changes. mCommunityId,
 * mPageAnchor and mHasNext are shared by the request builder, the key builder and the REST
 * callbacks. A matching privilege adds a create menu item, and a successful edit reloads the first
 * page.
 */
package com.taltevo.android.vendor.modual.bulletinmanage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.BulletinFilterCache;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.modual.launchpad.view.FilterView;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.acl.ListUserRelatedPrivilegeByModuleIdRequest;
import com.taltevo.android.rest.community.ListCommunitiesBySceneRequest;
import com.taltevo.android.rest.org.QueryOrgTopicByCategoryRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongListRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ListUserRelatedPrivilegeByModuleIdCommand;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.forum.QueryOrganizationTopicCommand;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneCommand;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * <ul>显示公告管理页面的fragment
 * <li></li>
 * </ul>
 */
@Deprecated
public class BulletinManageFragment extends BaseFragment implements AbsListView.OnScrollListener, ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener, RestCallback
        , UiProgress.Callback {

    /**
     * Fed only with loader cursors; changeCursor(null) is used on loader reset and on an empty
     * post response.
     */
    private PostAdapter mAdapter;
    private ListView mListView;
    private FilterView mFilterView;
    private ChangeNotifier mNotifier;
    private LoadingFooter mLoadingFooter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private PlayVoice mPlayVoice;
    /**
     * Wraps the list inside mRoot and switches between loading, success, error and network-blocked
     * views; its retry callbacks restart at the filter request.
     */
    private UiProgress mUiProgress;
    /**
     * Made visible by authorityLimit when the post request fails with error code 100001.
     */
    private View mLayoutAuthorityLimit;
    private PostHandler mPostHandler;

    private FrameLayout mRoot;
    /**
     * False until the privilege response contains 10155, so no create item is shown before that
     * response arrives; read by onPrepareOptionsMenu.
     */
    private boolean mBulletinCreateEnable = false;

    /**
     * 全部
     */
    private static final FilterView.FilterItem mFilterAll = new FilterView.FilterItem(TaltevoApp.getContext().getString(R.string.all), 0L, null);
    /**
     * The activity request code and the REST ids both use 1, but they are matched in separate
     * callbacks, so they never meet.
     */
    private static final int REQUEST_CODE_CREATE_BULLETIN = 1;
    /**
     * REST ids route each response to its case in onRestComplete, onRestError and
     * onRestStateChanged.
     */
    private static final int REST_ID_GET_FILTERS = 1;
    private static final int REST_ID_LIST_POSTS = 2;
    private static final int REST_ID_LIST_USER_RELATED_PRIVILEGE = 3;

    /**
     * 帖子缓存loader的id
     */
    private static final int LOADER_ID_ALL = 1;

    /**
     * 当前筛选的社区id
     */
    private Long mCommunityId;
    /**
     * Null asks for the first page; after each post response it holds the next anchor, and
     * loadFirstPageAndScrollToTop resets it.
     */
    private Long mPageAnchor = null;
    /**
     * 标识是否还有下一页
     */
    private boolean mHasNext = true;
    /**
     * 标识用户是否有手动滚动列表mListView
     */
    private boolean isUserOperation;


    /**
     * Opens this fragment in a host screen by class name, passing args through.
     */
    public static void actionActivity(Context context, Bundle args){
        FragmentLaunch.launch(context, BulletinManageFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so UiProgress can attach its state views to it.
        mRoot = (FrameLayout) inflater.inflate(R.layout.fragment_bulletin_manage, container, false);
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before initData, because initData calls updateFilter, which uses mFilterView,
        // mUiProgress and starts loadData.
        initViews();
        initData();

        // load filter data
        loadCommunityFilters();
        // Both requests run alongside the post request started from initData, and their responses
        // can arrive in any order.
        listUserRelatedPrivilege();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Rebuilt on every prepare; invalidateOptionsMenu in the privilege callback reruns this
        // once the flag has been set.
        menu.clear();
        if(mBulletinCreateEnable){
            getActivity().getMenuInflater().inflate(R.menu.menu_new_with_icon, menu);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_new) {

            // Opens the editor for the bulletin category with both ids set to 0 and the
            // announcement module code; the result returns under REQUEST_CODE_CREATE_BULLETIN.
            startActivityForResult(PostEditorActivity.buildIntent(getActivity(), PostCategory.BULLETIN, 0L, 0L
                    , ForumModuleType.ANNOUNCEMENT.getCode()), REQUEST_CODE_CREATE_BULLETIN);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onDestroyView() {
        // The player is released and the notifier unregistered before the view goes, so later post
        // cache changes no longer restart the loader.
        if (mPlayVoice != null) {
            mPlayVoice.quit();
            mPlayVoice = null;
        }

        if (mNotifier != null) {
            mNotifier.unregister();
            mNotifier = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed edit reloads; a cancelled editor leaves the list and anchor as they
        // were.
        if (resultCode == Activity.RESULT_OK ) {
            switch (requestCode) {
                case REQUEST_CODE_CREATE_BULLETIN:
                    loadFirstPageAndScrollToTop();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化post请求的handler
     */
    private void initPostHandler() {
        mPlayVoice = TaltevoApp.getPlayVoice();

        // Adapter actions send their requests through this fragment's executeRequest, map progress
        // onto showProgress and hideProgress, and start activities from this fragment so results
        // come back to onActivityResult.
        mPostHandler = new PostHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
            }

            @Override
            public boolean onError(RestRequestBase request, int errCode, String errDesc) {
                return false;
            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int request) {
                startActivityForResult(intent, request);
            }
        };
    }

    /**
     * 初始化布局
     */
    private void initViews() {

        // Falls back to the bulletin manage title when mActionBarTitle is empty.
        setTitle(Utils.isNullString(mActionBarTitle) ? getActivity().getString(R.string.bulletin_manage) : mActionBarTitle);

        //初始化处理
        initPostHandler();

        mFilterView = new FilterView(getActivity(), mOnFilterChangedListener);
        mFilterView.setAvatarVisible(false);
        mLoadingFooter = new LoadingFooter(getActivity());

        mListView = (ListView) findViewById(R.id.listview);
        // The header and footer add two rows to the list, so click positions and totalItemCount in
        // onScroll both include them.
        mListView.addHeaderView(mFilterView.getView());
        mListView.addFooterView(mLoadingFooter.getView());
        mAdapter = new PostAdapter(getActivity(), mPostHandler, mListView);
        mAdapter.noTargetDisplay(true);
        mListView.setAdapter(mAdapter);
        mListView.setHeaderDividersEnabled(false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        mLayoutAuthorityLimit = findViewById(R.id.layout_authority_limit);
        mUiProgress = new UiProgress(getContext(), this);
        // The loading view stays up until cached filters are found or a post response succeeds.
        mUiProgress.attach(mRoot, mListView);
        mUiProgress.loading();

        initListener();
    }

    private void initListener() {
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnScrollListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 读取缓存的筛选项，注册数据变更监听并初始化loader
     */
    private void initData() {

        // read cache
        List<FilterView.FilterItem> filterItems = BulletinFilterCache.get(getActivity(), generateCommunityFiltersApiKey(), CommunityDTO.class);
        // The cache key matches the key used to save filters in the filter response, so a cache
        // hit restores the last community list; updateFilter also starts the first post request,
        // even with no cached filters.
        updateFilter(filterItems);
        // With cached filters, content is shown at once; otherwise the loading view waits for the
        // network.
        if(filterItems == null || filterItems.size() == 0){
            mUiProgress.loading();
        } else{
            mUiProgress.loadingSuccess();
        }

        // initLoader builds the loader through onCreateLoader only once; later cache changes go
        // through onContentDirty.
        mNotifier = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.CONTENT_POST, this).register();
        getLoaderManager().initLoader(LOADER_ID_ALL, null, this);
    }

    /**
     * 生成获取Organization下Topic列表的ApiKey
     */
    private String generateOrgTopicApiKey() {
        // Must set the same fields as loadData, or the loader would select cache rows under a
        // different key from the one being requested; the key uses mCommunityId and mPageAnchor as
        // they are when onCreateLoader runs.
        QueryOrganizationTopicCommand cmd = new QueryOrganizationTopicCommand();
        cmd.setContentCategory(1003L);
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setCommunityId(mCommunityId);
        cmd.setPageAnchor(mPageAnchor);
        cmd.setForumId(ForumHelper.getDefaultForumId());

        QueryOrgTopicByCategoryRequest request = new QueryOrgTopicByCategoryRequest(getActivity(), cmd);
        return request.getApiKey();
    }

    /**
     * 生成获取社区Filters的ApiKey
     */
    private String generateCommunityFiltersApiKey() {
        // Built the same way as in loadCommunityFilters, so the key read in initData equals the
        // request's key saved in the filter response.
        ListCommunitiesBySceneCommand cmd = new ListCommunitiesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        ListCommunitiesBySceneRequest request = new ListCommunitiesBySceneRequest(getActivity(), cmd);
        return request.getApiKey();
    }

    /**
     * Requests one page for the current community and anchor; a null anchor asks for the first
     * page, and the response is handled under REST_ID_LIST_POSTS.
     */
    private void loadData() {
        // 按Topic列表接口获取
        QueryOrganizationTopicCommand cmd = new QueryOrganizationTopicCommand();
        cmd.setContentCategory(1003L);
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setCommunityId(mCommunityId);
        cmd.setPageAnchor(mPageAnchor);
        cmd.setForumId(ForumHelper.getDefaultForumId());

        QueryOrgTopicByCategoryRequest request = new QueryOrgTopicByCategoryRequest(getActivity(), cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_LIST_POSTS);
        executeRequest(request.call());
    }

    /**
     * 获取filter数据来源
     */
    private void loadCommunityFilters() {
        ListCommunitiesBySceneCommand cmd = new ListCommunitiesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        ListCommunitiesBySceneRequest listCommunitiesBySceneRequest = new ListCommunitiesBySceneRequest(getActivity(), cmd);
        listCommunitiesBySceneRequest.setId(REST_ID_GET_FILTERS);
        listCommunitiesBySceneRequest.setRestCallback(this);
        executeRequest(listCommunitiesBySceneRequest.call());
    }

    /**
     * 权限控制接口调用
     */
    private void listUserRelatedPrivilege(){
        ListUserRelatedPrivilegeByModuleIdCommand cmd = new ListUserRelatedPrivilegeByModuleIdCommand();
        // Asks for the user's privileges on module 10100 in the current organization; the result
        // is checked under REST_ID_LIST_USER_RELATED_PRIVILEGE.
        cmd.setModuleId(10100L);
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        ListUserRelatedPrivilegeByModuleIdRequest request = new ListUserRelatedPrivilegeByModuleIdRequest(getActivity(), cmd);
        request.setId(REST_ID_LIST_USER_RELATED_PRIVILEGE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 添加filter的数据
     */
    private void updateFilter(List<FilterView.FilterItem> items) {
        //Filter数据源处理
        List<FilterView.FilterItem> filterItems = new ArrayList<>();
        // A null list is treated as empty, so the filter always has at least one item.
        if (items != null) {
            filterItems.addAll(items);
        }

        // not eq one, add all filter
        if(filterItems.size() == 0 || filterItems.size() > 1){
            filterItems.add(0, mFilterAll);
        }

        // After reset the current item decides mCommunityId: All carries null data, so it means
        // every community; a community item carries its DTO, so its id is used.
        mFilterView.reset(filterItems);

        // filter部分
        if(mFilterView.getCurrentItem() == null || mFilterView.getCurrentItem().data == null){
            mCommunityId = null;
        } else{
            CommunityDTO entry = (CommunityDTO) mFilterView.getCurrentItem().data;
            mCommunityId = entry.getId();
        }

        // Uses whatever anchor is current; on the first call from initData it is still null, so
        // the first page is loaded.
        loadData();
    }

    /**
     * 刷新界面数据，第一页
     */
    public void loadFirstPageAndScrollToTop() {
        // Resetting the footer, anchor and mHasNext before loadData makes the request fetch page
        // one and lets paging restart after TheEnd.
        ListViewUtils.smoothScrollListViewToTop(mListView);
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        // reset data
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            // 用户手指拖动列表
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Ignores scroll callbacks the user did not cause, such as those fired when data is bound.
        if (!isUserOperation) {
            return ;
        }

        // Pages only when the footer is neither Loading nor TheEnd, the last row is visible and
        // posts exist beyond the header and footer; e.g. with 10 posts the total is 12, and first
        // 5 plus 7 visible reaches 12, so it loads, while a total of 2 means no posts and never
        // loads.
        if ((mLoadingFooter.getState() != LoadingFooter.State.Loading && mLoadingFooter.getState() != LoadingFooter.State.TheEnd && (firstVisibleItem + visibleItemCount) >= totalItemCount
                && totalItemCount != 0 && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount() && mAdapter.getCount() > 0)) {
            loadData();
        }
    }

    /*************************************************************************
     * Click Listener
     *************************************************************************/
    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItemAtPosition maps through the header, and the header and footer rows carry no
            // data here, so clicks on them yield null and are ignored.
            Object o = null;
            if (mListView == null) {

            } else {
                o = mListView.getItemAtPosition(position);
            }
            if (null != o) {
                Post post = (Post) o;
                ForumHelper.gotoDetail(getActivity(), post.getPostDTO());
            }
        }
    };

    private FilterView.OnFilterChanged mOnFilterChangedListener = new FilterView.OnFilterChanged() {
        @Override
        public void onFilterChanged(FilterView.FilterItem filter) {
            // The All item has null data, so selecting it clears the community and lists every
            // community.
            if(filter == null || filter.data == null){
                mCommunityId = null;
            } else{
                CommunityDTO entry = (CommunityDTO) filter.data;
                mCommunityId = entry.getId();
            }
            // 过滤类型，刷新
            loadFirstPageAndScrollToTop();
        }
    };

    /*************************************************************************
     * ChangeNotifier.ContentListener
     *************************************************************************/
    @Override
    public void onContentDirty(Uri uri) {
        // Only post cache changes while attached restart the loader, which rebuilds its where
        // clause from the current fields.
        if (uri == CacheProvider.CacheUri.CONTENT_POST && isAdded()) {
            // 数据变更也自动作出刷新
            getLoaderManager().restartLoader(LOADER_ID_ALL, null, this);
        }
    }

    /*************************************************************************
     * LoaderManager.LoaderCallbacks
     *************************************************************************/
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects only cached post rows saved under the api key of the current query.
        String whereClause = "api_key = '" + generateOrgTopicApiKey() + "'";
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST,
                PostCache.PROJECTION, whereClause, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (mAdapter != null) {
            mAdapter.changeCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mAdapter != null) {
            mAdapter.changeCursor(null);
        }
    }

    /*************************************************************************
     * Rest
     *************************************************************************/
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST_POSTS:
                // Ends the refresh spinner and shows the list for both first-page and later-page
                // responses.
                mSwipeRefreshLayout.setRefreshing(false);
                mUiProgress.loadingSuccess();

                QueryOrgTopicByCategoryRequest postsRequest = (QueryOrgTopicByCategoryRequest) request;

                // The next anchor is kept for the following loadData call from onScroll.
                mHasNext = postsRequest.isHasNext();
                mPageAnchor = postsRequest.getNextAnchor();

                // 清空Cursor(该操作不会清空缓存库中的数据)
                if (postsRequest.isEmpty()) {
                    mAdapter.changeCursor(null);
                }

                // TheEnd stops onScroll from asking for more pages until a first-page reload
                // resets it.
                if (mHasNext) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                break;
            case REST_ID_GET_FILTERS: {
                // Each non-null community becomes an item labelled by its name, valued by its id
                // or 0 when the id is null, and carrying the DTO so a filter change can read its
                // id.
                CommunityListCommunitiesBySceneRestResponse communitiesRestResponse = (CommunityListCommunitiesBySceneRestResponse) response;
                ListCommunitiesBySceneResponse communitiesResponse = communitiesRestResponse.getResponse();

                if(communitiesResponse != null){
                    List<CommunityDTO> communities = communitiesResponse.getDtos();

                    if(communities != null){
                        // update filters
                        List<FilterView.FilterItem> filterItems = new ArrayList<>();
                        for(CommunityDTO community : communities){
                            if(community != null){
                                filterItems.add(new FilterView.FilterItem(community.getName(), community.getId() == null ? 0L : community.getId(), community));
                            }
                        }

                        // updateFilter resets the filter row and issues another post request for
                        // the new current item; the items are then saved under this request's key,
                        // which initData reads on the next visit.
                        updateFilter(filterItems);

                        // save cache
                        BulletinFilterCache.updateAll(getActivity(), request.getApiKey(), filterItems);
                        return true;
                    }
                }
                // A missing response or community list hides the filter row and leaves
                // mCommunityId as it was.
                mFilterView.hide();
                break;
            }
            case REST_ID_LIST_USER_RELATED_PRIVILEGE:
                LongListRestResponse privilegesRestResponse = (LongListRestResponse) response;
                if(privilegesRestResponse != null && privilegesRestResponse.getResponse() != null){
                    List<Long> privilegeIds = privilegesRestResponse.getResponse();
                    // 判断是否有创建公告的权限
                    for(Long privilegeId : privilegeIds) {
                        // The Long is unboxed for a numeric compare with 10155; the loop does not
                        // stop, so more matches only set the flag again.
                        if(privilegeId != null
                                && privilegeId == 10155L){
                            // 有创建权限
                            mBulletinCreateEnable = true;
                            // 避免因Rest回调过慢导致的getActivity()为null的问题
                            if(isAdded() && !isFinishing()){
                                // Invalidating the menu reruns onPrepareOptionsMenu, which now
                                // inflates the create item.
                                getActivity().invalidateOptionsMenu();
                            }
                        }
                    }
                }
                break;
            default:
                break;

        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()) {
            // The Error footer, unlike TheEnd, does not block onScroll, so the next user scroll to
            // the bottom retries the page.
            case REST_ID_LIST_POSTS:
                mSwipeRefreshLayout.setRefreshing(false);
                mLoadingFooter.setState(LoadingFooter.State.Error);
                // Error code 100001 also shows the authority limit layout over the list.
                if (errorCode == 100001) {
                    authorityLimit();
                }
                return true;

            case REST_ID_GET_FILTERS:
                mUiProgress.apiError();
                return true;
        }

        // Privilege request errors and any other ids are not handled here and return false.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // 权限接口不需要做什么
        if(request.getId() == REST_ID_LIST_USER_RELATED_PRIVILEGE){
            return;
        }

        // State changes from the post and filter requests both drive the footer and the refresh
        // spinner.
        switch (state) {
            case RUNNING:
                // Setting Loading here is what keeps onScroll from sending a second page request
                // while one is running.
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;

            case QUIT:
                mUiProgress.networkblocked();
                mSwipeRefreshLayout.setRefreshing(false);
                break;

            case DONE:
                // When the request finishes, the footer goes back to Idle, but keeps the TheEnd set
                // in onRestComplete if this arrives later.
                if (mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
                    // A later DONE must not turn TheEnd back into Idle, or onScroll would page
                    // past the last page.
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                break;

            default:
                break;
        }
    }

    /**
     * 权限受限时，使用此方法显示界面
     */
    private void authorityLimit() {
        // Clears any click listener on the limit layout before showing it.
        mLayoutAuthorityLimit.setVisibility(View.VISIBLE);
        mLayoutAuthorityLimit.setOnClickListener(null);
        // Marking loading as done hides the progress view, so the limit layout is what remains in
        // view.
        mUiProgress.loadingSuccess();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Reloading filters also reloads posts, because updateFilter calls loadData.
        loadCommunityFilters();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadCommunityFilters();
    }
}
