/*
 * Lists the access requirements a caller can demand, each with a numeric code and two strategy
 * classes. One class prompts through a dialog or the login screen, and the other opens a full hint
 * page. Controllers build the chosen class by reflection and run its check.
 */
package com.taltevo.android.access;

import com.taltevo.android.access.strategyImpl.AuthAccessPageStrategy;
import com.taltevo.android.access.strategyImpl.AuthAccessStrategy;
import com.taltevo.android.access.strategyImpl.ServiceAccessPageStrategy;
import com.taltevo.android.access.strategyImpl.ServiceAccessStrategy;

/**
 * 访问权限
 */
public enum Access {

    AUTH(1, AuthAccessStrategy.class, AuthAccessPageStrategy.class),

    SERVICE(2, ServiceAccessStrategy.class, ServiceAccessPageStrategy.class);

    private int code;
    private Class<? extends AccessStrategyBase> strategy;
    private Class<? extends AccessStrategyBase> pageAccessStrategy;

    Access(int code, Class<? extends AccessStrategyBase> strategy,
           Class<? extends AccessStrategyBase> pageAccessStrategy) {
        this.code = code;
        this.strategy = strategy;
        this.pageAccessStrategy = pageAccessStrategy;
    }

    /**
     * Returns null when no constant has the given code, for example 3.
     */
    public static Access fromCode(int code) {
        for (Access item : Access.values()) {
            if (item.code == code) {
                return item;
            }
        }
        return null;
    }

    public Class<? extends AccessStrategyBase> getClazz() {
        return strategy;
    }

    /**
     * Read by AccessPageController, which needs this class to have a (Context, String, boolean)
     * constructor.
     */
    public Class<? extends AccessStrategyBase> getPageAccessStrategy() {
        return pageAccessStrategy;
    }
}
