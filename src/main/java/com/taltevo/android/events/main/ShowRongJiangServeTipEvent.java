package com.taltevo.android.events.main;

/**
 * Shows (show = true) or hides the RongJiang service tip.
 */
public class ShowRongJiangServeTipEvent {

    /**
     * false hides the tip; one event type does both.
     */
    public final boolean show;

    public ShowRongJiangServeTipEvent(boolean show) {
        this.show = show;
    }
}
