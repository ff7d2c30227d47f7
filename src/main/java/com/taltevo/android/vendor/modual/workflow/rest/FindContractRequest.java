package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.contract.FindContractCommand;
import com.taltevo.rest.contract.contract.FindContractRestResponse;

/**
 * Details of one contract, shown in the contract case view.
 */
public class FindContractRequest extends RestRequestBase {

    /**
     * The callback may cast its response to FindContractRestResponse, the class set here.
     */
    public FindContractRequest(Context context, FindContractCommand command) {
        super(context, command);
        setApi("/contract/findContract");
        setResponseClazz(FindContractRestResponse.class);
    }
}
