package com.taltevo.android.browser;

/**
 * Error codes a page gets when locating fails, derived from the location SDK's result type.
 */
public class JsLocateErrorCode {
    /** No permission to locate. */
    public static final int NO_PERMISSION = 1;
    /** No network, or the network failed. */
    public static final int NETWORK_ERROR = 2;
    /** The location service could not fix a position. */
    public static final int LOCATE_FAILED = 3;
    /** Any other failure. */
    public static final int UNKNOWN = 4;

    /**
     * Maps the location SDK's result type (62: no fix, 63: network exception, 167: server or
     * permission failure, 162-166: request errors) to a page error code.
     */
    public static int generateErrorCode(int locateType) {
        // The single codes come first; 162 to 166 are handled as a range in default.
        switch (locateType) {
            case 167:
                return NO_PERMISSION;
            case 63:
                return NETWORK_ERROR;
            case 62:
                return LOCATE_FAILED;
            default:
                // 162 to 166 inclusive are request errors and count as a failed fix. Any other
                // type gives UNKNOWN, for example 161 or 168.
                if (locateType >= 162 && locateType <= 166) {
                    return LOCATE_FAILED;
                }
                return UNKNOWN;
        }
    }
}
