package com.taltevo.rest.banner;

import com.taltevo.util.StringHelper;

/**
 * Banner entry with two plain strings, posterPath and router. Neither is checked, and setters
 * store values as given.
 */
public class BannerDTO {
    private String posterPath;
    private String router;

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
