package com.taltevo.android.user.account;

import com.taltevo.rest.user.GetUserTreasureNewResponse;

/**
 * Carries the user's latest treasure counts (coupons, orders, points, invoices, level) to the
 * account page views.
 */
public class GetUserTreasureEvent {

    private GetUserTreasureNewResponse treasureResponse;

    public GetUserTreasureEvent(GetUserTreasureNewResponse treasureResponse) {
        // Holds the response exactly as posted, null included; receivers read the counts from it.
        this.treasureResponse = treasureResponse;
    }

    public GetUserTreasureNewResponse getTreasureResponse() {
        return treasureResponse;
    }
}
