package com.taltevo.android.modual.standardlaunchpad.view.navigator.listener;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;

import java.util.List;

/**
 * How a navigator view asks its widget for data: the user changed the apps (onDataUpdate), the
 * cached apps should be shown again, or the apps should be reloaded from the server (with a time
 * in milliseconds that the navigator passes along as the widget's reload parameter).
 */
public interface OnDataListener {
    /**
     * Carries the whole app list after the user's change, not just the app that changed.
     */
    void onDataUpdate(List<LaunchPadApp> launchPadApps);

    void onRequestLoadCache();

    /**
     * The navigator passes timeMillis on unchanged and doesn't read it.
     */
    void onRequestLoadRemote(long timeMillis);
}
