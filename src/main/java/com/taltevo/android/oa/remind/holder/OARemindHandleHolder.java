package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;

/**
 * The row between the to-do and the done reminds that folds the done ones away (hide) or shows
 * them again (show); it starts shown.
 */
public class OARemindHandleHolder extends RecyclerView.ViewHolder {

    private final TextView mTvHandle;
    /**
     * Starts shown, so the done reminds are listed until hide is called.
     */
    private boolean mShow = true;

    public OARemindHandleHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.list_item_oa_remind_handle, null));
        mTvHandle = (TextView) itemView.findViewById(R.id.tv_handle);
        // Sets the label at once so it matches mShow before any click.
        update();
    }

    public boolean isShow() {
        return mShow;
    }

    /**
     * Only the label and flag change. Showing or hiding the done rows is up to the caller.
     */
    public void show() {
        mShow = true;
        update();
    }

    public void hide() {
        mShow = false;
        update();
    }

    private void update() {
        mTvHandle.setText(mShow ? "隐藏已完成" : "显示已完成");
    }
}
