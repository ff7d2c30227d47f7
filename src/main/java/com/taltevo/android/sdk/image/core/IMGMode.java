package com.taltevo.android.sdk.image.core;

/**
 * The editing mode of the {@code imageView}
 */
public enum IMGMode {
    /**
     * NONE means no editing tool is active.
     */
    NONE,
    DOODLE,
    MOSAIC,
    ROTATE,
    CLIP,
}
