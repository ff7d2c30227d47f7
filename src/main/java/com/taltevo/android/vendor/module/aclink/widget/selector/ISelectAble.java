package com.taltevo.android.vendor.module.aclink.widget.selector;

/**
 * An item SelectAdapter can list: a name to show and an id the selection is matched by.
 */
public interface ISelectAble {

    /**
     * Selection is matched by this id, so ids should be unique within one list.
     */
    long getId();

    String getName();
}
