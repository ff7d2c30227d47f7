package com.taltevo.aclink.rest.aclink;

import com.taltevo.android.aclink.proto.AclinkProtos;
import com.taltevo.util.StringHelper;

/**
 * Pairs an encrypted string with protobuf device info. The two are set separately and nothing here
 * ties them together.
 */
public class AclinkMessage {
    private String encrypted;
    private AclinkProtos.DeviceInfo deviceInfo;

    public String getEncrypted() {
        return encrypted;
    }

    public void setEncrypted(String encrypted) {
        this.encrypted = encrypted;
    }

    public AclinkProtos.DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(AclinkProtos.DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
