/*
 * Dialog-style login check: passes for a logged-in user, otherwise opens LogonActivity through
 * fromTourist unless only the permission is being checked.
 */
package com.taltevo.android.access.strategyImpl;

import android.content.Context;

import com.taltevo.android.access.AccessStrategyBase;
import com.taltevo.android.access.IAccessStrategy;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.account.LogonActivity;

/**
 * 弹窗登录权限验证
 *
 */
public class AuthAccessStrategy
        extends AccessStrategyBase
        implements IAccessStrategy {

    public AuthAccessStrategy(Context context, String redundancy) {
        super(context, redundancy);
    }

    public AuthAccessStrategy(Context context, String redundancy, boolean onlyCheckPermission) {
        super(context, redundancy, onlyCheckPermission);
    }

    @Override
    public boolean accessStrategy() {

        //登录检查
        if (LocalPreferences.isLoggedIn(context)) {
            return true;
        }
        // With onlyCheckPermission set, no screen opens and the caller just gets false.
        if(!onlyCheckPermission)
            LogonActivity.fromTourist(context);

        return false;
    }
}
