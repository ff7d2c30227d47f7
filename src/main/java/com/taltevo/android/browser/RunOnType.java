package com.taltevo.android.browser;

/**
 * The thread a JS-exposed feature method runs on.
 */
public enum RunOnType {
    UI_THREAD,
    /**
     * The method runs off the main thread, so it must not touch views.
     */
    NON_UI_THREAD
}
