// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not on Maven Central (JitPack only).
// Written from the app's callers.
package com.github.mikephil.charting.components;

/** An axis of a chart; handed to ValueFormatter.getAxisLabel. */
public abstract class AxisBase extends ComponentBase {
}
