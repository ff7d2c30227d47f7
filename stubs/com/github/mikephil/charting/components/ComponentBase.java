// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not on Maven Central (JitPack only).
// Written from the app's callers.
package com.github.mikephil.charting.components;

/** A part of a chart that can be switched off. */
public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
