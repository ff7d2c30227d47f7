/*
 * Shows a grid of image thumbnails from a list of GridItem, loading each path with Glide as a
 * center-cropped bitmap with a grey placeholder. Each cell has a CheckView that shows the item's
 * selection number when the item is checked. Clicks on the thumbnail and on the check view are
 * forwarded to the listener with the cell's position, and the thumbnail click also passes the
 * path. Thumbnails become squares of the configured width, but only for holders created after
 * setItemWidth.
 */
package com.taltevo.android.sdk.widget.multiimagechooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.sdk.widget.CheckView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.R;

import java.util.ArrayList;

public class AlbumMediaAdapter extends RecyclerView.Adapter<AlbumMediaAdapter.ViewHolder> {

    /**
     * Read only in the ViewHolder constructor. Call setItemWidth before the list creates holders,
     * or existing cells keep their old size. A value of 0 keeps the layout's own size.
     */
    private int mItemWidth;
    private Context mContext;
    private ArrayList<GridItem> mList;
    private OnMediaGridClickListener mListener;

    public AlbumMediaAdapter(Context context, ArrayList<GridItem> list, OnMediaGridClickListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    /**
     * 设置item的宽度
     *
     * @param itemWidth item的宽度
     */
    public void setItemWidth(int itemWidth) {
        mItemWidth = itemWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.image_chooser_grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GridItem item = mList.get(position);
        // The position is taken at bind time, and both click listeners report this value even if
        // the item moves later without a rebind.
        final int adapterPosition = holder.getAdapterPosition();
        final String path = item.path;

        Glide.with(mContext)
                .asBitmap()
                .load(path)
                .apply(
                        new RequestOptions()
                                .placeholder(R.drawable.sdk_grey).centerCrop()
                )
                .into(holder.mThumbnail);

        holder.mCheckView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onCheckViewClicked(adapterPosition);
                }
            }
        });

        holder.mThumbnail.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onThumbnailClicked(adapterPosition, path);
                }
            }
        });

        // Every bind sets the check state, so a recycled holder never keeps the previous item's
        // number.
        if (item.isChecked) {
            holder.mCheckView.setCheckedNum(item.index);
        } else {
            holder.mCheckView.setCheckedNum(Integer.MIN_VALUE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mThumbnail;
        CheckView mCheckView;

        public ViewHolder(View itemView) {
            super(itemView);

            mThumbnail = itemView.findViewById(R.id.media_thumbnail);
            mCheckView = itemView.findViewById(R.id.check_view);

            mCheckView.setCountable(true);

            //设置thumbnail的宽和高
            if (mItemWidth > 0) {
                // The cast requires the thumbnail's parent in image_chooser_grid_item to be a
                // FrameLayout. Height is set equal to width, which makes the cell square.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mThumbnail.getLayoutParams();
                params.width = mItemWidth;
                params.height = params.width;
                mThumbnail.setLayoutParams(params);
            }

        }
    }

    /**
     * Positions passed here are adapter positions, so they index into the list given to the
     * constructor.
     */
    public interface OnMediaGridClickListener {

        void onThumbnailClicked(int position, String path);

        void onCheckViewClicked(int position);
    }
    
}
