package com.taltevo.android.vendor.module.aclink;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.ModuleApplication;

import timber.log.Timber;

/**
 * Entry point of the access-control module, registered in ModuleManager. Sets up the module's
 * logging: in a debuggable build a debug tree is planted; otherwise log calls go nowhere (as with
 * CrashlyticsTree, which records nothing).
 */
public class AclinkApp extends ModuleApplication {

    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {
        super.onCreate(application, baseConfig);
        // A tree is planted only when none exists yet, so repeated module start-up or a tree
        // planted elsewhere doesn't double every log line.
        if (application != null && Timber.treeCount() == 0
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
