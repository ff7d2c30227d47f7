package com.taltevo.android.tools;

/**
 * SMS verification support: screens that wait for a verification SMS implement OnSmsReceived.
 */
public class SmsContentHelper {

    /**
     * Carries no data: the callback only signals that an SMS came.
     */
    public interface OnSmsReceived {
        void onSmsReceived();
    }
}
