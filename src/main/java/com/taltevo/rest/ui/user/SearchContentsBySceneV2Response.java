/*
 * Groups per-category search results into one response: four categories (activity, poll, topic,
 * news) share the ForumSearchResult type, while app and shop results have their own types. Each
 * slot is set independently and stays null when nothing sets it, so consumers should check every
 * getter. toString renders the whole object through StringHelper.toJsonString.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class SearchContentsBySceneV2Response {
	/**
	 * These four fields share one type, so only the field chosen tells an activity result apart
	 * from a poll, topic or news result.
	 */
	private ForumSearchResult activitySearchResult;
	private ForumSearchResult pollSearchResult;
	private ForumSearchResult topicSearchResult;
	private ForumSearchResult newsSearchResult;
    /**
     * App and shop results use separate types, so code that walks every category cannot treat all
     * six slots alike.
     */
    private AppSearchResult appSearchResult;
    private ShopSearchResult shopSearchResult;

    public ForumSearchResult getActivitySearchResult() {
		return activitySearchResult;
	}

	public void setActivitySearchResult(ForumSearchResult activitySearchResult) {
		this.activitySearchResult = activitySearchResult;
	}

	public ForumSearchResult getPollSearchResult() {
		return pollSearchResult;
	}

	public void setPollSearchResult(ForumSearchResult pollSearchResult) {
		this.pollSearchResult = pollSearchResult;
	}

	public ForumSearchResult getTopicSearchResult() {
		return topicSearchResult;
	}

	public void setTopicSearchResult(ForumSearchResult topicSearchResult) {
		this.topicSearchResult = topicSearchResult;
	}

	public ForumSearchResult getNewsSearchResult() {
		return newsSearchResult;
	}

	public void setNewsSearchResult(ForumSearchResult newsSearchResult) {
		this.newsSearchResult = newsSearchResult;
	}

	public AppSearchResult getAppSearchResult() {
		return appSearchResult;
	}

	public void setAppSearchResult(AppSearchResult appSearchResult) {
		this.appSearchResult = appSearchResult;
	}

    public ShopSearchResult getShopSearchResult() {
        return shopSearchResult;
    }

    public void setShopSearchResult(ShopSearchResult shopSearchResult) {
        this.shopSearchResult = shopSearchResult;
    }

    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
