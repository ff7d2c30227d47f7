package com.taltevo.android.modual.standardlaunchpad.model;

import com.taltevo.util.StringHelper;

/**
 * Where a launchpad widget's "more" entry leads: a router, or an app (module, app id and how the
 * client handles it).
 */
public class LaunchPadMoreAction {

    /**
     * The banner and gallery widgets read only this field when their "more" entry is tapped.
     */
    private String router;
    private Long moduleId;
    private Long appId;
    /**
     * Boxed so that a value absent from the config stays null instead of becoming 0.
     */
    private Byte clientHandlerType;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
