package com.taltevo.android.oa.filemanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.FileContentDTO;
import com.taltevo.rest.filemanagement.FileContentType;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the file library: catalogs, folders and files (FileCatalogDTO or FileContentDTO), each
 * with its icon and name.
 */
public class FileManagerListAdapter extends RecyclerView.Adapter<FileManagerListAdapter.ItemHolder> {
    private final List<Object> mItems = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Takes any list; a null list and null elements are dropped, so binding never sees a null
     * item.
     */
    public void setData(List<?> items) {
        mItems.clear();
        if (items != null) {
            for (Object item : items) {
                if (item != null) {
                    mItems.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filemanager_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        Object item = mItems.get(position);
        // Kept on the holder because its click listener is made once and must send the row bound
        // last.
        holder.mItem = item;
        if (item instanceof FileCatalogDTO) {
            holder.mTvName.setText(((FileCatalogDTO) item).getName());
            holder.mIvIcon.setImageResource(R.drawable.ic_file_folder);
        } else if (item instanceof FileContentDTO) {
            FileContentDTO content = (FileContentDTO) item;
            holder.mTvName.setText(content.getName());
            boolean folder = FileContentType.fromCode(content.getContentType()) == FileContentType.FOLDER;
            // Files get their icon from the type in the name.
            holder.mIvIcon.setImageResource(folder ? R.drawable.ic_file_folder : FileManagerUtil.getAttachmentTypeImageResId(content.getName()));
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvIcon;
        private final TextView mTvName;
        private Object mItem;

        ItemHolder(View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_filemanager_item_icon);
            mTvName = itemView.findViewById(R.id.tv_filemanager_item_name);
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Without a listener or a bound item the click is ignored.
                    if (mOnItemClickListener != null && mItem != null) {
                        mOnItemClickListener.onItemClick(mItem);
                    }
                }
            });
        }
    }
}
