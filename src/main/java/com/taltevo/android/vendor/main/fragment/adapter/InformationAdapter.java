/*
 * Lists tags by name in a RecyclerView and highlights at most one of them, tracked as an index in
 * mSelectPosition, where -1 means none. A tap on a row stores its position, redraws every row so
 * the old highlight clears, and then passes the row view and position to the optional click
 * listener. setSelectPosition changes the highlight from outside. setHotTags swaps the list and
 * clears the highlight.
 */
package com.taltevo.android.vendor.main.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.ViewHolder> {

    Context mContext;
    List<TagDTO> mHotTags;
    /**
     * Starts at -1, which equals no bound position, so every row draws in the unselected style
     * until a tap or setSelectPosition.
     */
    private int mSelectPosition = -1;

    public InformationAdapter(Context context, List<TagDTO> hotTags) {
        mContext = context;
        mHotTags = hotTags;
    }

    public void setHotTags(List<TagDTO> hotTags) {
        // The old index would point at a different tag, or past the end, in the new list, so it is
        // reset.
        mSelectPosition = -1;
        mHotTags = hotTags;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_information,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads the list directly, so position must lie within mHotTags as reported by
        // getItemCount.
        TagDTO tagDTO = mHotTags.get(position);
        holder.tvItemTitle.setText(tagDTO.getName());

        if (mSelectPosition == position) {
            holder.llt.setBackgroundResource(R.drawable.forum_tag_bg_selected_icon);
            holder.tvItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_134));
        } else {
            holder.llt.setBackgroundResource(R.drawable.forum_tag_bg_icon_2);
            holder.tvItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_008));
        }

        // The handler captures the position bound here; notifyDataSetChanged rebinds every row, so
        // each handler is refreshed. Example: with row 0 selected, a tap on row 2 sets the index
        // to 2, then rebinding paints row 0 unselected and row 2 selected.
        holder.llt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectPosition = position;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.llt,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // mHotTags must be non-null from construction and setHotTags, or this call throws.
        return mHotTags.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View llt;
        TextView tvItemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            llt = itemView.findViewById(R.id.llt_item_title);
            tvItemTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
        }
    }

    //点击事件
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {

        //单击事件
        void onItemClick(View v,int position);

    }


    /**
     * Any value outside 0..size-1, such as -1, clears the highlight; the click listener is not
     * called.
     */
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * May be null; taps still move the highlight but notify no one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
