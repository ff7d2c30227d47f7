package com.taltevo.android.forum.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.PostViewController;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.ForumInputDialog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.forum.PostDTO;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Native detail of a post: its author and time, subject, content and embedded part in their
 * detail form, and the comments under its owner token, with an input to comment or reply. More
 * comments load when the page is scrolled to its end.
 */
public class PostDetailFragment extends BaseFragment implements ICommentView {

    /**
     * The post id goes under the key topicId; forum id, option and entrance privilege are stored
     * but only the post JSON is read back below.
     */
    private static final String KEY_FORUM_ID = "forumId";
    private static final String KEY_POST_ID = "topicId";
    private static final String KEY_OPTION = "option";
    private static final String KEY_ENTRANCE_PRIVILEGE = "entrancePrivilege";
    private static final String KEY_POST = "post";

    private Post mPost;
    private PostHandler mHandler;
    private RequestHandler.OnRequestForResultListener mRequestForResultListener;

    private LinearLayout mLayoutComments;
    private TextView mTvCommentCount;
    private CommentRecycleViewHolder mCommentViewHolder;
    private ICommentPresent mCommentPresent;
    private ForumInputDialog mForumInputDialog;

    public static PostDetailFragment newInstance(long forumId, long postId, String option, String entrancePrivilege, String postJson) {
        PostDetailFragment fragment = new PostDetailFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_FORUM_ID, forumId);
        args.putLong(KEY_POST_ID, postId);
        args.putString(KEY_OPTION, option);
        args.putString(KEY_ENTRANCE_PRIVILEGE, entrancePrivilege);
        args.putString(KEY_POST, postJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header and body come only from the post JSON argument; a null post or dto skips
        // them, while the comments still load.
        mPost = GsonHelper.fromJson(getArguments() == null ? null : getArguments().getString(KEY_POST), Post.class);
        // Requests from the post views run through this fragment's request queue and progress
        // indicator.
        mHandler = new PostHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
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
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // Only the latest listener is kept; onActivityResult forwards results to it.
                mRequestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }
        };

        TextView tvCreator = (TextView) view.findViewById(R.id.tv_creator);
        TextView tvCreateTime = (TextView) view.findViewById(R.id.tv_create_time);
        TextView tvSubject = (TextView) view.findViewById(R.id.tv_subject);
        ViewGroup layoutContent = (ViewGroup) view.findViewById(R.id.layout_content);
        mLayoutComments = (LinearLayout) view.findViewById(R.id.layout_comments);
        mTvCommentCount = (TextView) view.findViewById(R.id.tv_comment_count);
        NestedScrollView scrollView = (NestedScrollView) view.findViewById(R.id.scroll_view);

        PostDTO dto = mPost == null ? null : mPost.getPostDTO();
        if (dto != null) {
            // An empty subject falls back to the generic detail title.
            setTitle(Utils.isNullString(dto.getSubject()) ? getString(R.string.post_detail_title) : dto.getSubject());
            tvCreator.setText(Utils.isNullString(dto.getCreatorNickName()) ? "" : dto.getCreatorNickName());
            tvCreateTime.setText(dto.getCreateTime() == null ? ""
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(dto.getCreateTime()));
            tvSubject.setText(dto.getSubject());
            tvSubject.setVisibility(Utils.isNullString(dto.getSubject()) ? View.GONE : View.VISIBLE);
            PostViewController controller = new PostViewController(getActivity(), mHandler, true);
            controller.bindData(mPost);
            // attach skips a null view, so a post without content or embed simply adds nothing.
            attach(layoutContent, controller.getContentView());
            attach(layoutContent, controller.getEmbedView());
        }

        mCommentPresent = new CommentPresent((BaseFragmentActivity) getActivity(), this);
        mCommentPresent.setTargetType(ReportConstant.TARGET_TYPE_COMMENT);
        // Without a post the owner token is null.
        mCommentPresent.setOwnToken(dto == null ? null : dto.getOwnerToken());
        mCommentViewHolder = new CommentRecycleViewHolder(getActivity(), mLayoutComments, true, true);
        mCommentViewHolder.setData(mCommentPresent.getList());
        // Nested scrolling is off for the comment list, so the page scrolls as one; load-more is
        // driven by the scroll listener below.
        mCommentViewHolder.setNestedScrollingEnabled(false);
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCommentPresent.loadCommentList();
            }
        });
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View child = v.getChildAt(0);
                // At the end of the page: content 2000 px high, viewport 800 px and scrollY 1200
                // give 1200 + 800 >= 2000. It fires on every scroll change there, so onLoadMore
                // can be called repeatedly.
                if (child != null && scrollY + v.getHeight() >= child.getMeasuredHeight()) {
                    mCommentViewHolder.onLoadMore();
                }
            }
        });
        view.findViewById(R.id.tv_write_comment).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Clearing the parent turns the next send into a top-level comment rather than a
                // reply.
                mCommentPresent.clearParentComment();
                // showCommentInput creates the dialog on first use, so it must run before
                // mForumInputDialog is touched.
                showCommentInput();
                mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
            }
        });
        mCommentPresent.loadCommentList();
    }

    /**
     * A View can have only one parent; addView throws if the child is still attached elsewhere,
     * hence the detach first.
     */
    private static void attach(ViewGroup parent, View child) {
        if (child == null) {
            return;
        }
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        parent.addView(child);
    }

    private void showCommentInput() {
        if (mForumInputDialog == null) {
            // Created once and reused, so typed text and picked images survive closing the dialog.
            mForumInputDialog = new ForumInputDialog(this, mLayoutComments);
            mForumInputDialog.setOnForumInputListener(new ForumInputDialog.OnForumInputListener() {
                @Override
                public void sendText(String content) {
                    // Text is sent together with any images picked in the dialog.
                    mCommentPresent.sendText(content, mForumInputDialog.getImages());
                }

                @Override
                public void sendRecord(String audioPath, int playTime) {
                    mForumInputDialog.dismiss();
                    mCommentPresent.upload(ContentType.AUDIO.getCode(), new Image(audioPath), 0);
                }
            });
            mForumInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Only an empty input is reset on dismiss; unsent text keeps its images and
                    // reply target for the next opening.
                    if (TextUtils.isEmpty(mForumInputDialog.getTextContent())) {
                        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
                        mForumInputDialog.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                }
            });
        }
        mForumInputDialog.show();
        mForumInputDialog.showKeyBoard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the comment presenter and the post views' pending request see every result.
        if (mCommentPresent != null) {
            mCommentPresent.onActivityResult(requestCode, resultCode, data);
        }
        if (mRequestForResultListener != null) {
            mRequestForResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The input dialog handles its own permission requests first; others reach the default
        // handling.
        if (mForumInputDialog != null && mForumInputDialog.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    @Override
    public void inputReset() {
        if (mForumInputDialog != null) {
            // Back to the top-level comment state: dialog closed, hint restored, no reply target.
            mForumInputDialog.dismiss();
            mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
        }
        mCommentPresent.clearParentComment();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void setLoading(boolean loading) {
        mCommentViewHolder.setLoading(loading);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mCommentViewHolder.setHasMore(hasMore);
    }

    @Override
    public void focusReplyComment(CharSequence targetName) {
        showCommentInput();
        // The reply target's name takes the hint's place, and images are cleared so a reply starts
        // without pictures.
        mForumInputDialog.clearInput(targetName.toString());
        mForumInputDialog.clearPreviewImg();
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
    public void updateCommentCount(long count) {
        // A count of 0 or below shows the empty view.
        showEmptyView(count <= 0);
        mTvCommentCount.setText(getString(R.string.post_detail_comment_count, count));
    }

    @Override
    public void showEmptyView(boolean show) {
        mCommentViewHolder.showEmptyView(show);
    }

    @Override
    public void showPreviewImg(List<Image> images) {
        if (mForumInputDialog != null) {
            mForumInputDialog.showPreviewImg(images);
        }
    }

    @Override
    public String getCameraPicturePath() {
        // Null until the input dialog has been opened once.
        return mForumInputDialog == null ? null : mForumInputDialog.getCameraPicturePath();
    }
}
