package com.taltevo.android.oa.base.utils;

import android.view.View;

import com.taltevo.android.oa.base.view.MsgView;

/**
 * Puts an unread count on a badge: 0 hides it, up to 99 shows the number, more shows "99+".
 */
public class UnreadMsgUtils {

    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        // Negative counts hide the badge the same way as 0.
        if (num <= 0) {
            msgView.setText("");
            msgView.setVisibility(View.GONE);
            return;
        }
        msgView.setVisibility(View.VISIBLE);
        // 99 shows "99", and 100 shows "99+".
        msgView.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
