package com.taltevo.android.vendor.modual.associationindex.actions;

import androidx.fragment.app.Fragment;

/**
 * An action of an association index entry that shows as a fragment: the action's data (JSON),
 * its action type and its startup code; subclasses build the fragment from the data.
 */
public abstract class FragmentActionBase {

    /**
     * Fixed at construction; newInstance builds the fragment from these.
     */
    protected final String actionData;
    protected final byte actionType;
    protected final String startupCode;

    /**
     * The data is kept as given. Subclasses parse it when they build the fragment.
     */
    public FragmentActionBase(String data, byte type, String startupCode) {
        this.actionData = data;
        this.actionType = type;
        this.startupCode = startupCode;
    }

    /**
     * The fragment of the action; with delay, one that loads its content only when first shown.
     */
    public abstract Fragment newInstance(boolean delay);
}
