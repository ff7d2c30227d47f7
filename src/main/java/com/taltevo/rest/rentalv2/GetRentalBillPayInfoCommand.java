package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Names one rental bill by id. clientAppName is only carried and is never parsed here.
 */
public class GetRentalBillPayInfoCommand {
    private Long id;
    private String clientAppName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
