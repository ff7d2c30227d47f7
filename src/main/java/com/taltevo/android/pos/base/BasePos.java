package com.taltevo.android.pos.base;

import android.content.Context;

/**
 * A POS terminal the web page can drive (print, scan, pay, ...): its actions are the public methods
 * marked with PosInterface. Actions run on the POS thread of PosApi.
 */
public abstract class BasePos {

    protected final Context context;

    /**
     * Kept for subclass actions. onRecycle does nothing unless a subclass overrides it.
     */
    public BasePos(Context context) {
        this.context = context;
    }

    /**
     * The page went away: release the terminal.
     */
    public void onRecycle() {
    }
}
