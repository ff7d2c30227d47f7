/*
 * Requests /aclink/listFacialRecognitionPhotoByUser with the context alone and no command,
 * expecting ListFacialRecognitionPhotoByUserRestResponse.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class ListFacialRecognitionPhotoByUserRequest(context: Context)
    : RestRequestBase(context){

     init {
         setOriginApi("/aclink/listFacialRecognitionPhotoByUser")
         setResponseClazz(ListFacialRecognitionPhotoByUserRestResponse::class.java)
     }
}
