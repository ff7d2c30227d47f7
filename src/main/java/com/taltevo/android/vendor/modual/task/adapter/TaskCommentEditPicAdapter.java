/*
 * Shows the images attached to a comment as rounded thumbnails, each with a delete button, backed
 * by the list given to setImageValues. Tapping a thumbnail opens the image viewer over all current
 * images at that position. Tapping delete removes the item from that same list and redraws every
 * row.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.generaltask.GeneralTaskImageValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TaskCommentEditPicAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    private Context context;
    /**
     * Null until setImageValues is called; getItemCount treats that as 0 rows.
     */
    private List<GeneralTaskImageValue> imageValues;

    public TaskCommentEditPicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so deletions made here are visible to the caller.
     */
    public void setImageValues(List<GeneralTaskImageValue> imageValues) {
        this.imageValues = imageValues;
        notifyDataSetChanged();
    }

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_task_comment_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(imageValues.get(position), position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(imageValues) ? 0 : imageValues.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift after a delete.
        return position;
    }

    class ViewHolder extends SimpleRcvViewHolder {
        /**
         * Refreshed on each bind; the full rebind after a delete keeps it in step with the shorter
         * list.
         */
        private int position;
        private GeneralTaskImageValue imageValue;
        private ImageView ivPic;
        private ImageView ivDelete;

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.iv_pic) {
                    Image image;
                    // The viewer list is rebuilt on every tap, so it always reflects deletions.
                    // Null entries keep their slot with an empty name and url, so indexes match
                    // positions.
                    ArrayList<Image> mImages = new ArrayList<>();
                    int pos = 0;
                    for (GeneralTaskImageValue imageValue : imageValues) {
                        image = new Image();
                        image.fileName = imageValue == null ? "" : imageValue.getImageName();
                        image.index = pos++;
                        image.urlPath = imageValue == null ? "" : imageValue.getUrl();
                        mImages.add(image);
                    }
                    ImageViewerActivity.activeActivity(context, mImages, position, 0);
                } else if (v.getId() == R.id.iv_delete) {
                    if (imageValues != null) {
                        // List.remove(Object) drops the first element equal to the bound item, so
                        // with two equal entries the first one goes even if the second was tapped.
                        // notifyDataSetChanged then rebinds every row so each holder's position is
                        // current.
                        imageValues.remove(imageValue);
                        notifyDataSetChanged();
                    }

                }
            }
        };
        public ViewHolder(View view) {
            super(view);

            this.ivPic = getView(R.id.iv_pic);
            this.ivDelete = getView(R.id.iv_delete);

            ivPic.setOnClickListener(mildClickListener);
            ivDelete.setOnClickListener(mildClickListener);
        }

        public void bindData(GeneralTaskImageValue imageValue, int position) {
            this.imageValue = imageValue;
            this.position = position;
            String wholeUrl = imageValue == null ? "" : imageValue.getUrl();
            // Glide center-crops and then rounds the corners by 2 dp converted to pixels; the grey
            // drawable shows while loading and on error.
            Glide.with(context).load(wholeUrl).apply(new RequestOptions().placeholder(R.drawable.bg_default_grey).error(R.drawable.bg_default_grey)
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, 2))))
                    .into(ivPic);
        }
    }
}
