package com.taltevo.android.events.user;

/**
 * A logon step finished; state tells which (3: logged on and the user data is ready).
 */
public class LogonEvent {

    /**
     * Only 3 means the user data is ready; other values are earlier steps.
     */
    public final int state;

    public LogonEvent(int state) {
        this.state = state;
    }
}
