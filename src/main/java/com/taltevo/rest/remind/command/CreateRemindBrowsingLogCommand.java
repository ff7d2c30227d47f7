package com.taltevo.rest.remind.command;

import com.taltevo.util.StringHelper;

public class CreateRemindBrowsingLogCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
