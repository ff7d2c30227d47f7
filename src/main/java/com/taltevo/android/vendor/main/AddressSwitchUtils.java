package com.taltevo.android.vendor.main;

import androidx.fragment.app.Fragment;

/**
 * Opens the screen for switching the current address or community.
 */
public class AddressSwitchUtils {

    public static void actionAddressSwitch(Fragment fragment) {
        // A detached fragment has no activity, so nothing opens.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        AddressSwitchImageModeActivity.actionActivity(fragment.getActivity());
    }
}
