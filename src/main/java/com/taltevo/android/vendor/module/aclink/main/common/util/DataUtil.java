package com.taltevo.android.vendor.module.aclink.main.common.util;

/**
 * Byte conversions for lock commands, QR payloads and BLE advertisements.
 */
public class DataUtil {

    private DataUtil() {
    }

    /** Big-endian, 4 bytes. */
    public static byte[] intToByteArray(int value) {
        // Example: 0x12345678 gives 12 34 56 78.
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** Little-endian, 4 bytes. */
    public static byte[] intToByteArrayLittleEndian(int value) {
        return new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    /** Big-endian, 2 bytes. */
    public static byte[] shortToByteArray(short value) {
        // Example: (short) 0x0102 gives 01 02, and (short) 65535 gives FF FF.
        return new byte[]{(byte) (value >>> 8), (byte) value};
    }

    /** Big-endian, 8 bytes. */
    public static byte[] longToByte(long value) {
        byte[] out = new byte[8];
        for (int i = 7; i >= 0; i--) {
            // Fills from the end, so the low byte comes last. For example, 1L gives seven zero
            // bytes and then 01.
            out[i] = (byte) value;
            value >>>= 8;
        }
        return out;
    }

    /**
     * The bytes in reverse order as upper-case hex without separators. BLE advertisements carry
     * 128-bit service UUIDs little-endian, so in this form they read as the UUID is written.
     */
    public static String reverseByteArrayToString(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = data.length - 1; i >= 0; i--) {
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * The 4 version bytes an old lock advertises: the first 4 bytes of its manufacturer-specific
     * data (AD type 0xFF) after the 2-byte company id; zeros when the record holds none.
     */
    public static byte[] parseVersion(byte[] scanRecord) {
        byte[] version = new byte[4];
        if (scanRecord == null) {
            return version;
        }
        int i = 0;
        while (i < scanRecord.length) {
            int len = scanRecord[i] & 0xFF;
            // A zero length marks the end of the data. A record that would run past the array also
            // ends the scan.
            if (len == 0 || i + len >= scanRecord.length) {
                break;
            }
            int type = scanRecord[i + 1] & 0xFF;
            // len counts the type byte, so 7 covers the type, the 2-byte company id and the 4
            // version bytes.
            if (type == 0xFF && len >= 7) {
                // i + 4 skips the length byte, the type byte and the company id.
                System.arraycopy(scanRecord, i + 4, version, 0, 4);
                return version;
            }
            // The next record starts after this length byte and its len bytes.
            i += len + 1;
        }
        return version;
    }
}
