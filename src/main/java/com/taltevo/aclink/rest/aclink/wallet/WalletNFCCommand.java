package com.taltevo.aclink.rest.aclink.wallet;

import com.taltevo.util.StringHelper;

public class WalletNFCCommand {
    /**
     * hardwareId is kept as a String, exactly as given, without checks.
     */
    private String hardwareId;

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
