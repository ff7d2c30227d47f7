package com.taltevo.android.vendor.modual.park.bean;

import com.taltevo.util.StringHelper;

/**
 * Action data of a PARKING_RECHARGE launchpad item: whether the parking home shows the
 * find-my-car entry (searchCarFlag, a TrueOrFalseFlag code).
 */
public class ParkingRechargeActionData {
    /**
     * Boxed, so the flag is null when the action data lacks it. Check before unboxing.
     */
    private Byte searchCarFlag;

    public Byte getSearchCarFlag() {
        return searchCarFlag;
    }

    public void setSearchCarFlag(Byte searchCarFlag) {
        this.searchCarFlag = searchCarFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
