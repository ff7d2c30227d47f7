/*
 * Bundles a source namespace id, a source user id, an identifier token and a source URL into one
 * object. All fields are nullable boxed numbers or strings, with no checks between them.
 */
package com.taltevo.rest.user.amalgamation;

import com.taltevo.util.StringHelper;

public class AmalgamationToken {


    /**
     * 源空间
     */
    private Integer sourceNamespaceId;

    /**
     * 源用户id
     */
    private Long sourceUserId;


    /**
     * <p>mobile/phone</p>
     */
    private String identifierToken;

    /**
     * 源url
     */
    private String sourceUrl;

    public Integer getSourceNamespaceId() {
        return sourceNamespaceId;
    }

    public void setSourceNamespaceId(Integer sourceNamespaceId) {
        this.sourceNamespaceId = sourceNamespaceId;
    }

    public Long getSourceUserId() {
        return sourceUserId;
    }

    public void setSourceUserId(Long sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    /**
     * Renders every field through StringHelper.toJsonString, identifierToken included, so any
     * place that prints this object also prints that value.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
