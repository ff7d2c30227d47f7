package com.taltevo.android.vendor.module.aclink.main.common.temp;

import com.taltevo.util.StringHelper;

/**
 * Cached per user: userId tells whose it is, so a loader hands it only to that user.
 */
public class RsaKey {
    /**
     * Check this against the signed-in user's id before using a cached instance; it is 0 until
     * set.
     */
    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
