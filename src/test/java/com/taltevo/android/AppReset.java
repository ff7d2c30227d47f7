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

    /**
     * The X5 web SDK (TaltevoApp.onCreate starts it) keeps its download settings in one instance per
     * process, locked while its own thread writes them; a write caught by the end of a test never
     * finishes and would hold the next test's app start: each test's end drops that instance.
     */
    public static void x5() throws Exception {
        // Clears every static field of its own type, so the next use of TbsDownloadConfig builds a
        // fresh instance.
        for (Field field : com.tencent.smtt.sdk.TbsDownloadConfig.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())
                    && field.getType() == com.tencent.smtt.sdk.TbsDownloadConfig.class) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    public static void eventBus() throws Exception {
        // With this field null, the next EventBus.getDefault() builds a new bus, and subscribers
        // an earlier test registered are gone.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
