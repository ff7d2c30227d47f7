/*
 * Holds a user's customer-module privileges as nine byte flags, one of which marks an organization
 * admin. The no-argument constructor starts every flag at 0. The byte constructor sets all nine to
 * one value, so every flag can be given the same value at once, and individual setters can then
 * adjust single flags. toString emits the flags as JSON via StringHelper.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class GetUserPrivilegeForAppResponseCustomer {

    /**
     * Each flag defaults to 0 through its field initializer, so a new instance reports 0 for every
     * flag; the setters accept null, which would replace that default.
     */
    private Byte allCustomerFlag = 0;
    private Byte listViewFlag = 0;
    private Byte createCustomerFlag = 0;
    private Byte updateCustomerFlag = 0;
    private Byte deleteCustomerFlag = 0;
    private Byte trackerCustomerFlag = 0;
    private Byte entryIntoCustomerFlag = 0;
    private Byte exportCustomerFlag = 0;
    //是否是公司管理员
    private Byte isOrganizationAdmin = 0;

    public GetUserPrivilegeForAppResponseCustomer() {
    }

    /**
     * Sets all nine flags to the same value in one call, e.g. passing (byte)1 gives 1 for every
     * flag including the admin one; the primitive byte is autoboxed into each Byte field.
     */
    public GetUserPrivilegeForAppResponseCustomer(byte value) {
        this.allCustomerFlag = value;
        this.listViewFlag = value;
        this.createCustomerFlag = value;
        this.updateCustomerFlag = value;
        this.deleteCustomerFlag = value;
        this.trackerCustomerFlag = value;
        this.entryIntoCustomerFlag = value;
        this.exportCustomerFlag = value;
        this.isOrganizationAdmin = value;
    }

    public Byte getIsOrganizationAdmin() {
        return isOrganizationAdmin;
    }

    public void setIsOrganizationAdmin(Byte isOrganizationAdmin) {
        this.isOrganizationAdmin = isOrganizationAdmin;
    }

    public Byte getExportCustomerFlag() {
        return exportCustomerFlag;
    }

    public void setExportCustomerFlag(Byte exportCustomerFlag) {
        this.exportCustomerFlag = exportCustomerFlag;
    }

    public Byte getAllCustomerFlag() {
        return allCustomerFlag;
    }

    public void setAllCustomerFlag(Byte allCustomerFlag) {
        this.allCustomerFlag = allCustomerFlag;
    }

    public Byte getListViewFlag() {
        return listViewFlag;
    }

    public void setListViewFlag(Byte listViewFlag) {
        this.listViewFlag = listViewFlag;
    }

    public Byte getCreateCustomerFlag() {
        return createCustomerFlag;
    }

    public void setCreateCustomerFlag(Byte createCustomerFlag) {
        this.createCustomerFlag = createCustomerFlag;
    }

    public Byte getUpdateCustomerFlag() {
        return updateCustomerFlag;
    }

    public void setUpdateCustomerFlag(Byte updateCustomerFlag) {
        this.updateCustomerFlag = updateCustomerFlag;
    }

    public Byte getDeleteCustomerFlag() {
        return deleteCustomerFlag;
    }

    public void setDeleteCustomerFlag(Byte deleteCustomerFlag) {
        this.deleteCustomerFlag = deleteCustomerFlag;
    }

    public Byte getTrackerCustomerFlag() {
        return trackerCustomerFlag;
    }

    public void setTrackerCustomerFlag(Byte trackerCustomerFlag) {
        this.trackerCustomerFlag = trackerCustomerFlag;
    }

    public Byte getEntryIntoCustomerFlag() {
        return entryIntoCustomerFlag;
    }

    public void setEntryIntoCustomerFlag(Byte entryIntoCustomerFlag) {
        this.entryIntoCustomerFlag = entryIntoCustomerFlag;
    }


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
