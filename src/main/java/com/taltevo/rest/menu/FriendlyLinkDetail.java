package com.taltevo.rest.menu;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString still delegates to StringHelper.toJsonString.
 */
public class FriendlyLinkDetail {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
