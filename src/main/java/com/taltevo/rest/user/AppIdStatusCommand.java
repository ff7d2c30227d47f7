package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;

public class AppIdStatusCommand {
    /**
     * Declared as ArrayList, not List, so callers and deserializers must supply an ArrayList.
     */
    private ArrayList<Long> appIds;

    public ArrayList<Long> getAppIds() {
        return appIds;
    }

    public void setAppIds(ArrayList<Long> appIds) {
        this.appIds = appIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
