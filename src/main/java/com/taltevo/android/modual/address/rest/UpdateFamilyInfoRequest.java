package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.UpdateFamilyInfoCommand;

/**
 * Updates a family's info (here: the proof picture of the address).
 */
public class UpdateFamilyInfoRequest extends RestRequestBase {

    public UpdateFamilyInfoRequest(Context context, UpdateFamilyInfoCommand command) {
        super(context, command);

        // No response class is set. Callers only need the request to complete.
        setApi("/family/updateFamilyInfo");
    }
}
