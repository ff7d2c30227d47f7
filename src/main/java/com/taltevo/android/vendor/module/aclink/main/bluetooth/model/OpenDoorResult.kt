package com.taltevo.android.vendor.module.aclink.main.bluetooth.model

/**
 * Outcome of a Bluetooth open-door attempt, as OpenDoorViewModel reports it. SUCCESS answers the
 * new locks' commands 2 and 3, SUCCESS2 the old locks' commands 8 and 9; the ERROR_ codes are the
 * old locks' error replies (261, 1024-1027).
 */
enum class OpenDoorResult(val code: Byte) {
    SUCCESS(0),
    SUCCESS2(1),
    INACTIVATED(2),
    UNSUPPORT(3),
    ERROR_CMD_INVALID_EXPIREDTIME(4),
    ERROR_USERKEY_INVALID(5),
    ERROR_USERKEY_INVALID_TYPE(6),
    ERROR_USERKEY_INVALID_KID(7),
    ERROR_USERKEY_INVALID_CHECKSUM(8),
    BLUETOOTH_CONNECT_FAIL(9),
    BLUETOOTH_DISCONNECTED(10);

    companion object {
        fun fromCode(code: Byte?): OpenDoorResult? = values().firstOrNull { it.code == code }
    }
}
