package com.taltevo.android.scan.logon;

/**
 * Posted when the PC logon by scanning has been confirmed, so the step screens close.
 */
public class LogonSucByScanEvent {
}
