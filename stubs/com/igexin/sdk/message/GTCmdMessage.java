// Stand-in for the Getui push SDK (com.igexin.sdk): not on Maven Central, and needs Getui's push service.
// Plain stand-in: no Getui service runs here, so no callback is made. Written from the app's callers.
package com.igexin.sdk.message;

/** The result of a Getui command. */
public class GTCmdMessage {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
