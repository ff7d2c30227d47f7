/*
 * Requests /community/listBuildingsForApp with a community-package ListBuildingsForAppCommand and
 * response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.community.ListBuildingsForAppCommand
import com.taltevo.rest.community.ListBuildingsForAppRestResponse

/**
 * <p>获取小区楼栋列表</p>
 */
class ListBuildingsForAppRequest (context: Context, cmd:ListBuildingsForAppCommand): RestRequestBase(context, cmd){
    init {
        // Unlike the aclink requests beside it, this one calls setApi rather than setOriginApi.
        setApi("/community/listBuildingsForApp")
        setResponseClazz(ListBuildingsForAppRestResponse::class.java)
    }
}
