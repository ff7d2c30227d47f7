package com.taltevo.android.vendor.custom.innoplus;

import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;

/**
 * The RuiAn home tab: the launchpad under an opaque title bar.
 */
public class LaunchpadForRuiAnFragment extends OpaqueNavigatorLaunchpadFragment {
}
