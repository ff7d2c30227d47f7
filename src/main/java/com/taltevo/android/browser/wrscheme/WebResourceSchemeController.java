package com.taltevo.android.browser.wrscheme;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.taltevo.android.developer.ELog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Serves the resources of the app's own url schemes (WebResourceScheme); for any other url it
 * returns the response it was given (which may be null, letting the WebView load the url).
 */
public class WebResourceSchemeController {

    private static final String TAG = WebResourceSchemeController.class.getSimpleName();

    public static WebResourceResponse handle(Context context, WebResourceResponse defaultResponse, String url) {
        WebResourceScheme scheme = WebResourceScheme.fromUrl(url);
        if (scheme == null) {
            // Returning defaultResponse untouched leaves non-app schemes to the normal loading
            // path.
            return defaultResponse;
        }
        switch (scheme) {
            case LOCAL_FILE:
                return localFile(url);
            default:
                return defaultResponse;
        }
    }

    private static WebResourceResponse localFile(String url) {
        String path = Uri.parse(url).getPath();
        // A path with ".." or one that is not a regular file gives null, not defaultResponse.
        if (path == null || path.contains("..")) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        // The extension is lowercased because the MIME map is keyed by lowercase extensions. No
        // extension, or an unknown one, falls back to application/octet-stream.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mime = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        try {
            // The encoding is left null.
            return new WebResourceResponse(mime == null ? "application/octet-stream" : mime, null, new FileInputStream(file));
        } catch (FileNotFoundException e) {
            ELog.e(TAG, "localFile " + path + ": " + e.getMessage());
            return null;
        }
    }
}
