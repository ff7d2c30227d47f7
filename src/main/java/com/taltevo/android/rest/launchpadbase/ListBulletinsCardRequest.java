package com.taltevo.android.rest.launchpadbase;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsCommand;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsRestResponse;

/**
 * Request: list bulletins card (/launchpadbase/listBulletinsCards); the reply is a ListBulletinsCardsRestResponse.
 */
public class ListBulletinsCardRequest extends RestRequestBase {

    public ListBulletinsCardRequest(Context context, ListBulletinsCardsCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // The path ends in listBulletinsCards, plural, though the class is
        // ListBulletinsCardRequest; the path is what the server sees.
        setApi("/launchpadbase/listBulletinsCards");
        setResponseClazz(ListBulletinsCardsRestResponse.class);
    }
}
