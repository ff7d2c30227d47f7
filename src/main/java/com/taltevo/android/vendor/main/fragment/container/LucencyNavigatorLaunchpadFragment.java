package com.taltevo.android.vendor.main.fragment.container;

/**
 * Launchpad tab whose title bar is see-through: no title bar of its own unless asked for, the
 * launchpad runs up under the status bar (the combo LAUNCHPAD, or inside a page that brings its
 * own title bar).
 */
public class LucencyNavigatorLaunchpadFragment extends ContainerFragment {

    /**
     * The title bar shows only when the arguments set toolbarEnable to true.
     */
    @Override
    protected boolean isToolbarEnableByDefault() {
        return false;
    }
}
