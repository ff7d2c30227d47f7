// Stand-in for RangeSeekBar (com.jaygoo.widget): not on Maven Central. Written from the app's callers.
package com.jaygoo.widget;

/** Told when a RangeSeekBar's range changes and when a thumb is touched. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
