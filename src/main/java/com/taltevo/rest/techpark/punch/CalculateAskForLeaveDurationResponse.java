package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * duration and durationDisplay are set independently. The duration's unit is not fixed here, and
 * changing one value does not update the other.
 */
public class CalculateAskForLeaveDurationResponse {
    private Integer duration;
    private String durationDisplay;

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getDurationDisplay() {
        return durationDisplay;
    }

    public void setDurationDisplay(String durationDisplay) {
        this.durationDisplay = durationDisplay;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
