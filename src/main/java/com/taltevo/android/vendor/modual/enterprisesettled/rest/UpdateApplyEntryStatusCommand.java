package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of /techpark/entry/updateApplyEntryStatus: the new status of a viewing appointment.
 */
public class UpdateApplyEntryStatusCommand {
    /**
     * id names the appointment and status is its new status code. Once it changes,
     * RefreshRecordsEvent makes the list reload.
     */
    private Long id;
    private Byte status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
