package com.taltevo.android.vendor.main.combo;

import com.taltevo.android.vendor.main.fragment.AccountFragment;

/**
 * The "me" tab: the user's own page.
 */
public class AccountCombo extends BaseCombo {

    @Override
    public String getFragmentClassName() {
        // Shown whenever the tab is configured, since the base visibility rule only needs a class
        // name.
        return AccountFragment.class.getName();
    }
}
