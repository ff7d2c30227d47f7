/*
 * Builds the request that sends a ListCommunitiesByOrgIdAndAppIdCommand to
 * /community/listCommunitiesByOrgIdAndAppId with ListCommunitiesByOrgIdAndAppIdRestResponse as the
 * reply type. Unlike the yunding requests, it sets the path through setApi rather than
 * setOriginApi.
 */
package com.taltevo.android.vendor.modual.vehiclerelease.rest

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.community.ListCommunitiesByOrgIdAndAppIdCommand
import com.taltevo.rest.community.ListCommunitiesByOrgIdAndAppIdRestResponse

class ListCommunitiesByOrgIdAndAppIdRequest (context: Context, cmd: ListCommunitiesByOrgIdAndAppIdCommand) : RestRequestBase(context, cmd){
    init {
        setApi("/community/listCommunitiesByOrgIdAndAppId")
        setResponseClazz(ListCommunitiesByOrgIdAndAppIdRestResponse::class.java)
    }
}
