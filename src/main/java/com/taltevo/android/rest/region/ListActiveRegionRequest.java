package com.taltevo.android.rest.region;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import java.util.List;
import java.util.ArrayList;
import com.taltevo.rest.region.RegionDTO;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.taltevo.rest.region.command.ListActiveRegionByCommunityTypeCommand;
import com.taltevo.rest.user.user_auth.ListActiveRegionRestResponse;

/**
 * Request: list active region (/region/listActiveRegion); the reply is a ListActiveRegionRestResponse.
 */
public class ListActiveRegionRequest extends RestRequestBase {

    public ListActiveRegionRequest(Context context, ListActiveRegionByCommunityTypeCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/region/listActiveRegion");
        setResponseClazz(ListActiveRegionRestResponse.class);
    }

    /**
     * This starts empty and is never null. A missing reply or a null parse leaves the previous
     * list in place.
     */
    private List<RegionDTO> regionDTOs = new ArrayList<>();

    /**
     * Reads the region list out of the reply, whatever shape the reply class gives it.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        ListActiveRegionRestResponse response = (ListActiveRegionRestResponse) getRestResponse();
        if (response == null || response.getResponse() == null) {
            return;
        }
        // The body is written to JSON and read back as List<RegionDTO>, so the list type comes
        // from the TypeToken, not from the reply class's own getter.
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
