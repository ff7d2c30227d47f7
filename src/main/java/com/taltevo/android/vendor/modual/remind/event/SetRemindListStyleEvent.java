package com.taltevo.android.vendor.modual.remind.event;

/**
 * Posted when the user picks how the remind list is shown: BaseRemindListFragment.LIST_STYLE (0)
 * or TIME_LINE_STYLE (1).
 */
public class SetRemindListStyleEvent {

    /**
     * Stored as given; any int is accepted, though only 0 and 1 are styles.
     */
    private int style;

    public SetRemindListStyleEvent(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
