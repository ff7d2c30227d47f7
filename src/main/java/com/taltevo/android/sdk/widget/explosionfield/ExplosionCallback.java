package com.taltevo.android.sdk.widget.explosionfield;

/**
 * Told when an explosion animation has finished.
 */
public interface ExplosionCallback {

    void onExplosionEnd();
}
