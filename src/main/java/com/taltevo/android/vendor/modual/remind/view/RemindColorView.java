/*
 * Circular color swatch made of three stacked images: a larger circle, a smaller inner circle and
 * a check mark. setColor parses a color string and rebuilds each image's drawable. setSelected
 * passes the selection to the images so that their state lists switch. An empty or unparseable
 * string falls back to the sdk_color_008 resource and removes the check mark.
 */
package com.taltevo.android.vendor.modual.remind.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;

@SuppressWarnings("UnusedReturnValue")
public class RemindColorView extends FrameLayout {
    private ImageView mIvRemindColorBg;
    private ImageView mIvRemindColorFg;
    private ImageView mIvRemindColorCr;

    public RemindColorView(Context context) {
        this(context, null);
    }

    public RemindColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemindColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With a null parent, the layout root gets FrameLayout's default match_parent size when it
        // is added below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_remind_color, null);
        addView(view);

        // These lookups work only after addView, because the images become descendants of this
        // frame at that point.
        mIvRemindColorBg = (ImageView) findViewById(R.id.iv_remind_color_bg);
        mIvRemindColorFg = (ImageView) findViewById(R.id.iv_remind_color_fg);
        mIvRemindColorCr = (ImageView) findViewById(R.id.iv_remind_color_cr);

        // Setting the color here makes a new view show the default color before any caller sets
        // one.
        setColor(null);
    }

    public void setColor(String color) {
        if (TextUtils.isEmpty(color)) {
            mIvRemindColorBg.setBackgroundDrawable(getBackgroundDrawable(null));
            mIvRemindColorFg.setBackgroundDrawable(getForegroundDrawable(null));
            mIvRemindColorCr.setBackgroundDrawable(null);
        }else {
            try {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for anything else, which the catch below handles.
                Integer colorInt = Color.parseColor(color);
                if (colorInt != null) {
                    mIvRemindColorBg.setBackgroundDrawable(getBackgroundDrawable(colorInt));
                    mIvRemindColorFg.setBackgroundDrawable(getForegroundDrawable(colorInt));
                    mIvRemindColorCr.setBackgroundDrawable(getCheckRightDrawable(colorInt));
                }else {
                    mIvRemindColorBg.setBackgroundDrawable(getBackgroundDrawable(null));
                    mIvRemindColorFg.setBackgroundDrawable(getForegroundDrawable(null));
                    mIvRemindColorCr.setBackgroundDrawable(null);
                }
            }catch (IllegalArgumentException e){
                e.printStackTrace();
                mIvRemindColorBg.setBackgroundDrawable(getBackgroundDrawable(null));
                mIvRemindColorFg.setBackgroundDrawable(getForegroundDrawable(null));
                mIvRemindColorCr.setBackgroundDrawable(null);
            }
        }
    }

    /**
     * The check mark appears only in the selected state. In every other state the image is
     * transparent.
     */
    private Drawable getCheckRightDrawable(Integer color) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        //(获取状态列表对应的图片)
        Drawable selectedDrawable = getResources().getDrawable(R.drawable.schedule_category_setting_selected_icon);
        Drawable defaultDrawable = new ColorDrawable(Color.TRANSPARENT);

        stateListDrawable.addState(new int [] { android.R.attr.state_selected }, selectedDrawable);
        // A StateListDrawable uses the first entry that matches the current state, and an empty
        // state set matches all states, so this fallback must be added last.
        stateListDrawable.addState(new int [] {}, defaultDrawable);

        return stateListDrawable;
    }

    /**
     * The inner circle is drawn whether or not the view is selected, so the color shows even when
     * the view is not selected.
     */
    private Drawable getForegroundDrawable(Integer color) {
        if (color == null) {
            color = getResources().getColor(R.color.sdk_color_008);
        }
        int dp = 40;
        //create a bitmap
        int w = StaticUtils.dpToPixel(dp);
        int h = StaticUtils.dpToPixel(dp);
        Bitmap bmpWithBorder = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        //apply canvas to bitmap
        Canvas canvas = new Canvas(bmpWithBorder);

        //the circle
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        //draw it on the canvas
        canvas.drawCircle(w / 2, h / 2, w / 2, paint);

        return new BitmapDrawable(bmpWithBorder);
    }

    /**
     * The 50dp outer circle shows only when the view is selected. It forms a ring around the 40dp
     * inner circle, and otherwise it stays transparent.
     */
    private Drawable getBackgroundDrawable(Integer color) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        if (color == null) {
            color = getResources().getColor(R.color.sdk_color_008);
        }
        int dp = 50;
        //create a bitmap
        int w = StaticUtils.dpToPixel(dp);
        int h = StaticUtils.dpToPixel(dp);
        Bitmap bmpWithBorder = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        //apply canvas to bitmap
        Canvas canvas = new Canvas(bmpWithBorder);

        //the circle
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        //draw it on the canvas
        canvas.drawCircle(w / 2, h / 2, w / 2, paint);

        Drawable backgroundDrawable = new BitmapDrawable(bmpWithBorder);
        Drawable defaultDrawable = new ColorDrawable(Color.TRANSPARENT);

        stateListDrawable.addState(new int [] { android.R.attr.state_selected }, backgroundDrawable);
        stateListDrawable.addState(new int [] {}, defaultDrawable);

        return stateListDrawable;
    }

    @Override
    public void setSelected(boolean selected) {
        mIvRemindColorBg.setSelected(selected);
        mIvRemindColorFg.setSelected(selected);
        mIvRemindColorCr.setSelected(selected);
        super.setSelected(selected);
    }
}
