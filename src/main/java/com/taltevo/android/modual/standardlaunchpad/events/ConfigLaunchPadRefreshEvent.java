package com.taltevo.android.modual.standardlaunchpad.events;

/**
 * Posted by a launchpad navigator around dragging an app: refresh of the layout is turned off
 * (enableRefresh false) while an app is dragged and on again after the drop.
 */
public class ConfigLaunchPadRefreshEvent {
    /**
     * Stored as given; a null layout id is not rejected here.
     */
    public Long layoutId;
    public boolean enableRefresh;

    /**
     * Both values are kept exactly as passed; nothing is checked or defaulted.
     */
    public ConfigLaunchPadRefreshEvent(Long layoutId, boolean enableRefresh) {
        this.layoutId = layoutId;
        this.enableRefresh = enableRefresh;
    }
}
