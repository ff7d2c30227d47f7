/*
 * Sends a ListFacialRecognitionKeyByUserCommand to /aclink/listFacialRecognitionKeyByUser and sets
 * ListFacialRecognitionKeyByUserRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class ListFacialRecognitionKeyByUserRequest(context: Context,cmd:ListFacialRecognitionKeyByUserCommand)
    : RestRequestBase(context, cmd){


     init {
         setOriginApi("/aclink/listFacialRecognitionKeyByUser")
         setResponseClazz(ListFacialRecognitionKeyByUserRestResponse::class.java)
     }
}
