/*
 * Carries an int flag, set in the constructor and read through its getter.
 */
package com.taltevo.android.sdk.widget.panel.base;

/**
 * Lsit上滑打开详情时
 */
public class PanelDialogExpandedEvent {

    private int flag;
    public PanelDialogExpandedEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
