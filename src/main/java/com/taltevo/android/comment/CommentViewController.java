package com.taltevo.android.comment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the content part of a comment row. An audio comment shows a voice bar that plays the
 * recording; any other comment shows its text (with "reply to" in front of a reply) and its
 * images, each opening the image viewer. The view is made again only when the kind changes.
 */
public class CommentViewController {

    /**
     * The kinds start at 1, so the initial mKind of 0 matches neither and the first bind always
     * makes a view.
     */
    private static final int KIND_TEXT = 1;
    private static final int KIND_AUDIO = 2;

    private final Activity mActivity;
    private int mKind;
    private View mCommentView;
    private CommentDTOWrapper mData;

    // Text kind
    private TextView mTvContent;
    private LinearLayout mLayoutImages;

    // Audio kind
    private TextView mTvVoice;
    private ImageView mIvVoice;

    public CommentViewController(Activity activity) {
        mActivity = activity;
    }

    /**
     * Fills the content view with the comment; true when a new view was made for it, which the
     * row then has to put in place of the old one.
     */
    public boolean bindCommentView(CommentDTOWrapper data) {
        mData = data;
        CommentDTO dto = data.getCommentDTO();
        // A null DTO counts as text. A view is still made for it, but nothing is filled in.
        int kind = dto != null && PostContentType.AUDIO.getCode().equals(dto.getContentType()) ? KIND_AUDIO : KIND_TEXT;
        // The view is rebuilt only when the kind flips or none exists yet. Otherwise the existing
        // children are refilled in place.
        boolean changed = kind != mKind || mCommentView == null;
        if (changed) {
            mKind = kind;
            mCommentView = kind == KIND_AUDIO ? createAudioView() : createTextView();
        }
        if (dto != null) {
            if (kind == KIND_AUDIO) {
                bindAudio(dto);
            } else {
                bindText(data, dto);
            }
        }
        return changed;
    }

    public View getCommentView() {
        return mCommentView;
    }

    private View createTextView() {
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        mTvContent = new TextView(mActivity);
        mTvContent.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
        mTvContent.setTextSize(15);
        mTvContent.setTextIsSelectable(false);
        layout.addView(mTvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLayoutImages = new LinearLayout(mActivity);
        mLayoutImages.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dp2px(mActivity, 6);
        layout.addView(mLayoutImages, params);
        return layout;
    }

    private void bindText(CommentDTOWrapper data, CommentDTO dto) {
        StringBuilder text = new StringBuilder();
        if (dto.getParentCommentId() != null && !TextUtils.isEmpty(dto.getParentCommentCreatorNickName())) {
            text.append(mActivity.getString(R.string.comment_reply_to, dto.getParentCommentCreatorNickName()));
        }
        if (dto.getContent() != null) {
            text.append(dto.getContent());
        }
        mTvContent.setText(text);
        // The text view is hidden when there is neither a reply prefix nor content, for example a
        // comment with only images.
        mTvContent.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);

        final ArrayList<Image> images = new ArrayList<>();
        List<AttachmentDTO> attachments = dto.getAttachments();
        if (attachments != null) {
            for (AttachmentDTO attachment : attachments) {
                // Attachments without a URL are skipped, so they leave no blank tile.
                if (attachment != null && !TextUtils.isEmpty(attachment.getContentUrl())) {
                    images.add(new Image(attachment.getContentUrl()));
                }
            }
        }
        // Local files are used only when no attachment yielded a URL.
        if (images.isEmpty() && data.getLocalImages() != null) {
            // Not sent yet: the local files stand for the attachments.
            images.addAll(data.getLocalImages());
        }
        // The layout is reused across binds, so the previous comment's tiles must go first or they
        // would pile up.
        mLayoutImages.removeAllViews();
        // Each tile is a 72dp square with a 4dp gap after it, all in one horizontal row that never
        // wraps.
        int size = DensityUtils.dp2px(mActivity, 72);
        int gap = DensityUtils.dp2px(mActivity, 4);
        for (int i = 0; i < images.size(); i++) {
            // Each listener keeps its own index and the images list of this bind. The viewer opens
            // at the tapped tile.
            final int index = i;
            NetworkImageView imageView = new NetworkImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestManager.applyPortrait(imageView, images.get(i).urlPath);
            imageView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    ImageViewerActivity.activeActivity(mActivity, images, index, ImageViewerActivity.ACTION_VIEW);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = gap;
            mLayoutImages.addView(imageView, params);
        }
        mLayoutImages.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private View createAudioView() {
        // The view is inflated without a parent. The row attaches it when bindCommentView returns
        // true.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.comment_content_audio, null, false);
        mTvVoice = view.findViewById(R.id.tv_voice_control);
        mIvVoice = view.findViewById(R.id.img_voice);
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                playAudio();
            }
        });
        return view;
    }

    private void bindAudio(CommentDTO dto) {
        // This resets the idle label and icon so a reused view never shows the previous comment's
        // playing state.
        mTvVoice.setText(R.string.comment_voice);
        mIvVoice.setImageResource(R.drawable.voice_left);
    }

    private static String audioPath(CommentDTO dto) {
        // contentUrl is preferred. The content text is the path only when contentUrl is empty.
        return !TextUtils.isEmpty(dto.getContentUrl()) ? dto.getContentUrl() : dto.getContent();
    }

    /** Plays the recording; a second tap on the comment that is playing stops it. */
    private void playAudio() {
        if (mData == null || mData.getCommentDTO() == null) {
            return;
        }
        String path = audioPath(mData.getCommentDTO());
        PlayVoice playVoice = TaltevoApp.getPlayVoice();
        if (TextUtils.isEmpty(path) || playVoice == null) {
            return;
        }
        // The callbacks update the TextView that was current at the tap, even if a later bind
        // replaces mTvVoice.
        final TextView tvVoice = mTvVoice;
        boolean playing = playVoice.play(path, mData, new PlayVoice.OnVoiceStatusChanged() {
            @Override
            public void onStop() {
                tvVoice.setText(R.string.comment_voice);
            }

            @Override
            public void onPrepare(int duration) {
                // The duration is in ms and shown in whole seconds, at least 1. For example, 2500
                // shows 2 and 400 shows 1.
                tvVoice.setText(mActivity.getString(R.string.comment_voice_playing, Math.max(1, duration / 1000)));
            }
        });
        // When play reports false, for example when a tap stops the playing comment, the label
        // goes back to idle.
        if (!playing) {
            tvVoice.setText(R.string.comment_voice);
        }
    }
}
