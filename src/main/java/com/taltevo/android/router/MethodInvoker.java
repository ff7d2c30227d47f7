package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

/**
 * Runs a route that has no target class; params holds the URL's typed query parameters.
 */
public interface MethodInvoker {
    /**
     * Called instead of opening a class when the mapping has no activity.
     */
    void invoke(Context context, Bundle params);
}
