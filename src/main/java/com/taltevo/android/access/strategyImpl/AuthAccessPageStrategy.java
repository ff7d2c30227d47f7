/*
 * Page-style login check: passes when LocalPreferences reports the user logged in. Otherwise it
 * opens the access error hint page, unless only the permission is being checked.
 */
package com.taltevo.android.access.strategyImpl;

import android.content.Context;

import com.taltevo.android.access.AccessStrategyBase;
import com.taltevo.android.access.IAccessStrategy;
import com.taltevo.android.access.ui.AccessErrorHintFragment;
import com.taltevo.android.preferences.LocalPreferences;

/**
 * 页面登录权限验证
 */
public class AuthAccessPageStrategy
        extends AccessStrategyBase
        implements IAccessStrategy {

    public AuthAccessPageStrategy(Context context, String redundancy) {
        super(context, redundancy);
    }

    public AuthAccessPageStrategy(Context context, String redundancy, boolean onlyCheckPermission) {
        super(context, redundancy, onlyCheckPermission);
    }

    @Override
    public boolean accessStrategy() {

        //登录检查
        if (LocalPreferences.isLoggedIn(context)) {
            return true;
        }
        // Hint kind 0 is used here; the service page check passes 1.
        if(!onlyCheckPermission)
            AccessErrorHintFragment.actionActivity(context, 0);
        return false;
    }
}
