package com.taltevo.android.vendor.custom.wanzhihui;

import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;

/**
 * The WanZhiHui home tab: the launchpad without a title bar of its own.
 */
public class LaunchPadForWanZhiHuiFragment extends LucencyNavigatorLaunchpadFragment {
}
