package com.taltevo.android.vendor.main.fragment.container;

import android.view.View;

import com.taltevo.android.utils.DensityUtils;

/**
 * Launchpad tab with an opaque title bar showing the tab's name, below the status bar.
 */
public class OpaqueNavigatorLaunchpadFragment extends ContainerFragment {

    @Override
    protected boolean isToolbarEnableByDefault() {
        return true;
    }

    /**
     * When the title bar shows, pads the root view by the status bar height so the bar sits below
     * the status bar.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Without a title bar the content keeps running up under the status bar.
        if (mToolbarEnable && getView() != null && getActivity() != null) {
            View view = getView();
            view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
    }
}
