package com.taltevo.android.sdk.widget.weekview;

import java.util.Calendar;

/**
 * One event on a WeekView: its time span, name, colours (a header bar and the body), the router
 * opened on a tap and whether it is enabled.
 */
public class WeekViewEvent {

    /**
     * Zero until set; the four-argument constructor takes it as given and does not check it.
     */
    private long id;
    private Calendar startTime;
    private Calendar endTime;
    private String name;
    private int headerColor;
    private int footerColor;
    private String router;
    /**
     * True unless setEnabled(false) is called; the colours stay 0 until set.
     */
    private boolean enabled = true;

    public WeekViewEvent() {
    }

    public WeekViewEvent(long id, String name, Calendar startTime, Calendar endTime) {
        this.id = id;
        this.name = name;
        // The Calendar objects are stored as passed, not copied, so later changes to them move
        // this event.
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public Calendar getStartTime() { return startTime; }
    public void setStartTime(Calendar startTime) { this.startTime = startTime; }
    public Calendar getEndTime() { return endTime; }
    public void setEndTime(Calendar endTime) { this.endTime = endTime; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getHeaderColor() { return headerColor; }
    public void setHeaderColor(int headerColor) { this.headerColor = headerColor; }
    public int getFooterColor() { return footerColor; }
    public void setFooterColor(int footerColor) { this.footerColor = footerColor; }
    public String getRouter() { return router; }
    public void setRouter(String router) { this.router = router; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
