/*
 * Carries no data, so its type alone is the signal to receivers.
 */
package com.taltevo.android.vendor.modual.remind.event;

public class AddRemindTrusteeEvent {

    public AddRemindTrusteeEvent(){

    }
}
