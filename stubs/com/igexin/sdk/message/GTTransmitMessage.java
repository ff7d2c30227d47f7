// Stand-in for the Getui push SDK (com.igexin.sdk): not on Maven Central, and needs Getui's push service.
// Plain stand-in: no Getui service runs here, so no callback is made. Written from the app's callers.
package com.igexin.sdk.message;

/** A pass-through message; its payload is the raw bytes sent. */
public class GTTransmitMessage {

    /**
     * Only the payload here; the SDK's message also carries task and message ids.
     */
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
