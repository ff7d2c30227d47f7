package com.taltevo.android.core.app;

import android.app.Application;

/**
 * Entry point of one module; TaltevoApplication calls each registered module in turn.
 */
public interface IModuleApplication {

    /**
     * Mirrors Application.onCreate, with the shared config handed to the module.
     */
    void onCreate(Application application, BaseConfig baseConfig);

    void onLowMemory();

    void onTerminate();
}
