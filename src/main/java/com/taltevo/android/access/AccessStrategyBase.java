/*
 * Base for access checks: holds the context and the flag that limits a check to a plain yes/no
 * answer, and routes verify() to the overridable accessStrategy().
 */
package com.taltevo.android.access;

import android.content.Context;

public abstract class AccessStrategyBase implements IAccessStrategy{

    public Context context;
    public String redundancy;
    //加此参数，方便扩展，仅检查权限，不弹窗和跳转
    protected boolean onlyCheckPermission;

    public AccessStrategyBase(Context context, String redundancy) {
        this(context, redundancy, false);
    }

    public AccessStrategyBase(Context context, String redundancy, boolean onlyCheckPermission) {
        this.context = context;
        this.redundancy = redundancy;
        this.onlyCheckPermission = onlyCheckPermission;
    }

    public final boolean verify() {
        return accessStrategy();
    }

    /**
     * Denies by default, so a subclass that does not override this grants nothing.
     */
    @Override
    public boolean accessStrategy() {
        return false;
    }

}
