/*
 * Carries an int flag, set in the constructor and read back through its getter.
 */
package com.taltevo.android.sdk.widget.panel.base;

/**
 * Lsit上滑打开的详情关闭时
 */
public class PanelDialogCollapsedEvent {

    private int flag;
    public PanelDialogCollapsedEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
