package com.taltevo.rest.yellowPage;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Event data for a service alliance. Times here are plain Long values, not Timestamp, so the type
 * fixes no unit or zone.
 */
public class ExtraAllianceEventDTO {
    private String topic;
    private String address;
    private Long timeStamp;
    private String providerName;
    /**
     * A Byte rather than a Boolean. The class does not restrict which values count as enabled.
     */
    private Byte enableNotifyByEmail;
    private String mail;
    /**
     * members is one String, not a list, so any splitting is left to the code that reads it.
     */
    private String members;
    private String content;
    /**
     * Names the element type of the erased List generic. Keep it equal to ExtraEventAttachmentDTO.
     */
    @ItemType(ExtraEventAttachmentDTO.class)
    private List<ExtraEventAttachmentDTO> uploads;
    private String createUserToken;
    private String createUserName;
    private Long createTimeStamp;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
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

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ExtraEventAttachmentDTO> getUploads() {
        return uploads;
    }

    public void setUploads(List<ExtraEventAttachmentDTO> uploads) {
        this.uploads = uploads;
    }

    public String getCreateUserToken() {
        return createUserToken;
    }

    public void setCreateUserToken(String createUserToken) {
        this.createUserToken = createUserToken;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
