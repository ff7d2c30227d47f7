/*
 * Sends a QueryDoorAccessAdminCommand to the admin path /aclink/admin/searchDoorAccess, reusing
 * GetDoorAccessByHardwareIdRestResponse as its response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class SearchDoorAccessRequest(context: Context, cmd:QueryDoorAccessAdminCommand) : RestRequestBase(context, cmd){

     init {
         setOriginApi("/aclink/admin/searchDoorAccess")
         setResponseClazz(GetDoorAccessByHardwareIdRestResponse::class.java)
     }
}
