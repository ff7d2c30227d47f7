package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.rest.address.ListNearbyCommunitiesRequest;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.address.ListNearbyCommunitiesRestResponse;
import com.taltevo.rest.address.ListNearbyCommunityCommand;
import com.taltevo.rest.community.CommunityInfoDTO;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * Locates the device once, asks the server for the communities near it and keeps the nearest one
 * that the user belongs to (one of the cached communities) in {@link CommunityHelper#nearbyCommunity};
 * then posts a {@link Tip} so that the launchpad can offer to switch to it.
 */
public class FindNearbyCommunityService extends JobIntentServiceBase {

    private static final String TAG = FindNearbyCommunityService.class.getSimpleName();

    public static final int JOB_ID = FindNearbyCommunityService.class.hashCode();

    private static final long LOCATE_TIMEOUT_SECONDS = 30;
    private static final long REQUEST_TIMEOUT_SECONDS = 30;

    /**
     * Posted on the EventBus once a nearby community was found.
     */
    public static class Tip {
        private final CommunityInfoDTO community;

        public Tip(CommunityInfoDTO community) {
            this.community = community;
        }

        public CommunityInfoDTO getCommunity() {
            return community;
        }
    }

    public static void startService(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_FIND_NEARBY_COMMUNITY);
        intent.setPackage(StaticUtils.getPackageName());
        enqueueWork(context, FindNearbyCommunityService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Blocks up to 30 s for the location and up to 30 s more for the request.
        LocationMsg location = LocateOnce.locate(this, LOCATE_TIMEOUT_SECONDS);
        if (location == null) {
            ELog.d(TAG, "no location");
            return;
        }
        CommunityInfoDTO nearby = findNearby(location);
        if (nearby != null) {
            // Set before posting, so a subscriber that reads CommunityHelper already sees the new
            // value.
            CommunityHelper.nearbyCommunity = nearby;
            // Posted only when a match was found; the Tip's community is never null from here.
            EventBus.getDefault().post(new Tip(nearby));
        }
    }

    private CommunityInfoDTO findNearby(LocationMsg location) {
        ListNearbyCommunityCommand cmd = new ListNearbyCommunityCommand();
        // Only the location is sent; the server chooses the candidate list.
        cmd.setLatigtue(location.getLatitude());
        cmd.setLongitude(location.getLongitude());
        RequestFuture<ListNearbyCommunitiesRestResponse> future = RequestFuture.newFuture();
        ListNearbyCommunitiesRequest request = new ListNearbyCommunitiesRequest(getBaseContext(), cmd);
        executeRequest(new GsonRequest<>(request, future, future));
        try {
            ListNearbyCommunitiesRestResponse response = future.get(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (response == null || response.getResponse() == null) {
                return null;
            }
            // The server lists the nearest first; only a community of the user's own counts.
            for (CommunityDTO dto : response.getResponse()) {
                // Entries without an id cannot be matched against the cache and are skipped.
                if (dto == null || dto.getId() == null) {
                    continue;
                }
                CommunityModel model = CommunityCache.getCommunityModelById(getBaseContext(), dto.getId());
                // Not in the community cache means the user does not belong to it, so it is
                // skipped.
                if (model == null) {
                    continue;
                }
                CommunityInfoDTO info = GsonHelper.fromJson(model.getCommunityJson(), CommunityInfoDTO.class);
                // When the stored JSON is missing or cannot be parsed, a minimal info with id,
                // names and type is built from the cached model.
                if (info == null) {
                    info = new CommunityInfoDTO();
                    info.setId(model.getId());
                    info.setName(model.getName());
                    info.setAliasName(model.getAliasName());
                    info.setCommunityType(model.getType());
                }
                // The first matching entry wins; later ones are never looked at.
                return info;
            }
        } catch (Exception e) {
            ELog.e(TAG, "listNearbyCommunities failed: " + e);
        }
        // Null when nothing matched, the list was missing or the request failed or timed out.
        return null;
    }
}
