/*
 * Carries one flag, isSelf, which is set at construction and read back through isSelf().
 */
package com.taltevo.android.vendor.modual.task.event;

public class CreateTaskEvent {

    private boolean isSelf;

    public CreateTaskEvent(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public boolean isSelf() {
        return isSelf;
    }
}
