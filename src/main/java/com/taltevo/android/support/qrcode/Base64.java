package com.taltevo.android.support.qrcode;

import java.nio.charset.StandardCharsets;

/**
 * Base64 with Android's flag values (android.util.Base64), done with java.util.Base64.
 */
public class Base64 {
    public static final int DEFAULT = 0;
    public static final int NO_PADDING = 1;
    public static final int NO_WRAP = 2;
    public static final int CRLF = 4;
    public static final int URL_SAFE = 8;

    public static String encodeToString(byte[] input, int flags) {
        return new String(encode(input, flags), StandardCharsets.US_ASCII);
    }

    public static byte[] encode(byte[] input, int flags) {
        java.util.Base64.Encoder encoder;
        if ((flags & URL_SAFE) != 0) {
            encoder = java.util.Base64.getUrlEncoder();
        } else if ((flags & NO_WRAP) != 0) {
            encoder = java.util.Base64.getEncoder();
        } else {
            encoder = java.util.Base64.getMimeEncoder(76, (flags & CRLF) != 0 ? new byte[]{'\r', '\n'} : new byte[]{'\n'});
        }
        if ((flags & NO_PADDING) != 0) {
            encoder = encoder.withoutPadding();
        }
        byte[] out = encoder.encode(input);
        if ((flags & NO_WRAP) == 0 && out.length > 0) {
            // android.util.Base64 ends wrapped output with a line break
            byte[] end = (flags & CRLF) != 0 ? new byte[]{'\r', '\n'} : new byte[]{'\n'};
            byte[] withEnd = new byte[out.length + end.length];
            System.arraycopy(out, 0, withEnd, 0, out.length);
            System.arraycopy(end, 0, withEnd, out.length, end.length);
            out = withEnd;
        }
        return out;
    }

    public static byte[] decode(String str, int flags) {
        return decode(str.getBytes(StandardCharsets.US_ASCII), flags);
    }

    public static byte[] decode(byte[] input, int flags) {
        String text = new String(input, StandardCharsets.US_ASCII).replaceAll("\\s", "");
        if ((flags & URL_SAFE) != 0) {
            return java.util.Base64.getUrlDecoder().decode(text);
        }
        return java.util.Base64.getDecoder().decode(text);
    }
}
