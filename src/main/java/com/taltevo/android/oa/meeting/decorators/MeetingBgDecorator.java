/*
 * Gives every calendar day the same selection background. This is a StateListDrawable that shows a
 * rounded rectangle in the theme background colour when the day is checked, and an empty bitmap
 * otherwise. shouldDecorate accepts each day, and decorate builds a fresh selector through
 * generateSelector. That selector renders both bitmaps at the current mWidth by mHeight size.
 */
package com.taltevo.android.oa.meeting.decorators;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class MeetingBgDecorator implements DayViewDecorator {

    public static final String TAG = "MeetingDefualtDecorator";

    /**
     * These sizes are static, so setWidth or setHeight on any instance changes them for every
     * instance. They must be set before decorate runs to affect the bitmaps.
     */
    private static int mHeight = StaticUtils.dpToPixel(40);
    private static int mWidth = StaticUtils.dpToPixel(40);
    private static int mRectWidth = StaticUtils.dpToPixel(34);

    private Context context;
    public MeetingBgDecorator(Context context){
        this.context = context;
    }

    public void setWidth(int width){
        mWidth = width;
    }

    public void setHeight(int height){
        mHeight = height;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(generateSelector());
    }

    private void drawSelectedCircle(Canvas canvas) {
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(context.getResources().getColor(R.color.sdk_color_theme_bg_opacity));
        // Example at a density of 2, where mWidth is 80 and mRectWidth is 68: left is 6, top is 3,
        // right is 74 and bottom is 71. The square is centred horizontally but sits with half that
        // inset at the top. A width below mRectWidth makes left negative.
        int left = (mWidth - mRectWidth) / 2;
        int top = left / 2;
        int right = left + mRectWidth;
        int bottom = top + mRectWidth;
        float rxy = context.getResources().getDimension(R.dimen.corners_radius_medium);
        canvas.drawRoundRect(new RectF(left, top, right, bottom), rxy, rxy, p);
    }

    private Drawable generateSelector() {
        StateListDrawable drawable = new StateListDrawable();
        // A zero exit fade makes the previous state's drawable vanish at once when the checked
        // state changes.
        drawable.setExitFadeDuration(0);
        Drawable selectedDrawable = generateSelectedDrawable();
        Drawable normalDrawable = generateNormalDrawable();
        drawable.addState(new int[] { android.R.attr.state_checked }, selectedDrawable);
        // The empty state set matches every state, so it must come after the checked entry; added
        // first, it would win every lookup.
        drawable.addState(new int[] {}, normalDrawable);
        return drawable;
    }

    private Drawable generateSelectedDrawable() {
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawSelectedCircle(canvas);
        return new BitmapDrawable(bitmap);
    }

    private Drawable generateNormalDrawable() {
        // A newly created bitmap is fully transparent, so the unchecked state draws nothing
        // visible but still keeps the same size.
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        return new BitmapDrawable(bitmap);
    }
}
