package com.taltevo.rest.rpc;

import com.google.gson.Gson;
import com.taltevo.util.Name;
import com.taltevo.util.StringHelper;

/**
 * One frame of the message channel: a version, the app id it belongs to, the payload's name and
 * the payload itself as a JSON string. The name comes from the payload class's {@link Name}, or
 * its simple class name, the same rule NamedHandlerDispatcher uses to find a handler.
 */
public class PduFrame {
    /**
     * Gson keeps no per-call state, so one shared instance serves every frame.
     */
    private static final Gson GSON = new Gson();

    private String version;
    private Long appId;
    private String name;
    private String encodedPayload;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEncodedPayload() {
        return encodedPayload;
    }

    public void setEncodedPayload(String encodedPayload) {
        this.encodedPayload = encodedPayload;
    }

    /**
     * Sets the payload: its JSON becomes the encoded payload and its class gives the frame name.
     */
    public void setPayload(Object payload) {
        // Clears name and payload together, so this method never leaves a name without a payload.
        if (payload == null) {
            this.name = null;
            this.encodedPayload = null;
            return;
        }
        Name named = payload.getClass().getAnnotation(Name.class);
        // getSimpleName drops the package, so two unannotated payload classes with the same simple
        // name get the same frame name. @Name tells them apart.
        this.name = named != null ? named.value() : payload.getClass().getSimpleName();
        // Written with StringHelper here but read back with Gson in getPayload, so a payload class
        // must round-trip through both.
        this.encodedPayload = StringHelper.toJsonString(payload);
    }

    /**
     * Reads the encoded payload as the given class; null when there is none.
     */
    public <T> T getPayload(Class<T> clazz) {
        // An empty string counts as no payload, the same as null.
        if (encodedPayload == null || encodedPayload.isEmpty()) {
            return null;
        }
        // Gson throws JsonSyntaxException on malformed text rather than returning null.
        return GSON.fromJson(encodedPayload, clazz);
    }

    public static PduFrame fromJson(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        // Malformed input makes Gson throw rather than return null. Only null or empty input
        // returns null.
        return GSON.fromJson(json, PduFrame.class);
    }

    /**
     * Gives the same output as toString. fromJson reads it back with Gson.
     */
    public String toJson() {
        return StringHelper.toJsonString(this);
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
