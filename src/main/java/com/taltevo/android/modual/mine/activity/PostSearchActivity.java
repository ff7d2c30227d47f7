/*
 * Searches the signed-in user's forum posts, either the ones they published or the ones they took
 * part in, as they type, and shows the matches in a paged list. Each text change stores the
 * trimmed keyword in mKeyWords and starts a first-page search. That search resets mPageAnchor,
 * shows the loading state and sends one REST request, cancelling any request still pending.
 * onRestComplete drops replies whose keyword no longer matches mKeyWords, fills or extends the
 * adapter, then stores the next page anchor. The scroll listener uses that anchor to fetch further
 * pages when the list comes to rest on its last item.
 */
package com.taltevo.android.modual.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostRvAdapter;
import com.taltevo.android.forum.view.RecyclerViewNoBugLinearLayoutManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.rest.forum.ListUserFavoriteCommunityInfoRequest;
import com.taltevo.android.rest.forum.ListUserPostCommunityInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.user.ListPostResponse;
import com.taltevo.rest.user.ListUserFavoriteCommunityInfoRestResponse;
import com.taltevo.rest.user.ListUserPostCommunityInfoCommand;
import com.taltevo.rest.user.ListUserPostCommunityInfoRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the RestCallback for its own search requests; the id set on each request picks the
 * branch in onRestComplete.
 */
public class PostSearchActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Intent extra key read by parseArgument; actionActivity writes it.
     */
    private static final String POST_SEARCH_TYPE = "postSearchType"; // 搜索入口类型

    private EditText mEtSearch;
    private ImageView mIvDelete;
    private TextView mTvCancel, mTvSearchDescHint, mTvNotResultDesc;
    private LottieAnimationView mIvProgress; //加载动画
    private LinearLayout mllNotResult, mllContent;

    private RecyclerView mRvList;
    private PostRvAdapter mRvAdapter;
    private RecyclerViewNoBugLinearLayoutManager mLayoutManager;

    private RequestHandler.OnRequestForResultListener requestForResultListener;

    /**
     * Null means the next reply is a first page, which replaces the list; non-null means it is
     * appended. searchKeyWords resets it and onRestComplete sets it from each reply.
     */
    private Long mPageAnchor;
    /**
     * Updated on every scroll so the idle-state check can tell whether the last adapter position
     * is on screen.
     */
    private int mLastVisibleItem;//最后可见item
    private String mKeyWords; // 关键字
    /**
     * Stays 0 when the extra is missing or not positive. With 0, initData shows the "published"
     * hint and loadingRequest sends nothing.
     */
    private int mType; //页面类型

    private int mColor008;

    private static final int LIST_USER_POST_COMMUNITY_INFO = 1; // 自己发布的
    private static final int LIST_USER_FAVORITE_COMMUNITY_INFO = 2; // 自己参与的

    /**
     * The one pending search request shared by both search types, kept so a newer search can
     * cancel it.
     */
    private GsonRequest mCommunityInfoGsonRequest;

    /**
     * 打开搜索
     *
     * @param context
     * @param type    0 无意义，1表示搜索自己发布的，2 表示搜索参与的
     */
    public static void actionActivity(Context context, int type) {
        // Use this entry point with type 1 or 2; other values leave mType at 0.
        Intent intent = new Intent(context, PostSearchActivity.class);
        intent.putExtra(POST_SEARCH_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_search);
        initialize();
    }

    /**
     * The order matters: parseArgument sets mType before initData picks the hint from it, and
     * initView finds the views before initListener attaches to them.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    // 获取参数
    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            int type = bundle.getInt(POST_SEARCH_TYPE);
            // A missing key reads as 0, so the check keeps the default for absent or non-positive
            // types.
            if (type > 0) {
                mType = type;
            }
        }

        // Resolved once here and reused for every no-result message.
        mColor008 = ContextCompat.getColor(this, R.color.sdk_color_008);
    }

    // 初始化视图
    private void initView() {
        mEtSearch = findViewById(R.id.et_search);
        mIvDelete = findViewById(R.id.iv_delete);
        mTvCancel = findViewById(R.id.tv_cancel);

        mTvSearchDescHint = findViewById(R.id.tv_search_desc_hint);

        mIvProgress = findViewById(R.id.iv_progress_load);
        mllNotResult = findViewById(R.id.ll_not_result); // 暂关键词未查找到条目
        mTvNotResultDesc = findViewById(R.id.tv_not_result_desc);
        mllContent = findViewById(R.id.ll_content);

        mRvList = findViewById(R.id.rv_list);

        mLayoutManager = new RecyclerViewNoBugLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvList.setLayoutManager(mLayoutManager);
        // The handler field is set by its initializer before onCreate runs, so the adapter gets a
        // non-null PostHandler here.
        mRvAdapter = new PostRvAdapter(this, handler, new ArrayList<Post>());
        mRvList.setAdapter(mRvAdapter);

        showSoftInput();
    }

    // 初始化监听
    private void initListener() {
        mTvCancel.setOnClickListener(mildClickListener);
        mIvDelete.setOnClickListener(mildClickListener);

        mEtSearch.addTextChangedListener(mTextWatcher);

        mRvList.addOnScrollListener(onScrollListener);
    }

    /**
     * Uses INVISIBLE, not GONE, so the icon keeps its space and the field does not shift as text
     * appears.
     */
    private void showDeleteButton(String keyWords) {
        mIvDelete.setVisibility(TextUtils.isEmpty(keyWords) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * A null or empty keyword, such as after the delete icon clears the field, sends no request
     * and shows the idle hint. A non-empty keyword always restarts from the first page.
     */
    private void searchKeyWords(String keyWords) {
        if (!TextUtils.isEmpty(keyWords)) {
            mPageAnchor = null;
            loading();
            loadingRequest(keyWords);
        } else {
            showPreLoading();
        }
    }

    /**
     * Both search methods read mPageAnchor, so the same call serves a first page (anchor null) or
     * a later page.
     */
    private void loadingRequest(String keyWords) {
        // 自己参与的
        if (LIST_USER_FAVORITE_COMMUNITY_INFO == mType) {
            listUserFavoriteCommunityInfoRequest(keyWords);
        } else if (LIST_USER_POST_COMMUNITY_INFO == mType) {
            listUserPostCommunityInfoRequest(keyWords);
        }
    }

    // 多页加载
    private void loadingData() {
        // Status 2 is set before the request, so the scroll listener's check for status 3 fails
        // and no second page load starts until the reply sets 3 or 4.
        mRvAdapter.setLoadingStatus(2);
        loadingRequest(mKeyWords);
    }

    // 默认加载显示
    private void showPreLoading() {
        mTvSearchDescHint.setVisibility(View.VISIBLE);
        mllNotResult.setVisibility(View.GONE);
        mIvProgress.setVisibility(View.GONE);
        mIvProgress.cancelAnimation();

        mllContent.setVisibility(View.GONE);
    }

    // 正在加载
    private void loading() {
        mTvSearchDescHint.setVisibility(View.GONE);
        mllNotResult.setVisibility(View.GONE);
        mIvProgress.setVisibility(View.VISIBLE);
        mIvProgress.playAnimation();

        mllContent.setVisibility(View.GONE);
    }

    /**
     * This state and the three below each set all four areas (hint, no-result view, animation,
     * content), so only one of them is ever visible.
     */
    private void loadingSuccess() {
        mTvSearchDescHint.setVisibility(View.GONE);
        mllNotResult.setVisibility(View.GONE);
        mIvProgress.setVisibility(View.GONE);
        mIvProgress.cancelAnimation();

        mllContent.setVisibility(View.VISIBLE);
    }

    private void loadingSuccessButEmpty(String keyWords) {
        mTvSearchDescHint.setVisibility(View.GONE);
        mllNotResult.setVisibility(View.VISIBLE);
        mIvProgress.setVisibility(View.GONE);
        mIvProgress.cancelAnimation();

        mllContent.setVisibility(View.GONE);

        // 替换关键字称情景文案
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append(getString(R.string.post_search_find_not_result_tip_1))
                .append(keyWords)
                .setForegroundColor(mColor008)
                .append(getString(R.string.post_search_find_not_result_tip_2))
                .create();
        // SpanUtils builds the message in three parts, and the color call comes right after the
        // keyword, styling that part.
        mTvNotResultDesc.setText(spannableStringBuilder);
    }


    ////// 自己发布的搜索
    private void listUserPostCommunityInfoRequest(String keyWords) {
        // Cancelling the earlier request keeps fast typing from leaving several searches pending.
        // onRestComplete also drops any stale reply that still arrives.
        if (null != mCommunityInfoGsonRequest) {
            mCommunityInfoGsonRequest.cancel();
        }

        // The keyword set here is what onRestComplete compares against mKeyWords to spot stale
        // replies.
        ListUserPostCommunityInfoCommand cmd = new ListUserPostCommunityInfoCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setKeyWord(keyWords);
        cmd.setPageAnchor(mPageAnchor);

        ListUserPostCommunityInfoRequest request = new ListUserPostCommunityInfoRequest(this, cmd);
        // This id selects the first branch in onRestComplete.
        request.setId(LIST_USER_POST_COMMUNITY_INFO);
        request.setRestCallback(this);
        mCommunityInfoGsonRequest = request.call();

        executeRequest(mCommunityInfoGsonRequest);
    }

    //// 自己参与的搜索
    private void listUserFavoriteCommunityInfoRequest(String keyWords) {
        if (null != mCommunityInfoGsonRequest) {
            mCommunityInfoGsonRequest.cancel();
        }

        // This search also uses ListUserPostCommunityInfoCommand, and onRestComplete casts its
        // command to that type as well.
        ListUserPostCommunityInfoCommand cmdLike = new ListUserPostCommunityInfoCommand();
        cmdLike.setCommunityId(CommunityHelper.getCommunityId());
        cmdLike.setKeyWord(keyWords);
        cmdLike.setPageAnchor(mPageAnchor);

        ListUserFavoriteCommunityInfoRequest request = new ListUserFavoriteCommunityInfoRequest(this, cmdLike);
        // This id selects the second branch in onRestComplete.
        request.setId(LIST_USER_FAVORITE_COMMUNITY_INFO);
        request.setRestCallback(this);
        mCommunityInfoGsonRequest = request.call();

        executeRequest(mCommunityInfoGsonRequest);
    }

    private void initData() {
        String hint = getString(R.string.post_search_mine_publish_hint_desc);
        if (LIST_USER_FAVORITE_COMMUNITY_INFO == mType) {
            hint = getString(R.string.post_search_mine_favorite_hint_desc);
        }
        mTvSearchDescHint.setText(hint);
    }

    private void showSoftInput() {
        mEtSearch.requestFocus();
        SoftInputUtils.showSoftInputFromWindow(this, mEtSearch);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Both branches run the same steps and differ only in the response class they cast to.
        if (LIST_USER_POST_COMMUNITY_INFO == request.getId()) {
            ListUserPostCommunityInfoCommand requestCmd = (ListUserPostCommunityInfoCommand) request.getCommand();
            // 忽略已过期关键字的返回结果
            if (!mKeyWords.equals(requestCmd.getKeyWord())) {
                return true;
            }

            ListUserPostCommunityInfoRestResponse restResponse = (ListUserPostCommunityInfoRestResponse) response;
            ListPostResponse listPostResponse = restResponse.getResponse();
            if (!CollectionUtils.isEmpty(listPostResponse.getPostDtos())) {
                List<PostDTO> postDTOList = listPostResponse.getPostDtos();
                List<Post> posts = new ArrayList<>();
                for (PostDTO item : postDTOList) {
                    posts.add(Post.wrap(item));
                }

                // mPageAnchor is still the anchor the request was sent with, so null here means
                // this reply is the first page.
                if (null == mPageAnchor) {
                    loadingSuccess();
                    mRvAdapter.setPosts(posts);
                } else {
                    mRvAdapter.addPosts(posts);
                }
            } else if (null == mPageAnchor) {
                // An empty first page shows the no-result view with the keyword inserted. An empty
                // later page keeps the list already shown.
                loadingSuccessButEmpty(mKeyWords);
            }

            // The next request and the scroll listener both read this anchor. Example: the first
            // page returns 20 posts and anchor 57, so status becomes 3 and the next load sends 57.
            // A reply with no anchor sets status 4.
            mPageAnchor = listPostResponse.getNextPageAnchor();
            mRvAdapter.setLoadingStatus((null != mPageAnchor) ? 3 : 4);

        } else if (LIST_USER_FAVORITE_COMMUNITY_INFO == request.getId()) {
            ListUserPostCommunityInfoCommand requestCmd = (ListUserPostCommunityInfoCommand) request.getCommand();
            // 忽略已过期关键字的返回结果
            if (!mKeyWords.equals(requestCmd.getKeyWord())) {
                return true;
            }

            ListUserFavoriteCommunityInfoRestResponse restResponse = (ListUserFavoriteCommunityInfoRestResponse) response;
            ListPostResponse listPostResponse = restResponse.getResponse();
            if (!CollectionUtils.isEmpty(listPostResponse.getPostDtos())) {
                List<PostDTO> postDTOList = listPostResponse.getPostDtos();
                List<Post> posts = new ArrayList<>();
                for (PostDTO item : postDTOList) {
                    posts.add(Post.wrap(item));
                }

                if (null == mPageAnchor) {
                    loadingSuccess();
                    mRvAdapter.setPosts(posts);
                } else {
                    mRvAdapter.addPosts(posts);
                }
            } else if (null == mPageAnchor) {
                loadingSuccessButEmpty(mKeyWords);
            }

            // Same paging update as in the published branch.
            mPageAnchor = listPostResponse.getNextPageAnchor();
            mRvAdapter.setLoadingStatus((null != mPageAnchor) ? 3 : 4);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Shows the server's description as it is.
        ToastManager.showToastShort(this, errorDescription);

        // 错误准备展示之前的数据
        if (!CollectionUtils.isEmpty(mRvAdapter.getPosts())) {
            // 显示之前的UI
            loadingSuccess();
        } else {
            // Nothing loaded yet, so the view falls back to the idle hint instead of keeping the
            // spinner.
            showPreLoading();
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set by handler.requestForResult. It is cleared before dispatch so each result reaches
        // the listener once, and other results go to the superclass.
        if (null != requestForResultListener) {
            RequestHandler.OnRequestForResultListener requestResult = requestForResultListener;
            requestForResultListener = null;
            requestResult.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 键盘释放
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard closes at the start of a tap, not on every
        // move.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (SoftInputUtils.isShouldHideInput(view, event)
                    && !SoftInputUtils.isMotionEventView(mIvDelete, event)) { //  触点不在输入框上，就关闭键盘
                SoftInputUtils.hideSoftInputFromWindow(view);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    // 监听发表动态的事情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        // Reruns the current keyword from the first page so a new post can appear. With no
        // keyword, it returns to the idle hint.
        searchKeyWords(mKeyWords);
    }

    /**
     * Passed into PostRvAdapter. Progress, requests and result launches go through this activity,
     * and its onComplete and onError do nothing.
     */
    private PostHandler handler = new PostHandler(this) {
        @Override
        public void progressShow() {
            showProgress();
        }

        @Override
        public void progressHide() {
            hideProgress();
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestId) {
            // Stores the listener before starting the activity so onActivityResult can route the
            // result back to it.
            requestForResultListener = listener;
            startActivityForResult(intent, requestId);
        }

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
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // Returning false leaves the error unhandled here.
            return false;
        }
    };

    /**
     * Loads the next page only when scrolling stops, the last visible position is the final
     * adapter item (for example position 19 with 20 items), and the status is 3.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //停止滚动，并且最后可见条目=最后条目
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && mLastVisibleItem + 1 == mRvAdapter.getItemCount()
                    && mRvAdapter.getLoadingStatus() == 3) {
                if (null != mPageAnchor) {
                    loadingData();
                } else {
                    // With no anchor left, setting status 4 stops further attempts.
                    mRvAdapter.setLoadingStatus(4);
                }
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Kept in a field because onScrollStateChanged does not get the position itself.
            super.onScrolled(recyclerView, dx, dy);
            //获得最后可见条目
            mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed, so adding only spaces gives the same keyword and typing only spaces counts
            // as empty. Every edit, including setText(""), runs this and starts a search.
            mKeyWords = mEtSearch.getText().toString().trim();

            // 搜索词，展示删除图标，反之
            showDeleteButton(mKeyWords);
            // 搜索
            searchKeyWords(mKeyWords);
        }
    };

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_cancel) {
                finish();
            } else if (v.getId() == R.id.iv_delete) {
                // Clearing the text runs afterTextChanged with an empty keyword, which hides this
                // icon and shows the idle hint.
                mEtSearch.setText("");
            }
        }
    };


}
