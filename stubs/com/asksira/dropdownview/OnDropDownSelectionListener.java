// Stand-in for DropDownView (com.asksira.dropdownview): not on Maven Central. Written from the app's callers.
package com.asksira.dropdownview;

/** Told when the user picks an item of a DropDownView. */
public interface OnDropDownSelectionListener {
    void onItemSelected(DropDownView view, int position);
}
