package com.taltevo.android.volley;

/**
 * States of the user's authorization, posted as codes in AuthChangedEvent.
 */
public enum AuthorizationState {
    SUCCESS(0),
    EXIT(1),
    UNAUTHORIZED(2);

    /**
     * These codes are what AuthChangedEvent carries, so changing one changes the meaning of
     * events.
     */
    public final int code;

    AuthorizationState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * An unknown code gives null, so callers must check for it.
     */
    public static AuthorizationState fromCode(int code) {
        for (AuthorizationState state : values()) {
            if (state.code == code) {
                return state;
            }
        }
        return null;
    }
}
