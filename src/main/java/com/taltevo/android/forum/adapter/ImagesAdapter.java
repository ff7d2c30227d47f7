/*
 * Shows up to nine post images from URL strings in a RecyclerView, either full-width or as fixed
 * squares. Tapping one opens an XPopup image viewer at that position, with a save button; the
 * viewer pages through every URL, loading them with PostImageLoader. Cells load their images
 * through ForumUtils' Glide helper.
 */
package com.taltevo.android.forum.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.forum.utils.PostImageLoader;
import com.taltevo.android.sdk.widget.RoundAngleImageView;
import com.taltevo.android.utils.Utils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {

    private Activity mContext;
    /**
     * urls drives the cells; mImages is an Object list copy handed to the viewer, and it keeps
     * every URL even beyond nine.
     */
    private ArrayList<String> urls;
    private ArrayList<Object> mImages;
    /**
     * Used as both width and height of square cells; imageViewSizeWidth only selects the mode,
     * where 0 means full width.
     */
    private int imageViewSize;
    private int imageViewSizeWidth;

    public ImagesAdapter(Activity context, ArrayList<String> urls, int imageViewSize, int imageViewSizeWidth){
        this.mContext = context;
        this.urls = urls;
        this.imageViewSize = imageViewSize;
        this.imageViewSizeWidth = imageViewSizeWidth;
        // A null list leaves mImages null; getItemCount then returns 0, so no cell is bound.
        if (urls != null) {
            mImages = new ArrayList<>(urls.size());
            mImages.addAll(urls);
        }
    }

    /**
     * Needs a non-null list, since addAll is called on it; the same mImages instance is cleared
     * and refilled.
     */
    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        mImages.clear();
        mImages.addAll(urls);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView;
        ViewHolder holder;
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_images_item, parent, false);
        holder = new ViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RecyclerView.LayoutParams layoutParams;
        ImageView.ScaleType scaleType;
        // For example, imageViewSize 200 with imageViewSizeWidth 300 gives 200x200 center-cropped
        // cells, while imageViewSizeWidth 0 gives full-width cells with wrapped height and
        // centered images.
        if (imageViewSizeWidth == 0) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            scaleType = ImageView.ScaleType.CENTER_INSIDE;
        }else {
            layoutParams = new RecyclerView.LayoutParams(imageViewSize, imageViewSize);
            scaleType = ImageView.ScaleType.CENTER_CROP;
        }
        holder.mImageView.setLayoutParams(layoutParams);
        holder.mImageView.setScaleType(scaleType);

        holder.bindData(urls.get(position));
        // The viewer opens at this adapter position inside mImages.
        holder.mImageView.setOnClickListener(v -> new XPopup.Builder(mContext).asImageViewer(holder.mImageView, position, mImages, (popupView, position1) -> {
            // 作用是当Pager切换了图片，需要更新源View，
            // 这样在pager的position变化时，会做一个位移动画
            RecyclerView supportView = (RecyclerView) holder.itemView.getParent();
            if (supportView != null && supportView.getChildAt(position1) != null) {
                //noinspection SuspiciousMethodCalls
                popupView.updateSrcView((ImageView) supportView.getChildAt(position1));
            }
        }, new PostImageLoader()).isShowSaveButton(true).show());
    }

    @Override
    public int getItemCount() {
        // For example, 12 URLs give 9 cells, but the viewer opened from a cell can still page
        // through all 12.
        return urls == null ? 0 : Math.min(urls.size(), 9);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundAngleImageView mImageView;
        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = (RoundAngleImageView) itemView.findViewById(R.id.rniv_pic);
        }

        public void bindData(String url){
            // A null or empty URL skips the load, so a recycled view keeps whatever image it
            // showed before.
            if (!Utils.isNullString(url)) {
                ForumUtils.loadGlideInto(mImageView.getContext(), url, mImageView);
            }
        }
    }
}
