/*
 * Stores the shake on/off flag and a MAC address string in one private preference file, and
 * returns them as a ShakeConfig. Both methods return null for a null context. Otherwise each
 * returns a new ShakeConfig: the save method fills it from its arguments, and the read method
 * fills it from stored values or their defaults.
 */
package com.taltevo.android.vendor.module.aclink.main.shake.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.vendor.module.aclink.main.shake.model.ShakeConfig;

public class SharedPreferenceManager {
    public static final String SHARED_FILE_NAME = "taltevo_education";
    public static final String SHARED_CONFIG_SHAKE = "config_shake";
    public static final String SHARED_CONFIG_SHAKE_ADDRESS = "config_shake_macaddress";
    public static ShakeConfig saveShakeConfig(Context context, boolean isSwitch, String macAddress){
        ShakeConfig config = null;
        if (null == context){
            return config;
        }
        SharedPreferences sp = context.getSharedPreferences
                (SHARED_FILE_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SHARED_CONFIG_SHAKE_ADDRESS ,macAddress);
        editor.putBoolean(SHARED_CONFIG_SHAKE, isSwitch);
        // apply writes in the background, and the returned config is built from the arguments
        // rather than read back, so it holds the values even before the write finishes.
        editor.apply();
        config = new ShakeConfig();
        config.setShake(isSwitch);
        config.setMacAddress(macAddress);
        return config;
    }

    public static ShakeConfig getShakeConfig(Context context){
        boolean isSwitch;
        String macAddress;

        ShakeConfig config = null;
        if (null == context){
            return config;
        }
        SharedPreferences sp = context.getSharedPreferences
                (SHARED_FILE_NAME, Context.MODE_PRIVATE);

        // A key that was never saved yields false and a null address, so the caller still gets a
        // config object.
        isSwitch = sp.getBoolean(SHARED_CONFIG_SHAKE, false);
        macAddress = sp.getString(SHARED_CONFIG_SHAKE_ADDRESS, null);

        config = new ShakeConfig();
        config.setShake(isSwitch);
        config.setMacAddress(macAddress);
        return config;

    }
}
