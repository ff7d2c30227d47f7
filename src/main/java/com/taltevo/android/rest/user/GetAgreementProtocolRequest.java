package com.taltevo.android.rest.user;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.service_agreement.GetProtocolUrlResponse;
import com.taltevo.rest.service_agreement.ServiceAgreementCommand;

import java.util.Map;

/**
 * Fetches the urls of the agreements shown at logon; getUrl() then gives the url of the agreement
 * type asked for.
 */
public class GetAgreementProtocolRequest extends RestRequestBase {

    /**
     * The reply, with its payload kept as raw JSON so every url field is available.
     */
    public static class GetAgreementProtocolRestResponse extends RestResponseBase {
        /**
         * Kept as a raw JsonObject rather than a typed payload, so findUrl can scan every field
         * name.
         */
        private JsonObject response;

        public JsonObject getResponse() {
            return response;
        }

        public void setResponse(JsonObject response) {
            this.response = response;
        }
    }

    private final String type;
    private JsonObject protocolJson;

    public GetAgreementProtocolRequest(Context context, ServiceAgreementCommand command, String type) {
        super(context, command);
        this.type = type;
        setApi("/user/getAgreementProtocol");
        setResponseClazz(GetAgreementProtocolRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // The base handling runs first; the reply is read only after it.
        super.onBackgroundResult();
        GetAgreementProtocolRestResponse response = (GetAgreementProtocolRestResponse) getRestResponse();
        // On a null reply, protocolJson stays null, so getUrl() keeps returning the request url.
        if (response != null) {
            protocolJson = response.getResponse();
        }
    }

    public GetProtocolUrlResponse getProtocolUrlResponse() {
        // Parses the kept JSON again on each call. Returns null until a reply has arrived.
        return protocolJson == null ? null : GsonHelper.fromJson(protocolJson.toString(), GetProtocolUrlResponse.class);
    }

    /**
     * The url of the asked-for agreement once the reply is in; before that, the request url.
     */
    @Override
    public String getUrl() {
        if (protocolJson == null) {
            return super.getUrl();
        }
        // May be null when no field matches the type.
        return findUrl(protocolJson, type);
    }

    /**
     * Same lookup as getUrl(), for a typed reply that is already in hand. A null reply gives null.
     */
    public static String getProtocolUrl(GetProtocolUrlResponse response, String type) {
        if (response == null) {
            return null;
        }
        return findUrl(GsonHelper.convert2gson(response), type);
    }

    /**
     * The string field named after the type ("type", "typeUrl"), else the first string field
     * whose name contains it, ignoring case.
     */
    private static String findUrl(JsonObject json, String type) {
        if (json == null || type == null) {
            return null;
        }
        // For type "terms", tries "terms", then "termsUrl", then "termsURL". The first primitive
        // value wins; objects and arrays are skipped.
        for (String name : new String[]{type, type + "Url", type + "URL"}) {
            JsonElement e = json.get(name);
            if (e != null && e.isJsonPrimitive()) {
                return e.getAsString();
            }
        }
        // Fallback in entry order: with two keys that contain the type, the earlier one wins.
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            if (entry.getKey().toLowerCase().contains(type.toLowerCase()) && entry.getValue().isJsonPrimitive()) {
                return entry.getValue().getAsString();
            }
        }
        return null;
    }
}
