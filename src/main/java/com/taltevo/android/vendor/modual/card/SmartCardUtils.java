package com.taltevo.android.vendor.modual.card;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.SmartCardHandler;
import com.taltevo.rest.user.UserInfo;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The codes of the smart card. The user's card shows a time-based one-time password (RFC 6238,
 * HMAC-SHA1 over the card key, a new code every {@link CardPreferences#TIME_PERIOD} seconds),
 * as a barcode (user id and password) and as a QR code that also names the functions it serves.
 * <p>
 * The card code's format is not in the project: the digits, the hash and the barcode and QR
 * contents here are chosen from the callers, so a real card reader would refuse them.
 */
public class SmartCardUtils {

    /**
     * POWERS[DIGITS] is the modulus. With 8 digits that is 100000000, so a code has at most 8
     * digits.
     */
    private static final int DIGITS = 8;
    private static final int[] POWERS = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000};

    private SmartCardUtils() {
    }

    /**
     * The one-time password of the key for the current period; "" without a key.
     */
    public static String createKeyTOTP(String smartCardKey) {
        return createKeyTOTP(smartCardKey, System.currentTimeMillis());
    }

    static String createKeyTOTP(String smartCardKey, long timeMillis) {
        if (smartCardKey == null || smartCardKey.isEmpty()) {
            return "";
        }
        // Integer division floors the count of periods. With a period of 30, 95000 ms gives 95 s /
        // 30 = 3.
        long counter = timeMillis / 1000L / CardPreferences.TIME_PERIOD;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The key is used as the UTF-8 bytes of the string as it stands. It is not decoded
            // first.
            mac.init(new SecretKeySpec(smartCardKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // ByteBuffer writes the counter as 8 bytes, big-endian by default.
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
            // The low 4 bits of the last byte give an offset of 0 to 15. offset + 3 is at most 18,
            // inside SHA-1's 20-byte hash.
            int offset = hash[hash.length - 1] & 0x0f;
            // The top bit is masked off, so the 31-bit value is never negative.
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            // The value is at most 2147483647, and % 100000000 keeps 8 digits. Leading zeros are
            // padded back, so 1234567 becomes "01234567".
            StringBuilder code = new StringBuilder(Integer.toString(binary % POWERS[DIGITS]));
            while (code.length() < DIGITS) {
                code.insert(0, '0');
            }
            return code.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * This is null without a context or without a cached user.
     */
    private static Long userId(Context context) {
        UserInfo userInfo = context == null ? null : UserCacheSupport.get(context);
        return userInfo == null ? null : userInfo.getId();
    }

    /**
     * Barcode content: the user id followed by the one-time password; null without a password.
     */
    public static String getBarCode(Context context, String keyTOTP) {
        if (keyTOTP == null || keyTOTP.isEmpty()) {
            return null;
        }
        Long uid = userId(context);
        // There is no separator: uid 42 with "01234567" gives "4201234567". The password is told
        // apart from the id only by its fixed 8-digit length.
        return (uid == null ? "" : String.valueOf(uid)) + keyTOTP;
    }

    /**
     * QR content of the user's card: user id, one-time password, the functions it is open for
     * (access, pay) and the titles of the business handlers it serves, as JSON.
     */
    public static String getQrCode(Context context, String keyTOTP, List<SmartCardHandler> handlers,
                                   boolean supportAccess, boolean supportPay) {
        // LinkedHashMap keeps the keys in insertion order in the JSON.
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("uid", userId(context));
        content.put("code", keyTOTP);
        content.put("access", supportAccess ? 1 : 0);
        content.put("pay", supportPay ? 1 : 0);
        List<String> titles = new ArrayList<>();
        if (handlers != null) {
            for (SmartCardHandler handler : handlers) {
                // Null handlers and handlers without a title are left out.
                if (handler != null && handler.getTitle() != null) {
                    titles.add(handler.getTitle());
                }
            }
        }
        content.put("handlers", titles);
        return GsonHelper.toJson(content);
    }

    /**
     * QR content of a business card: its handler as JSON; null without a handler.
     */
    public static String getExtendQrCode(SmartCardHandler handler) {
        return handler == null ? null : GsonHelper.toJson(handler);
    }
}
