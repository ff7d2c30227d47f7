package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class GetRemainBroadcastCountResponse {
    /**
     * A String, not a number: parse it before any arithmetic, and expect null when unset.
     */
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
