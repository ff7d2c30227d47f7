package com.taltevo.android.manager;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.taltevo.android.AppReset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceManagerTest {
    /**
     * Resets the same static state as the other screen tests, so values left here do not reach
     * them.
     */
    @After
    public void tearDown() throws Exception {
        AppReset.eventBus();
        AppReset.x5();
    }

    @Test
    public void valuesGoToTheAppsOwnFileNotTheDefaultPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceManager.saveString(context, SharedPreferenceManager.KEY_NAMESPACE_COMMUNITY_TYPE, "park");
        SharedPreferenceManager.saveFloat(context, "scale", 1.5f);

        assertEquals("park", SharedPreferenceManager.getString(context, SharedPreferenceManager.KEY_NAMESPACE_COMMUNITY_TYPE, null));
        assertEquals(1.5f, SharedPreferenceManager.getFloat(context, "scale", 0f), 0f);
        // Reads SHARED_FILE_NAME directly, so writing to the default preferences instead would
        // fail here.
        assertEquals("park", context.getSharedPreferences(SharedPreferenceManager.SHARED_FILE_NAME, Context.MODE_PRIVATE)
                .getString(SharedPreferenceManager.KEY_NAMESPACE_COMMUNITY_TYPE, null));
        // Also pins the app name resource.
        assertEquals("Taltevo", context.getString(com.taltevo.android.R.string.app_name));
    }
}
