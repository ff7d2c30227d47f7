package com.taltevo.android.modual.address4service;

/**
 * An address a service can be sent to, with the contact's name and phone.
 * sourceType: 1 an address the user added (deletable), 2 a company address, 3 a family address.
 * targetId is the id of the address in its source; addressTag a tag the caller gets back with it.
 */
public class ServiceInfoItem implements IServiceAddressItem {

    public String name;
    public String cellphone;
    public String address;
    public int sourceType;
    public long targetId;
    public String addressTag;

    /**
     * This form leaves addressTag null.
     */
    public ServiceInfoItem(String name, String cellphone, String address, int sourceType, long targetId) {
        this(name, cellphone, address, sourceType, targetId, null);
    }

    /**
     * sourceType must be 1, 2 or 3, as listed above. targetId is only meaningful within that
     * source.
     */
    public ServiceInfoItem(String name, String cellphone, String address, int sourceType, long targetId, String addressTag) {
        this.name = name;
        this.cellphone = cellphone;
        this.address = address;
        this.sourceType = sourceType;
        this.targetId = targetId;
        this.addressTag = addressTag;
    }
}
