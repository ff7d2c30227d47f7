package com.taltevo.android.vendor.main.model;

import com.taltevo.util.StringHelper;

/**
 * The JSON parameter of a launchpad tab: which layout it shows and whether it is the home
 * (index) launchpad.
 */
public class LauncherActionData {

    /**
     * Name of the layout the tab shows, taken from the tab's JSON parameter.
     */
    private String layoutName;
    /**
     * True marks the tab as the home (index) launchpad.
     */
    private boolean loadingIndex;

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public boolean isLoadingIndex() {
        return loadingIndex;
    }

    public void setLoadingIndex(boolean loadingIndex) {
        this.loadingIndex = loadingIndex;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
