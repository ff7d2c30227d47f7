package com.taltevo.android.ads;

/**
 * The launch ad screen (poster or video) has closed; the screen below it goes on.
 */
public class AdsCompletedEvent {
}
