package com.taltevo.android.sdk.widget.panel.base;

/**
 * Told when a panel dialog has opened (expanded) and when it has closed (collapsed).
 */
public interface OnDialogStatusListener {

    /**
     * Runs once the panel is fully expanded.
     */
    void onShow();

    /**
     * Runs after the panel has collapsed.
     */
    void onDismiss();
}
