/*
 * Shows the comment list for an owner token passed in the launching intent, with pull-to-refresh,
 * load-more, a floating comment-count title and a bottom input bar for text, images and voice. The
 * activity implements ICommentView, so the CommentPresent it creates holds the list and paging
 * state and calls back into methods such as setRefreshing, updateCommentCount and inputReset.
 * onCreate must run parseArguments, initView and loadData in that order: the token has to be read,
 * and the presenter, list holder and input view built, before the first page is requested. A
 * debounced global layout listener on the input view tracks the keyboard and toggles a touch
 * overlay that closes the input.
 */
package com.taltevo.android.vendor.modual.servicealliance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.forum.widget.GroupTitleView;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.comment.ContentType;

import java.util.List;

public class CommentActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, ICommentView {
    /**
     * Intent extra key written by actionActivity and read back in parseArguments.
     */
    private static final String KEY_COMMENT_TOKEN = "ownerToken";

    private final static String TAG = CommentActivity.class.getSimpleName();

    private View mCommentHeaderView;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private FrameLayout mContentLayout;

    private GroupTitleView mSuspendCommentCountView;

    private GroupTitleView mCommentCountView;

    private ICommentPresent mCommentPresent;
    private CommentRecycleViewHolder mCommentViewHolder;

    private ZLInputView inputView;
    private FrameLayout layoutContainer;
    private FrameLayout layoutInput;
    private View topView;
    /**
     * 播放声音控制
     */
    private PlayVoice playVoice;
    private String commentToken;

    public static void actionActivity(Context context, String commentToken) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(KEY_COMMENT_TOKEN, commentToken);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comment);
        parseArguments();
        initView();
        loadData();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        commentToken = intent.getStringExtra(KEY_COMMENT_TOKEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees every result before the base class handles it.
        mCommentPresent.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(inputView != null){
            if(inputView.onRequestPermissionsResult(requestCode,permissions,grantResults)){
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        // Stops any voice playback when the screen leaves the foreground.
        if (playVoice != null) {
            playVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (playVoice != null) {
            playVoice.quit();
            playVoice = null;
        }
        // Removes the listener added in initInputView; API 16 and later use the newer method name,
        // older versions the deprecated one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            inputView.getViewTreeObserver().removeOnGlobalLayoutListener(inputViewLayoutListener);
        } else {
            inputView.getViewTreeObserver().removeGlobalOnLayoutListener(inputViewLayoutListener);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if(isShowInput()){
            showInput(false);
        }else if(mCommentPresent.getParentCommentId()!= null){
            ToastManager.show(this, R.string.reply_canceled);
            mCommentPresent.clearParentComment();
            inputView.inputRevert();
            inputView.clearTextContent(getString(R.string.write_comment_hint));
        }else{
            super.onBackPressed();
        }
    }

    /**
     * The anonymous ZLInputView subclass routes its send actions to the presenter. It needs
     * mCommentViewHolder and layoutInput to exist already, which is why initView calls this method
     * last.
     */
    private void initInputView() {
        inputView = new ZLInputView(this) {
            @Override
            public void sendText() {
                mCommentPresent.sendText(mEtContent.getText().toString(), inputView.getImages());
            }

            @Override
            public void sendRecord(String recordPath, int recordTime) {
                mCommentPresent.upload(ContentType.AUDIO.getCode(), new Image(recordPath), 0);
            }
        };
        inputView.init(this, mCommentViewHolder.getRecyclerView(), playVoice, false, false, true);
        inputView.getViewTreeObserver().addOnGlobalLayoutListener(inputViewLayoutListener); // 键盘高度
        inputView.setEditHintText(getString(R.string.write_comment_hint));
        layoutInput.addView(inputView);
        // The input bar is shown only for a logged-in user.
        inputEnable(LocalPreferences.isLoggedIn(this));
    }

    /**
     * Does nothing until the input view exists. When enabled, a 56dp bottom margin keeps room for
     * the input bar below the container; when disabled, the margin drops to 0.
     */
    private void inputEnable(boolean enable) {
        if (null == inputView) {
            return;
        }
        inputView.setVisibility(enable ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutContainer.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, enable ? DensityUtils.dp2px(CommentActivity.this, 56F) : 0);
        layoutContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void onRefresh() {
        setHasMore(true);
        mCommentPresent.clearPageAnchor();
        mCommentPresent.loadCommentList();
    }

    private void initView() {
        playVoice = TaltevoApp.getPlayVoice();

        // Inflated without a parent because it is added to the list as a header further down.
        mCommentHeaderView = LayoutInflater.from(CommentActivity.this).inflate(R.layout.layout_comment_header, null, false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mContentLayout = (FrameLayout) findViewById(R.id.content_layout);
        mSuspendCommentCountView = (GroupTitleView) findViewById(R.id.suspend_comment_title);
        mCommentCountView = (GroupTitleView)mCommentHeaderView.findViewById(R.id.comment_count_view);
        mCommentCountView.showTopLine(true);

        // The presenter is built before the list holder, because the holder is given the
        // presenter's list and its item click and long-click listeners.
        mCommentPresent = new CommentPresent(this, this);
        mCommentPresent.setTargetType(ReportConstant.TARGET_TYPE_SERVICEALLIANCE_COMMENT);

        mCommentViewHolder = new CommentRecycleViewHolder(this, mContentLayout,false);
        mCommentViewHolder.setData(mCommentPresent.getList());
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCommentPresent.loadCommentList();
            }
        });
        // Shows the floating count title once the header's title has scrolled up under the bars.
        // For example, if status bar plus action bar measure 200px, a title at y 150 gives true
        // and the floating copy appears, while a title at y 250 hides it.
        mCommentViewHolder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int[] locations = new int[2];
                mCommentCountView.getTvTitle().getLocationOnScreen(locations);
                // y 坐标
                // 判断 y 坐标是否大于actionBar的高度
                boolean titleBarIsHide = locations[1] > DensityUtils.getActionBarHeight(CommentActivity.this) + DensityUtils.getStatusBarHeight(CommentActivity.this) ? false : true;
                mSuspendCommentCountView.setVisibility(titleBarIsHide ? View.VISIBLE : View.GONE);
            }
        });

        mCommentViewHolder.addHeaderView(mCommentHeaderView);
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());

        layoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        layoutInput = (FrameLayout) findViewById(R.id.layout_input);

        topView = findViewById(R.id.top_view);
        // While the overlay is visible, it consumes the touch and on a later frame closes every
        // panel and the keyboard; when gone, touches pass through to the views beneath.
        topView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (topView.getVisibility() == View.VISIBLE) {
                    topView.post(new Runnable() {
                        @Override
                        public void run() {
                            inputView.hideAll();
                            showInput(false);
                        }
                    });
                    return true;
                }
                return false;
            }
        });


        initInputView();
    }

    private void loadData() {
        // Comments are enabled and the token is set before the first page is requested, so the
        // request carries the owner.
        mCommentViewHolder.setCommentEnable(true);
        mCommentPresent.setOwnToken(commentToken);
        mCommentPresent.loadCommentList();
    }

    /**
     * Each layout pass cancels the pending check and posts it again 200ms later, so the check runs
     * once after the keyboard animation settles.
     */
    private ViewTreeObserver.OnGlobalLayoutListener inputViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Keyboard closed and bottom panel collapsed: the overlay hides and the edit box
                // shrinks to one line. If no text was typed, the images and the reply target are
                // dropped too. Otherwise the overlay shows and the box grows to four lines.
                if (!SmileyUtils.isKeyBoardShow(CommentActivity.this)
                        && !inputView.isExpandBottom()) {
                    topView.setVisibility(View.GONE);
                    inputView.hidePreviewImg();
                    inputView.getEditText().setMaxLines(1);
                    if (TextUtils.isEmpty(inputView.getTextContent())) {
                        inputView.clearTextContent(getString(R.string.write_comment_hint));
                        inputView.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                } else {
                    topView.setVisibility(View.VISIBLE);
                    inputView.getEditText().setMaxLines(4);
                    inputView.showPreviewImg();
                }
            }
        };

        @Override
        public void onGlobalLayout() {
            topView.removeCallbacks(runnable);
            topView.postDelayed(runnable, 200);
        }
    };

    /**
     * The input counts as open if the extra panel, the expression panel or the soft keyboard is
     * shown.
     */
    public boolean isShowInput() {
        return inputView.mLlOthers.isShown() || inputView.mExpressionView.isShown() || SmileyUtils.isKeyBoardShow(CommentActivity.this);
    }

    public void showInput(boolean isShow) {
        if (isShow) {
            SmileyUtils.showKeyBoard(CommentActivity.this, inputView.mEtContent);
        } else {
            inputView.hideAll();
            // The keyboard is hidden only if it is showing.
            if (SmileyUtils.isKeyBoardShow(CommentActivity.this)) {
                SmileyUtils.hideSoftInput(CommentActivity.this, inputView.mEtContent);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    @Override
    public void inputReset() {
        inputView.clearTextContent(getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
        inputView.hideAll();
        showInput(false);
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        mSwipeRefreshLayout.setRefreshing(isRefresh);
    }

    @Override
    public void setLoading(boolean isLoadMore) {
        mCommentViewHolder.setLoading(isLoadMore);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mCommentViewHolder.setHasMore(hasMore);
    }

    @Override
    public void focusReplyComment(CharSequence sequence) {
        // The given sequence takes the hint's place, as other calls to clearTextContent pass the
        // hint. Any images are cleared, and focus moves to the edit box.
        inputView.clearTextContent(sequence.toString());
        inputView.clearPreviewImg();
        inputView.setFocus();
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void showProgressMsg(String msg) {
        showProgress(msg);
    }

    @Override
    public void updateCommentCount(long commentCount) {
        // A count of zero or less shows the empty view and the plain "评论" title; a count of 12
        // sets "评论(12)". The header title and the floating title always get the same text.
        showEmptyView(commentCount <= 0);
        if (commentCount <= 0) {
            mCommentCountView.setTitle("评论");
            mSuspendCommentCountView.setTitle("评论");
        } else {
            mCommentCountView.setTitle("评论(" + commentCount + ")");
            mSuspendCommentCountView.setTitle("评论(" + commentCount + ")");
        }
    }

    @Override
    public void showEmptyView(boolean isShow) {
        mCommentViewHolder.showEmptyView(isShow);
    }

    @Override
    public void showPreviewImg(List<Image> images) {
        // Shows the chosen images and closes the panels, then restores focus to the edit box 80ms
        // later.
        if (inputView != null) {
            inputView.showPreviewImg(images);
            inputView.hideAll();
            inputView.inputRevert();
            inputView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputView.setFocus();
                }
            }, 80);
        }
    }

    @Override
    public String getCameraPicturePath() {
        // Delegates to the input's attachment view, which holds the path of the photo being taken
        // by the camera.
        return inputView.mConversationAttachView.getCameraPicturePath();
    }
}
