package com.taltevo.rest.version;

import com.taltevo.util.StringHelper;

/**
 * Pairs a target version with forceFlag. forceFlag is a boxed Byte, so null must be handled apart
 * from any code value.
 */
public class UpgradeInfoResponse {
    private VersionDTO targetVersion;
    private Byte forceFlag;

    public VersionDTO getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(VersionDTO targetVersion) {
        this.targetVersion = targetVersion;
    }

    public Byte getForceFlag() {
        return forceFlag;
    }

    public void setForceFlag(Byte forceFlag) {
        this.forceFlag = forceFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
