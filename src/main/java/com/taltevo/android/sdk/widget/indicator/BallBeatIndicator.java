/*
 * Draws three circles in a row whose opacity pulses in a staggered wave. draw reads the alphas
 * array on every frame. The animators built by createAnimation write into that array and ask the
 * host view to redraw, so the two methods share the array.
 */
package com.taltevo.android.sdk.widget.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class BallBeatIndicator extends BaseIndicatorController {

    private static final int ALPHA = 255;
    private int[] alphas = new int[]{ALPHA, ALPHA, ALPHA};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Three diameters plus two spacings fill the width: width 120 with spacing 18 gives (120 -
        // 36) / 6 = 14.
        float circleRadius = (getWidth() - getCircleSpacing() * 2) / 6;
        // This is the centre of the left circle, one diameter plus one spacing left of the middle:
        // 60 - (28 + 18) = 14, which equals the radius, so the circle touches the left edge.
        float x = getWidth() / 2f - (circleRadius * 2 + getCircleSpacing());
        float y = getHeight() / 2f;

        for (int i = 0; i < 3; i++) {
            canvas.save();
            // Each centre moves right by one diameter plus one spacing, giving 14, 60 and 106 in
            // the example above.
            float translateX = x + circleRadius * 2 * i + getCircleSpacing() * i;
            canvas.translate(translateX, y);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, circleRadius, paint);
            canvas.restore();
        }
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        int[] delays = new int[]{0, 200, 400};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // Each alpha dips from 255 to 127 and back once per 1000 ms. A repeat count of -1
            // loops forever, and the 0, 200 and 400 ms delays stagger the three circles.
            ValueAnimator scaleAnim = ValueAnimator.ofInt(255, 127, 255);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(animator -> {
                alphas[index] = (int) animator.getAnimatedValue();
                postInvalidate();
            });
            // The animators start as soon as they are built, so a later START status finds them
            // already running and leaves them alone.
            scaleAnim.start();
            animators.add(scaleAnim);
        }
        return animators;
    }

}
