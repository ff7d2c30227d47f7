package com.taltevo.android.support.qrcode;

import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.nio.charset.StandardCharsets;

/**
 * Small helpers around scanned codes.
 */
public class CodeUtils {

    public static boolean isQrCode(Result result) {
        return result != null && result.getBarcodeFormat() == BarcodeFormat.QR_CODE;
    }

    /**
     * The text as Base64 (no line breaks); "" for null.
     */
    public static String stringToBase64(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The text a Base64 string holds; "" for null or bad input.
     */
    public static String base64ToString(String base64) {
        if (base64 == null) {
            return "";
        }
        try {
            return new String(Base64.decode(base64, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
