package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Request: publish a text moment in the colleague circle (/enterpriseMoment/createMoment).
 */
public class CreateMomentRequest extends RestRequestBase {

    public CreateMomentRequest(Context context, long organizationId, long appId, String content) {
        super(context, new Command(organizationId, appId, content));
        setApi("/enterpriseMoment/createMoment");
        // The reply has no typed body. Success or error is all the caller uses.
        setResponseClazz(RestResponseBase.class);
    }

    /**
     * The long ids are boxed into Long fields, so they are never null here. A caller passing 0
     * sends 0.
     */
    private static class Command {
        private final Long organizationId;
        private final Long appId;
        private final String content;

        Command(Long organizationId, Long appId, String content) {
            this.organizationId = organizationId;
            this.appId = appId;
            this.content = content;
        }
    }
}
