package com.taltevo.android.access;

import android.content.Context;

import java.lang.reflect.Constructor;

/**
 * 弹窗鉴权验证: checks accesses with their dialog strategies (Access.getClazz), which explain or
 * fix a failed check (log on, verify the address) unless asked only to check.
 */
public class AccessController {

    public static boolean verify(Context context, Access access) {
        return verify(context, new Access[]{access});
    }

    /**
     * The short forms show dialogs (onlyCheckPermission false) and pass no redundancy.
     */
    public static boolean verify(Context context, Access[] accesses) {
        return verify(context, accesses, null, false);
    }

    /**
     * @param redundancy          passed on to the strategy (extra data for its check)
     * @param onlyCheckPermission only check, show no dialog and open no screen
     */
    public static boolean verify(Context context, Access access, String redundancy, boolean onlyCheckPermission) {
        return verify(context, new Access[]{access}, redundancy, onlyCheckPermission);
    }

    /**
     * The accesses are checked in order and the first failure stops the check (false); an empty
     * array, or an access whose strategy can't be made, fails.
     */
    public static boolean verify(Context context, Access[] accesses, String redundancy, boolean onlyCheckPermission) {
        if (accesses == null || accesses.length == 0) {
            return false;
        }
        for (Access access : accesses) {
            // A null access, or one without a strategy class, fails the whole check.
            if (access == null || access.getClazz() == null) {
                return false;
            }
            AccessStrategyBase strategy;
            try {
                // Strategies need a public (Context, String, boolean) constructor; another
                // signature, or a throw from it, makes verify return false.
                Constructor<? extends AccessStrategyBase> constructor =
                        access.getClazz().getConstructor(Context.class, String.class, boolean.class);
                strategy = constructor.newInstance(context, redundancy, onlyCheckPermission);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            // Later accesses are not checked once one fails, so their dialogs never show.
            if (!strategy.verify()) {
                return false;
            }
        }
        return true;
    }
}
