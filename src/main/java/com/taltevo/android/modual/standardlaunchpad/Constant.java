/*
 * Declares a single shared float constant of 0.5 for card view elevation.
 */
package com.taltevo.android.modual.standardlaunchpad;

public interface Constant {
    float CardView_Elevation = 0.5f;
}
