package com.taltevo.android.vendor.modual.newsfeed;

import android.app.Activity;

import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;

/**
 * Sends the news requests of the news screens; the screen runs them (call) and receives the
 * results (onComplete / onError / onRestStateChanged).
 */
public abstract class NewsHandler extends RequestHandler implements RestCallback {

    /** Request id of the paged news list. */
    public static final int REST_ID_LIST_NEWS = 6;

    public NewsHandler(Activity activity) {
        super(activity);
    }

    /**
     * Loads one page of news; the rows are cached under the request's api key and the given tag.
     */
    public void listNews(ListNewsBySceneCommand cmd, String cacheTag) {
        ListNewsBySceneRequest request = new ListNewsBySceneRequest(getActivity(), cmd);
        // The id lets the screen tell this reply apart in onComplete / onError.
        request.setId(REST_ID_LIST_NEWS);
        // The tag becomes the cache tag (String.valueOf of it). Screens that use different tags
        // keep separate cached lists under the same api key.
        request.setTag(cacheTag);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }
}
