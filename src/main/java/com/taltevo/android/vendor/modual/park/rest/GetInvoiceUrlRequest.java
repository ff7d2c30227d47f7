/*
 * Sends a GetInvoiceUrlCommand to the invoice-URL endpoint and names
 * ParkingGetInvoiceUrlRestResponse as the reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetInvoiceUrlCommand;
import com.taltevo.parking.rest.parking.parking.ParkingGetInvoiceUrlRestResponse;

/**
 * {@link com.taltevo.parking.rest.parking.GetInvoiceUrlCommand}
 * {@link com.taltevo.parking.rest.parking.parking.ParkingGetInvoiceUrlRestResponse}
 */
public class GetInvoiceUrlRequest extends RestRequestBase {
    /**
     * The path and response type are set after super, as Java requires, and are fixed for every
     * instance of this class.
     */
    public GetInvoiceUrlRequest(Context context, GetInvoiceUrlCommand command) {
        super(context, command);
        setApi("/parking/getInvoiceUrl");
        setResponseClazz(ParkingGetInvoiceUrlRestResponse.class);
    }
}
