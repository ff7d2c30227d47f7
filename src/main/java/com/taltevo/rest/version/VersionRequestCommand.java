package com.taltevo.rest.version;

import com.taltevo.util.StringHelper;

/**
 * currentVersion is held by reference, not copied, so later changes to that VersionDTO show
 * through this command.
 */
public class VersionRequestCommand {
    private VersionDTO currentVersion;
    private String locale;
    private String realm;

    public VersionDTO getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(VersionDTO currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
