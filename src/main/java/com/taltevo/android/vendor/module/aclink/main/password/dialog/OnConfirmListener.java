package com.taltevo.android.vendor.module.aclink.main.password.dialog;

/**
 * Told when the whole verification code has been typed into VerifyCodeInputNumberDialog.
 */
public interface OnConfirmListener {
    /**
     * text has exactly CODE_LENGTH characters; this fires again each time the field is refilled.
     */
    void onConfirm(String text);
}
