package com.taltevo.android.app;

public final class Manifest {
    public static final class permission {
        public static final String smartrongjiang = "getui.permission.GetuiService.com.taltevo.android.smartrongjiang";
        public static final String C2D_MESSAGE = "com.taltevo.android.smartrongjiang.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.taltevo.android.smartrongjiang.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.taltevo.android.smartrongjiang.permission.MIPUSH_RECEIVE";
    }
}
