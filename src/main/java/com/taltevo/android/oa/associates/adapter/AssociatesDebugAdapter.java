/*
 * Shows a list of DebugPic records in a RecyclerView, one row per record, with its index, a
 * success or failure status, the URL, the cache key, the date, a log and an image. setList
 * replaces the backing list and redraws every row. Each ViewHolder keeps the record it last bound,
 * so a click on a row hands that record to the listener set through setOnItemClickListener. A
 * record counts as a success when its times value is non-null, and the log area is shown only for
 * failures.
 */
package com.taltevo.android.oa.associates.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.associates.bean.DebugPic;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.List;

public class AssociatesDebugAdapter extends RecyclerView.Adapter {

    private List<DebugPic> list;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_associates_debug, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(list.get(position), position);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached before setList has
        // supplied data.
        return list != null ? list.size() : 0;
    }

    public void setList(List<DebugPic> list) {
        // The list is stored as given, by reference, and every row is redrawn through
        // notifyDataSetChanged.
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvNumber;
        private final TextView mTvStatus;
        private final TextView mTvUrl;
        private final TextView mTvCachedUrl;
        private final LinearLayout mllLog;
        private final TextView mTvLog;
        private final TextView mTvTimes;
        private DebugPic pic;
        private int mRedColor;
        private int mGreenColor;

        /**
         * The outer listener is read when the click happens, not when the row is bound, so a
         * listener set after binding still receives clicks; pic is whichever record this holder
         * bound last.
         */
        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(pic);
                }
            }
        };
        private final NetworkImageView mNivPic;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvNumber = itemView.findViewById(R.id.tv_number);
            mTvStatus = itemView.findViewById(R.id.tv_status);
            mTvUrl = itemView.findViewById(R.id.tv_url);
            mTvCachedUrl = itemView.findViewById(R.id.tv_cached_url);
            mllLog = itemView.findViewById(R.id.ll_log);
            mTvLog = itemView.findViewById(R.id.tv_log);
            mTvTimes = itemView.findViewById(R.id.tv_times);
            // Both colours are resolved once per holder rather than on every bind.
            mRedColor = itemView.getContext().getResources().getColor(R.color.sdk_color_073);
            mGreenColor = itemView.getContext().getResources().getColor(R.color.sdk_color_069);
            mNivPic = itemView.findViewById(R.id.niv_pic);
            itemView.setOnClickListener(mildClickListener);
        }

        public  void bindData(DebugPic pic, int position) {
            this.pic = pic;
            Long times = pic.getTimes();
            boolean status = times != null;
            String OrgUrl = pic.getOrgUrl() == null ? "" : pic.getOrgUrl();
            String Url = pic.getUrl() == null ? "" : pic.getUrl();
            String CacheKey = pic.getCacheKey() == null ? "" : pic.getCacheKey();
            String message = pic.getMessage();
            // For example, times = 120 gives "成功(120ms)" in the success colour, and a null times
            // gives "失败" in the red colour.
            String statusStr = status ? "成功" + String.format("(%1$dms)", times) : "失败";
            mTvTimes.setText(pic.getDateStr() != null ?pic.getDateStr(): "");
            mTvStatus.setText(statusStr);
            mTvStatus.setTextColor(status ? mGreenColor : mRedColor);
            mTvUrl.setText(Url);
            mTvCachedUrl.setText(CacheKey);
            // The log row is hidden on success and visible on failure, so message is only seen for
            // failed records.
            mllLog.setVisibility(status ? View.GONE : View.VISIBLE);
            mTvLog.setText(message);
            // position is zero-based, so the first row reads "No.0".
            mTvNumber.setText(String.format("No.%1$d", position));
            // The image is loaded from the org URL, while the text row shows the other URL; a null
            // org URL becomes an empty string before loading.
            RequestManager.applyPortrait(mNivPic, OrgUrl);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(DebugPic pic);
    }
}
