/*
 * Checks access requirements for screens that open a full hint page instead of a dialog. It builds
 * each requirement's page strategy by reflection and verifies them in array order.
 */
package com.taltevo.android.access;

import android.content.Context;

import java.lang.reflect.Constructor;

/**
 * 非弹窗页面鉴权验证
 */
public class AccessPageController {

    public static boolean verify(Context context, Access access) {
        return verify(context, new Access[]{access});
    }

    public static boolean verify(Context context, Access[] accesses) {
        return verify(context, accesses, false);
    }

    /**
     * Entries are ANDed: a failing entry that is not last returns false at once, and the last
     * entry's result is returned. With [AUTH, SERVICE] and a logged-out user, SERVICE is never
     * checked. A null or empty array gives false.
     */
    public static boolean verify(Context context, Access[] accesses, boolean onlyCheckPermission) {
        if (accesses == null) {
            return false;
        }
        int size = accesses.length;
        for (int i = 0; i < size; i++) {
            AccessStrategyBase accessLevel = null;
            Class<? extends AccessStrategyBase> clazz = accesses[i].getPageAccessStrategy();
            if (clazz != null) {

                try {
                    // Requires a (Context, String, boolean) constructor. If building fails the
                    // entry is skipped, so a failed last entry ends the method with false.
                    Constructor constructor = clazz.getConstructor(Context.class, String.class, boolean.class);
                    accessLevel = (AccessStrategyBase) constructor.newInstance(context, null, onlyCheckPermission);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (accessLevel != null) {
                    //最后一项直接返回其验证结果
                    if (i < size - 1) {
                        //顺位与，通过-继续；不通过直接false停止下面的再跳流程
                        if (!accessLevel.verify()) {
                            return false;
                        }
                    } else {
                        return accessLevel.verify();
                    }
                }
            }
        }
        return false;
    }
}
