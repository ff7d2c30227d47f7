package com.taltevo.android.modual.address;

/**
 * Posted when an address or enterprise authentication has been finished, so the screens that led
 * to it close.
 */
public class AuthFinishEvent {
}
