package com.taltevo.android.vendor.modual.park;

/**
 * Constants shared by the park screens.
 */
public interface ParkConstants {
    /**
     * Local broadcast sent when a card application was submitted, so every screen of the
     * application flow closes.
     */
    String EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER = "com.taltevo.android.park.ACTION_UPLOAD_FINISH";
}
