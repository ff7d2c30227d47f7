/*
 * Sends a ListParkingInvoiceTypesCommand to the invoice-types endpoint and names
 * ParkingListParkingInvoiceTypesRestResponse as the reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ListParkingInvoiceTypesCommand;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingInvoiceTypesRestResponse;

/**
 * {@link com.taltevo.parking.rest.parking.ListParkingInvoiceTypesCommand}
 * {@link com.taltevo.parking.rest.parking.parking.ParkingListParkingInvoiceTypesRestResponse}
 */
public class ListParkingInvoiceTypesRequest extends RestRequestBase {
    /**
     * Unlike ListParkingCardRequestTypesRequest, this list request takes a typed command, so
     * callers must build a ListParkingInvoiceTypesCommand.
     */
    public ListParkingInvoiceTypesRequest(Context context, ListParkingInvoiceTypesCommand command) {
        super(context, command);
        setApi("/parking/listParkingInvoiceTypes");
        setResponseClazz(ParkingListParkingInvoiceTypesRestResponse.class);
    }
}
