/*
 * Binds picture URLs into square ZlImageView cells of imageViewSize pixels for a RecyclerView and
 * shows at most nine. Tapping a cell opens AssociatesImgViewerActivity with a copy of the full URL
 * list and the tapped position, so the viewer can also reach pictures past the ninth.
 */
package com.taltevo.android.oa.associates.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.activity.AssociatesImgViewerActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.zlimageview.ZlImageView;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;

/**
 * 图片展示
 */
public class PictureViewAdapter extends RecyclerView.Adapter<PictureViewAdapter.ViewHolder> {
    private Activity activity;
    private final ArrayList<String> urls;
    private final int imageViewSize;

    public PictureViewAdapter(Activity act, ArrayList<String> urls, int imageViewSize){
        activity = act;
        this.urls = urls;
        this.imageViewSize = imageViewSize;
    }

    @Override
    public PictureViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_associates_picture_item, parent, false);
        // Replaces the inflated params so every cell is an imageViewSize square.
        view.setLayoutParams(new RecyclerView.LayoutParams(imageViewSize, imageViewSize));
        return new PictureViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bindData(urls.get(position));
        holder.mZivPicture.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The viewer gets a new ArrayList, so changes made to it don't reach this
                // adapter's list.
                Object cloneUrls = new ArrayList(urls);
                AssociatesImgViewerActivity.activeActivity(activity, (ArrayList<String>)cloneUrls, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the grid at nine cells. With 12 URLs only positions 0..8 are bound, though a tap
        // still passes all 12 to the viewer.
        return urls.size() <= 9 ? urls.size() : 9;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ZlImageView mZivPicture;

        private ViewHolder(View itemView) {
            super(itemView);
            mZivPicture = (ZlImageView) itemView.findViewById(R.id.ziv_picture);
            mZivPicture.setConfig(new ZlImageView.Config(1));
        }

        private void bindData(String url) {
            // A URL that Utils.isNullString rejects skips setImageUrl, and the cell keeps whatever
            // image it already had.
            if (!Utils.isNullString(url)){
                mZivPicture.setImageUrl(url);
            }
        }

    }
}
