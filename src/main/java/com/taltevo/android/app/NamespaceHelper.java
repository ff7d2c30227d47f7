package com.taltevo.android.app;

/**
 * 命名空间标注
 */
public class NamespaceHelper {

    /**
     * 标准版，用作对比
     */
    public static final int STANDARD_NAMESPACE = 2;
    public static final int DADONGWU_NAMESPACE = 999905;
    public static final int GANGWANONEPLUS_NAMESPACE = 999922;
    public static final int ZHIHUIRONGJIANG_NAMESPACE = 999911;
    public static final int ZhenZhiHui_NAMESPACE = 999931;
    public static final int WANZHIHUI_NAMESPACE = 999953;

    /**
     * 是否标准版本
     */
    public static boolean isStandard() {
        return TaltevoApp.getBaseConfig().getNamespace() == STANDARD_NAMESPACE;
    }

    public static boolean isDaDongWu() {
        return TaltevoApp.getBaseConfig().getNamespace() == DADONGWU_NAMESPACE;
    }

    public static boolean isGangWanOnePlus() {
        return TaltevoApp.getBaseConfig().getNamespace() == GANGWANONEPLUS_NAMESPACE;
    }

    public static boolean isZhiHuiRongJiang() {
        return TaltevoApp.getBaseConfig().getNamespace() == ZHIHUIRONGJIANG_NAMESPACE;
    }

    public static boolean isZhenZhiHui() {
        return TaltevoApp.getBaseConfig().getNamespace() == ZhenZhiHui_NAMESPACE;
    }

    public static boolean isWanZhiHui() {
        return TaltevoApp.getBaseConfig().getNamespace() == WANZHIHUI_NAMESPACE;
    }
}
