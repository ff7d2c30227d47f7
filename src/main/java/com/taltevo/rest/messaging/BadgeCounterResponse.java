package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class BadgeCounterResponse {
    /**
     * Holds one BadgeCounterDTO, which is null until set.
     */
    private BadgeCounterDTO dto;

    public BadgeCounterDTO getDto() {
        return dto;
    }

    public void setDto(BadgeCounterDTO dto) {
        this.dto = dto;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
