/*
 * Shows the user's own posts in a tab pager and, for action type 1, tracks how many draft posts
 * they have. For type 1, parseArgument starts a chain: the topic query filters request supplies a
 * forum id, then listTopicsRequest fetches drafts for that forum. onRestComplete stores the total
 * count, page anchor and posts, and loadDraftCount writes the count into the draft menu title.
 * Because either the response or the menu can arrive first, both paths call loadDraftCount. A
 * DraftUpdateEvent from the EventBus reruns the draft query with the stored forum id.
 */
package com.taltevo.android.modual.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.modual.mine.Event.DraftUpdateEvent;
import com.taltevo.android.modual.mine.activity.PostSearchActivity;
import com.taltevo.android.modual.mine.adapter.PostAndActivityOfMineFragmentPagerAdapter;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.rest.scope.GetTopicQueryFiltersRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.ui.forum.ForumGetTopicQueryFiltersRestResponse;
import com.taltevo.rest.ui.forum.GetTopicQueryFilterCommand;
import com.taltevo.rest.ui.forum.TopicFilterDTO;
import com.taltevo.rest.visibility.VisibilityScope;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the results of its own REST calls through the RestCallback methods and tells them apart
 * by the id set on each request before it is sent.
 */
public class PostAndActivityOfMineFragment extends BaseFragment implements RestCallback {
    public static final String KEY_ACTION_TYPE = "action_type";

    /**
     * Copies only displayName from the caller's bundle and opens this fragment with action type 2,
     * which gets the favorites title and the search menu instead of the draft menu.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        String title = bundle.getString("displayName");
        Bundle args = new Bundle();
        args.putString("displayName", title);
        args.putInt(KEY_ACTION_TYPE, 2);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), args);
    }

    /**
     * Same as the bundle form above but with action type 1, so the opened fragment also loads the
     * forum filters and the draft count.
     */
    public static void actionFavActivity(Context context, Bundle bundle) {
        String title = bundle.getString("displayName");
        Bundle args = new Bundle();
        args.putString("displayName", title);
        args.putInt(KEY_ACTION_TYPE, 1);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), args);
    }

    /**
     * Passes no displayName, so the title comes only from the action type's string resource.
     */
    public static void actionActivity(Context context, int actionType) {
        Bundle args = new Bundle();
        args.putInt(KEY_ACTION_TYPE, actionType);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), args);
    }

    public static void actionActivity(Context context, int actionType, String title) {
        Bundle args = new Bundle();
        args.putInt(KEY_ACTION_TYPE, actionType);
        args.putString("displayName", title);

        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), args);
    }

    /**
     * Defaults to 1 and is replaced in parseArgument before the adapter and the menus read it.
     */
    private int actionType = 1;

    private static final int REQUEST_DRAFT = 50;
    private PostAndActivityOfMineFragmentPagerAdapter mPostAndActivityOfMineFragmentPagerAdapter;

    private ServicePagerHelper mTabs;

    private MenuItem mMenuDraft;
    private ViewPager mViewPager;

    /**
     * These four fields are filled from the draft list response and handed to DraftActivity when
     * the draft item is tapped. They stay null until that response arrives.
     */
    private List<PostDTO> mPostDto;
    private Long mForumId;
    private Long mNextPageAnchor;
    private Integer mTotalCount;
    private static final int PAGE_SIZE = 10;


    private static final int REST_GET_TOPIC_QUERY_FILTERS = 3;  //查询筛选项
    private final static int REST_LOAD_POSTS = 1;  //  加载帖子

    /**
     * Static, so one list is shared by every instance of this fragment and survives after they are
     * destroyed.
     */
    private static List<Long> mExcludeCategories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_post, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initViews, because the pager adapter is built with the action type that
        // parseArgument reads.
        parseArgument();
        initViews(view);
        // The guard avoids registering twice when the view is created again while the fragment
        // instance is kept.
        if (! EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void initViews(View view){
        mTabs = (ServicePagerHelper) view.findViewById(R.id.tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mPostAndActivityOfMineFragmentPagerAdapter = new PostAndActivityOfMineFragmentPagerAdapter(getContext(), getChildFragmentManager(),actionType);
        mViewPager.setAdapter(mPostAndActivityOfMineFragmentPagerAdapter);
        // Keeps every page except the visible one off screen, so all tabs stay alive while the
        // user swipes between them.
        mViewPager.setOffscreenPageLimit(mPostAndActivityOfMineFragmentPagerAdapter.getCount() - 1);
        mTabs.setShouldExpand(true);
        mTabs.setViewPager(mViewPager);
    }

    private void parseArgument() {
        // Reads from the hosting activity's intent and falls back to 1 when the extra is absent.
        actionType = getActivity().getIntent().getIntExtra(KEY_ACTION_TYPE, 1);
        switch (actionType) {
            case 1:
                setTitle(R.string.menu_share_of_mine);
                getTopicQueryFilters();
                break;
            case 2:
                setTitle(R.string.menu_favotite_of_mine);
                break;
            default:
                break;
        }

        // A non-empty title held by the base class overrides the title chosen from the action
        // type.
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Any action type other than 1 falls into the search menu branch.
        if (actionType == 1) {
            inflater.inflate(R.menu.menu_draft, menu);
        } else {
            inflater.inflate(R.menu.menu_post_search, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (actionType == 1) {
            // Caches the draft item so that a draft response arriving later can retitle it.
            // Refreshing here covers a response that came before the menu existed.
            mMenuDraft = menu.findItem(R.id.menu_draft);
            loadDraftCount();
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_draft:
                // An empty string is passed when no posts have been loaded yet, and the post list
                // is otherwise passed as JSON.
                String drafts = "";
                if (mPostDto != null) {
                    drafts = GsonHelper.toJson(mPostDto);
                }
                DraftActivity.actionActivity(getActivity(), mTotalCount, drafts, mForumId, mNextPageAnchor);
                break;
            case R.id.menu_search:
                PostSearchActivity.actionActivity(getContext(), actionType);
                break;
        }

        return super.onOptionsItemMildSelected(item);
    }


    /**
     * 获取论坛Id
     */
    private void getTopicQueryFilters() {
        String sceneToken = ForumUtils.getSceneToken();
        GetTopicQueryFilterCommand cmd = new GetTopicQueryFilterCommand();
        cmd.setSceneToken(sceneToken);
        cmd.setFilterType("discovery");

        GetTopicQueryFiltersRequest request = new GetTopicQueryFiltersRequest(getContext(), cmd);
        request.setId(REST_GET_TOPIC_QUERY_FILTERS);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 筛选项查询帖子
     */
    private void listTopicsRequest() {
        // The contains check keeps the shared static list from gaining a duplicate 1010 on each
        // reload.
        if (!mExcludeCategories.contains(1010L)) {
            mExcludeCategories.add(1010L);
        }

        ListTopicCommand cmd = new ListTopicCommand();
        // A null anchor asks for the first page only. The next anchor from the response is kept
        // but is not reused here.
        cmd.setPageAnchor(null);
        cmd.setNeedTemporary((byte) 2);// 列出草稿
        cmd.setExcludeCategories(mExcludeCategories);
        cmd.setForumId(mForumId);
        cmd.setVisibilityScope(VisibilityScope.COMMUNITY.getCode());
        cmd.setMobileClientFlag((byte)1);
        ListTopicsRequest request;
        request = new ListTopicsRequest(getContext(), cmd);
        request.setId(REST_LOAD_POSTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_TOPIC_QUERY_FILTERS:
                ForumGetTopicQueryFiltersRestResponse resp = (ForumGetTopicQueryFiltersRestResponse) response;
                List<TopicFilterDTO> queryFilters = resp.getResponse();
                // With no filters there is no forum id, so the draft query is never sent.
                if (queryFilters == null || queryFilters.size() == 0) {
                    return false;
                }
                // Only the first filter's forum id is used.
                mForumId = queryFilters.get(0).getForumId();
                listTopicsRequest();
                break;
            case REST_LOAD_POSTS:
                ListTopicsRestResponse restResponse = (ListTopicsRestResponse) response;
                ListPostCommandResponse listPostCommandResponse = restResponse.getResponse();
                mNextPageAnchor = listPostCommandResponse.getNextPageAnchor();
                // A null or zero total is stored as 0. mPostDto is then left untouched, so posts
                // from an earlier response remain.
                if (listPostCommandResponse.getTotalCount() == null || listPostCommandResponse.getTotalCount() == 0) {
                    mTotalCount = 0;
                } else {
                    mTotalCount = listPostCommandResponse.getTotalCount();
                    if (listPostCommandResponse.getPosts() != null) {
                        mPostDto = listPostCommandResponse.getPosts();
                    }
                }
                loadDraftCount();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 更新草稿数量
     */
    private void loadDraftCount() {
        if (mMenuDraft == null) {
            return;
        }
        String countText = "";
        // For example, a total of 7 gives "(7)", 150 gives "(99+)", and 0 or null adds no suffix
        // at all.
        if (mTotalCount != null && mTotalCount != 0) {
            if (mTotalCount > 99) {
                countText = "(99+)";
            } else {
                countText = "(" + mTotalCount + ")";
            }
        }
        String text = getResources().getString(R.string.menu_draft) + countText;
        mMenuDraft.setTitle(text);
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restApi) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, which loadDraftCount needs because it ends up changing the
     * menu title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraftUpdateEvent(DraftUpdateEvent event) {
        if (event == null) {
            return;
        }
        // Reuses the stored mForumId. If the filter response has not arrived yet, the command is
        // sent with a null forum id.
        listTopicsRequest();
    }
}
