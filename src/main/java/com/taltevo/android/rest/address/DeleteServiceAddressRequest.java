package com.taltevo.android.rest.address;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.modual.address4service.ServiceInfoItem;
import com.taltevo.rest.address.DeleteServiceAddressCommand;

/**
 * Request: delete service address (/address/deleteServiceAddress); the reply carries no payload the callers read.
 */
public class DeleteServiceAddressRequest extends RestRequestBase {

    public DeleteServiceAddressRequest(Context context, DeleteServiceAddressCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // Unlike its neighbours in this package, the path here is a literal.
        setApi("/address/deleteServiceAddress");
    }

    /**
     * Null until setServiceInfoItem is called; this class never reads it and only carries it to
     * the result handler.
     */
    private ServiceInfoItem item;

    /**
     * The list item being deleted, handed back to the screen with the result.
     */
    public void setServiceInfoItem(ServiceInfoItem item) {
        this.item = item;
    }

    public ServiceInfoItem getItem() {
        return item;
    }
}
