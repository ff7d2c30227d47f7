/*
 * Holds the SMS part of a request: a destination token, a handler type name, a template id, and a
 * body map of named values. All four fields are plain bean properties with no checks.
 */
package com.taltevo.rest.messaging.message;

import java.util.HashMap;

public class SmsMsgCommand {
    private String dstIdentifyToken;
    /**
     * The handler type is a plain string, not an SmsHandlerType. Any value, including null, is
     * stored as given, and no lookup is done here.
     */
    private String smsHandlerType;
    private Integer smsTemplateId ;
    private HashMap<String, Object> smsBody;

    public String getDstIdentifyToken() {
        return dstIdentifyToken;
    }

    public void setDstIdentifyToken(String dstIdentifyToken) {
        this.dstIdentifyToken = dstIdentifyToken;
    }

    public String getSmsHandlerType() {
        return smsHandlerType;
    }

    public void setSmsHandlerType(String smsHandlerType) {
        this.smsHandlerType = smsHandlerType;
    }

    public Integer getSmsTemplateId() {
        return smsTemplateId;
    }

    public void setSmsTemplateId(Integer smsTemplateId) {
        this.smsTemplateId = smsTemplateId;
    }

    public HashMap<String, Object> getSmsBody() {
        return smsBody;
    }

    public void setSmsBody(HashMap<String, Object> smsBody) {
        this.smsBody = smsBody;
    }
}
