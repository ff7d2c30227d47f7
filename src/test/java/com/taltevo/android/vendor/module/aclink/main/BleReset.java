package com.taltevo.android.vendor.module.aclink.main;

import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.ble.BleManager;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new Application (and Bluetooth adapter) for every test in one process, while
 * the BLE client and the door controller are made once per process; a test that scans clears
 * them first, so they take this test's adapter.
 */
public final class BleReset {

    private BleReset() {
    }

    /**
     * Call this before building a screen that scans, so both singletons are made again on this
     * test's adapter.
     */
    public static void clients() throws Exception {
        clear(BleManager.class, "sInstance");
        clear(AclinkController.class, "instance");
    }

    /**
     * The field is nulled by reflection. A renamed field makes getDeclaredField throw
     * NoSuchFieldException.
     */
    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
