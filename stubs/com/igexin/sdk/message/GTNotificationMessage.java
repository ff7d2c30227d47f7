// Stand-in for the Getui push SDK (com.igexin.sdk): not on Maven Central, and needs Getui's push service.
// Plain stand-in: no Getui service runs here, so no callback is made. Written from the app's callers.
package com.igexin.sdk.message;

/** A notification shown by Getui. */
public class GTNotificationMessage {

    private final String title;
    private final String content;

    public GTNotificationMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "GTNotificationMessage{title=" + title + ", content=" + content + "}";
    }
}
