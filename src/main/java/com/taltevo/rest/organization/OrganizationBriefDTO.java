package com.taltevo.rest.organization;

import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.discover.ItemType;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * addresses and address are set independently; nothing here keeps the list and the single string
 * in step.
 */
public class OrganizationBriefDTO {
    private String description;
    @ItemType(AddressDTO.class)
    private List<AddressDTO> addresses;
    private String address;
    private String accountPhone;
    @ItemType(AttachmentDescriptor.class)
    private List<AttachmentDescriptor> attachments;
    /**
     * latitude and longitude are Strings, so no numeric parsing or range check happens here.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String contact;
    private String website;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<AddressDTO> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressDTO> addresses) {
        this.addresses = addresses;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
