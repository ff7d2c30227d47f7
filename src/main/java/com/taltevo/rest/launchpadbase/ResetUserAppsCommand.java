package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

/**
 * Carries namespaceId and userId alongside an AppContext, and nothing here checks that they agree.
 */
public class ResetUserAppsCommand {
    /**
     * namespaceId is an Integer while the other ids are Long. Keep those types when mapping values
     * in.
     */
    private Integer namespaceId;
    private Long userId;
    private Long layoutId;
    private Long groupId;
    private AppContext context;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Long layoutId) {
        this.layoutId = layoutId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
