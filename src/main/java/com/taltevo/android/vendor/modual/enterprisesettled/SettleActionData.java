package com.taltevo.android.vendor.modual.enterprisesettled;

import com.taltevo.util.StringHelper;

/**
 * Action data of the "enter the park" entry (JSON from the launch pad): the rent type and the
 * category of the lease projects to show.
 */
public class SettleActionData {
    private String rentType;
    /**
     * Both fields are boxed, so either stays null when the action data lacks it.
     */
    private Long categoryId;

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        // Gives the action data back as JSON.
        return StringHelper.toJsonString(this);
    }
}
