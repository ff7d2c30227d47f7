package com.taltevo.android.sdk.widget.dialog.timepicker;

/**
 * Result of a panel time picker: confirm with the formatted text and the time in ms, or clear.
 */
public interface TimePickerDialogCallback {

    void onConfirm(String formatText, long timeMills);

    void onClear();
}
