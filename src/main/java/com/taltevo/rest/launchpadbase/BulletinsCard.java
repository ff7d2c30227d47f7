package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

/**
 * One card in ListBulletinsCardsResponse. It holds only a title and its own router string.
 */
public class BulletinsCard {
    private String title;
    private String router;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
