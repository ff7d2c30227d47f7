package com.taltevo.android.vendor.main.view;

import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;

/**
 * Address switching: tells the membership status of the user's current address.
 */
public class AddressSwitchDialog {

    /**
     * The GroupMemberStatus code of the current address, or null when there is none.
     */
    public static Byte getAddressStatus() {
        AddressModel current = AddressHelper.getCurrent();
        if (current == null) {
            return null;
        }
        // The status itself may be null, so a null result doesn't always mean there is no address.
        return current.getStatus();
    }
}
