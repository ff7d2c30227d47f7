package com.taltevo.android;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new Application for every test in one process, while the app installs
 * EventBus's default instance once per process; each test's end clears it for the next.
 */
public final class AppReset {

    private AppReset() {
    }

    public static void eventBus() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
