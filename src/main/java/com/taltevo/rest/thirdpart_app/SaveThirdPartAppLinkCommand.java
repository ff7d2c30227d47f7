/*
 * Request object for storing link data for one app in a namespace: an Android link with its
 * package name, and an iOS App Store link with its scheme. Every field is a boxed number or a
 * string, so any of them can arrive null, and toString renders the whole object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.thirdpart_app;

import com.taltevo.util.StringHelper;

public class SaveThirdPartAppLinkCommand {
    private Integer namespaceId;

    private Long appId;

    private String androidLink;

    private String packageName;


    private String iOSAppStoreLink;

    private String iOSScheme;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getAndroidLink() {
        return androidLink;
    }

    public void setAndroidLink(String androidLink) {
        this.androidLink = androidLink;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The iOS accessors keep the field's lower-case leading i right after get and set
     * (getiOSAppStoreLink, setiOSScheme), so callers must use that exact spelling.
     */
    public String getiOSAppStoreLink() {
        return iOSAppStoreLink;
    }

    public void setiOSAppStoreLink(String iOSAppStoreLink) {
        this.iOSAppStoreLink = iOSAppStoreLink;
    }

    public String getiOSScheme() {
        return iOSScheme;
    }

    public void setiOSScheme(String iOSScheme) {
        this.iOSScheme = iOSScheme;
    }


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
