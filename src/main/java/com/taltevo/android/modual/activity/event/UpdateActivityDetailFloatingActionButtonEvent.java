package com.taltevo.android.modual.activity.event;

/**
 * Shows or hides the floating action button of the activity detail (hidden while the comment
 * input is open).
 */
public class UpdateActivityDetailFloatingActionButtonEvent {
    private boolean show;

    /**
     * show: false while the comment input is open, true once it closes.
     */
    public UpdateActivityDetailFloatingActionButtonEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
