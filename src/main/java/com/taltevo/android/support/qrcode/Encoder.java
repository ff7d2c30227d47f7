package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes and barcodes (ZXing) into bitmaps.
 */
public class Encoder {
    private static final int DEFAULT_SIZE = 600;

    /**
     * A square QR code of the contents, size pixels wide, with a quiet zone of margin modules;
     * an optional logo covering logoPercent percent of the width is drawn in the middle
     * (20 when 0); transparent makes the light modules transparent instead of white. Null for
     * empty contents or when encoding fails.
     */
    public static Bitmap createQRCodeBitmap(String contents, int size, int margin, boolean withLogo,
                                            Bitmap logo, int logoPercent, boolean transparent) {
        if (contents == null || contents.isEmpty() || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A negative margin becomes 0, the same as no quiet zone.
        hints.put(EncodeHintType.MARGIN, Math.max(0, margin));
        // Level H tolerates the most damaged modules, which the logo hides. Without a logo the
        // lighter level M gives a smaller, less dense code.
        hints.put(EncodeHintType.ERROR_CORRECTION, withLogo ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            // ZXing scales the modules to fill size by size. Either kind of failure gives null,
            // not an exception.
            matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        Bitmap bitmap = toBitmap(matrix, transparent);
        if (withLogo && logo != null) {
            int percent = logoPercent > 0 ? logoPercent : 20;
            // For example, 600 pixels at 20 percent gives a 120-pixel logo at left 240 and top
            // 240.
            int logoSize = bitmap.getWidth() * percent / 100;
            int left = (bitmap.getWidth() - logoSize) / 2;
            int top = (bitmap.getHeight() - logoSize) / 2;
            Canvas canvas = new Canvas(bitmap);
            // With a null source rect the whole logo is scaled into the centred square.
            canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }

    /**
     * A QR code at the default size, with the app icon as logo when withLogo.
     */
    public static Bitmap createQRCodeBitmap(String contents, Context context, boolean withLogo) {
        Bitmap logo = withLogo ? appIcon(context) : null;
        // withLogo is passed as false when no icon could be loaded, so a plain code then uses
        // level M.
        return createQRCodeBitmap(contents, DEFAULT_SIZE, 1, withLogo && logo != null, logo, 0, false);
    }

    public static Bitmap createQRCodeBitmap(Context context, String contents, boolean withLogo, boolean transparent) {
        Bitmap logo = withLogo ? appIcon(context) : null;
        return createQRCodeBitmap(contents, DEFAULT_SIZE, 1, withLogo && logo != null, logo, 0, transparent);
    }

    /**
     * A CODE_128 barcode of the contents; displayCode adds nothing here beyond the bars.
     */
    public static Bitmap createBarcode(String contents, int width, int height, boolean displayCode) {
        if (contents == null || contents.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, height);
            return toBitmap(matrix, false);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Dark modules become black and light ones white or transparent. ARGB_8888 keeps the alpha
     * that transparent needs.
     */
    private static Bitmap toBitmap(BitMatrix matrix, boolean transparent) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int light = transparent ? Color.TRANSPARENT : Color.WHITE;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : light;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static Bitmap appIcon(Context context) {
        if (context == null) {
            return null;
        }
        try {
            android.graphics.drawable.Drawable d = context.getPackageManager().getApplicationIcon(context.getPackageName());
            // A drawable with no intrinsic size reports -1. The minimum of 1 keeps createBitmap
            // from throwing on such a size.
            Bitmap b = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            d.setBounds(0, 0, c.getWidth(), c.getHeight());
            d.draw(c);
            return b;
        } catch (Exception e) {
            return null;
        }
    }
}
