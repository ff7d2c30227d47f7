package com.taltevo.android.modual.activity;

/**
 * Constants shared by the activity (event) list and detail screens.
 */
public interface ActivityConstants {
}
