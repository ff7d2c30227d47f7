package com.taltevo.android.modual.standardlaunchpad.events;

/**
 * Posted when a launchpad layout switches its appearance style; the views of that layout restyle.
 */
public class UpdateLaunchPadAppearanceStyleEvent {
    public Long layoutId;
    public int appearanceStyle;

    /**
     * Stores both values as given; a null layout id is kept as null.
     */
    public UpdateLaunchPadAppearanceStyleEvent(Long layoutId, int appearanceStyle) {
        this.layoutId = layoutId;
        this.appearanceStyle = appearanceStyle;
    }
}
