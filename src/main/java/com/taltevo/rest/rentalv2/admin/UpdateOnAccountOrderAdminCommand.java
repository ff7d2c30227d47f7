/*
 * Request data for an admin update of one order, chosen by id, with two Byte flags. It only holds
 * values and checks none of them.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

public class UpdateOnAccountOrderAdminCommand {

    private Long orderId;
    /**
     * The flags are Byte wrappers, so an unset flag stays null, which is distinct from 0.
     */
    private Byte agreeFlag;
    private Byte paidFlag;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Byte getAgreeFlag() {
        return agreeFlag;
    }

    public void setAgreeFlag(Byte agreeFlag) {
        this.agreeFlag = agreeFlag;
    }

    public Byte getPaidFlag() {
        return paidFlag;
    }

    public void setPaidFlag(Byte paidFlag) {
        this.paidFlag = paidFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
