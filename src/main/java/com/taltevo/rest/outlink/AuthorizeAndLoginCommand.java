/*
 * Mutable request bean for an authorize-and-login call on an outbound link: it carries a
 * bind-phone flag, the link type, application and namespace ids, and the authorization home URL,
 * each set independently and null until set. toString delegates to StringHelper.toJsonString, so
 * logging an instance prints its fields as that helper renders them.
 */
package com.taltevo.rest.outlink;

import com.taltevo.util.StringHelper;

public class AuthorizeAndLoginCommand {
    /**
     * Kept as a nullable Byte; no value is checked here, so whatever the caller sets is passed on.
     */
    private Byte bindPhone;

    private Byte outLinkType;

    private Long appId;

    private Integer namespaceId;

    private String authorizeHomeUrl;

    public Byte getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(Byte bindPhone) {
        this.bindPhone = bindPhone;
    }

    public Byte getOutLinkType() {
        return outLinkType;
    }

    public void setOutLinkType(Byte outLinkType) {
        this.outLinkType = outLinkType;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getAuthorizeHomeUrl() {
        return authorizeHomeUrl;
    }

    public void setAuthorizeHomeUrl(String authorizeHomeUrl) {
        this.authorizeHomeUrl = authorizeHomeUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
