/*
 * Shows the user's draft posts for one forum in a paged list and lets each draft be reopened in an
 * editor or deleted. The caller passes the first page as JSON, together with the total count,
 * forum id and next-page anchor, so opening the screen makes no request. Later pages are requested
 * when the list is scrolled to its end, and each response is appended to mPostDto and handed to
 * DraftAdapter. Deletes and the loading of a vote draft go through the same PostHandler, whose
 * onComplete picks its branch by request id. Leaving the screen posts a DraftUpdateEvent.
 */
package com.taltevo.android.modual.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumConstant;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.NewTopicActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.modual.mine.Event.DraftUpdateEvent;
import com.taltevo.android.modual.mine.adapter.DraftAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.forum.GetTopicRestResponse;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftActivity extends BaseFragmentActivity implements DraftAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener{

    private PostHandler handler;

    private Long mForumId;

    /**
     * Draft count shown in the title; it comes from the intent first and is later replaced by the
     * totalCount of each list response.
     */
    private int mTotalCount;

    /**
     * Adapter position of the last visible row, updated on every scroll and read when scrolling
     * stops to decide whether the end was reached.
     */
    private int mLastVisibleItem;

    private UiProgress mProgress;

    private FrameLayout mRootContainer;

    private RecyclerView mRv;

    private LinearLayoutManager mLayoutManager;

    private SwipeRefreshLayout mRefreshLayout;

    /**
     * Anchor for the next page; null means there are no more pages, so neither the scroll listener
     * nor the adapter's load-more state asks for another one.
     */
    private Long mNextPageAnchor;

    private DraftAdapter mAdapter;

    /**
     * Drafts backing the adapter; list responses append to it when it is non-empty and replace it
     * when it is null or empty.
     */
    private List<PostDTO> mPostDto;

    /**
     * Position from the latest delete click, read by the delete branch of onComplete to remove the
     * matching row; only one position is held at a time.
     */
    private int mDeletePosition;

    /**
     * Passes the first page of drafts as a JSON array of PostDTO, which parseArgument turns back
     * into a list.
     */
    public static void actionActivity(Activity activity, Integer totalCount, String json, Long forumId, Long nextPageAnchor) {
        Intent intent = new Intent(activity, DraftActivity.class);
        intent.putExtra("totalCount",totalCount);
        intent.putExtra("json",json);
        intent.putExtra("forumId",forumId);
        intent.putExtra("nextPageAnchor",nextPageAnchor);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);

        setSupportHomeButtonFinish(false);

        // Must run before initData, which reads mTotalCount, mPostDto and mNextPageAnchor to
        // choose between the list and the empty page.
        parseArgument();

        initView();

        initData();

        // Creates the handler used by the scroll listener and the item clicks, so it has to exist
        // before initListener and before any click.
        prepare();

        initListener();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initListener(){
        // Pull-to-refresh is turned off here, even though the listener is still attached.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setOnRefreshListener(this);
        // 滑动底部加载更多
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling settles on the last row: for example with 20 items the
                // last visible position must be 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItem + 1 == mAdapter.getItemCount()) {
                    // 如果anchor返回为null说明到头了，就不再请求接口
                    if(mNextPageAnchor != null) {
                        handler.listTopicsRequest(mForumId, mNextPageAnchor);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void prepare(){
        handler = new PostHandler(this) {
            @Override
            public void call(Request request) {
                executeRequest(request);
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
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                switch (request.getId()) {

                    case 3:
                        // Delete finished: drop the row saved in mDeletePosition, then show the
                        // empty page if nothing is left, else refresh the list.
                        mPostDto.remove(mDeletePosition);
                        if (mPostDto.size() == 0){// 删除后草稿箱没有草稿了
                            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,
                                    getString(R.string.not_yet_moment), null);
                        }else {
                            mAdapter.notifyDataSetChanged();
                        }
                        break;

                    case 9:
                        // Page of drafts: the anchor is always taken from the response, but the
                        // posts are only merged when the total is non-zero and posts is non-null.
                        ListPostCommandResponse res = ((ListTopicsRestResponse) response).getResponse();
                        mNextPageAnchor = res.getNextPageAnchor();

                        if (res.getTotalCount()==null || res.getTotalCount() == 0) {
                            mTotalCount = 0;
                        } else {
                            mTotalCount = res.getTotalCount();
                            if (res.getPosts() != null ) {
                                List<PostDTO> newPostDto = res.getPosts();
                                // Appending keeps the earlier pages; after onNewPostEvent sets
                                // mPostDto to null, the first page replaces the list instead.
                                if (mPostDto != null && mPostDto.size() > 0) {
                                    mPostDto.addAll(newPostDto);
                                } else {
                                    mPostDto = newPostDto;
                                }
                            }
                        }


                        setTitle(getTitleTxt(mTotalCount));
                        // With no further anchor the adapter is told to stop offering more pages.
                        mAdapter.setStopLoadingMore(mNextPageAnchor == null ? true:false);
                        mAdapter.setPostDto(mPostDto);
                        break;
                    case 10: // details
                        GetTopicRestResponse getTopicRestResponse = (GetTopicRestResponse)response;
                        // Draft details loaded: the response is wrapped as a Post and opened in
                        // the post editor as a vote, serialized to JSON for the intent.
                        Post mPost = Post.wrap(getTopicRestResponse.getResponse());
                        PostDTO postDTO = mPost.getPostDTO();
                        mPost.setPostDTO(postDTO);
                        PostEditorActivity.actionActivity(DraftActivity.this,
                                PostCategory.VOTE,
                                postDTO.getForumId(),
                                ForumConstant.DEFAULT_FORUM,
                                postDTO.getTag(),
                                postDTO.getForumEntryId(),
                                ForumModuleType.FORUM.getCode(),
                                GsonHelper.toJson(mPost),
                                1);
                        break;
                }

            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return  false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };
    }


    private void parseArgument(){
        String json = getIntent().getStringExtra("json");
        mForumId = getIntent().getLongExtra("forumId",0);
        mTotalCount = getIntent().getIntExtra("totalCount",0);
        // An anchor of 0, which is also the default when the extra is absent, is turned into null
        // so that it means no more pages.
        mNextPageAnchor = getIntent().getLongExtra("nextPageAnchor",0);

        if (mNextPageAnchor == 0){
            mNextPageAnchor = null;
        }

        if (!Utils.isEmpty(json)) {
            // TypeToken keeps the generic List<PostDTO> type so Gson builds PostDTO elements
            // rather than plain maps.
            Type itemType = new TypeToken<List<PostDTO>>() {}.getType();
            mPostDto = (List<PostDTO>) GsonHelper.fromJson(json, itemType);
        }
    }


    private void initView(){
        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        LinearLayout contentContainer = (LinearLayout) findViewById(R.id.content_container);

        mProgress = new UiProgress(this, null);
        mProgress.attach(mRootContainer, contentContainer);

        mRv = findViewById(R.id.recycler_draft_view);

        mRefreshLayout = findViewById(R.id.swipe_refresh_layout);
    }

    private void initData(){

        setTitle(getTitleTxt(mTotalCount));

        // A zero total shows the empty page without building the adapter or layout manager; a
        // non-zero total with no parsed JSON does the same.
        if (mTotalCount==0){
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,
                    getString(R.string.not_yet_moment),
                    null);
        }else {
            if (mPostDto != null){
                mAdapter = new DraftAdapter(mPostDto);
                mLayoutManager = new LinearLayoutManager(this);
                mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                mRv.setLayoutManager(mLayoutManager);
                // With one page only, the adapter starts with load-more already stopped.
                mAdapter.setStopLoadingMore(mNextPageAnchor == null);
                mRv.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(this);
            }else {
                mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,
                        getString(R.string.not_yet_moment),
                        null);
            }
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();

        // Home goes through onBackPressed so the update event is posted on both ways out.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Posted before finish so subscribers can reload their draft data once this screen closes.
        EventBus.getDefault().post(new DraftUpdateEvent());
        finish();
    }

    @Override
    public void onItemEditClick(View view, int position) {
        onItemDetail(mPostDto.get(position));
    }

    private void onItemDetail(PostDTO postDTO) {
        Post mPost = new Post();
        mPost.setPostDTO(postDTO);
        Long embeddedAppId = postDTO.getEmbeddedAppId();
        // Drafts with embedded app id 3 can't be edited and only get a toast; id 14 first loads
        // the full post, and the editor opens from the details branch of onComplete.
        if (embeddedAppId != null && embeddedAppId.equals(3L)) {
            ToastManager.show(this, "此类型暂不支持编辑");
        } else if(embeddedAppId != null && embeddedAppId.equals(14L)){
            //投票
            handler.loadPost(postDTO.getForumEntryId(), postDTO);
        }else {
            // Any other draft opens straight in the general topic editor, with the Post serialized
            // to JSON.
            final Long tag = postDTO.getTag();

            // 跳转到编辑器
            NewTopicActivity.actionActivity(this,
                    PostCategory.GENERAL,
                    postDTO.getForumId(),
                    ForumConstant.DEFAULT_FORUM,
                    tag,
                    postDTO.getForumEntryId(),
                    ForumModuleType.FORUM.getCode(),
                    GsonHelper.toJson(mPost),
                    1);
        }
    }

    @Override
    public void onItemDeleteClick(View view, int position) {
        PostDTO postDTO = mPostDto.get(position);

        // Saved before the request so the delete branch of onComplete can remove this row once the
        // server confirms.
        mDeletePosition = position;

        Post mPost = new Post();
        mPost.setPostDTO(postDTO);
        handler.delete(mPost);
    }


    /**
     * Builds the title from the draft label and a count suffix: 0 gives no suffix, 5 gives "(5)",
     * and 150 gives "(99+)".
     */
    private String getTitleTxt(int totalCount){

        String count;

        if (totalCount == 0){
            count ="";
        }else if (totalCount > 99){
            count = "(99+)";
        }else {
            count = "("+totalCount+")";
        }

        return getResources().getString(R.string.menu_draft)+count;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        // Clearing the list and the anchor makes the next response a fresh first page that
        // replaces the old drafts rather than being appended to them.
        mPostDto = null;
        mNextPageAnchor = null;
        handler.listTopicsRequest(mForumId, mNextPageAnchor);
    }

    @Override
    public void onRefresh() {
        // Requests with the current anchor instead of resetting it, so it fetches the next page
        // rather than the first.
        handler.listTopicsRequest(mForumId, mNextPageAnchor);
    }
}
