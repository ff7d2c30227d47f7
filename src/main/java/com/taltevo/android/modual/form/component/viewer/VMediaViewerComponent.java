/*
 * Shows a field's images as a read-only 4-column grid of thumbnails, and a tap opens the full
 * image viewer at the tapped image. createView sets the title, configures the grid with 4dp gaps,
 * parses the JSON value, and shows either an empty placeholder or the grid backed by MediaAdapter.
 * The adapter shares one list of viewer Image objects among all its holders, built on the first
 * tap and reused on every later tap. isContentEmpty is true whenever no adapter was created.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormImageValue;
import com.taltevo.rest.generalformv2.PostGeneralFormImageValueItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class VMediaViewerComponent extends BaseComponent {

    private TextView mTvTitle;
    private TextView mTvValue;
    private RecyclerView mRecyclerView;
    private MediaAdapter mAdapter;


    public VMediaViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO dto) {
        super(context, formLayoutController, dto);
    }

    @Override
    public View createView() {
        View view = mLayoutInflator.inflate(R.layout.form_component_viewer_media_vertical, null, false);
        mTvValue = (TextView) view.findViewById(R.id.tv_value);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The inherited divider is hidden for this viewer.
        mDivider.setVisibility(View.GONE);
        mTvTitle.setText(mFormFieldDTO.getFieldName());

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Two decorations are needed for a grid: the horizontal one sets a 4dp width between
        // columns and the vertical one a 4dp height between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL, ContextCompat.getDrawable(mContext, R.drawable.shape_transparent));
        dividerItemDecoration.setWidth(DensityUtils.dp2px(mContext, 4));
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL, ContextCompat.getDrawable(mContext, R.drawable.shape_transparent));
        dividerItemDecoration2.setHeight(DensityUtils.dp2px(mContext, 4));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.addItemDecoration(dividerItemDecoration2);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        // A missing or unparsable value falls back to an empty value object, which then takes the
        // empty branch below.
        PostGeneralFormImageValue value = null;
        try {
            value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormImageValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (value == null) {
                value = new PostGeneralFormImageValue();
            }
        }

        // With no images, the placeholder text replaces the grid and mAdapter stays null, so
        // isContentEmpty reports empty.
        if (CollectionUtils.isEmpty(value.getFiles())) {
            mTvValue.setText(R.string.form_empty);
            mRecyclerView.setVisibility(View.GONE);
            mTvValue.setVisibility(View.VISIBLE);
        } else {
            mAdapter = new MediaAdapter(value.getFiles());
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvValue.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    protected boolean isContentEmpty() {
        // Parsed as (adapter null or zero items) ? true : super.isContentEmpty(), so the base
        // class decides only when there is at least one image.
        return mAdapter == null || mAdapter.getItemCount() == 0 ? true : super.isContentEmpty();
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Viewer entries shared by every holder of this adapter; filled on the first tap only,
         * then reused as is.
         */
        private ArrayList<Image> mImages = new ArrayList<>();

        private List<PostGeneralFormImageValueItem> imageValueItems;

        public MediaAdapter(List<PostGeneralFormImageValueItem> imagesValueItems) {
            this.imageValueItems = imagesValueItems;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_recycler_item_image, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder)holder).bindData(imageValueItems.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A null or empty list counts as zero items.
            return CollectionUtils.isEmpty(imageValueItems)? 0 : imageValueItems.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private NetworkImageView networkImageView;

            /**
             * Adapter position from the latest bind, used as the viewer's start index and to find
             * the tapped entry while building the list.
             */
            private int position;

            public ViewHolder(View itemView) {
                super(itemView);
                networkImageView = (NetworkImageView)itemView;
                itemView.setOnClickListener(mildClickListener);
            }

            public void bindData(PostGeneralFormImageValueItem item, int position) {
                this.position = position;
                if (item != null) {
                    // RequestManager loads the item's URL into this cell; the URL that was
                    // actually loaded is read back on tap.
                    RequestManager.applyPortrait(networkImageView, item.getUrl());
                }
            }

            private MildClickListener mildClickListener = new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The list is built only when empty. For three images with the first tap on
                    // position 1, entries 0 to 2 are created and only entry 1 can get a thumbnail;
                    // later taps on any cell reuse these entries unchanged.
                    if (CollectionUtils.isEmpty(mImages)) {
                        int i = 0;
                        for (PostGeneralFormImageValueItem item: imageValueItems) {
                            Image image = new Image();
                            image.fileName = item.getFileName();
                            // The counter follows list order, so each index equals that item's
                            // adapter position.
                            image.index = i++;
                            image.urlPath = item.getUrl();
                            // The comparison uses the URL loaded into the tapped cell, so it is
                            // applied only to the tapped image.
                            if (image.index == position && !networkImageView.getFinalLoadUrl().equals(item.getUrl())) {
                                // 已加载地址与原图不同时作为缩略图
                                image.thumbnailUrl = networkImageView.getFinalLoadUrl();
                            }
                            mImages.add(image);
                        }
                    }
                    // Opens the viewer over the whole list, starting at the tapped position.
                    ImageViewerActivity.activeActivity(mContext, mImages, position, 0);
                }
            };
        }
    }
}
