package com.taltevo.android.oa.associates.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * The last row of the message record: "查看更早的消息", shown while older messages can be loaded.
 */
public class OAAssociatesRecordMsgBottomHolder extends RecyclerView.ViewHolder {

    private final TextView mTvHistory;
    private OnLoadingHistoryListener listener;

    public OAAssociatesRecordMsgBottomHolder(View itemView) {
        super(itemView);
        mTvHistory = (TextView) itemView.findViewById(R.id.tv_history);
        mTvHistory.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onLoadingHistory();
                }
            }
        });
    }

    /**
     * Only the text carries the click listener, so hiding it also stops taps on this row. Pass
     * false once no older messages remain.
     */
    public void bindData(boolean isShow) {
        mTvHistory.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setOnLoadingHistoryLisenter(OnLoadingHistoryListener listener) {
        this.listener = listener;
    }

    public interface OnLoadingHistoryListener {
        void onLoadingHistory();
    }
}
