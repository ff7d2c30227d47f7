package com.taltevo.android.vendor.modual.newsfeed.rest;

import android.content.Context;

import com.google.gson.JsonObject;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.news.BriefNewsDTO;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.rest.ui.news.ListNewsBySceneResponse;
import com.taltevo.rest.ui.news.NewsListNewsBySceneRestResponse;

import java.util.List;

/**
 * Request: list the news of the current scene (/ui/news/listNewsByScene). The page is stored in
 * NewsCache under this request's api key and its tag (setTag): the first page replaces the
 * cached rows, later pages are added.
 */
public class ListNewsBySceneRequest extends RestRequestBase {

    private Long nextAnchor;
    /**
     * hasNext stays true until a reply is stored. isEmpty is set only for an empty first page.
     */
    private boolean hasNext = true;
    private boolean isEmpty = false;
    private int previousCacheCount;

    public ListNewsBySceneRequest(Context context, ListNewsBySceneCommand command) {
        super(context, command);
        setApi("/ui/news/listNewsByScene");
        setResponseClazz(NewsListNewsBySceneRestResponse.class);
    }

    /**
     * A null command, a missing pageAnchor or a JSON-null pageAnchor all count as the first page.
     */
    private boolean isFirstPage() {
        JsonObject json = getCommand() == null ? null : GsonHelper.convert2gson(getCommand());
        return json == null || !json.has("pageAnchor") || json.get("pageAnchor").isJsonNull();
    }

    private String cacheTag() {
        return getTag() == null ? null : String.valueOf(getTag());
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        NewsListNewsBySceneRestResponse restResponse = (NewsListNewsBySceneRestResponse) getRestResponse();
        // A reply without a body leaves the anchor, hasNext and the cache as they were.
        if (restResponse == null || restResponse.getResponse() == null) {
            return;
        }
        ListNewsBySceneResponse response = restResponse.getResponse();
        nextAnchor = response.getNextPageAnchor();
        // No next anchor means this was the last page.
        hasNext = nextAnchor != null;
        // Counted before the cache is written below, so it holds only the rows from earlier
        // replies.
        previousCacheCount = NewsCache.getNewsCountByApiKey(getContext(), getApiKey(), cacheTag());
        List<BriefNewsDTO> dtos = response.getNewsList();
        boolean firstPage = isFirstPage();
        // An empty later page leaves the cache alone. An empty first page still goes on, and
        // updateAll with an empty list clears the cached rows.
        if (dtos == null || dtos.isEmpty()) {
            if (!firstPage) {
                return;
            }
            isEmpty = true;
        }
        // The cache and the lists need a publish time; items without one are not kept.
        List<News> newsList = News.from(dtos);
        // Walks backwards so a removal does not shift the indexes still to be checked.
        for (int i = newsList.size() - 1; i >= 0; i--) {
            if (newsList.get(i).publishTime == null) {
                newsList.remove(i);
            }
        }
        if (firstPage) {
            NewsCache.updateAll(getContext(), getApiKey(), cacheTag(), newsList);
        } else {
            NewsCache.incrementUpdate(getContext(), getApiKey(), cacheTag(), newsList);
        }
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Rows cached under this request's key and tag before this reply was stored.
     */
    public int getPreviousCacheCount() {
        return previousCacheCount;
    }
}
