package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

/**
 * Carries only a status string. No allowed values are checked here, so null just means the status
 * was never set.
 */
public class RequestConfrimPwdPaymentCommandResponse {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
