package com.taltevo.android.vendor.custom.rongjiang.fragment;

/**
 * The Rongjiang tab of the user's selected identity: the launchpad layout the server configures
 * for that identity's tab ("layoutName"), in the Rongjiang launchpad frame.
 */
public class LaunchpadZhuanXiangFragment extends LaunchpadRongjiangFragment {
}
