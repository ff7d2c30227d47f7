/*
 * Sends a SetFacialRecognitionPhotoCommand to /aclink/setFacialRecognitionPhoto and sets
 * SetFacialRecognitionPhotoRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class SetFacialRecognitionPhotoRequest(context: Context, cmd:SetFacialRecognitionPhotoCommand)
    : RestRequestBase(context, cmd){

     init {
         setOriginApi("/aclink/setFacialRecognitionPhoto")
         setResponseClazz(SetFacialRecognitionPhotoRestResponse::class.java)
     }
}
