package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * realm and entryUrl are both plain strings; neither is checked or joined here.
 */
public class OfflineWebAppActionData {
    private String realm;
    private String entryUrl;

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public String getEntryUrl() {
        return entryUrl;
    }

    public void setEntryUrl(String entryUrl) {
        this.entryUrl = entryUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
