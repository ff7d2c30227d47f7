package com.taltevo.android.pay;

/**
 * Hears a password or code field once all its digits are entered.
 */
public interface OnPasswordCompleteListener {
    /**
     * Gets the whole entered value as one string of digits.
     */
    void onPasswordComplete(String password);
}
