package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

/**
 * Request for a ListLaunchPadAppsResponse. Each field is null until set.
 */
public class ListLaunchPadAppsCommand {
    private AppContext context;
    private String instanceConfig;
    /**
     * A string code. Widget.fromCode matches it case-sensitively, so "newsflash" gives null while
     * "NewsFlash" gives NEWS_FLASH.
     */
    private String widget;
    private Long layoutId;

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }

    public String getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    public String getWidget() {
        return widget;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }

    public Long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Long layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
