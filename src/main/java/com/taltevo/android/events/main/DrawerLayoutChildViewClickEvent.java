package com.taltevo.android.events.main;

/**
 * A view inside drawer drawerLayoutId was clicked: the drawer closes, then runnable runs.
 */
public class DrawerLayoutChildViewClickEvent {

    public final int drawerLayoutId;
    /**
     * Not checked for null here; receivers run it once the drawer has closed.
     */
    public final Runnable runnable;

    public DrawerLayoutChildViewClickEvent(int drawerLayoutId, Runnable runnable) {
        this.drawerLayoutId = drawerLayoutId;
        this.runnable = runnable;
    }
}
