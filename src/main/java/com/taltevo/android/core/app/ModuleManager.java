/*
 * Static registry of module entry points, filled on first request by registering the
 * access-control module and then the main application last. Registration keeps insertion order and
 * skips null and any object already in the list by equals.
 */
package com.taltevo.android.core.app;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.vendor.module.aclink.AclinkApp;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ModuleManager {

    private static List<IModuleApplication> mModuleApplications = new ArrayList<>();

    /**
     * List order is call order, so the main application stays after the access-control module.
     */
    private static void init() {
        registModule(new AclinkApp());//门禁
        registModule((IModuleApplication) new TaltevoApp());//主程序，放在最后
    }

    /**
     * Same behaviour as the IModuleApplication overload; it exists for callers holding a
     * ModuleApplication.
     */
    public static void registModule(ModuleApplication app) {
        if (null != app && !mModuleApplications.contains(app)) {
            mModuleApplications.add(app);
        }
    }

    public static void registModule(IModuleApplication app) {
        if (null != app && !mModuleApplications.contains(app)) {
            mModuleApplications.add(app);
        }
    }

    public static List<IModuleApplication> getModuleApplications() {
        // init runs only while the list is empty; if anything was registered before the first
        // call, init is never run.
        if (CollectionUtils.isEmpty(mModuleApplications)) {
            init();
        }
        if (null == mModuleApplications) {
            mModuleApplications = new ArrayList<>();
        }
        return mModuleApplications;
    }
}
