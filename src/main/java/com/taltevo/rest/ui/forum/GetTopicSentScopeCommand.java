package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

public class GetTopicSentScopeCommand {
    private String sceneToken;
    /**
     * scopeType is passed through unchecked; null and empty strings are accepted as they are.
     */
    private String scopeType;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public String getScopeType() {
        return scopeType;
    }

    public void setScopeType(String scopeType) {
        this.scopeType = scopeType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
