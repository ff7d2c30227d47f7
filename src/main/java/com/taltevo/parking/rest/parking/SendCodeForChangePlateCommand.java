package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString hands JSON rendering of this to StringHelper.
 */
public class SendCodeForChangePlateCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
