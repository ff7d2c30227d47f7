/*
 * Requests every community from the server. When the background result arrives, it replaces the
 * locally cached community list with the returned one.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.ListAllCommunitiesResponse;
import com.taltevo.rest.community.ListAllCommunitiesRestResponse;

public class ListAllCommunitiesRequest extends RestRequestBase {

    public ListAllCommunitiesRequest(Context context) {
        super(context);
        setApi("/community/listAllCommunities");
        setResponseClazz(ListAllCommunitiesRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // The cast matches the response class set in the constructor. If the response or its body
        // is missing, every cache step is skipped and the old cache stays as it was.
        ListAllCommunitiesRestResponse response = (ListAllCommunitiesRestResponse)getRestResponse();
        if(response != null){
            ListAllCommunitiesResponse dtos = response.getResponse();
            if(dtos != null){
                //更新小区数据
                CommunityCache.deleteOldThenInsertNew(getContext(), dtos.getDtos());

                // Only under this namespace is the same list also passed to RongJiangUtils to save
                // a community id.
                if (NamespaceHelper.isZhiHuiRongJiang()) {

                    RongJiangUtils.saveERongJiangCommunityId(dtos.getDtos());
                }

            }
        }
    }
}
