package com.taltevo.android.oa.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.workReport.WorkReportDTO;
import com.taltevo.rest.workReport.WorkReportType;

import java.util.ArrayList;
import java.util.List;

/**
 * The report templates the user can write, one row each (name and period); a row click reports
 * its position.
 */
public class WorkReportTableListAdapter extends RecyclerView.Adapter<WorkReportTableListAdapter.TableHolder> {
    /**
     * Replaced, not cleared in place, on every refresh, so a list reference kept from an earlier
     * call does not change afterwards.
     */
    private List<WorkReportDTO> mList = new ArrayList<>();
    /**
     * Only stored here. The caller sets it when no further page should be requested and reads it
     * back.
     */
    private boolean mIsStopLoadingMore;
    private OnWorkReportTableListItemClickListener mListener;

    public interface OnWorkReportTableListItemClickListener {
        void onWorkReportTableListItemClick(View view, int position);
    }

    public void setOnWorkReportTableListItemClickListener(OnWorkReportTableListItemClickListener listener) {
        mListener = listener;
    }

    public WorkReportDTO getItem(int position) {
        // An out-of-range position gives null rather than throwing. One way this happens is a
        // click handled after a refresh shrank the list.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    public boolean isStopLoadingMore() {
        return mIsStopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        mIsStopLoadingMore = stopLoadingMore;
    }

    /**
     * Replaces the list (refresh) or appends a page to it; the caller notifies the change.
     */
    public void setData(List<WorkReportDTO> list, boolean forRefresh) {
        if (forRefresh) {
            // A refresh starts from empty. A null page then leaves the list empty, while a null
            // page on append changes nothing.
            mList = new ArrayList<>();
        }
        if (list != null) {
            mList.addAll(list);
        }
    }

    @NonNull
    @Override
    public TableHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TableHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workreport_table_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TableHolder holder, int position) {
        WorkReportDTO dto = mList.get(position);
        holder.mTvName.setText(dto.getReportName() == null ? "" : dto.getReportName());
        holder.mTvType.setText(getTypeName(WorkReportType.fromCode(dto.getReportType())));
        // Set on every bind because holders are reused for other rows. The click handler reads the
        // position back from this tag.
        holder.itemView.setTag(position);
    }

    /**
     * A null or unknown report type gives an empty label, never null.
     */
    private static String getTypeName(WorkReportType type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case DAY:
                return "日报";
            case WEEK:
                return "周报";
            case MONTH:
                return "月报";
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TableHolder extends RecyclerView.ViewHolder {
        private final TextView mTvName;
        private final TextView mTvType;

        TableHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_workreport_table_name);
            mTvType = itemView.findViewById(R.id.tv_workreport_table_type);
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mListener != null) {
                        // The position comes from the tag written at the last bind.
                        mListener.onWorkReportTableListItemClick(v, (int) v.getTag());
                    }
                }
            });
        }
    }
}
