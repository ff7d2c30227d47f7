package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.JoinFamilyCommand;

/**
 * Applies to join a family.
 */
public class JoinFamilyRequest extends RestRequestBase {

    public JoinFamilyRequest(Context context, JoinFamilyCommand command) {
        super(context, command);

        // No response class is set, unlike the requests that parse a typed reply.
        setApi("/family/joinFamily");
    }
}
