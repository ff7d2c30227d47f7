/*
 * Shows a task's images as network image views, and tapping any one opens the image viewer over
 * the whole set at that image's position. The viewer list is built from imageValueItems on the
 * first tap and kept until setImageValueItems replaces the items.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.generaltask.GeneralTaskImageValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 任务详情图片适配器
 */
public class MediaAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    private Context context;
    private List<GeneralTaskImageValue> imageValueItems = new ArrayList<>();
    /**
     * Viewer list built lazily on first tap and reused until the items change.
     */
    private ArrayList<Image> mImages = new ArrayList<>();

    public MediaAdapter(Context context) {
        this.context = context;
    }

    public void setImageValueItems(List<GeneralTaskImageValue> imageValueItems) {
        this.imageValueItems = imageValueItems;
        // Dropping the cached viewer list makes the next tap rebuild it from the new items.
        // Changes made to the list without this setter would leave the viewer showing the old set.
        mImages = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_task_detail_recycler_item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position goes to the holder so that a tap opens the viewer at the row that was last
        // bound.
        viewHolder.bindData(imageValueItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(imageValueItems) ? 0 : imageValueItems.size();
    }


    /**
     * 图片预览
     */
    private class ViewHolder extends SimpleRcvViewHolder {
        private NetworkImageView networkImageView;
        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Built on the first tap after items are set; setImageValueItems resets it so the
                // viewer reflects the current items.
                if (CollectionUtils.isEmpty(mImages)) {
                    Image image;
                    int pos = 0;
                    for (GeneralTaskImageValue imageValue : imageValueItems) {
                        image = new Image();
                        // Null entries still get an Image with an empty name and url, so viewer
                        // indexes stay aligned with adapter positions; for example, with items [a,
                        // null, c], tapping c opens index 2.
                        image.fileName = imageValue == null ? "" : imageValue.getImageName();
                        image.index = pos++;
                        image.urlPath = imageValue == null ? "" : imageValue.getUrl();
                        mImages.add(image);
                    }
                }
                ImageViewerActivity.activeActivity(context, mImages, position, 0);
            }
        };
        /**
         * Updated on each bind, since recycled holders move between positions.
         */
        private int position;

        public ViewHolder(View view) {
            super(view);
            // The item layout's root must itself be a NetworkImageView, or this cast throws.
            networkImageView = (NetworkImageView) view;
            view.setOnClickListener(mildClickListener);
        }

        public void bindData(GeneralTaskImageValue imageValue, int position) {
            this.position = position;
            if (imageValue != null) {
                RequestManager.applyPortrait(networkImageView, imageValue.getUrl());
            }
        }
    }
}
