package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.main.model.OfflineCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The offline caches, one row each (name and version). In edit mode each row has a check box;
 * a long press on a row reports it for single deletion.
 */
public class OfflineCacheAdapter extends RecyclerView.Adapter<OfflineCacheAdapter.Holder> {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(OfflineCache cache, boolean isChecked);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, View view);
    }

    private final Context mContext;
    /**
     * Selection checks use contains, remove and retainAll, so they depend on OfflineCache
     * equality.
     */
    private final List<OfflineCache> mOfflineCaches;
    private final List<OfflineCache> mSelected = new ArrayList<>();
    private boolean mEditMode;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public OfflineCacheAdapter(Context context, List<OfflineCache> offlineCaches) {
        mContext = context;
        mOfflineCaches = offlineCaches;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * Switches edit mode (check boxes) on or off; leaving it clears the selection.
     */
    public void toogleEditMode() {
        mEditMode = !mEditMode;
        if (!mEditMode) {
            mSelected.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * A copy of the selected caches that are still in the list.
     */
    public List<OfflineCache> getSelectedOfflineCaches() {
        // Drops selected caches that have left the list, so the result never names a removed row.
        mSelected.retainAll(mOfflineCaches);
        return new ArrayList<>(mSelected);
    }

    public int getSelectedOfflineCachesCount() {
        mSelected.retainAll(mOfflineCaches);
        return mSelected.size();
    }

    public void checkAll() {
        mSelected.clear();
        mSelected.addAll(mOfflineCaches);
        notifyDataSetChanged();
    }

    public void uncheckAll() {
        mSelected.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_offline_cache, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // The listeners are set again on every bind so a recycled holder never acts on the cache
        // it showed before.
        final OfflineCache cache = mOfflineCaches.get(position);
        holder.tvName.setText(cache.cacheName);
        String version = cache.getVersionName();
        holder.tvVersion.setText(version != null ? version : "");
        holder.checkBox.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(mSelected.contains(cache));
        // Outside edit mode a tap does nothing; in edit mode it flips the selection and updates
        // only this check box, without rebinding the list.
        holder.itemView.setOnClickListener(v -> {
            if (!mEditMode) {
                return;
            }
            boolean checked = !mSelected.contains(cache);
            if (checked) {
                mSelected.add(cache);
            } else {
                mSelected.remove(cache);
            }
            holder.checkBox.setChecked(checked);
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(cache, checked);
            }
        });
        // Returning false in edit mode (or with no listener) leaves the long press unconsumed.
        holder.itemView.setOnLongClickListener(v -> {
            if (mEditMode || mOnItemLongClickListener == null) {
                return false;
            }
            // The holder's current adapter position is used, not the bound one, so it follows
            // inserts and removals made since binding.
            mOnItemLongClickListener.onItemLongClick(holder.getAdapterPosition(), v);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mOfflineCaches == null ? 0 : mOfflineCaches.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView tvName;
        final TextView tvVersion;

        Holder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvVersion = (TextView) itemView.findViewById(R.id.tv_version);
        }
    }
}
