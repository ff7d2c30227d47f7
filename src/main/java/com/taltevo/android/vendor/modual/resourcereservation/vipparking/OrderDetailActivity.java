package com.taltevo.android.vendor.modual.resourcereservation.vipparking;

import android.content.Context;

/**
 * Detail of a VIP parking order: a rental bill like the other reservations, opened from the
 * parking order records.
 */
public class OrderDetailActivity extends com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity {

    public static void actionActivity(Context context, Long orderId) {
        // Uses the parent's intent with this subclass, so the parking variant of the order screen
        // opens.
        context.startActivity(intent(context, OrderDetailActivity.class, orderId));
    }
}
