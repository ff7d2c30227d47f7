package com.taltevo.android.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Sets how long a ViewPager takes to scroll to a page.
 */
public class ViewPagerUtils {

    static class FixedDurationScroller extends Scroller {
        private final int duration;

        FixedDurationScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        /**
         * Both overloads ignore the duration the pager asks for and use the fixed one.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    public static void setDuration(ViewPager viewPager, int durationMillis) {
        if (viewPager == null) {
            return;
        }
        try {
            // mScroller and sInterpolator are private ViewPager fields, so they are reached by
            // reflection.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            // The pager's own interpolator is reused, so only the duration changes, not the easing
            // curve.
            scroller.set(viewPager, new FixedDurationScroller(viewPager.getContext(),
                    (Interpolator) interpolator.get(null), durationMillis));
        } catch (Exception ignored) {
            // An unknown ViewPager version keeps its own duration.
        }
    }
}
