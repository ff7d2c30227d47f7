/*
 * Holds a FormLayoutController and an isCopy flag; both are set only in the constructor and are
 * read back through the two getters.
 */
package com.taltevo.android.modual.form.event;

import com.taltevo.android.modual.form.FormLayoutController;

public class AddSubFormLayoutEvent {
    private FormLayoutController formLayoutController;
    private boolean isCopy;

    public AddSubFormLayoutEvent(FormLayoutController formLayoutController, boolean isCopy) {
        this.formLayoutController = formLayoutController;
        this.isCopy = isCopy;
    }

    public boolean isCopy() {
        return isCopy;
    }

    public FormLayoutController getFormLayoutController() {
        return formLayoutController;
    }
}
