package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.content.Context;

import com.taltevo.android.R;

/**
 * Order confirmation (route resource-reservation/confirmorder): the order named by "orderId",
 * shown as the order detail under the confirmation title.
 */
public class OrderConfirmActivity extends OrderDetailActivity {

    /**
     * Shows the same order detail under a different title; only titleRes differs from the parent.
     */
    public static void actionActivity(Context context, Long orderId) {
        context.startActivity(intent(context, OrderConfirmActivity.class, orderId));
    }

    @Override
    protected int titleRes() {
        return R.string.order_confirm_title;
    }
}
