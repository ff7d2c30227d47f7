package com.taltevo.android.vendor.main.combo;

import com.taltevo.android.message.session.SessionFragment;

/**
 * The message tab: the conversation list.
 */
public class MessageCombo extends BaseCombo {

    @Override
    public String getFragmentClassName() {
        // Shown whenever the tab is configured.
        return SessionFragment.class.getName();
    }
}
