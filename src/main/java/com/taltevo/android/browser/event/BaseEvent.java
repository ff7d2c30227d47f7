package com.taltevo.android.browser.event;

import android.content.Context;

import com.taltevo.android.support.json.JSONObject;

/**
 * A device event pages can listen for (see EventConfig). Controller starts listening while at
 * least one page listens and stops when none does; each firing goes to the listener as JSON
 * {"name": ..., "data": ...}.
 */
public abstract class BaseEvent {

    public interface OnEventListener {
        void onEvent(BaseEvent event);
    }

    private final String name;
    private final Context context;
    private OnEventListener onEventListener;
    private boolean listening;

    public BaseEvent(String name, Context context) {
        this.name = name;
        this.context = context;
    }

    public String getName() {
        return name;
    }

    public Context getContext() {
        return context;
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    /**
     * Idempotent. onStartListen runs only when listening goes from false to true, so several pages
     * starting the same event register it once.
     */
    public final synchronized void startListen() {
        if (!listening) {
            listening = true;
            onStartListen();
        }
    }

    /**
     * Only the transition to not listening calls onStopListen; a repeated stop does nothing.
     */
    public final synchronized void stopListen() {
        if (listening) {
            listening = false;
            onStopListen();
        }
    }

    public boolean isListening() {
        return listening;
    }

    protected abstract void onStartListen();

    protected abstract void onStopListen();

    /**
     * The event's current state.
     */
    protected abstract JSONObject getData();

    /**
     * The data is read by getData() when the JSON is built, e.g. {"name": "network", "data":
     * {...}}.
     */
    public JSONObject createJson() {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("data", getData());
        return json;
    }

    /**
     * The listener is read into a local once, so clearing it between the null check and the call
     * cannot throw.
     */
    protected void fire() {
        OnEventListener listener = onEventListener;
        if (listener != null) {
            listener.onEvent(this);
        }
    }
}
