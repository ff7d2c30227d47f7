package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * "Select all" row of a multi-select contacts page: its box shows whether every row below is
 * chosen, and a tap is reported to the adapter's listener like any other row.
 */
public class OAAllSelectHolder extends RecyclerView.ViewHolder {

    private final OAContactsStatusView mOAStatusView;
    private OAContactSelectAdapter.OnItemClickListener listener;
    private OAContactsMultipleItem item;
    /**
     * Item and position are replaced on every bind because the holder is recycled. The click
     * listener, set once in the constructor, reads them at tap time.
     */
    private int position;

    public OAAllSelectHolder(View itemView) {
        super(itemView);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Without a listener a tap does nothing.
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });
    }

    /**
     * The box only shows in multi select (2); a locked status (2, 3) makes the row unclickable.
     */
    public void bindData(OAContactsMultipleItem item, int position, int selectType) {
        this.item = item;
        this.position = position;
        int status = item.getSelectStatus();
        mOAStatusView.setStatus(status);
        mOAStatusView.setVisibility(selectType == 2 ? View.VISIBLE : View.GONE);
        // Visibility and clickability are set on every bind, so a recycled holder never keeps the
        // previous row's state.
        itemView.setClickable(status != 2 && status != 3);
    }

    public void setOnItemClickListener(OAContactSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
