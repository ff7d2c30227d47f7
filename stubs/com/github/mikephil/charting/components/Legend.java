// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not on Maven Central (JitPack only).
// Written from the app's callers.
package com.github.mikephil.charting.components;

/** The row of colour keys and labels a chart draws under itself. */
public class Legend extends ComponentBase {
}
