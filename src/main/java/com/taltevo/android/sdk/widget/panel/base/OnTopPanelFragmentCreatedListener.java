package com.taltevo.android.sdk.widget.panel.base;

/**
 * Told when the top-level panel fragment of a panel dialog has been created.
 */
public interface OnTopPanelFragmentCreatedListener {

    /**
     * Gets the first page of the panel.
     */
    void onCreated(BasePanelFragment panelFragment);
}
