package com.taltevo.rest.ui.launchpad;

import com.taltevo.util.StringHelper;

public class GetLaunchPadLayoutBySceneCommand {
    private String sceneToken;
    /**
     * A nullable Long, so an unset version stays null rather than 0.
     */
    private Long versionCode;
    /**
     * name is not validated here.
     */
    private String name;

    public Long getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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
