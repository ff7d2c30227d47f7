package com.taltevo.android.gallery;

/**
 * Posted by the image viewer's preview mode when the user toggles a picture's check box: the
 * picture's position in the chooser grid and the state of the "original" switch.
 */
public class CheckImageEvent {

    /**
     * The page index in the viewer, which is posted only when a select limit is given and the
     * pages match the grid.
     */
    public int position;
    public boolean originalEnable;

    public CheckImageEvent(int position, boolean originalEnable) {
        this.position = position;
        this.originalEnable = originalEnable;
    }
}
