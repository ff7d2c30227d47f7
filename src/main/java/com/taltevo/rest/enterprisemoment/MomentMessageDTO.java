package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

/**
 * Names an operator rather than a creator, with the same content and createTime shape as
 * MomentDTO. All fields default to null.
 */
public class MomentMessageDTO {
    private String operatorName;
    private String operatorAvatarUrl;
    private String content;
    private Long createTime;

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorAvatarUrl() {
        return operatorAvatarUrl;
    }

    public void setOperatorAvatarUrl(String operatorAvatarUrl) {
        this.operatorAvatarUrl = operatorAvatarUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
