package com.taltevo.android.push;

/**
 * The push server's local broadcast ("com.taltevo.pushserver.action"): its "action_type" extra says
 * why it was woken.
 */
public class PushService {

    /**
     * Only two reasons exist; any system broadcast other than the alarm is a kick.
     */
    public enum ActionType {
        /** the periodic alarm (SystemStateReceiver.BROADCAST_ACTION) */
        alarm,
        /** any other system broadcast: network or screen state changed, boot, ... */
        kick
    }
}
