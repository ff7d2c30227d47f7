// Stand-in for the Lingyun (Lingling) elevator QR library (com.lingyun.qr.handler): a private vendor
// library, not on Maven Central. Its code format is the vendor's own and unknown here, so this one
// writes the same fields as a plain, readable string; real Lingling readers will not accept it.
// Written from the app's callers.
package com.lingyun.qr.handler;

import java.util.List;

public class QRUtils {

    private static volatile boolean configLoaded;

    /** Loads the default code settings; call once before making codes. */
    public static void loadConfig() {
        configLoaded = true;
    }

    /**
     * The content of an elevator QR code: the device id, door keys, authorised floors, validity in
     * minutes, home floor, authorisation level, the server's code key and the code type.
     */
    public static String createElevatorControlQR(String linglingId, List<?> keys, List<?> storeyAuthList,
                                                 int timeoutMinutes, int authFloor, long authLevel,
                                                 String qrCodeKey, int codeType) {
        if (!configLoaded) {
            loadConfig();
        }
        StringBuilder code = new StringBuilder("LLQR");
        code.append('|').append(linglingId);
        code.append('|').append(join(keys));
        code.append('|').append(join(storeyAuthList));
        code.append('|').append(timeoutMinutes);
        code.append('|').append(authFloor);
        code.append('|').append(authLevel);
        code.append('|').append(qrCodeKey == null ? "" : qrCodeKey);
        code.append('|').append(codeType);
        code.append('|').append(System.currentTimeMillis() / 1000);
        return code.toString();
    }

    private static String join(List<?> values) {
        StringBuilder text = new StringBuilder();
        if (values != null) {
            for (Object value : values) {
                if (text.length() > 0) {
                    text.append(',');
                }
                text.append(value);
            }
        }
        return text.toString();
    }
}
