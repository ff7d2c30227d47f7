package com.taltevo.android.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.organization.pm.GetFamilyStatisticCommand;
import com.taltevo.rest.organization.pm.GetFamilyStatisticRestResponse;
import com.taltevo.rest.organization.pm.ListFamilyBillsAndPaysByFamilyIdCommand;
import com.taltevo.rest.organization.pm.ListFamilyBillsAndPaysByFamilyIdRestResponse;
import com.taltevo.rest.user.FetchPastToRecentMessageCommand;
import com.taltevo.rest.user.FetchPastToRecentMessagesRestResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Commands that are sent without a request class of their own: each command class is mapped to
 * its api path and reply class, and executeCommand builds, queues and returns the request.
 */
public class RestConfigs {

    private static final class Config {
        final String api;
        final Class<?> responseClazz;

        Config(String api, Class<?> responseClazz) {
            this.api = api;
            this.responseClazz = responseClazz;
        }
    }

    /**
     * Keyed by the exact command class, so a subclass of a mapped command is not found.
     */
    private static final Map<Class<?>, Config> CONFIGS = new HashMap<>();

    static {
        // A command must be added here with its path and reply class before it goes through
        // executeCommand.
        CONFIGS.put(FetchPastToRecentMessageCommand.class,
                new Config("/user/fetchPastToRecentMessages", FetchPastToRecentMessagesRestResponse.class));
        CONFIGS.put(ListFamilyBillsAndPaysByFamilyIdCommand.class,
                new Config("/pm/listFamilyBillsAndPaysByFamilyId", ListFamilyBillsAndPaysByFamilyIdRestResponse.class));
        CONFIGS.put(GetFamilyStatisticCommand.class,
                new Config("/pm/getFamilyStatistic", GetFamilyStatisticRestResponse.class));
    }

    private static RestRequestBase newRequest(Context context, Object command) {
        // A null command throws NullPointerException here.
        Config config = CONFIGS.get(command.getClass());
        if (config == null) {
            // An unmapped command throws before anything is built or queued.
            throw new IllegalArgumentException("No rest config for " + command.getClass().getName());
        }
        RestRequestBase request = new RestRequestBase(context, command);
        // A relative api path, unlike the pay requests, which set a full origin url.
        request.setApi(config.api);
        request.setResponseClazz(config.responseClazz);
        return request;
    }

    /**
     * Sends the command; the callback hears the outcome. The context is the cancel tag.
     */
    public static GsonRequest executeCommand(Context context, Object command, RestCallback callback) {
        // Id 0 and the context as tag, so cancelling by that context also drops these requests.
        return executeCommand(context, command, callback, 0, context);
    }

    /**
     * Sends the command as a request with the given id, tagged for cancelling with tag.
     */
    public static GsonRequest executeCommand(Context context, Object command, RestCallback callback, int id, Object tag) {
        RestRequestBase request = newRequest(context, command);
        request.setId(id);
        request.setRestCallback(callback);
        GsonRequest gsonRequest = request.call();
        // Queued under tag; the same GsonRequest is returned for the caller to keep.
        RestRequestManager.addRequest(gsonRequest, tag);
        return gsonRequest;
    }
}
