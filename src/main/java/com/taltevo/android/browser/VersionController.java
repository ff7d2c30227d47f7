package com.taltevo.android.browser;

import android.content.Context;

import com.taltevo.android.tools.StaticUtils;

/**
 * Which version of the local web resources pages run against, and where they lie. The resources
 * ship in the app's assets under www/, so their version is the app's version code and the current
 * path is the asset folder.
 */
public class VersionController {

    public static final String ASSET_PATH = "file:///android_asset/www";

    private static volatile VersionController sInstance;

    private final Context context;

    private VersionController(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lock on a volatile field. The first caller's context decides, and its
     * application context is kept when there is one.
     */
    public static VersionController get(Context context) {
        if (sInstance == null) {
            synchronized (VersionController.class) {
                if (sInstance == null) {
                    sInstance = new VersionController(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return sInstance;
    }

    /**
     * The version code is returned as a float so it compares with PathConfig.version.
     */
    public float getCurrentVersion() {
        return StaticUtils.getVersionCode();
    }

    /**
     * The base of the current web resources, without a trailing slash.
     */
    public String getCurrentPath() {
        return ASSET_PATH;
    }

    /**
     * Drops the launch targets that belong to older web versions (called when the last page
     * closes).
     */
    public void clearHistoryVersion() {
        PathManager.clearWebHistoryVersion(context);
    }
}
