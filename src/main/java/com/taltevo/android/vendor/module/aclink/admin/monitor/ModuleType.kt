/*
 * Maps integer codes to module kinds. fromCode scans the constants and returns the match or null,
 * so 1 gives MONITOR and 2 gives null.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

enum class ModuleType(val code:Int) {

    /**
     * 用户管理
     */
    MANAGE(code = 0),

    /**
     * 监控
     */
    MONITOR(code = 1),
    ;

    companion object {
        fun fromCode(code: Int): ModuleType? {
            for (moduleType in ModuleType.values()) {
                if (moduleType.code == code) {
                    return moduleType
                }
            }
            return null
        }
    }
}
