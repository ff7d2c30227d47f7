/*
 * Throttles clicks per item id: a click reaches onMildClick only when more than 300 ms have passed
 * since the last accepted click on the same id.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import java.util.HashMap;
import java.util.Map;

public abstract class OnActionPanelItemClickListener {

    private static int RESPONSE_GAP_TIME = 300;
    private Map<Long, Long> mClickTimeMap = new HashMap<>();

    public void onItemClick(ActionPanelDialog.Item item) {
        long nowTime = System.currentTimeMillis();
        // An id seen for the first time counts as last clicked at time 0, so its first click
        // passes the gap check.
        long preClickTime = mClickTimeMap.containsKey(item.getId()) && mClickTimeMap.get(item.getId()) != null ? mClickTimeMap.get(item.getId()) : 0;

        if (nowTime - preClickTime > RESPONSE_GAP_TIME) {
            mClickTimeMap.put(item.getId(), nowTime);
            onMildClick(item);
        }
    }

    protected abstract void onMildClick(ActionPanelDialog.Item item);

}
