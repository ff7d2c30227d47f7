// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not on Maven Central (JitPack only).
// Written from the app's callers.
package com.github.mikephil.charting.components;

/** The chart's description label (the stand-in draws none; callers switch it off). */
public class Description extends ComponentBase {
}
