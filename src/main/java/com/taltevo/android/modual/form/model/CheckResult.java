package com.taltevo.android.modual.form.model;

/**
 * Result of checking one form field or a whole form: whether the input is empty, whether it is
 * valid, and the message to show when it is not.
 */
public class CheckResult {

    public boolean isEmpty;
    /**
     * The defaults mean not empty, valid, no message; a failing check sets its own values.
     */
    public boolean isValid = true;
    public String errorMsg = "";

    public CheckResult() {
    }

    public CheckResult(boolean isEmpty, boolean isValid, String errorMsg) {
        this.isEmpty = isEmpty;
        this.isValid = isValid;
        this.errorMsg = errorMsg;
    }
}
