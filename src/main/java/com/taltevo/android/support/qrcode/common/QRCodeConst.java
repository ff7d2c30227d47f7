package com.taltevo.android.support.qrcode.common;

import com.taltevo.rest.qrcode.QRCodeSource;

/**
 * Where the scan screen was opened from, read by the scan handling to route the result.
 */
public class QRCodeConst {
    /**
     * Static and mutable: one value for the whole process, kept until overwritten.
     */
    public static QRCodeSource mQrCodeSource;
}
