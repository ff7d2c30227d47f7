package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class GetSercetKeyForScanCommand {
    /**
     * A single string argument, stored and returned without parsing.
     */
    private String args;

    public String getArgs() {
        return args;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
