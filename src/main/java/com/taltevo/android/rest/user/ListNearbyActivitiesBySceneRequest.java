package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.android.cache.ActivityCache;
import java.util.List;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.google.gson.JsonObject;
import com.taltevo.rest.ui.activity.ListNearbyActivitiesBySceneCommand;
import com.taltevo.rest.user.ListSignupActivitiesRestResponse;

/**
 * Request: list nearby activities by scene (/ui/user/listNearbyActivitiesByScene); the reply is a ListSignupActivitiesRestResponse.
 */
public class ListNearbyActivitiesBySceneRequest extends RestRequestBase {

    public ListNearbyActivitiesBySceneRequest(Context context, ListNearbyActivitiesBySceneCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/ui/user/listNearbyActivitiesByScene");
        setResponseClazz(ListSignupActivitiesRestResponse.class);
    }

    private Long nextAnchor;
    /**
     * Starts true, so an unanswered request reports more pages. It turns false once a reply has a
     * null next anchor.
     */
    private boolean hasNext = true;
    /**
     * Set only when the first page comes back empty, and never reset.
     */
    private boolean isEmpty = false;

    /**
     * True when the command asks for the first page (no page anchor).
     */
    private boolean isFirstPage() {
        JsonObject json = getCommand() == null ? null : GsonHelper.convert2gson(getCommand());
        // A pageAnchor that is missing or JSON null marks the first page. The command is converted
        // to JSON just to read it.
        return json == null || !json.has("pageAnchor") || json.get("pageAnchor").isJsonNull();
    }

    /**
     * Keeps the next anchor and caches the page under this request's api key: the first page
     * replaces the cached list, later pages are added to it.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        ListSignupActivitiesRestResponse restResponse = (ListSignupActivitiesRestResponse) getRestResponse();
        // With no reply or no payload, nothing changes: anchor, flags and cache keep their old
        // values.
        if (restResponse == null || restResponse.getResponse() == null) {
            return;
        }
        final List<ActivityDTO> dtos = restResponse.getResponse().getActivities();
        nextAnchor = restResponse.getResponse().getNextPageAnchor();
        hasNext = nextAnchor != null;
        final boolean firstPage = isFirstPage();
        // An empty later page is dropped. An empty or null first page still reaches updateAll and
        // replaces the cached list.
        if (dtos == null || dtos.isEmpty()) {
            if (!firstPage) {
                return;
            }
            isEmpty = true;
        }
        // The cache write goes through ThreadUtil and may complete after this method returns. The
        // anchor and flags are set first.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object object, Object... params) {
                if (firstPage) {
                    ActivityCache.updateAll(ListNearbyActivitiesBySceneRequest.this.getContext(), getApiKey(), dtos);
                } else {
                    ActivityCache.incrementUpdate(ListNearbyActivitiesBySceneRequest.this.getContext(), getApiKey(), dtos);
                }
                return null;
            }
        });
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    /**
     * Same value as getNextAnchor().
     */
    public Long getNextPageAnchor() {
        return nextAnchor;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isEmpty() {
        return isEmpty;
    }
}
