package com.taltevo.android.modual.standardlaunchpad.view.navigator.listener;

import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;

/**
 * Told what the user does with an app of a launchpad navigator.
 */
public interface OnNavigatorItemListener {
    /**
     * Each callback gets the item view and its app. An implementation may leave any of them empty,
     * as the dark workbench does with the three editing ones.
     */
    void onItemClicked(View view, LaunchPadApp launchPadApp);

    void onItemLongClicked(View view, LaunchPadApp launchPadApp);

    void onItemAdd(View view, LaunchPadApp launchPadApp);

    void onItemDelete(View view, LaunchPadApp launchPadApp);
}
