/*
 * Loads launchpad banners with a GET and, in a background task, syncs them into the banner cache
 * under this request's API key. A non-empty banner list replaces the cached banners and also
 * stores the response's more-router as a launchpad more-action. An empty or missing list deletes
 * the cached banners instead.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.StandardBannerCache;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.launchpadbase.ListBannersCommand;
import com.taltevo.rest.launchpadbase.ListBannersRestResponse;

import java.util.List;

public class ListBannersRequest extends RestRequestBase {

    public ListBannersRequest(Context context, ListBannersCommand command) {
        super(context, command);

        setApi("/launchpadbase/listBanners");

        setMethod(Method.GET);
        setResponseClazz(ListBannersRestResponse.class);
    }

    /**
     * The base result handling is not invoked; all work runs inside the queued task.
     */
    @Override
    protected void onBackgroundResult() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object object, Object... params) {

                // A missing or differently typed response, or a null body below, leaves both
                // caches untouched.
                if (getRestResponse() == null || !(getRestResponse() instanceof ListBannersRestResponse)) {
                    return null;
                }

                ListBannersRestResponse restResponse = (ListBannersRestResponse) getRestResponse();
                if (restResponse.getResponse() == null) {
                    return null;
                }

                List<BannerDTO> bannerDTOS = restResponse.getResponse().getDtos();
                if (bannerDTOS != null && bannerDTOS.size() > 0) {
                    StandardBannerCache.update(ListBannersRequest.this.getContext(), getApiKey(), bannerDTOS);

                    // The more-action is written only alongside a non-empty banner list. It is not
                    // cleared when the banners are deleted.
                    LaunchPadMoreAction launchPadMoreAction = new LaunchPadMoreAction();
                    launchPadMoreAction.setRouter(restResponse.getResponse().getMoreRouter());
                    LaunchPadMoreActionCache.update(ListBannersRequest.this.getContext(), getApiKey(), launchPadMoreAction);
                } else {
                    StandardBannerCache.delete(ListBannersRequest.this.getContext(), getApiKey());
                }
                return null;
            }

        });
    }

}
