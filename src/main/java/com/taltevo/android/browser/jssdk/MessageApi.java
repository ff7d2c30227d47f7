package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.message" feature of the JS SDK (messages). It is registered in FeatureConfig so pages can find it;
 * it exposes no functions of its own yet, so a page's calls to it fail through the page's
 * callbacks (WebPage answers unknown methods with fail()).
 */
public class MessageApi extends ApiWrapper {

    public MessageApi(FeatureProxy proxy) {
        super(proxy);
    }
}
