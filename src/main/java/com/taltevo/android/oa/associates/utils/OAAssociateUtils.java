package com.taltevo.android.oa.associates.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Picture helpers of the colleague circle.
 */
public class OAAssociateUtils {

    /**
     * The url of a picture scaled to the cell it fills: the server scales on the w and h query
     * parameters. Urls that already carry a query get the parameters appended with "&".
     */
    public static String getLoadUrl(String url, int width, int height) {
        // Empty urls, non-positive sizes and anything not starting with "http" come back
        // unchanged.
        if (TextUtils.isEmpty(url) || width <= 0 || height <= 0 || !url.startsWith("http")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }

    /** Tells the media scanner about a saved picture, so it shows in the gallery. */
    public static void updateMediaStore(File file, Context context) {
        if (file == null || context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}
