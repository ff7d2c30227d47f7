package com.taltevo.android.pay.event;

/**
 * Posted when a payment step finished, so the screens of the pay flow below it close.
 */
public class OnPayCompleteEvent {
}
