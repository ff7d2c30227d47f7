package com.taltevo.rest.version;

import com.taltevo.util.StringHelper;

/**
 * Both fields are plain strings. downloadUrl is not parsed or validated here, and either field may
 * be null.
 */
public class VersionUrlResponse {
    private String downloadUrl;
    private String upgradeDescription;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpgradeDescription() {
        return upgradeDescription;
    }

    public void setUpgradeDescription(String upgradeDescription) {
        this.upgradeDescription = upgradeDescription;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
