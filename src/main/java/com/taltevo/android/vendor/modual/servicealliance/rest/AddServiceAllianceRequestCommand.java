package com.taltevo.android.vendor.modual.servicealliance.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of /yellowPage/addRequest: an application to a service of a service alliance (type),
 * with what the user asks for and how to reach them.
 */
public class AddServiceAllianceRequestCommand {
    /**
     * Fields are boxed, so any value never set stays null.
     */
    private Long type;
    private String serviceAllianceName;
    private String content;
    private String contactMobile;

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public String getServiceAllianceName() {
        return serviceAllianceName;
    }

    public void setServiceAllianceName(String serviceAllianceName) {
        this.serviceAllianceName = serviceAllianceName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    /**
     * toString gives StringHelper's JSON of the command, not a field list.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
