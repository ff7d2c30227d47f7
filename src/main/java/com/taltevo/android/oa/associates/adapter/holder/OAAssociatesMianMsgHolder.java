package com.taltevo.android.oa.associates.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * The header row of the colleague circle: "N条新消息" while there are unread messages (tap opens
 * the message record), hidden otherwise.
 */
public class OAAssociatesMianMsgHolder extends RecyclerView.ViewHolder {

    private final TextView mTvMsg;
    private OnItemClickListener listener;

    public OAAssociatesMianMsgHolder(View itemView) {
        super(itemView);
        mTvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
        // Only the text carries the listener, so while it is hidden the row cannot be tapped.
        mTvMsg.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick();
                }
            }
        });
    }

    /**
     * The count is formatted into the string resource. Zero or a negative count hides the text.
     */
    public void bindData(long msgCount) {
        mTvMsg.setText(itemView.getContext().getString(R.string.oa_associates_new_msg_count, msgCount));
        mTvMsg.setVisibility(msgCount > 0 ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
