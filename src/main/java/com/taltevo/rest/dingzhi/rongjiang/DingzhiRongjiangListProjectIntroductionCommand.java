package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

/**
 * Request keyed by app and project.
 */
public class DingzhiRongjiangListProjectIntroductionCommand {
    private Long appId;
    private Long projectId;
    /**
     * namespaceId is an Integer here, while ContractFormV2BusinessDataDTO holds it as a Long.
     */
    private Integer namespaceId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
