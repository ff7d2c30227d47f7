package com.taltevo.android.message;

import android.net.Uri;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.message.core.IAppInfoProvider;
import com.taltevo.android.tools.StaticUtils;

/**
 * Tells the messaging SDK where the server is and which namespace the app runs in; every call reads
 * the current settings, so a changed server base is seen at once.
 */
public class AppInfoProvider implements IAppInfoProvider {

    @Override
    public boolean isLogEnable() {
        return StaticUtils.isDebuggable();
    }

    /**
     * The host part of the server base ("host" or "host:port"); the whole base when it is no url.
     */
    @Override
    public String getServerHost() {
        String base = StaticUtils.getServerBase();
        if (base == null) {
            return "";
        }
        Uri uri = Uri.parse(base);
        if (uri.getHost() == null) {
            return base;
        }
        return uri.getPort() > 0 ? uri.getHost() + ":" + uri.getPort() : uri.getHost();
    }

    @Override
    public String getServerPrefix() {
        String prefix = TaltevoApp.getBaseConfig().getPrefix();
        // A missing prefix is passed on as an empty string rather than null.
        return prefix == null ? "" : prefix;
    }

    @Override
    public int getNamespaceId() {
        return TaltevoApp.getBaseConfig().getNamespace();
    }
}
