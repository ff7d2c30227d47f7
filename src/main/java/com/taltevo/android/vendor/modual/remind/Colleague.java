package com.taltevo.android.vendor.modual.remind;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

/**
 * A colleague shown as one row of the busy-time table: his user id and name.
 */
public class Colleague implements Serializable {
    /**
     * May be null. RemindTableActivity leaves such a colleague out of the busy-time request but
     * still gives him an empty row.
     */
    private Long sourceId;
    private String sourceName;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
