package com.taltevo.android.modual.activity.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.List;

/**
 * Search results of tags: one row per tag name; a tap reports the tag. A last row says whether
 * more results are loading.
 */
public class ActivityTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int pos, TagDTO tagDTO);
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final List<TagDTO> mTags;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts true, so no footer row appears until loading more is turned on.
     */
    private boolean mStopLoadingMore = true;

    public ActivityTagAdapter(List<TagDTO> tags) {
        mTags = tags;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        mStopLoadingMore = stopLoadingMore;
    }

    private int tagCount() {
        return mTags == null ? 0 : mTags.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the last tag is the footer.
        return position < tagCount() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types get the same plain TextView, so a holder may be rebound from item to
        // footer and back.
        TextView textView = new TextView(parent.getContext());
        int padding = StaticUtils.dpToPixel(12);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        if (getItemViewType(position) == TYPE_FOOTER) {
            textView.setText("加载中…");
            // A recycled tag row would otherwise keep its click listener on the footer.
            textView.setOnClickListener(null);
            return;
        }
        final TagDTO tag = mTags.get(position);
        textView.setText(tag == null || tag.getName() == null ? "" : tag.getName());
        textView.setOnClickListener(v -> {
            // The position is read at click time, not bind time, because rows can shift after
            // binding.
            int pos = holder.getAdapterPosition();
            // NO_POSITION means the row is being removed; the size check keeps the footer and
            // stale rows out.
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION && pos < tagCount()) {
                mOnItemClickListener.onItemClick(pos, mTags.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The footer shows only while loading more and with at least one tag. For example, 5 tags
        // while loading give 6 rows.
        return tagCount() + (mStopLoadingMore || tagCount() == 0 ? 0 : 1);
    }
}
