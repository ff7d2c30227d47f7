package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class FindRentalSitesCommand {
    private Long anchor;

    public Long getAnchor() {
        return anchor;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
