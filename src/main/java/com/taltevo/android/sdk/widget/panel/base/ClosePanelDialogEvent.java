/*
 * An event that carries the flag of the panel dialog to be closed.
 */
package com.taltevo.android.sdk.widget.panel.base;

public class ClosePanelDialogEvent {
    private int flag;

    public ClosePanelDialogEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
