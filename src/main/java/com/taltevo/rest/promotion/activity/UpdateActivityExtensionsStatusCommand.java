/*
 * Request to change an activity extension's operating status, naming the record by id.
 */
package com.taltevo.rest.promotion.activity;

public class UpdateActivityExtensionsStatusCommand {
    private Long id;
    /**
     * Held as a Byte, while ActivityExtensionOperateStatus.fromCode takes an Integer, so the value
     * is widened before any lookup.
     */
    private Byte operateStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getOperateStatus() {
        return operateStatus;
    }

    public void setOperateStatus(Byte operateStatus) {
        this.operateStatus = operateStatus;
    }
}
