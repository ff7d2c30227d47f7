/*
 * Shows a read-only form field whose value is a JSON list of uploaded files as a row of at most
 * three image thumbnails beside the field's title. createView parses the field value. When there
 * are no files it shows the empty-value text; otherwise it hands the file list to the inner
 * adapter, which binds the thumbnails and, on the last cell, a total-count badge. Tapping a cell
 * builds, once, a list of viewer images from every file, not only the three shown, and opens the
 * image viewer at that cell's index. createView must run before the title-width methods, which use
 * the title view it sets up.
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

public class HMediaViewerComponent extends BaseComponent {

    private TextView mTvValue;
    private TextView mTvTitle;
    private RecyclerView mRecyclerView;
    /**
     * Stays null when the field has no files, which is what isContentEmpty checks first.
     */
    private MediaAdapter mAdapter;

    public HMediaViewerComponent(Context context, FormLayoutController controller, GeneralFormFieldDTO dto) {
        super(context, controller, dto);
    }

    @Override
    public View createView() {
        View parentView = mLayoutInflator.inflate(R.layout.form_component_viewer_media_horizontal, null, false);

        mTvValue = (TextView) parentView.findViewById(R.id.tv_value);
        mTvTitle = (TextView) parentView.findViewById(R.id.tv_title);
        mTvTitle.setText(mFormFieldDTO.getFieldName());

        mRecyclerView = (RecyclerView) parentView.findViewById(R.id.recycler_view);

        // Spaces the cells 2dp apart, using a transparent drawable as the divider.
        DividerItemDecoration itemDivider = new DividerItemDecoration(mContext, RecyclerView.HORIZONTAL, ContextCompat.getDrawable(mContext, R.drawable.shape_transparent), false);
        itemDivider.setWidth(DensityUtils.dp2px(mContext, 2));
        mRecyclerView.addItemDecoration(itemDivider);

        PostGeneralFormImageValue postGeneralFormImageValue;
        // A value that fails to parse, or parses to null, is replaced by a new value object; its
        // file list then goes through a null-safe emptiness test, so the empty-text branch shows
        // instead of the form failing.
        try {
            postGeneralFormImageValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormImageValue.class);
            if (postGeneralFormImageValue == null) {
                postGeneralFormImageValue = new PostGeneralFormImageValue();
            }
        } catch (Exception e) {
            postGeneralFormImageValue = new PostGeneralFormImageValue();
            e.printStackTrace();
        }

        if (CollectionUtils.isEmpty(postGeneralFormImageValue.getFiles())) {
            mTvValue.setText(R.string.form_empty);
            mRecyclerView.setVisibility(View.GONE);
            mTvValue.setVisibility(View.VISIBLE);
        } else {
            mAdapter = new MediaAdapter(postGeneralFormImageValue.getFiles());
            // Reached only with at least one file, so the item count is 1 to 3 and the grid gets
            // one column per shown cell; for five files the count is capped at 3, giving three
            // columns in a single row.
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, mAdapter.getItemCount() == 0 ? 3 : mAdapter.getItemCount()));
            mRecyclerView.setAdapter(mAdapter);

            mRecyclerView.setVisibility(View.VISIBLE);
            mTvValue.setVisibility(View.GONE);
        }

        return parentView;
    }

    @Override
    protected boolean isContentEmpty() {
        // Empty when no adapter was made or it shows no cells; otherwise the base class decides.
        return mAdapter == null || mAdapter.getItemCount() == 0 ? true : super.isContentEmpty();

    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Filled on the first tap from all file items and reused on later taps, so it holds one
         * Image per file in list order.
         */
        private ArrayList<Image> mImages;
        private List<PostGeneralFormImageValueItem> imageValueItems;

        public MediaAdapter(List<PostGeneralFormImageValueItem> imageValueItems) {
            mImages = new ArrayList<>();
            this.imageValueItems = imageValueItems;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_recycler_item_image_horizontal, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder)holder).bindData(imageValueItems.get(position), position);
        }

        @Override
        public int getItemCount() {
            // Caps the visible cells at three: null or empty gives 0, two files give 2, seven
            // files give 3.
            return CollectionUtils.isEmpty(imageValueItems) ? 0 : imageValueItems.size() > 3 ? 3 : imageValueItems.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder{

            private NetworkImageView networkImageView;
            private TextView mTvImageCount;
            /**
             * Adapter position of the last bound item, read by the click listener to pick the
             * starting image.
             */
            private int mPosition;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                networkImageView = (NetworkImageView) itemView.findViewById(R.id.imageview);
                mTvImageCount = (TextView) itemView.findViewById(R.id.tv_image_count);
                // Each holder has its own listener, which reads this holder's position and image
                // view when clicked.
                itemView.setOnClickListener(mildClickListener);
            }

            public void bindData(PostGeneralFormImageValueItem postGeneralFormImageValueItem, int position) {
                mPosition = position;
                if (postGeneralFormImageValueItem != null) {
                    RequestManager.applyPortrait(networkImageView, postGeneralFormImageValueItem.getUrl());
                    // The badge shows only on the last visible cell, and only when files were cut
                    // off: with five files it appears on position 2, and with three files it never
                    // appears.
                    mTvImageCount.setVisibility(position == (getItemCount() -1 ) && MediaAdapter.this.imageValueItems.size() > 3  ? View.VISIBLE : View.GONE);
                    // The badge text carries the full file count, such as 5 rather than the 3
                    // shown.
                    mTvImageCount.setText(mContext.getString(R.string.form_image_count, MediaAdapter.this.imageValueItems == null ? 0 : MediaAdapter.this.imageValueItems.size()));
                }
            }

            private MildClickListener mildClickListener = new MildClickListener() {
                @Override
                public void onMildClick(View v) {

                    // Only the first tap fills the list; index counts from 0 so it lines up with
                    // adapter positions and with the mPosition handed to the viewer.
                    if (CollectionUtils.isEmpty(mImages)) {
                        int index = 0;
                        Image image;
                        for (PostGeneralFormImageValueItem postGeneralFormImageValueItem : MediaAdapter.this.imageValueItems) {
                            image = new Image();
                            image.fileName = postGeneralFormImageValueItem.getFileName();
                            image.index = index++;
                            image.urlPath = postGeneralFormImageValueItem.getUrl();
                            // For the clicked cell's own image, when the loaded thumbnail URL
                            // differs from the full URL, it is passed on as the thumbnail, taken
                            // from the clicked cell's image view.
                            if (image.index == mPosition && !networkImageView.getFinalLoadUrl().equals(postGeneralFormImageValueItem.getUrl())) {
                                image.thumbnailUrl = networkImageView.getFinalLoadUrl();
                            }
                            mImages.add(image);
                        }
                    }

                    // Starts the viewer with the full image list, positioned at the tapped cell.
                    ImageViewerActivity.activeActivity(mContext, mImages, mPosition, 0);
                }
            };
        }
    }

    @Override
    public int getTitleViewWidth() {
        // Measuring with 0 specs, which mean unspecified, yields the width the title text needs
        // with no limit.
        mTvTitle.measure(0, 0);
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        mTvTitle.setWidth(width);
    }
}
