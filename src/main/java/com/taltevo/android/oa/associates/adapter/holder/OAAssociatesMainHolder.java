package com.taltevo.android.oa.associates.adapter.holder;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.associates.activity.AssociatesImgViewerActivity;
import com.taltevo.android.oa.associates.bean.MomentDisposeDTO;
import com.taltevo.android.oa.associates.view.NineGridView;
import com.taltevo.android.oa.associates.view.VerticalCommentWidget;
import com.taltevo.android.oa.associates.view.adapter.NineImageAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;

/**
 * One moment of the colleague circle: avatar, name, time, text, up to nine pictures (tap opens the
 * viewer), the like count and the comments. A tap elsewhere on the card opens the moment.
 */
public class OAAssociatesMainHolder extends RecyclerView.ViewHolder {

    private final BaseFragmentActivity mActivity;
    private final RequestOptions mRequestOptions;
    private final RequestOptions mCircleOptions;
    private final DrawableTransitionOptions mTransitionOptions;
    private final int mAvatarSize;
    private final ImageView mIvAvatar;
    private final TextView mTvName;
    private final TextView mTvTime;
    private final TextView mTvContent;
    private final NineGridView mNineGridView;
    private final TextView mTvLikeCount;
    private final VerticalCommentWidget mCommentWidget;
    private MomentDisposeDTO dto;
    private OnItemClickListener listener;

    public OAAssociatesMainHolder(View itemView, BaseFragmentActivity activity, RequestOptions requestOptions,
                                  RequestOptions circleOptions, DrawableTransitionOptions transitionOptions, int avatarSize) {
        super(itemView);
        mActivity = activity;
        mRequestOptions = requestOptions;
        mCircleOptions = circleOptions;
        mTransitionOptions = transitionOptions;
        mAvatarSize = avatarSize;
        mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        mNineGridView = (NineGridView) itemView.findViewById(R.id.nine_grid_view);
        mTvLikeCount = (TextView) itemView.findViewById(R.id.tv_like_count);
        mCommentWidget = (VerticalCommentWidget) itemView.findViewById(R.id.vertical_comment_widget);
        // Reports the bound moment. It is null until the first bind.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
        // The tapped index opens the viewer on a copy of the url list. A moment without a url list
        // ignores picture taps.
        mNineGridView.setOnItemClickListener(position -> {
            if (dto != null && dto.getPicUrlList() != null) {
                AssociatesImgViewerActivity.activeActivity(mActivity, new ArrayList<>(dto.getPicUrlList()), position);
            }
        });
    }

    public void bindData(MomentDisposeDTO dto, String apiKey, boolean isAdmin, long appId) {
        this.dto = dto;
        // The avatar is loaded at mAvatarSize in both dimensions and shows the default avatar
        // until the load finishes.
        Glide.with(mActivity)
                .load(dto.getCreatorAvatarUrl())
                .apply(mCircleOptions.override(mAvatarSize, mAvatarSize).placeholder(R.drawable.user_avatar_icon))
                .into(mIvAvatar);
        mTvName.setText(dto.getCreatorName());
        Long time = dto.getCreateTime();
        // createTime is taken as epoch milliseconds. A null time leaves the label empty.
        mTvTime.setText(time == null ? "" : DateUtils.getRelativeTimeSpanString(time));
        mTvContent.setText(dto.getContent());
        // Empty text hides the view, so a picture-only moment gets no blank line.
        mTvContent.setVisibility(TextUtils.isEmpty(dto.getContent()) ? View.GONE : View.VISIBLE);
        // A fresh grid adapter is made on every bind, because recycled holders show a different
        // moment each time.
        mNineGridView.setAdapter(new NineImageAdapter(mActivity, mRequestOptions, mTransitionOptions, dto));
        // The count is shown even when it is 0.
        mTvLikeCount.setText(String.valueOf(dto.getFavouriteCount()));
        mCommentWidget.addComments(dto.getCommentDisposeDTOs());
        // A null or empty comment list hides the widget. The comments are still handed to it
        // first.
        mCommentWidget.setVisibility(dto.getCommentDisposeDTOs() == null || dto.getCommentDisposeDTOs().isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MomentDisposeDTO dto);
    }
}
