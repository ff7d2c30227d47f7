package com.taltevo.android.sdk.widget;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A click listener that swallows repeated clicks: onMildClick runs only when more than
 * RESPONSE_GAP_TIME ms have passed since the last accepted click on the same view (tracked per
 * view id). Rejected clicks do not refresh the stored time.
 * RESPONSE_GAP_TIME is static and shared by every MildClickListener.
 */
public abstract class MildClickListener implements View.OnClickListener {

    public static int RESPONSE_GAP_TIME = 500;

    private final Map<Integer, Long> mClickTimeMap = new HashMap<>();

    @Override
    public void onClick(View v) {
        // Views without an id all share the NO_ID key, so they throttle each other. Entries are
        // never removed.
        int key = v == null ? View.NO_ID : v.getId();
        long nowTime = System.currentTimeMillis();
        Long preClickTime = mClickTimeMap.get(key);
        // The gap must be strictly exceeded: with 500, a click accepted at 1000 ms blocks every
        // click up to and including 1500 ms.
        if (preClickTime == null || nowTime - preClickTime > RESPONSE_GAP_TIME) {
            mClickTimeMap.put(key, nowTime);
            onMildClick(v);
        }
    }

    public abstract void onMildClick(View v);
}
