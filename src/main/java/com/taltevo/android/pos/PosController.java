package com.taltevo.android.pos;

import android.content.Context;

import com.taltevo.android.pos.base.BasePos;
import com.taltevo.android.pos.base.UnSupport;

/**
 * Makes the POS object for a terminal vendor. No vendor POS SDK is part of this build, so every
 * vendor id gets {@link UnSupport}, which PosApi reports to the page as unsupported.
 */
public class PosController {

    /**
     * vendorId is ignored. Every caller gets a new UnSupport bound to the given context.
     */
    public static BasePos getPos(Context context, int vendorId) {
        return new UnSupport(context);
    }
}
