package com.taltevo.android.rest.launchpadbase;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.cache.CacheUtil;
import com.taltevo.android.cache.LaunchPadOPPushCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.ListOPPushCardsCommand;
import com.taltevo.rest.launchpadbase.ListOPPushCardsRestResponse;

import java.util.List;

/**
 * Request: list oppush cards (/launchpadbase/listOPPushCards); the cards replace the rows of
 * LaunchPadOPPushCache under this request's api key, one JSON row per card in list order.
 */
public class ListOPPushCardsRequest extends RestRequestBase {

    public ListOPPushCardsRequest(Context context, ListOPPushCardsCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/launchpadbase/listOPPushCards");
        setResponseClazz(ListOPPushCardsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        ListOPPushCardsRestResponse response = (ListOPPushCardsRestResponse) getRestResponse();
        // A missing reply, body or card list all become zero rows, so the call below still runs
        // and clears this key's cached cards.
        List<Object> cards = response == null || response.getResponse() == null ? null : response.getResponse().getCards();
        int size = cards == null ? 0 : cards.size();
        ContentValues[] rows = new ContentValues[size];
        for (int i = 0; i < size; i++) {
            rows[i] = new ContentValues();
            rows[i].put(LaunchPadOPPushCache.KEY_API_KEY, getApiKey());
            // Each card is stored as its own JSON string in list order; for example, three cards
            // give rows 0, 1 and 2 under one api key.
            rows[i].put(LaunchPadOPPushCache.KEY_JSON, GsonHelper.toJson(cards.get(i)));
        }
        // the provider deletes this key's rows and inserts the new ones in one transaction
        Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE,
                LaunchPadOPPushCache.KEY_API_KEY + " = ?", new String[]{getApiKey()}, rows);
        // The whole replacement goes through this one provider call, not separate delete and
        // insert calls.
        getContext().getContentResolver().call(CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE, CacheUtil.FUNCTION_CACHE, null, bundle);
    }
}
