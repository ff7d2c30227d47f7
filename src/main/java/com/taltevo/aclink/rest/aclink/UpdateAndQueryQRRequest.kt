/*
 * Sends an AclinkUpdateLinglingStoreyCommand to /aclink/updateAndQueryQR and reads the reply as a
 * ListDoorAccessQRKeyRestResponse.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class UpdateAndQueryQRRequest(context : Context, cmd : AclinkUpdateLinglingStoreyCommand) : RestRequestBase(context, cmd)
{
    /**
     * Both setters run at construction, so each instance is bound to this one endpoint.
     */
    init {
        setOriginApi("/aclink/updateAndQueryQR")
        setResponseClazz(ListDoorAccessQRKeyRestResponse::class.java)
    }
}
