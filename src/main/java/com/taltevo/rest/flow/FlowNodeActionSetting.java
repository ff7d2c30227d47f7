/*
 * Holds five Byte switches for a flow node: on step entry, on tick, at start, on step leave and at
 * end. Each switch is a boxed Byte, so an unset one is null and callers must tell null apart from
 * any code. No values are checked here.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class FlowNodeActionSetting {
    private Byte stepEnterEnabled;

    private Byte tickEnabled;

    private Byte startEnabled;

    private Byte stepLeaveEnabled;

    private Byte endEnabled;

    /**
     * The explicit no-argument constructor is needed because Java drops the default one once
     * another constructor is declared.
     */
    public FlowNodeActionSetting() {

    }

    /**
     * The switches are taken in the order enter, tick, start, leave, end. All five have the same
     * type, so swapped arguments still compile and the order has to be checked at each call site.
     */
    public FlowNodeActionSetting(Byte stepEnterEnabled, Byte tickEnabled, Byte startEnabled, Byte stepLeaveEnabled, Byte endEnabled) {
        super();
        this.stepEnterEnabled = stepEnterEnabled;
        this.tickEnabled = tickEnabled;
        this.startEnabled = startEnabled;
        this.stepLeaveEnabled = stepLeaveEnabled;
        this.endEnabled = endEnabled;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Byte getStepEnterEnabled() {
        return stepEnterEnabled;
    }

    public void setStepEnterEnabled(Byte stepEnterEnabled) {
        this.stepEnterEnabled = stepEnterEnabled;
    }

    public Byte getTickEnabled() {
        return tickEnabled;
    }

    public void setTickEnabled(Byte tickEnabled) {
        this.tickEnabled = tickEnabled;
    }

    public Byte getStartEnabled() {
        return startEnabled;
    }

    public void setStartEnabled(Byte startEnabled) {
        this.startEnabled = startEnabled;
    }

    public Byte getStepLeaveEnabled() {
        return stepLeaveEnabled;
    }

    public void setStepLeaveEnabled(Byte stepLeaveEnabled) {
        this.stepLeaveEnabled = stepLeaveEnabled;
    }

    public Byte getEndEnabled() {
        return endEnabled;
    }

    public void setEndEnabled(Byte endEnabled) {
        this.endEnabled = endEnabled;
    }
}
