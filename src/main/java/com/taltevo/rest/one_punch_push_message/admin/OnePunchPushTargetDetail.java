package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so an instance carries no data and toString has nothing of its own to list.
 */
public class OnePunchPushTargetDetail {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
