/*
 * Lists launchpad apps with a GET and caches the result twice: default apps in one cache and
 * categories in another, both under a custom key. Each constructor targets a different endpoint.
 * Both build that key from the JSON of a ListAllAppsCommand rather than from the API key.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.LaunchPadAppCategoryCache;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;
import com.taltevo.rest.launchpadbase.ListAllLaunchPadAppsCommand;

import java.util.List;

public class ListAllAppsRequest extends RestRequestBase{
    /**
     * Stays null when the first constructor gets a null command, and both cache updates then
     * receive a null key.
     */
    private String mCustomCacheKey;

    public ListAllAppsRequest(Context context, ListAllAppsCommand command) {
        super(context, command);
        setMethod(Method.GET);
        setApi("/launchpad/listAllApps");
        setResponseClazz(ListAllAppsRestResponse.class);
        if (command != null) {
            mCustomCacheKey = GsonHelper.toJson(command);
        }
    }
    public ListAllAppsRequest(Context context, ListAllLaunchPadAppsCommand launchPadCommand, Long groupId) {
        super(context, launchPadCommand);
        setMethod(Method.GET);
        setApi("/launchpadbase/listAllApps");
        setResponseClazz(ListAllAppsRestResponse.class);
        // The command is rebuilt from the group id and the launchpad command's context only, so no
        // other field of the launchpad command affects the key.
        ListAllAppsCommand command = new ListAllAppsCommand();
        command.setGroupId(groupId);
        if (launchPadCommand != null) {
            command.setContext(launchPadCommand.getContext());
        }
        mCustomCacheKey = GsonHelper.toJson(command);
    }
    public String getCustomCacheKey() {
        return mCustomCacheKey;
    }

    /**
     * Does not call the base implementation; the response is read and cached entirely inside the
     * queued task.
     */
    @Override
    protected void onBackgroundResult() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object object, Object... params) {
                ListAllAppsRestResponse restResponse = (ListAllAppsRestResponse) ListAllAppsRequest.this.getRestResponse();
                List categoryDTOS = null;
                // Each list stays null when the body or that list is missing, and that null is
                // still passed to the cache update.
                if (restResponse.getResponse() != null && restResponse.getResponse().getCategoryDtos() != null) {
                	categoryDTOS = restResponse.getResponse().getCategoryDtos();
                }
                List applicationDTOS = null;
                if (restResponse.getResponse() != null && restResponse.getResponse().getDefaultDtos() != null) {
                	applicationDTOS = restResponse.getResponse().getDefaultDtos();
                }

                LaunchPadAppsCache.update(ListAllAppsRequest.this.getContext(), getCustomCacheKey(), applicationDTOS);
                LaunchPadAppCategoryCache.update(ListAllAppsRequest.this.getContext(), getCustomCacheKey(), categoryDTOS);
                return null;
            }

        });
    }


}
