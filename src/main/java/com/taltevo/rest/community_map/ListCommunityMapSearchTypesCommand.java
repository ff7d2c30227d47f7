package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * Request holding only a scene token, which stays null when unset.
 */
public class ListCommunityMapSearchTypesCommand {
    private String sceneToken;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
