package com.taltevo.android.modual.auth.enterpriseauth2;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.organization.ApplyForEnterpriseContactCommand;

/**
 * Request: apply for enterprise contact (/org/applyForEnterpriseContact); the reply carries no payload the callers read.
 */
public class ApplyForEnterpriseContactRequest extends RestRequestBase {

    public ApplyForEnterpriseContactRequest(Context context, ApplyForEnterpriseContactCommand command) {
        super(context, command);
        // The reply carries no payload the callers read, so no response class is set.
        setApi(ApiConstants.ORG_APPLYFORENTERPRISECONTACT_URL);
    }
}
