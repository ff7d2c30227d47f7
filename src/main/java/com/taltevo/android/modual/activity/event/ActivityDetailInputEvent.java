package com.taltevo.android.modual.activity.event;

/**
 * Asks the comment fragment whose container id is {@link #getId()} to open its comment input.
 */
public class ActivityDetailInputEvent {
    private int id;

    /**
     * id: the container id of the comment fragment that should open its input.
     */
    public ActivityDetailInputEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
