package com.taltevo.android.rest.region;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import java.util.List;
import java.util.ArrayList;
import com.taltevo.rest.region.RegionDTO;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.user.user_auth.ListRegionRestResponse;

/**
 * Request: list child (/region/listChild); the reply is a ListRegionRestResponse.
 */
public class ListChildRequest extends RestRequestBase {

    public ListChildRequest(Context context, ListRegionCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/region/listChild");
        setResponseClazz(ListRegionRestResponse.class);
    }

    /**
     * getRegionDTOs never returns null, because this starts empty and is replaced only by a
     * non-null parse result.
     */
    private List<RegionDTO> regionDTOs = new ArrayList<>();

    /**
     * Reads the region list out of the reply, whatever shape the reply class gives it.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // This shares ListRegionCommand and ListRegionRestResponse with ListRequest; only the path
        // differs.
        ListRegionRestResponse response = (ListRegionRestResponse) getRestResponse();
        if (response == null || response.getResponse() == null) {
            return;
        }
        // The body makes a JSON round trip into List<RegionDTO>. The anonymous TypeToken subclass
        // keeps the generic element type for the parse.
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
