package com.taltevo.android.sdk.widget.mildlistener;

import android.widget.AdapterView;
import android.view.View;

import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * An item click listener that swallows repeated item clicks: onMildItemClick runs only when more
 * than MildClickListener.RESPONSE_GAP_TIME ms have passed since the last accepted item click.
 */
public abstract class OnMildItemClickListener implements AdapterView.OnItemClickListener {

    private long mLastClickTime;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long nowTime = System.currentTimeMillis();
        // A zero time means no click has been accepted yet, so the first click always runs. A
        // rejected click leaves mLastClickTime alone, so the gap counts from the last accepted
        // click.
        if (mLastClickTime == 0 || nowTime - mLastClickTime > MildClickListener.RESPONSE_GAP_TIME) {
            mLastClickTime = nowTime;
            onMildItemClick(parent, view, position, id);
        }
    }

    public abstract void onMildItemClick(AdapterView<?> parent, View view, int position, long id);
}
