/*
 * Pairs a bodyKind string with a body string, with plain accessors and a toString that delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.parking.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

public class XinLuTongRequestEntry {

    private String bodyKind;

    /**
     * The body is kept as a single string, so a structured payload must be serialized before
     * setBody and parsed after getBody.
     */
    private String body;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getBodyKind() {
        return bodyKind;
    }

    public void setBodyKind(String bodyKind) {
        this.bodyKind = bodyKind;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
