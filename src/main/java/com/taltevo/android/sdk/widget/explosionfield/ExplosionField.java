package com.taltevo.android.sdk.widget.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A transparent layer over an activity's content on which a view "explodes": the view shrinks
 * away while particles in the view's colours fly out and fade, then the callback is told.
 */
public class ExplosionField extends View {

    private static final long DURATION = 1000;
    private static final int PARTICLES_PER_SIDE = 12;

    private final List<Explosion> mExplosions = new ArrayList<>();
    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ExplosionField(Context context) {
        super(context);
    }

    public ExplosionField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a field over the content of the activity of context (null when there is none).
     */
    public static ExplosionField attach2Window(Context context) {
        Activity activity = findActivity(context);
        ExplosionField field = new ExplosionField(context);
        if (activity != null) {
            ViewGroup root = activity.findViewById(android.R.id.content);
            if (root != null) {
                root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        return field;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void explode(final View view, final ExplosionCallback callback) {
        if (view == null) {
            if (callback != null) callback.onExplosionEnd();
            return;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        getLocationOnScreen(location);
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        rect.offsetTo(viewLocation[0] - location[0], viewLocation[1] - location[1]);

        Bitmap bitmap = null;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        final Explosion explosion = new Explosion(bitmap, rect);
        if (bitmap != null) {
            bitmap.recycle();
        }
        mExplosions.add(explosion);

        view.animate().setDuration(150).scaleX(0f).scaleY(0f).alpha(0f).start();

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateInterpolator(0.6f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                explosion.progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mExplosions.remove(explosion);
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setAlpha(1f);
                invalidate();
                if (callback != null) {
                    callback.onExplosionEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Explosion explosion : mExplosions) {
            explosion.draw(canvas, mPaint);
        }
    }

    private final class Explosion {
        final float[] x;
        final float[] y;
        final float[] vx;
        final float[] vy;
        final int[] color;
        final float radius;
        float progress;

        Explosion(Bitmap bitmap, Rect bound) {
            int n = PARTICLES_PER_SIDE * PARTICLES_PER_SIDE;
            x = new float[n];
            y = new float[n];
            vx = new float[n];
            vy = new float[n];
            color = new int[n];
            radius = Math.max(2f, Math.min(bound.width(), bound.height()) / (float) PARTICLES_PER_SIDE / 2f);
            for (int i = 0; i < PARTICLES_PER_SIDE; i++) {
                for (int j = 0; j < PARTICLES_PER_SIDE; j++) {
                    int k = i * PARTICLES_PER_SIDE + j;
                    float fx = (j + 0.5f) / PARTICLES_PER_SIDE;
                    float fy = (i + 0.5f) / PARTICLES_PER_SIDE;
                    x[k] = bound.left + fx * bound.width();
                    y[k] = bound.top + fy * bound.height();
                    vx[k] = (mRandom.nextFloat() - 0.5f) * bound.width() * 2f;
                    vy[k] = (mRandom.nextFloat() - 0.8f) * bound.height() * 2f;
                    if (bitmap != null) {
                        color[k] = bitmap.getPixel(Math.min((int) (fx * bitmap.getWidth()), bitmap.getWidth() - 1),
                                Math.min((int) (fy * bitmap.getHeight()), bitmap.getHeight() - 1));
                    } else {
                        color[k] = 0xFF999999;
                    }
                }
            }
        }

        void draw(Canvas canvas, Paint paint) {
            float t = progress;
            int alpha = (int) (255 * (1f - t));
            for (int k = 0; k < x.length; k++) {
                paint.setColor(color[k]);
                paint.setAlpha(Math.min(alpha, (color[k] >>> 24)));
                float px = x[k] + vx[k] * t;
                float py = y[k] + vy[k] * t + 0.5f * 2000f * t * t * getResources().getDisplayMetrics().density / 3f;
                canvas.drawCircle(px, py, radius * (1f - t * 0.5f), paint);
            }
        }
    }
}
