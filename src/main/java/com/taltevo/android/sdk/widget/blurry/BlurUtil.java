/*
 * Captures the screen as a bitmap, blurs a shrunk copy with RenderScript, tints it and shows it
 * behind a popup view, then animates that popup in and out. clickPopupWindow drives the path:
 * getDrawing snapshots the activity's layout, and the snapshot is put into the backing ImageView.
 * On a worker thread, blurImageView reads it back through drawableToBitmap and blurBitmap;
 * coverColor then paints a color over the result on the UI thread before showPopupWindow runs.
 * When the platform is older or a step fails, a plain background color replaces the blur.
 * hidePopupWindow acts only once the backing view is fully opaque, which normally means the show
 * animation has finished.
 */
package com.taltevo.android.sdk.widget.blurry;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltevo.android.sdk.widget.R;

public class BlurUtil {

    //模糊后的图片大小
    private final float BITMAP_SCALE = 0.2f;
    private Activity mActivity;
    public BlurUtil(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 弹出泡泡：模糊图片，显示泡泡
     *
     * @param rl_popup_window
     * @param iv_popup_window_back
     */
    public void clickPopupWindow(final Activity mActivity, final ViewGroup rl_popup_window, final ImageView iv_popup_window_back) {
        // Null when the drawing-cache capture throws; that case takes the plain-color branch
        // below.
        Bitmap tu = getDrawing(mActivity);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && tu != null) {
            // The snapshot must be set first, because blurImageView reads its source back from
            // this view's drawable.
            iv_popup_window_back.setImageBitmap(tu);
            //将截图弄模糊
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the UI thread; 25 is the top of the range blurBitmap clamps to. The
                    // result is null on any failure inside blurBitmap.
                    final Bitmap bitmap = blurImageView(mActivity, iv_popup_window_back, 25);
                    final int color = mActivity.getResources().getColor(R.color.colorWhite_t8);
                    //将模糊后的图片显示出来
                    iv_popup_window_back.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null) {
                                // coverColor paints onto the blurred bitmap itself, so the tint
                                // becomes part of its pixels.
                                Drawable drawable = coverColor(mActivity, bitmap, color);
                                iv_popup_window_back.setScaleType(ImageView.ScaleType.FIT_XY);
                                iv_popup_window_back.setImageDrawable(drawable);
                            } else {//出错就直接显示背景色
                                // Clearing the image lets the background color show instead of the
                                // unblurred snapshot set earlier.
                                iv_popup_window_back.setImageBitmap(null);
                                iv_popup_window_back.setBackgroundColor(color);
                            }
                            //正式显示泡泡
                            showPopupWindow(rl_popup_window, iv_popup_window_back);
                        }
                    });
                }
            }).start();
        } else {
            //直接显示背景色
            iv_popup_window_back.setBackgroundColor(mActivity.getResources().getColor(R.color.colorWhite_tD));
            //正式显示泡泡
            showPopupWindow(rl_popup_window, iv_popup_window_back);
        }
    }

    /**
     * 关闭泡泡
     *
     * @param rl_popup_window
     * @param iv_popup_window_back
     */
    public void clickClosePopupWindow(final ViewGroup rl_popup_window, final ImageView iv_popup_window_back) {
        hidePopupWindow(rl_popup_window, iv_popup_window_back);
    }

    /**
     * 出现泡泡动画
     *
     * @param vMaskContent 要显示的内容
     * @param vback        阴影背景
     */
    public void showPopupWindow(View vMaskContent, View vback) {
        showPopupWindow(vMaskContent, vback, 50);
    }

    /**
     * 隐藏泡泡动画
     *
     * @param vMaskContent 要显示的内容
     * @param vback        阴影背景
     */
    public void hidePopupWindow(View vMaskContent, View vback) {
        hidePopupWindow(vMaskContent, vback, 300);
    }

    /**
     * 进入泡泡显示动画
     *
     * @param vMaskContent
     * @param vback
     * @param duration     动画执行的时间
     */
    public void showPopupWindow(final View vMaskContent, final View vback, final int duration) {
        // Only vback is checked; both branches call methods on vMaskContent, so callers must pass
        // a non-null one.
        if (vback == null) return;
        //背景做渐变出现
        final ObjectAnimator animator_translationY = ObjectAnimator.ofFloat(vback, "Alpha", 0.0f, 1.0f).setDuration(duration);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            vback.setAlpha(0.0f);
            vback.setVisibility(View.VISIBLE);
            vMaskContent.setAlpha(1.0f);
            // INVISIBLE keeps the content in layout, so it has a real size when the posted reveal
            // reads it, yet hides it until the reveal starts.
            vMaskContent.setVisibility(View.INVISIBLE);
            // Posting defers the size reads until after layout, when getWidth and getHeight are no
            // longer zero.
            vMaskContent.post(new Runnable() {
                @Override
                public void run() {
                    int w = vMaskContent.getWidth();
                    int h = vMaskContent.getHeight();
                    // The view's diagonal, so a circle starting anywhere inside covers the whole
                    // view: for 600 x 800 the radius is 1000.
                    float maxRadius = (float) Math.hypot(w, h);
                    vMaskContent.setVisibility(View.VISIBLE);
                    //从底部中间的点开始，圆形逐渐扩散
                    int y = (int) (vMaskContent.getHeight() * 0.85);
                    ViewAnimationUtils.createCircularReveal(vMaskContent, vMaskContent.getWidth() / 2, y, 0, maxRadius).setDuration(duration).start();
                }
            });
            animator_translationY.start();
        } else {
            animator_translationY.setDuration(duration);
            animator_translationY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float curValue = (Float) animation.getAnimatedValue();
                    if (vMaskContent != null) {
                        vMaskContent.setAlpha(curValue);
                        // Slides the content up as it fades in: at value 0 it is 100 px below its
                        // place, at 0.5 it is 50 px below, at 1 it is in place.
                        vMaskContent.setTranslationY((1.0f - curValue) * 100.0f);
                    }
                }
            });
            vback.setAlpha(0.0f);
            vMaskContent.setAlpha(0.0f);
            vback.setVisibility(View.VISIBLE);
            vMaskContent.setVisibility(View.VISIBLE);
            animator_translationY.start();
        }
    }


    /**
     * 离开泡泡显示关闭动画
     *
     * @param vMaskContent
     * @param vback
     * @param duration     动画执行的时间
     */
    public void hidePopupWindow(final View vMaskContent, final View vback, final int duration) {
        // Exact equality means a background that is hidden or still fading skips the hide
        // entirely, so repeated calls during a hide do nothing.
        if (vback != null && vback.getAlpha() == 1.0f) {
            final ObjectAnimator animator_translationY_hide = ObjectAnimator.ofFloat(vback, "Alpha", 1.0f, 0.0f).setDuration(duration);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Same center and diagonal as the show reveal, run backwards from full radius down
                // to 0.
                float maxRadius = (float) Math.hypot(vMaskContent.getWidth(), vMaskContent.getHeight());
                int y = (int) (vMaskContent.getHeight() * 0.85);
                Animator cricularReveal = ViewAnimationUtils.createCircularReveal(
                        vMaskContent, vMaskContent.getWidth() / 2, y, maxRadius, 0);
                cricularReveal.setDuration(duration);
                cricularReveal.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Views are set GONE only after the circle has shrunk, so the content
                        // stays visible through the whole animation.
                        vMaskContent.setVisibility(View.GONE);
                        vback.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                animator_translationY_hide.start();
                cricularReveal.start();
            } else {
                animator_translationY_hide.setDuration(duration);
                animator_translationY_hide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float curValue = (Float) animation.getAnimatedValue();
                        if (vMaskContent != null) {
                            vMaskContent.setAlpha(curValue);
                            vMaskContent.setTranslationY((1.0f - curValue) * 100.0f);
                        }
                        // Hides both views once the value falls below 0.06; the final frame at 0
                        // always meets this.
                        if (curValue < 0.06) {
                            if (vback != null) {
                                vback.setVisibility(View.GONE);
                            }
                            if (vMaskContent != null) {
                                vMaskContent.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                animator_translationY_hide.start();
            }
        }

    }

    /**
     * 该函数为获取当前页面的截图
     *
     * @return
     */
    public Bitmap getDrawing(Activity mActivity) {
        // Only the first child of the content container is captured, so views added as later
        // children are missing from the snapshot.
        ViewGroup view_group = (ViewGroup) (mActivity.findViewById(android.R.id.content));
        View rootView = view_group.getChildAt(0);
        return getDrawing(rootView);
    }

    /**
     * 该函数为获取该View的截图
     *
     * @return
     */
    public Bitmap getDrawing(View v) {
        // getDrawingCache can return null, for example for a zero-sized view; createBitmap then
        // throws and the catch turns it into a null result.
        try {
            //设置缓存
            v.setDrawingCacheEnabled(true);
            // 把一个View转换成图片
            Bitmap drawing = v.getDrawingCache();
            //重新拷贝一个图片
            Bitmap bitmap = Bitmap.createBitmap(drawing);
            //缓存关闭
            v.setDrawingCacheEnabled(false);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 模糊ImageView中的图片
     *
     * @param v
     * @param radius
     * @return
     */
    public Bitmap blurImageView(final Context context, ImageView v, final float radius) {
        //获取ImageView中drawable图片
        Drawable drawable = v.getDrawable();
        // May be the drawable's own bitmap rather than a copy; blurBitmap reads it only through
        // createScaledBitmap.
        Bitmap bmp = drawableToBitmap(drawable);
        Bitmap blurBitmap = blurBitmap(context, bmp, radius);
        return blurBitmap;
    }

    /**
     * 给图片覆盖一层滤镜色
     *
     * @param context
     * @param color
     * @return
     */
    public Drawable coverColor(final Context context, Bitmap blurBitmap, int color) {
        Paint p = new Paint();
        p.setColor(color);
        RectF r = new RectF(0, 0, blurBitmap.getWidth(), blurBitmap.getHeight());
        Canvas canvas = new Canvas(blurBitmap);
        canvas.drawRoundRect(r, 0, 0, p);
        Drawable drawable = new BitmapDrawable(context.getResources(), blurBitmap);
        return drawable;
    }


    /**
     * 高斯模糊
     *
     * @param bitmap 传入的bitmap
     * @param radius 半径
     * @return
     */
    public Bitmap blurBitmap(final Context context, Bitmap bitmap, float radius) {
        // Clamps radius into 0 to 25; 25 is the largest radius ScriptIntrinsicBlur accepts.
        if (radius < 0) radius = 0;
        if (radius > 25) radius = 25;
        try {
            //SDK< 17 不能使用
            Class.forName("android.renderscript.ScriptIntrinsicBlur");
            //按比例缩小后的图片尺寸
            int width = Math.round(bitmap.getWidth() * BITMAP_SCALE);
            int height = Math.round(bitmap.getHeight() * BITMAP_SCALE);

            // A scaled side under 2 pixels gives up: a 9-pixel side rounds to 2 and proceeds,
            // while a 7-pixel side becomes 1 and returns null.
            if (width < 2 || height < 2) return null;
            // Unfiltered scaling is cheap, and the blur smooths out its blockiness.
            Bitmap inputBmp = Bitmap.createScaledBitmap(bitmap, width, height, false);
            // The output bitmap is derived from the input so both allocations share size and pixel
            // format.
            Bitmap outputBmp = Bitmap.createBitmap(inputBmp);
            //初始化Renderscript，该类提供了RenderScript context，创建其他RS类之前必须先创建这个类，其控制RenderScript的初始化，资源管理，释放
            RenderScript rs = RenderScript.create(context);
            // 创建高斯模糊对象
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // 创建Allocations，此类是将数据传递给RenderScript内核的主要方法，并制定一个后备类型存储给定类型
            Allocation tmpIn = Allocation.createFromBitmap(rs, inputBmp);
            Allocation tmpOut = Allocation.createFromBitmap(rs, outputBmp);
            //设置渲染的模糊程度, 25f是最大模糊度
            blurScript.setRadius(radius);
            // 设置blurScript对象的输入内存
            blurScript.setInput(tmpIn);
            // 将输出数据保存到输出内存中
            blurScript.forEach(tmpOut);
            // 将数据填充到Allocation中
            tmpOut.copyTo(outputBmp);
            return outputBmp;
        } catch (Exception e) {
            // Every exception lands here, not only a missing class, and the method then returns
            // null.
            Log.e("Bemboy_Error", "Android版本过低");
        }
        return null;
    }

    /**
     * Drawable转换成bitmap
     *
     * @param drawable : 传入的Drawable
     * @return 返回Bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // Bitmap-backed drawables hand back their own bitmap without redrawing.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        // 单色Bitmap
        Bitmap bitmap;
        // Drawables without an intrinsic size, such as a plain color, are drawn into a single
        // pixel, which still carries their color.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        //新建一个缓存画布
        Canvas canvas = new Canvas(bitmap);
        //设置缓存画布的显示界限
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
