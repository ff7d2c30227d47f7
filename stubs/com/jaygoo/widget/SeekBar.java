// Stand-in for RangeSeekBar (com.jaygoo.widget): not on Maven Central. Written from the app's callers.
package com.jaygoo.widget;

/** One thumb of a RangeSeekBar: its value and when its value label shows. */
public class SeekBar {

    /** The label shows while the thumb is dragged. */
    public static final int INDICATOR_SHOW_WHEN_TOUCH = 0;
    /** The label never shows. */
    public static final int INDICATOR_ALWAYS_HIDE = 1;
    /** The label always shows. */
    public static final int INDICATOR_ALWAYS_SHOW = 2;

    private final RangeSeekBar rangeSeekBar;
    private int indicatorShowMode = INDICATOR_SHOW_WHEN_TOUCH;
    float value;
    boolean touched;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    public void setIndicatorShowMode(int mode) {
        this.indicatorShowMode = mode;
        rangeSeekBar.invalidate();
    }

    boolean isIndicatorShowing() {
        return indicatorShowMode == INDICATOR_ALWAYS_SHOW || indicatorShowMode == INDICATOR_SHOW_WHEN_TOUCH && touched;
    }
}
