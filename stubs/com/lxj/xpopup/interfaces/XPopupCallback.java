// Stand-in for XPopup (com.lxj.xpopup): not on Maven Central. Written from the app's callers.
package com.lxj.xpopup.interfaces;

/** Told about a popup's life: made (once), about to show, shown, dismissed, back pressed. */
public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    /** Back was pressed while the popup showed; the popup then closes. */
    boolean onBackPressed();
}
