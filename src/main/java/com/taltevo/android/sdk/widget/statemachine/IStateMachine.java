package com.taltevo.android.sdk.widget.statemachine;

/**
 * A view with submit states: 0 = disable, 1 = idle, 2 = busy.
 */
public interface IStateMachine {

    /**
     * Switches the view to newState, which is one of the three values above.
     */
    void updateState(int newState);
}
