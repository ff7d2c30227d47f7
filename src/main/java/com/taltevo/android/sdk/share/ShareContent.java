package com.taltevo.android.sdk.share;

/**
 * What is shared to another app: a web page (url) with its title, summary, image and, for QQ, the
 * sharing app's name.
 */
public class ShareContent {

    public String title;
    public String summary;
    /**
     * The page link. For QQ it is sent as the last line of the text.
     */
    public String url;
    public String imageUrl;
    public String appName;
}
