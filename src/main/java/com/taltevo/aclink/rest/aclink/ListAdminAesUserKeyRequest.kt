/*
 * Requests /aclink/listAdminAesUserKey with a ListAdminAesUserKeyCommand, setting
 * ListAdminAesUserKeyRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class ListAdminAesUserKeyRequest(context: Context, cmd:ListAdminAesUserKeyCommand)
    : RestRequestBase(context, cmd){
     init {
         setOriginApi("/aclink/listAdminAesUserKey")
         setResponseClazz(ListAdminAesUserKeyRestResponse::class.java)
     }
}
