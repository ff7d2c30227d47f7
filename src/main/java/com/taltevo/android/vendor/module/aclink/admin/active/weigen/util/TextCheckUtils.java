package com.taltevo.android.vendor.module.aclink.admin.active.weigen.util;

import android.widget.TextView;

/**
 * Watches the activation form's input fields and tells the listener after each edit whether all
 * of them have content; the same check as SNTextCheckUtils, used where no serial field is shown.
 */
public class TextCheckUtils extends SNTextCheckUtils {

    /**
     * The fields go to SNTextCheckUtils, which does all the checking; this class adds no
     * behaviour.
     */
    public TextCheckUtils(TextView... views) {
        super(views);
    }

    /** The listener under this class's name, as Kotlin callers name it. */
    public interface OnCompleteListener extends SNTextCheckUtils.OnCompleteListener {
    }
}
