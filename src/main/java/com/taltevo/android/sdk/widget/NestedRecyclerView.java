/*
 * A RecyclerView that calls computeScroll at the start of each touch gesture, before normal
 * dispatch.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //事件分发
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers the call; all later events of the gesture pass straight to
        // RecyclerView.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            computeScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

}
