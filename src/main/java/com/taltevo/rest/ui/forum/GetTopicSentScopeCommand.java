package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

public class GetTopicSentScopeCommand {
    private String scopeType;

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
