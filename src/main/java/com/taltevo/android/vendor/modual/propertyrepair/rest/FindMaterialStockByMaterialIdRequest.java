package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.vendor.modual.propertyrepair.model.WarehouseType;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.FindMaterialStockByMaterialIdRestResponse;
import com.taltevo.rest.warehouse.FindMeterialStockCommand;

/**
 * Stock of one material. The warehouse entry the lookup was made for rides along in mType, so the
 * reply can put the stock amount on it and build its row.
 */
public class FindMaterialStockByMaterialIdRequest extends RestRequestBase {
    /**
     * This refers to the caller's own entry, not a copy, so setting the stock amount on it changes
     * that entry directly.
     */
    public WarehouseType mType;

    public FindMaterialStockByMaterialIdRequest(Context context, FindMeterialStockCommand command, WarehouseType type) {
        super(context, command);
        mType = type;
        setApi("/warehouse/findMaterialStockByMaterialId");
        setResponseClazz(FindMaterialStockByMaterialIdRestResponse.class);
    }
}
