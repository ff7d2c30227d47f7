/*
 * Serializable holder for the scope a message is sent in: namespace, optional source namespace,
 * community, organization, family, module, locale, address, app id and name, and a Byte
 * customWechatMessageTemplate value. Apart from namespaceId, which carries @NotNull, every field
 * may legitimately stay null, and the class holds only plain accessors plus a toString.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

public class MsgContext implements Serializable {
    /**
     * The constraint is metadata only; nothing in this class rejects null, so setNamespaceId(null)
     * succeeds and the object is refused only when a Bean Validation validator checks it.
     */
    @NotNull
    private Long namespaceId;
    private Long sourceNamespaceId;

    private Long communityId;
    private Long organizationId;
    private Long familyId;

    private Long moduleId;

    private String locale;

    private Long addressId;

    private Long appId;

    private String appName;

    /**
     * Boxed Byte, so null stays distinct from any set value, and code that unboxes it must check
     * for null first or risk a NullPointerException.
     */
    private Byte customWechatMessageTemplate;

    public Byte getCustomWechatMessageTemplate() {
        return customWechatMessageTemplate;
    }

    public void setCustomWechatMessageTemplate(Byte customWechatMessageTemplate) {
        this.customWechatMessageTemplate = customWechatMessageTemplate;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getSourceNamespaceId() {
        return sourceNamespaceId;
    }

    public void setSourceNamespaceId(Long sourceNamespaceId) {
        this.sourceNamespaceId = sourceNamespaceId;
    }

    /**
     * Delegates to StringHelper.toJsonString, so printing or logging a context shows its fields in
     * that form rather than the default class-name-and-hash text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
