package com.taltevo.android.modual.standardlaunchpad.model;

import com.taltevo.util.StringHelper;

/**
 * One card of an operation-push (OPPush) widget, as stored in the OPPush cache (one JSON row per
 * card): its picture, title, subtitle, tag and where a tap leads.
 */
public class OPPushCard {
    /**
     * Plain strings with no checks. Any of them is null when the card's JSON lacks it.
     */
    private String title;
    private String subTitle;
    private String posterUrl;
    private String tag;
    private String router;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    @Override
    public String toString() {
        // Serialises every field as JSON, so a new field shows up here with no change.
        return StringHelper.toJsonString(this);
    }
}
