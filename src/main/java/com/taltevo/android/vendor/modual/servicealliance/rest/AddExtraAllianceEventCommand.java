package com.taltevo.android.vendor.modual.servicealliance.rest;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.yellowPage.ExtraEventAttachmentDTO;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Command of /yellowPage/addExtraAllianceEvent: a new event of a service alliance flow case.
 */
public class AddExtraAllianceEventCommand {
    /**
     * Fields are boxed, so any value never set stays null rather than 0.
     */
    private Long flowCaseId;
    private String topic;
    private Long timeStamp;
    private String members;
    private String address;
    private String content;
    private String providerName;
    private Long providerId;
    private Long providerCustomerId;
    /**
     * The flags are Byte codes, not booleans.
     */
    private Byte enableProviderApply;
    private Byte enableNotifyByEmail;
    private String mail;
    /**
     * Generic type arguments are erased at run time, so the annotation is what names
     * ExtraEventAttachmentDTO as the element type of uploads.
     */
    @ItemType(ExtraEventAttachmentDTO.class)
    private List<ExtraEventAttachmentDTO> uploads;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public Long getProviderId() {
        return providerId;
    }

    public void setProviderId(Long providerId) {
        this.providerId = providerId;
    }

    public Long getProviderCustomerId() {
        return providerCustomerId;
    }

    public void setProviderCustomerId(Long providerCustomerId) {
        this.providerCustomerId = providerCustomerId;
    }

    public Byte getEnableProviderApply() {
        return enableProviderApply;
    }

    public void setEnableProviderApply(Byte enableProviderApply) {
        this.enableProviderApply = enableProviderApply;
    }

    public Byte getEnableNotifyByEmail() {
        return enableNotifyByEmail;
    }

    public void setEnableNotifyByEmail(Byte enableNotifyByEmail) {
        this.enableNotifyByEmail = enableNotifyByEmail;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public List<ExtraEventAttachmentDTO> getUploads() {
        return uploads;
    }

    public void setUploads(List<ExtraEventAttachmentDTO> uploads) {
        this.uploads = uploads;
    }

    /**
     * toString gives StringHelper's JSON of this command, so renaming a field changes what it
     * prints.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
