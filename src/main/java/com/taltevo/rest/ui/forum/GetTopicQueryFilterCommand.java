package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

public class GetTopicQueryFilterCommand {
    private String sceneToken;
    /**
     * filterType is free text; this class accepts any string, including null or empty, without
     * checking it.
     */
    private String filterType;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
