/*
 * When first loaded, sets the inherited static RESPONSE_GAP_TIME to 1000.
 */
package com.taltevo.android.oa.base;

import com.taltevo.android.sdk.widget.MildClickListener;

public abstract class OAMildClickListener extends MildClickListener {

    static {
        OAMildClickListener.RESPONSE_GAP_TIME = 1000;
    }

}
