package com.taltevo.android.vendor.main.combo;

import com.taltevo.android.base.UnSupportFragment;

/**
 * A tab type this version does not know: shows the "not supported" page.
 */
public class UnSupportCombo extends BaseCombo {

    @Override
    public String getFragmentClassName() {
        // Used for tab types this version does not know.
        return UnSupportFragment.class.getName();
    }
}
