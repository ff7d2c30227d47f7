package com.taltevo.android.rest.pm;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.pm.CreatePmBillOrderCommand;
import com.taltevo.rest.organization.pm.CreatePmBillOrderRestResponse;

/**
 * Request: create pm bill order (/pm/createPmBillOrder); the reply is a CreatePmBillOrderRestResponse.
 */
public class CreatePmBillOrderRequest extends RestRequestBase {

    public CreatePmBillOrderRequest(Context context, CreatePmBillOrderCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // Path and reply class are set in init(), which is called once from the constructor after
        // super(context, command).
        setApi("/pm/createPmBillOrder");
        setResponseClazz(CreatePmBillOrderRestResponse.class);
    }
}
