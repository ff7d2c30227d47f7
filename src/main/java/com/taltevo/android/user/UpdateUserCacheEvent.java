package com.taltevo.android.user;

/**
 * Posted when the cached user info has been replaced, so views showing it redraw.
 */
public class UpdateUserCacheEvent {
}
