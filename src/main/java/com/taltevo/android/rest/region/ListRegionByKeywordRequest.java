package com.taltevo.android.rest.region;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import java.util.List;
import java.util.ArrayList;
import com.taltevo.rest.region.RegionDTO;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.taltevo.rest.region.ListRegionByKeywordCommand;
import com.taltevo.rest.user.user_auth.ListRegionByKeywordRestResponse;

/**
 * Request: list region by keyword (/region/listRegionByKeyword); the reply is a ListRegionByKeywordRestResponse.
 */
public class ListRegionByKeywordRequest extends RestRequestBase {

    public ListRegionByKeywordRequest(Context context, ListRegionByKeywordCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/region/listRegionByKeyword");
        setResponseClazz(ListRegionByKeywordRestResponse.class);
    }

    /**
     * This stays empty until a reply parses to a non-null list. A missing body or a null parse
     * keeps what was here.
     */
    private List<RegionDTO> regionDTOs = new ArrayList<>();

    /**
     * Reads the region list out of the reply, whatever shape the reply class gives it.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        ListRegionByKeywordRestResponse response = (ListRegionByKeywordRestResponse) getRestResponse();
        if (response == null || response.getResponse() == null) {
            return;
        }
        // Serializing and re-parsing builds a new list of RegionDTO from the body instead of
        // holding the reply object itself.
        List<RegionDTO> list = GsonHelper.fromJson(GsonHelper.toJson(response.getResponse()),
                new TypeToken<List<RegionDTO>>() {
                }.getType());
        if (list != null) {
            regionDTOs = list;
        }
    }

    public List<RegionDTO> getRegionDTOs() {
        return regionDTOs;
    }
}
