/*
 * Base for module entry points that keeps the application, its application context and the
 * BaseConfig in static fields, so code anywhere can reach them through static getters. onCreate
 * fills those fields; the low-memory and terminate hooks do nothing here. The fields are shared by
 * every subclass, so the most recent onCreate call from any module sets them. getResources caches
 * the application Resources and forces their font scale back to 1 on each call.
 */
package com.taltevo.android.core.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

public abstract class ModuleApplication implements IModuleApplication{

    /**
     * Static, so all subclasses read and write the same values.
     */
    protected static Application mApplication;
    protected static Resources mResources;
    protected static Context mContext;

    protected static BaseConfig mBaseConfig;

    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {
        mApplication = application;
        // A null application leaves mContext as it was, which is null if onCreate has not run
        // before with a real application.
        if (mApplication != null) {
            mContext = mApplication.getApplicationContext();
        }
        mBaseConfig = baseConfig;
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTerminate() {

    }

    public static Application getApplication() {
        return mApplication;
    }


    public static Context getContext() {
        return mContext;
    }

    public static BaseConfig getBaseConfig() {
        return mBaseConfig;
    }

    /**
     * Requires onCreate to have stored a context first; otherwise getContext() is null and this
     * call throws on first use.
     */
    public static Resources getResources() {
        if (null == mResources) {
            mResources = getContext().getResources();
        }

        if (null != mResources) {
            // On each call a font scale other than 1 is reset to 1 and pushed back with
            // updateConfiguration, so the system font size setting does not scale text loaded
            // through these Resources.
            Configuration configuration = mResources.getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mResources.getConfiguration().fontScale != 1) {//非默认值
                    configuration.fontScale = 1; //设置默认
                    mResources.updateConfiguration(configuration, mResources.getDisplayMetrics());
                }
            } else {
                if (mResources.getConfiguration().fontScale != 1) {//非默认值
                    configuration.fontScale = 1; //设置默认
                    mResources.updateConfiguration(configuration, mResources.getDisplayMetrics());
                }
            }
        }
        return mResources;
    }
}
