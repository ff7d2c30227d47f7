package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Wraps an AclinkMessage body with the door it belongs to and a free-form extra string; this is
 * the payload of the activating-QR reply.
 */
public class DoorMessage {
    private AclinkMessage body;
    private Long doorId;
    private String extra;

    public AclinkMessage getBody() {
        return body;
    }

    public void setBody(AclinkMessage body) {
        this.body = body;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
