package com.taltevo.android.vendor.module.aclink.main.password.dialog;

/**
 * Told when VerifyCodeInputNumberDialog is left: by the back key (onBack) or its close button
 * (onClose).
 */
public interface OnBackListener {
    /**
     * Replaces the dialog's default back handling; the listener has to dismiss the dialog itself.
     */
    void onBack();

    void onClose();
}
