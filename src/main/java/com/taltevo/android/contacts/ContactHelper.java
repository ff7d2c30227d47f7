package com.taltevo.android.contacts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.rest.ui.user.SceneContactV2DTO;

/**
 * The watermark of the enterprise contact lists: the viewer's name and the last four digits of
 * their phone, drawn as slanted grey text behind the list so screenshots show who took them.
 */
public class ContactHelper {

    private static final int DEFAULT_BG_COLOR = 0xFFFFFFFF;
    private static final int DEFAULT_TEXT_COLOR = 0x1A000000;

    private static String sWaterMarkText;

    /**
     * Builds the watermark from the user's own contact entry, e.g. "张三 1234", and keeps it for
     * {@link #getWaterMarkText(Context)}. Returns null when the entry has no name.
     */
    public static String parseWaterMarkText(SceneContactV2DTO dto) {
        if (dto == null) {
            return null;
        }
        // Fields are read by their JSON names, so contactName, nickName and contactToken must
        // match the DTO's field names.
        JsonElement tree = new Gson().toJsonTree(dto);
        if (!tree.isJsonObject()) {
            return null;
        }
        JsonObject json = tree.getAsJsonObject();
        String name = getString(json, "contactName");
        // Falls back to the nick name when there is no contact name; with neither, nothing is
        // stored.
        if (TextUtils.isEmpty(name)) {
            name = getString(json, "nickName");
        }
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        String phone = getString(json, "contactToken");
        String text = name;
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the last four digits, e.g. "13812345678" gives "5678"; a phone of four digits
            // or fewer is kept whole.
            text += " " + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
        }
        // Kept statically, so every later screen gets the most recently parsed watermark.
        sWaterMarkText = text;
        return text;
    }

    /**
     * The watermark last parsed in this process, or null before the contact info came back.
     */
    public static String getWaterMarkText(Context context) {
        // Only set by parseWaterMarkText; it stays null in a new process until that runs again.
        return sWaterMarkText;
    }

    public static void setWaterMarkText(String text, View view) {
        setWaterMarkTextByMatch(text, view, DEFAULT_BG_COLOR, DEFAULT_TEXT_COLOR);
    }

    /**
     * Sets the watermark as the view's background, in the given background and text colours.
     */
    public static void setWaterMarkTextByMatch(String text, View view, int bgColor, int textColor) {
        if (view == null) {
            return;
        }
        // 14sp is converted to pixels for this display, so the text keeps its size across
        // densities.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                view.getResources().getDisplayMetrics());
        // Null text becomes empty, and the drawable then paints only the background.
        view.setBackground(new WaterMarkDrawable(text == null ? "" : text, bgColor, textColor, textSize));
    }

    private static String getString(JsonObject json, String key) {
        JsonElement element = json.get(key);
        // An absent key and a JSON null both give null.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /**
     * Fills its bounds with the background colour and repeats the text in rows turned by -30°.
     */
    private static class WaterMarkDrawable extends Drawable {

        private final String mText;
        private final int mBgColor;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WaterMarkDrawable(String text, int bgColor, int textColor, float textSize) {
            mText = text;
            mBgColor = bgColor;
            mPaint.setColor(textColor);
            mPaint.setTextSize(textSize);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            canvas.drawColor(mBgColor);
            if (TextUtils.isEmpty(mText)) {
                return;
            }
            float textWidth = mPaint.measureText(mText);
            // Each text is followed by a gap of four text heights; rows are eight text heights
            // apart.
            float stepX = textWidth + mPaint.getTextSize() * 4;
            float stepY = mPaint.getTextSize() * 8;
            // The grid spans the diagonal on every side of the centre, so the rotated rows still
            // reach the corners, e.g. 1080x1920 gives a diagonal of 2202.
            int diagonal = (int) Math.hypot(bounds.width(), bounds.height());
            // The rotation is undone by restore, so later drawing on this canvas is not turned.
            canvas.save();
            canvas.rotate(-30, bounds.centerX(), bounds.centerY());
            int row = 0;
            for (float y = bounds.centerY() - diagonal; y < bounds.centerY() + diagonal; y += stepY) {
                // Odd rows start half a step further left, which staggers the pattern.
                float offset = (row++ % 2) * stepX / 2;
                for (float x = bounds.centerX() - diagonal - offset; x < bounds.centerX() + diagonal; x += stepX) {
                    canvas.drawText(mText, x, y, mPaint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the background colour passed in may carry alpha.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
