package com.taltevo.android.vendor.modual.search.model;

import com.taltevo.util.StringHelper;

/**
 * Footnote of an activity search result (the result's footnoteJson): where, and when it starts and sign-up ends, as text.
 */
public class ActivityFoot {
    /**
     * The times are kept as the server's text; nothing here parses or formats them.
     */
    private String location;
    private String startTime;
    private String endTime;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        // The JSON uses these field names, so renaming a field changes this text.
        return StringHelper.toJsonString(this);
    }
}
