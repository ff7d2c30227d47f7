/*
 * Shows attachment images in a RecyclerView, capped at nine rows. Each row's picture is loaded by
 * Glide from the attachment's content URL, or from its content URI when the URL is empty. Row size
 * is fixed at construction, and setUrls swaps the whole list and redraws it. A tap on an image
 * reports the row position to the listener set through setOnItemClickListener, if there is one.
 */
package com.taltevo.android.editor.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.RoundAngleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.forum.AttachmentDTO;

import java.util.List;

public class EditImageAdapter extends RecyclerView.Adapter<EditImageAdapter.ViewHolder> {

    /**
     * Zero gives rows that fill the parent's width; any other value gives square rows of
     * imageViewSize on each side.
     */
    private int imageViewSizeWidth;
    private List<AttachmentDTO> urls;
    private int imageViewSize;
    private OnItemClickListener listener;

    public EditImageAdapter(List<AttachmentDTO> urls, int imageViewSize,int imageViewSizeWidth){
        this.urls = urls;
        this.imageViewSize = imageViewSize;
        this.imageViewSizeWidth = imageViewSizeWidth;
    }

    /**
     * Replaces the list by reference and redraws every row, since no changed range is known.
     */
    public void setUrls(List<AttachmentDTO> urls){
        this.urls = urls;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_images_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        RecyclerView.LayoutParams params;
        // For example, a flag of 0 and imageViewSize 240 give a row MATCH_PARENT wide and 240
        // high, while a flag of 1 with the same size gives 240 by 240.
        if (imageViewSizeWidth == 0){
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,imageViewSize);
        }else {
            params = new RecyclerView.LayoutParams(imageViewSize,imageViewSize);
        }
        holder.mImageView.setLayoutParams(params);

        String url = urls.get(position).getContentUrl();
        // Prefers the content URL and falls back to the content URI when Utils.isNullString flags
        // the URL.
        String newUrl = Utils.isNullString(url)? urls.get(position).getContentUri(): url;
        holder.bindData(newUrl);
        // The lambda captures the position from this bind, so the listener receives the index the
        // row had when it was last bound.
        holder.mImageView.setOnClickListener(v->{
            if (listener != null) listener.onItemClick(position);
        });

    }

    @Override
    public int getItemCount() {
        int size = urls.size();
        // Longer lists show just their first nine entries, so 12 attachments give a count of 9.
        return size>9? 9: size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private RoundAngleImageView mImageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.rniv_pic);
        }

        public void bindData(String url){
            // With no address nothing is loaded, and the view keeps whatever it showed before.
            if (Utils.isNullString(url)) return;
            // Requests a bitmap at the view's current width and height, decoded as RGB_565 at top
            // priority, with no fade or transformation and a grey placeholder until it arrives.
            Glide.with(mImageView.getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .override(mImageView.getWidth(), mImageView.getHeight())
                            .format(DecodeFormat.PREFER_RGB_565)
                            .priority(Priority.IMMEDIATE)
                            .dontAnimate()
                            .dontTransform()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.bg_default_grey)
                    )
                    .into(mImageView);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
