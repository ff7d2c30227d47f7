// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk): a vendor jar, not on Maven Central, that needs
// the MIUI push service. Plain stand-in: on this system no push service exists, so nothing arrives.
// Written from the app's callers.
package com.xiaomi.mipush.sdk;

/** A pushed message. */
public class MiPushMessage {

    /**
     * Only the content is kept; MiPush's message also has a title, description and extras.
     */
    private final String content;

    public MiPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + "}";
    }
}
