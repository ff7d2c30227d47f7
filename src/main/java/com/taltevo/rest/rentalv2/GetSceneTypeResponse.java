package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * allowRent is a Byte, not a Boolean, so callers compare codes. Null means it was never set.
 */
public class GetSceneTypeResponse {
    /**
     * SceneType.fromCode turns this into a constant and gives null for any string outside its four
     * codes.
     */
    private String sceneType;
    private Byte allowRent;

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public Byte getAllowRent() {
        return allowRent;
    }

    public void setAllowRent(Byte allowRent) {
        this.allowRent = allowRent;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
