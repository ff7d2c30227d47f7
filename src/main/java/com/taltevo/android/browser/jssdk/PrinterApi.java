package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.printer" feature of the JS SDK (printers). It is registered in FeatureConfig so pages can find it;
 * it exposes no functions of its own yet, so a page's calls to it fail through the page's
 * callbacks (WebPage answers unknown methods with fail()).
 */
public class PrinterApi extends ApiWrapper {

    public PrinterApi(FeatureProxy proxy) {
        super(proxy);
    }
}
