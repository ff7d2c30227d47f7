/*
 * Carries a namespace id, an identify token and a user id for a WeChat binding status check. The
 * @NotNull marks only take effect when a Bean Validation validator checks the object, and the
 * plain setters accept null.
 */
package com.taltevo.rest.user.user.app_bind_wx;

import javax.validation.constraints.NotNull;

public class CheckUserWechatBindingStatusCommand {

    @NotNull
    private Integer namespaceId;

    @NotNull
    private String identifyToken;

    @NotNull
    private Long userId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getIdentifyToken() {
        return identifyToken;
    }

    public void setIdentifyToken(String identifyToken) {
        this.identifyToken = identifyToken;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
