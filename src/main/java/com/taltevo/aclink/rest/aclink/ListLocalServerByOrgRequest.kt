/*
 * Sends a ListLocalServerByOrgCommand to /aclink/listLocalServerByOrg and sets
 * ListLocalServerByOrgRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class ListLocalServerByOrgRequest(context: Context,cmd:ListLocalServerByOrgCommand) :RestRequestBase(context, cmd){


     init {
         setOriginApi("/aclink/listLocalServerByOrg")
         setResponseClazz(ListLocalServerByOrgRestResponse::class.java)
     }
}
