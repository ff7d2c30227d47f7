package com.taltevo.android.comment.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.comment.OnItemClickListener;
import com.taltevo.android.comment.OnItemLongClickListener;
import com.taltevo.android.comment.entity.CommentDTOWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment rows. The view type is the row layout, which CommentViewHolder inflates.
 */
public class CommentRecycleAdapter extends RecyclerView.Adapter<CommentViewHolder> {

    private final Activity mActivity;
    /**
     * The list starts empty, so getItemCount works before setData.
     */
    private List<CommentDTOWrapper> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public CommentRecycleAdapter(Activity activity) {
        mActivity = activity;
    }

    /** Keeps the list itself (not a copy), so changes to it show on the next notify. */
    public void setData(List<CommentDTOWrapper> data) {
        // Null becomes an empty list. Later changes to the caller's list need a notify to show.
        mData = data == null ? new ArrayList<CommentDTOWrapper>() : data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // There is one row type, and its layout id doubles as the view type. createViewHolder
        // inflates that id.
        return R.layout.list_item_comment;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommentViewHolder.createViewHolder(mActivity, parent, viewType);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        // Listeners are set on every bind so a recycled holder picks up the current ones.
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.setOnItemLongClickListener(mOnItemLongClickListener);
        holder.bindData(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
