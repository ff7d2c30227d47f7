/*
 * Base for the dispatch handlers. It holds the context, the router and an extra query that is
 * never null (empty by default), and handle() reports whether the target was opened.
 */
package com.taltevo.android.dispatcher.moduledispatcher.handler;

import android.content.Context;

public abstract class BaseHandler {
    protected String mRouter;
    protected Context mContext;
    protected String mExtraQuery = "";

    public BaseHandler(Context context, String router, String extraQuery) {
        mContext = context;
        this.mRouter = router;
        if (extraQuery != null) {
            mExtraQuery = extraQuery;
        }
    }

    public String getRouter() {
        return mRouter;
    }

    public abstract boolean handle();
}
