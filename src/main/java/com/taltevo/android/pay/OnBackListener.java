package com.taltevo.android.pay;

/**
 * Lets the caller decide what leaving a pay input dialog means: onClose for its close button,
 * onBack for the back key.
 */
public interface OnBackListener {
    /**
     * Called for the close button. The back key goes to onBack instead.
     */
    void onClose();

    void onBack();
}
