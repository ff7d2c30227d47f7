/*
 * Shows the comment list for one forum post inside an activity detail screen and lets the user
 * write, reply to and send comments. The post arrives as a JSON string in the fragment arguments
 * and is parsed in onCreate. In onCreateView its owner token goes to a CommentPresent, which loads
 * pages of comments and calls back through the ICommentView methods to refresh the list, show
 * progress, reset input and report the count. EventBus events tell the fragment when to open the
 * input dialog, and the fragment posts events so the host can hide or show its floating action
 * button while the dialog is up. The input dialog is built on first use and then reused.
 */
package com.taltevo.android.modual.activity.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.activity.event.ActivityDetailInputEvent;
import com.taltevo.android.modual.activity.event.UpdateActivityDetailFloatingActionButtonEvent;
import com.taltevo.android.modual.activity.event.UpdateCommentCountEvent;
import com.taltevo.android.sdk.widget.dialog.ForumInputDialog;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateFragment extends BaseFragment implements ICommentView{
    private static final String TAG = EvaluateFragment.class.getSimpleName();

    /**
     * Argument key shared by newInstance, which stores the serialized post, and parseArguments,
     * which reads it back; both must use the same key.
     */
    private static final String KEY_EXTRA_DATA = "json";

    private LayoutInflater mInflater;

    private LinearLayout mLayoutComments;

    private CommentRecycleViewHolder mCommentViewHolder;
    private ICommentPresent mCommentPresent;

    private ForumInputDialog mForumInputDialog;
    private InputMethodManager mInputMethodManager;

    private Long mForumId;

    private PostDTO mPostDTO;

    /**
     * Runs on the main thread because it touches the dialog. It acts only when the event id equals
     * this fragment's id, so other fragments on the same bus ignore it. The hint is reset and the
     * parent comment cleared so that a new comment is not sent as a reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityDetailInputEvent(ActivityDetailInputEvent event){
        if(event == null){
            return;
        }
        if(getId() == event.getId()) {
            if(null != mForumInputDialog){
                mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
            }
            // The presenter exists at this point because initView creates it before onCreateView
            // registers this fragment on the bus.
            mCommentPresent.clearParentComment();
            showCommentInput();
        }
    }

    /**
     * The string must describe a PostDTO, because parseArguments reads getForumId from the parsed
     * object without a null check.
     */
    public static EvaluateFragment newInstance(String postDto) {
        EvaluateFragment fragment = new EvaluateFragment();
        Bundle args = new Bundle();
        args.putString(KEY_EXTRA_DATA, postDto);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
        // Kept for focusReplyComment, which toggles the soft keyboard.
        mInputMethodManager = (InputMethodManager) TaltevoApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void parseArguments() {
        mPostDTO = GsonHelper.fromJson(getArguments().getString(KEY_EXTRA_DATA), PostDTO.class);
        this.mForumId = mPostDTO.getForumId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        View v = mInflater.inflate(R.layout.fragment_evaluate, container, false);
        initView(v);
        // The first page is requested only after initView, so the presenter and the list holder
        // both exist before results come back through notifyDataSetChanged.
        mCommentPresent.loadCommentList();
        // The check prevents a second registration when the view is recreated, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onCreateView, so events stop once the view and the
        // dialog's anchor layout are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView(View rootView) {
        mLayoutComments = (LinearLayout) rootView.findViewById(R.id.layout_comments);

        mCommentPresent = new CommentPresent(((BaseFragmentActivity)getActivity()), this);

        mCommentPresent.setOwnToken(mPostDTO.getOwnerToken());

        mCommentViewHolder = new CommentRecycleViewHolder(getActivity(), mLayoutComments);
        // The holder is bound to the presenter's own list object. The presenter fills that list
        // and then calls notifyDataSetChanged here.
        mCommentViewHolder.setData(mCommentPresent.getList());
        // Nested scrolling is off because paging is driven from outside through onLoadMore below.
        mCommentViewHolder.setNestedScrollingEnabled(false);
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCommentPresent.loadCommentList();
            }
        });
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCommentPresent.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The dialog gets the first chance at the permission result. If it consumed the request,
        // the default handling is skipped.
        if (mForumInputDialog != null && mForumInputDialog.onRequestPermissionsResult(requestCode, permissions, grantResults))
            return;
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    public boolean isShowInputDialog() {
        return (mForumInputDialog != null && mForumInputDialog.isShowing());
    }

    private void showCommentInput() {
        // Hides the host's button while the dialog is open; the dismiss listener posts true to
        // bring it back.
        EventBus.getDefault().post(new UpdateActivityDetailFloatingActionButtonEvent(false));
        if (mForumInputDialog == null) {
            mForumInputDialog = new ForumInputDialog(this, mLayoutComments);
            mForumInputDialog.setOnForumInputListener(new ForumInputDialog.OnForumInputListener() {
                @Override
                public void sendText(String content) {
                    mCommentPresent.sendText(content,mForumInputDialog.getImages());
                }

                @Override
                public void sendRecord(String audioPath, int playTime) {
                    mForumInputDialog.dismiss();
                    // A recorded clip skips the text path: the dialog closes and the audio file is
                    // uploaded directly as audio content.
                    mCommentPresent.upload(ContentType.AUDIO.getCode(), new Image(audioPath), 0);
                }

            });

            mForumInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // A typed draft is kept for the next opening. An empty draft also drops
                    // preview images and the reply target, so the next opening starts as a fresh
                    // top-level comment.
                    if (TextUtils.isEmpty(mForumInputDialog.getTextContent())) {
                        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
                        mForumInputDialog.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                    EventBus.getDefault().post(new UpdateActivityDetailFloatingActionButtonEvent(true));
                }
            });
        }

        mForumInputDialog.show();
        mForumInputDialog.showKeyBoard();
    }

    /**
     * With a display height of 1920, a last visible item whose top lies at y 1900 triggers a load,
     * while one at 2000 does not.
     */
    public void onLoadMore() {
        if (mCommentViewHolder != null && mCommentViewHolder.getLastVisibleItemView() != null) {
            // Only load more once the last item has scrolled onto the screen
            int[] location = new int[2];
            mCommentViewHolder.getLastVisibleItemView().getLocationOnScreen(location);
            if (location[1] <= DensityUtils.displayHeight(getActivity())) {
                mCommentViewHolder.onLoadMore();
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    @Override
    public void inputReset() {
        // The clearing is done explicitly because the dismiss listener only clears when the text
        // is empty, and here text may remain after a send.
        mForumInputDialog.dismiss();
        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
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
        // showCommentInput runs first so the dialog is sure to exist. The target name then becomes
        // the hint, and preview images are dropped for the reply.
        mForumInputDialog.clearInput(targetName.toString());
        mForumInputDialog.clearPreviewImg();
        // toggleSoftInput flips the keyboard's current state rather than forcing it open.
        mInputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void dismissProgress() {
        ((BaseFragmentActivity)getActivity()).hideProgress();
    }

    @Override
    public void showProgressMsg(String msg) {
        ((BaseFragmentActivity)getActivity()).showProgress(msg);
    }

    @Override
    public void updateCommentCount(long count) {
        // A count of zero or below shows the empty view, and the count is also posted for the host
        // screen.
        showEmptyView(count <= 0);
        EventBus.getDefault().post(new UpdateCommentCountEvent(count));
    }

    @Override
    public void showEmptyView(boolean isEmptyShow) {
        mCommentViewHolder.showEmptyView(isEmptyShow);
    }

    @Override
    public void showPreviewImg(List<Image> images)
    {
        if (mForumInputDialog != null) {
            mForumInputDialog.showPreviewImg(images);
            mForumInputDialog.inputHideAll();
            mForumInputDialog.inputRevert();

            // Focus is posted 80 ms later on the edit text's queue rather than set at once, so it
            // comes after the hide and revert calls above.
            mForumInputDialog.getEditText().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mForumInputDialog.setFocusEdit();
                }
            }, 80);
        }
    }

    @Override
    public String getCameraPicturePath() {
        // Assumes the dialog has already been created by showCommentInput.
        return mForumInputDialog.getCameraPicturePath();
    }

    /**
     * Left empty: this screen has no pull-to-refresh state to update.
     */
    @Override
    public void setRefreshing(boolean refreshing) {

    }
}
