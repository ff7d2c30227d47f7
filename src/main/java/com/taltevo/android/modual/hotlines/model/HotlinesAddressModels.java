package com.taltevo.android.modual.hotlines.model;

import java.io.Serializable;

/**
 * The address chosen for a hotline request: the address and the organization it belongs to.
 */
public class HotlinesAddressModels implements Serializable {

    /**
     * Fixed serialVersionUID. Keep it across changes that stay compatible, or stored serialized
     * instances stop reading back.
     */
    private static final long serialVersionUID = 6315480924123356811L;

    /**
     * Both ids are 0 and both names are null until they are set.
     */
    private long addressId;
    private long organizationId;
    private String addressName;
    private String organizationName;

    public HotlinesAddressModels() {
    }

    /**
     * The names stay null with this constructor.
     */
    public HotlinesAddressModels(long addressId, long organizationId) {
        this.addressId = addressId;
        this.organizationId = organizationId;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
}
