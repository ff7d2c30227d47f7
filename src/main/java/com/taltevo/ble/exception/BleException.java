package com.taltevo.ble.exception;

/**
 * Why a BLE operation failed: a code (one of the constants) and a readable description.
 */
public class BleException extends Exception {

    /**
     * The timeout code is used when the operate or connect time runs out. The GATT code is used
     * when the stack refuses or reports a bad status. The other code covers a missing device or
     * characteristic.
     */
    public static final int ERROR_CODE_TIMEOUT = 100;
    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        // The description also serves as the exception message.
        super(description);
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "' }";
    }
}
