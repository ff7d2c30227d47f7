/*
 * Screen that searches the user's signed-up activities by keyword and shows the results in a paged
 * list. Each edit of the search box trims the text into mKeyWords and either starts a fresh
 * first-page request or returns to the hint view when the text is empty. Replies come back through
 * onRestComplete, which drops a list reply whose keyword no longer matches, then replaces or
 * appends adapter data depending on whether mPageAnchor was null. It then stores the next anchor,
 * which the scroll listener uses to fetch further pages. Four helpers each make exactly one of the
 * hint, progress, no-result and content views visible. Favorite and cancel-favorite taps from the
 * adapter send their own requests, answered through the same callbacks and told apart by request
 * id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.view.RecyclerViewNoBugLinearLayoutManager;
import com.taltevo.android.modual.activity.activity.ActivityApplyDetailActivity;
import com.taltevo.android.modual.activity.event.CancelSignUpEvent;
import com.taltevo.android.modual.mine.adapter.MyActivitySearchAdapter;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.rest.user.ListSignupActivitiesRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ListActivitiesReponse;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.ListSignupActivitiesCommand;
import com.taltevo.rest.user.ListSignupActivitiesRestResponse;
import com.taltevo.rest.user.UserFavoriteTargetType;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyActivitySearchActivity extends BaseFragmentActivity implements RestCallback, MyActivitySearchAdapter.OnItemClickListener,
        MyActivitySearchAdapter.OnFavClickListener, MyActivitySearchAdapter.OnCancelFavClickListener {
    /**
     * Request ids let the shared onRestComplete and onRestError tell which call a reply belongs
     * to.
     */
    private static final int LIST_SIGN_UP_ACTIVITIES = 1000;
    private static final int USE_FAV_REQUEST_ID = 1001;
    private static final int CANCEL_FAV_REQUEST_ID = 1002;

    private EditText mEtSearch;
    private TextView mTvCancel;
    private ImageView mIvDelete;
    private RecyclerView mRvList;
    private LottieAnimationView mIvProgress;
    private TextView mTvSearchDescHint;
    private LinearLayout mllNotResult;
    private LinearLayout mllContent;
    private TextView mTvNotResultDesc;
    /**
     * The list request last sent, kept so the next list call can cancel it before sending a new
     * one.
     */
    private GsonRequest mGsonRequest;
    private MyActivitySearchAdapter mRvAdapter;

    /**
     * Trimmed search text, set on every edit; compared with each list reply's keyword and reused
     * for paging and re-searching.
     */
    private String mKeyWords;
    /**
     * Anchor for the next page: null before a reply means the reply is a first page (replace
     * data), and null after a reply means no more pages remain.
     */
    private Long mPageAnchor;

    /**
     * Refreshed by onScrolled and compared with the adapter's item count when scrolling stops.
     */
    private int mLastVisibleItem;
    private RecyclerViewNoBugLinearLayoutManager mLayoutManager;
    /**
     * Highlight color for the keyword inside the no-result message.
     */
    private int mColor008;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, MyActivitySearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activity_search);
        initialize();
    }

    /**
     * Order matters: initView creates the views and adapter that initListener attaches listeners
     * to, so swapping them would dereference null fields.
     */
    private void initialize(){
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        mColor008 = ContextCompat.getColor(this, R.color.sdk_color_008);

    }

    private void initView() {
        mEtSearch = findViewById(R.id.et_search);
        mIvDelete = findViewById(R.id.iv_delete);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvSearchDescHint = findViewById(R.id.tv_search_desc_hint);
        mIvProgress = findViewById(R.id.iv_progress_load);
        mllNotResult = findViewById(R.id.ll_not_result);
        mTvNotResultDesc = findViewById(R.id.tv_not_result_desc);
        mllContent = findViewById(R.id.ll_content);
        mRvList = findViewById(R.id.rv_list);

        mLayoutManager = new RecyclerViewNoBugLinearLayoutManager(this, RecyclerViewNoBugLinearLayoutManager.VERTICAL, false);
        mRvList.setLayoutManager(mLayoutManager);
        mRvAdapter =  new MyActivitySearchAdapter();
        mRvList.setAdapter(mRvAdapter);
        // Focuses the search box and opens the keyboard as soon as the screen is built.
        showSoftInput();
    }

    private void initListener() {
        // Both views share one listener, which branches on the clicked view's id.
        mTvCancel.setOnClickListener(mildClickListener);
        mIvDelete.setOnClickListener(mildClickListener);
        mEtSearch.addTextChangedListener(mTextWatcher);
        mRvList.addOnScrollListener(onScrollListener);
        mRvAdapter.setOnItemClickListener(this);
        mRvAdapter.setOnFavClickListener(this);
        mRvAdapter.setOnCancelFavClickListener(this);
    }

    @Override
    public void onFavClickListener(int position, ActivityDTO activityDTO) {
        userFavorite(this,activityDTO);

    }

    @Override
    public void onCancelFavClickListener(int position, ActivityDTO activityDTO) {
        cancelUserFavorite(this,activityDTO);
    }

    @Override
    public void onItemClick(int position, ActivityDTO activityDTO) {
        ActivityApplyDetailActivity.actionActivity(this, activityDTO);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The command sent with the request carries the keyword it searched for, so a late reply
        // for "ab" is dropped once the box holds "abc".
        if(request.getId() == LIST_SIGN_UP_ACTIVITIES){
            ListSignupActivitiesCommand cmd = (ListSignupActivitiesCommand) request.getCommand();
            if(!mKeyWords.equals(cmd.getKeyWord())){
                return true;
            }
            ListSignupActivitiesRestResponse ret = (ListSignupActivitiesRestResponse) response;
            ListActivitiesReponse resp = ret.getResponse();
            // A non-empty page is shown in the content view and replaces the list when it is the
            // first page; later pages are appended. An empty later page changes nothing on screen.
            if (!CollectionUtils.isEmpty(resp.getActivities())) {
                List<ActivityDTO> activities = resp.getActivities();
                if(mPageAnchor == null){
                    loadingSuccess();
                    mRvAdapter.setData(activities);
                }else{
                    mRvAdapter.addData(activities);
                }
            } else if (mPageAnchor == null) {
                // An empty first page shows the no-result view with the current keyword in the message.
                loadingSuccessButEmpty(mKeyWords);
            }
            // E.g. a reply with anchor 57 lets the next scroll to the end request page 57; a reply
            // with a null anchor tells the adapter to stop offering more.
            mPageAnchor = resp.getNextPageAnchor();
            mRvAdapter.setStopLoadingMore(mPageAnchor == null);

        }else if(request.getId()==USE_FAV_REQUEST_ID){
            AddUserFavoriteRequest requestUse = (AddUserFavoriteRequest) request;
            ActivityDTO activityDTO = requestUse.getActivityDTO();
            // A null activity id is replaced by 0L so equals() always has a non-null receiver.
            Long activityId = activityDTO.getActivityId()!=null?activityDTO.getActivityId():0L;
            List<ActivityDTO> d=mRvAdapter.getList();
            for (ActivityDTO dto : d){
                if(activityId.equals(dto.getActivityId())){
                }
            }
            mRvAdapter.setData(d);

        }else if(request.getId()==CANCEL_FAV_REQUEST_ID){
            CancelFavoriteRequest requestUse = (CancelFavoriteRequest) request;
            ActivityDTO activityDTO = requestUse.getActivityDTO();
            // A cancel reply whose request carries no DTO is ignored.
            if(activityDTO == null){
                return true;
            }
            Long activityId = activityDTO.getActivityId()!=null?activityDTO.getActivityId():0L;
            List<ActivityDTO> d=mRvAdapter.getList();
            for (ActivityDTO dto : d){
                if(activityId.equals(dto.getActivityId())){
                }
            }
            mRvAdapter.setData(d);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errMsg) {
        // Every failed request shows its error message as a short toast.
        ToastManager.showToastShort(this, errMsg);
        // For list requests, a failed first page switches from the progress view to the content
        // view, so the spinner does not keep running.
        if(request.getId() == LIST_SIGN_UP_ACTIVITIES){
            // Later-page failures leave the existing list and anchor untouched, so scrolling to
            // the end again retries the same page.
            if(mPageAnchor == null){
                loadingSuccess();
            }
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelSignUpEvent(CancelSignUpEvent event){
        // Reruns the search for the current keyword from the first page. A null or empty keyword
        // shows the hint view instead.
        searchKeyWords(mKeyWords);
    }

    /**
     * 显示删除按钮
     * @param keyWords 查询关键字
     */
    private void showDeleteButton(String keyWords) {
        mIvDelete.setVisibility(TextUtils.isEmpty(keyWords) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 请求网络，搜索
     * @param keyWords 查询关键字
     */
    private void searchKeyWords(String keyWords) {
        // A non-empty keyword resets the anchor so the reply is treated as a first page. Empty
        // text sends no request and returns to the hint view.
        if (!TextUtils.isEmpty(keyWords)) {
            mPageAnchor = null;
            loading();
            listSignupActivities(keyWords);
        } else {
            showPreLoading();

        }
    }

    private void loadingData(){
        // Fetches the page at the current mPageAnchor without changing which view is visible,
        // unlike searchKeyWords.
        listSignupActivities(mKeyWords);
    }

    /**
     * 未搜索状态界面
     */
    private void showPreLoading() {
        // Initial state: only the search hint is visible, and the progress animation is stopped.
        mTvSearchDescHint.setVisibility(View.VISIBLE);
        mllNotResult.setVisibility(View.GONE);
        mIvProgress.setVisibility(View.GONE);
        mIvProgress.cancelAnimation();
        mllContent.setVisibility(View.GONE);
    }

    /**
     * 查询中界面
     */
    private void loading() {
        // Only the progress animation is visible while a first page loads.
        mTvSearchDescHint.setVisibility(View.GONE);
        mllNotResult.setVisibility(View.GONE);
        mIvProgress.setVisibility(View.VISIBLE);
        mIvProgress.playAnimation();
        mllContent.setVisibility(View.GONE);
    }

    /**
     * 查询成功
     */
    private void loadingSuccess() {
        // Only the result list container is visible.
        mTvSearchDescHint.setVisibility(View.GONE);
        mllNotResult.setVisibility(View.GONE);
        mIvProgress.setVisibility(View.GONE);
        mIvProgress.cancelAnimation();
        mllContent.setVisibility(View.VISIBLE);
    }

    /**
     * 查询成功但数据为空
     */
    private void loadingSuccessButEmpty(String keyWords) {
        // Only the no-result block is visible; its message is rebuilt for the given keyword.
        mTvSearchDescHint.setVisibility(View.GONE);
        mllNotResult.setVisibility(View.VISIBLE);
        mIvProgress.setVisibility(View.GONE);
        mIvProgress.cancelAnimation();
        mllContent.setVisibility(View.GONE);
        SpannableStringBuilder s ;
        // The keyword sits between two fixed strings, and only the keyword is colored with
        // mColor008.
        s = new SpanUtils()
                .append(getString(R.string.post_search_find_not_result_tip_1))
                .append(keyWords).setForegroundColor(mColor008)
                .append(getString(R.string.post_search_find_not_result_tip_2)).create();
        mTvNotResultDesc.setText(s);
    }

    private android.text.TextWatcher mTextWatcher = new android.text.TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including the setText("") from the delete button. Trimming
            // makes whitespace-only input count as empty, so it hides the delete button and shows
            // the hint.
            mKeyWords = mEtSearch.getText().toString().trim();
            showDeleteButton(mKeyWords);
            searchKeyWords(mKeyWords);
        }
    };



    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_cancel) {
                finish();
            } else if (v.getId() == R.id.iv_delete) {
                // Clearing the text fires afterTextChanged, which hides this button and restores
                // the hint view.
                mEtSearch.setText("");
            }
        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads more only when scrolling has stopped on the last item, e.g. 20 items with last
            // visible position 19 gives 19 + 1 == 20, and a next anchor exists.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    mLastVisibleItem + 1 == mRvAdapter.getItemCount()) {
                if(mPageAnchor != null){
                    loadingData();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Records the last visible position on every scroll step for the idle check above.
            mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }
    };


    private void listSignupActivities(String keyWords) {
        // Cancelling the earlier list request keeps an older search or page from landing after a
        // newer one. The keyword check in onRestComplete still guards replies that slip through.
        if (null != mGsonRequest) {
            mGsonRequest.cancel();
        }

        ListSignupActivitiesCommand cmd = new ListSignupActivitiesCommand();
        // A null anchor requests the first page; otherwise the page after the previous reply.
        cmd.setPageAnchor(mPageAnchor);
        cmd.setKeyWord(keyWords);
        ListSignupActivitiesRequest request = new ListSignupActivitiesRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(LIST_SIGN_UP_ACTIVITIES);
        mGsonRequest = request.call();
        executeRequest(mGsonRequest);
    }

    /**
     * 收藏
     * @param activity
     */
    private void userFavorite(Context activity, ActivityDTO activityDTO) {
        AddUserFavoriteCommand cmd = new AddUserFavoriteCommand();
        // The favorite targets the DTO's post id with the ACTIVITY target type, while replies are
        // matched to list entries by activity id.
        cmd.setTargetId(activityDTO.getPostId());
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        // The DTO travels inside the request so the reply handler can read it back with
        // getActivityDTO().
        AddUserFavoriteRequest request = new AddUserFavoriteRequest(activity, cmd, activityDTO);
        request.setId(USE_FAV_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 取消收藏
     * @param activity
     */
    private void cancelUserFavorite(Context activity, ActivityDTO activityDTO) {
        CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
        // Uses the same target id and type as userFavorite, so a cancel undoes the matching add.
        cmd.setTargetId(activityDTO.getPostId());
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        CancelFavoriteRequest request = new CancelFavoriteRequest(activity, cmd, activityDTO);
        request.setId(CANCEL_FAV_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void initData() {
        String hint = getString(R.string.post_search_mine_apply_hint_desc);
        // The hint text is set once and shown whenever the search box is empty.
        mTvSearchDescHint.setText(hint);
    }

    private void showSoftInput() {
        mEtSearch.requestFocus();
        SoftInputUtils.showSoftInputFromWindow(this, mEtSearch);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, the keyboard is hidden when SoftInputUtils reports that it should be
        // for the focused view. A touch on the delete icon keeps it open. The event is always
        // passed on afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SoftInputUtils.isShouldHideInput(v, ev) && !SoftInputUtils.isMotionEventView(mIvDelete, ev)) {
                SoftInputUtils.hideSoftInputFromWindow(v);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

}
