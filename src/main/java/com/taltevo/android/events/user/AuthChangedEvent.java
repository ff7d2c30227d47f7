package com.taltevo.android.events.user;

/**
 * The login state changed; status is an AuthorizationState code.
 */
public class AuthChangedEvent {

    /**
     * A raw int holding an AuthorizationState code, and nothing else.
     */
    public final int status;

    public AuthChangedEvent(int status) {
        this.status = status;
    }
}
