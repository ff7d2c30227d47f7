package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;

import java.util.ArrayList;

/**
 * One kind of action (ActionType) with its JSON payload. {@link #execute()} first checks the
 * dispatcher scope (the accesses the action needs), then runs {@link #action()}.
 */
public abstract class ActionBase {

    protected final Activity context;
    protected final byte actionCode;
    protected final String actionData;
    protected final String actionScene;
    protected final ArrayList<Access> dispatcherScope;

    /**
     * The action type and the name (title) passed on to Action2Router; the same values as
     * actionCode and actionScene.
     */
    protected final byte actionType;
    protected final String actionName;

    public ActionBase(Activity context, byte actionCode, String actionData, String actionScene, ArrayList<Access> dispatcherScope) {
        this.context = context;
        this.actionCode = actionCode;
        this.actionData = actionData;
        this.actionScene = actionScene;
        this.dispatcherScope = dispatcherScope;
        this.actionType = actionCode;
        this.actionName = actionScene;
    }

    /**
     * Runs the action when every access of the scope passes; returns false when one fails.
     */
    public final boolean execute() {
        // A null or empty scope needs no access, so the action runs unchecked; otherwise all
        // listed accesses go to AccessController.verify in one call.
        if (dispatcherScope != null && !dispatcherScope.isEmpty()
                && !AccessController.verify(context, dispatcherScope.toArray(new Access[0]))) {
            return false;
        }
        // Reached only when the scope passed; returning true means the action ran, not that it did
        // anything.
        action();
        return true;
    }

    /**
     * Called only from execute() within this class, after the scope check.
     */
    abstract void action();
}
