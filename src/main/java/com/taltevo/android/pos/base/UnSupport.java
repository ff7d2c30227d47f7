package com.taltevo.android.pos.base;

import android.content.Context;

/**
 * Stands for a vendor whose terminal this build can't drive; it has no actions.
 */
public class UnSupport extends BasePos {

    public UnSupport(Context context) {
        // Declares no PosInterface methods, so no action name ever matches it.
        super(context);
    }
}
